/*
 * Runnable that hands a call's outcome to a Callback: kind 0 delivers a Response, and any other
 * kind delivers a Throwable as a failure. Both paths report the call as callbackCall.b rather than
 * any inner call.
 */
package retrofit2;

import java.io.IOException;

public final class a implements Runnable {
    public final int a;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 b;
    public final Callback c;
    public final Object d;

    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall, Callback callback, Object obj, int i) {
        this.a = i;
        this.b = callbackCall;
        this.c = callback;
        this.d = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        Object obj = this.d;
        Callback callback = this.c;
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall = this.b;
        switch (i) {
            case 0:
                Response response = (Response) obj;
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = callbackCall.b;
                // The check runs when the runnable executes, not when it was created. If
                // executorCallbackCall.b.v() is true at that moment, the response is replaced by
                // an IOException with the message "Canceled".
                if (executorCallbackCall.b.v()) {
                    callback.onFailure(executorCallbackCall, new IOException("Canceled"));
                    break;
                } else {
                    callback.onResponse(executorCallbackCall, response);
                    break;
                }
            default:
                callback.onFailure(callbackCall.b, (Throwable) obj);
                break;
        }
    }
}
