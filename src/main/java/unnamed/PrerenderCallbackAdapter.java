/*
 * Adapts the two outcomes of a prerender operation to a PrerenderOperationCallback. Ids 0 and 2
 * treat the value as a Void success and call a(). Id 1 and any other id treat the value as a
 * Throwable and call b().
 */
package unnamed;

import android.webkit.ValueCallback;

import androidx.webkit.PrerenderException;
import androidx.webkit.PrerenderOperationCallback;

public final class PrerenderCallbackAdapter implements ValueCallback {
    public final int id;
    public final PrerenderOperationCallback callback;

    public PrerenderCallbackAdapter(PrerenderOperationCallback prerenderOperationCallback, int i) {
        this.id = i;
        this.callback = prerenderOperationCallback;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        switch (this.id) {
            case 0:
                // Only null is a Void, so a non-null value makes this cast throw before a() runs.
                Void it = (Void) obj;
                this.callback.a();
                return;
            case 1:
                // A value that is not a Throwable makes this cast throw, and b() is then not
                // called.
                Throwable it2 = (Throwable) obj;
                new PrerenderException("Prerender operation failed", it2);
                this.callback.b();
                return;
            case 2:
                Void it3 = (Void) obj;
                this.callback.a();
                return;
            default:
                Throwable it4 = (Throwable) obj;
                new PrerenderException("Prerender operation failed", it4);
                this.callback.b();
                return;
        }
    }
}
