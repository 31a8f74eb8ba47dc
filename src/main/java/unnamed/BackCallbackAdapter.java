/*
 * Forwards a platform back invocation to a stored Function0, with the null handling chosen by
 * kind.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Function0 callback;

    public BackCallbackAdapter(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                // Only kind 0 tolerates a null callback; any other kind invokes it directly and
                // throws NullPointerException if it is null.
                if (this.callback != null) {
                    this.callback.invoke();
                    break;
                }
                break;
            case 1:
                this.callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
    }
}
