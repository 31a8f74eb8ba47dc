/*
 * Wraps one of three result deliveries in a Runnable, chosen by kind and carried out when run is
 * called. Kind 0 dispatches a synchronous contract result's value under the request code. Kind 1
 * reports an IntentSender.SendIntentException as a result with code 0 and an intent that carries
 * the exception. Any other kind hands the code and payload to a member of a DeviceProfileWriter.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

public final class ResultDispatchTask implements Runnable {
    public final int kind;
    public final Object one;
    public final int requestCode;
    public final Object two;

    /**
     * The argument order is request code, then kind, then the two payloads. run casts one and two
     * by kind, so a mismatched pair throws ClassCastException.
     */
    public ResultDispatchTask(int requestCode, int kind, Object dispatcher, Object job) {
        this.kind = kind;
        this.one = dispatcher;
        this.requestCode = requestCode;
        this.two = job;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object two = this.two;
        int requestCode = this.requestCode;
        Object one = this.one;
        switch (kind) {
            case 0: {
                ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) one;
                ActivityResultContract.SynchronousResult result = (ActivityResultContract.SynchronousResult) two;
                registry.dispatchResult(requestCode, result.getValue());
                return;
            }
            case 1: {
                ActivityResultRegistry registry = (ComponentActivity$activityResultRegistry$1) one;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) two;
                // 0 equals Activity.RESULT_CANCELED. The exception goes into the intent as a
                // Serializable extra under the named key, and the action string marks the intent
                // as an intent-sender request.
                registry.dispatchResult(requestCode, 0,
                        new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                        sendIntentException));
                return;
            }
            default:
                ((DeviceProfileWriter) one).b.b(requestCode, two);
                return;
        }
    }
}
