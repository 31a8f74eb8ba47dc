/*
 * Defers one integer-carrying callback to whatever thread runs this Runnable. kind chooses which
 * of three target types receives the value.
 */
package unnamed;

import ads_mobile_sdk.wl3;

import androidx.core.content.res.ResourcesCompat;

import org.chromium.net.impl.VersionSafeCallbacks;

public final class CallbackRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public CallbackRunner(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        // Kind 0 passes value as a request status. Kind 1 passes value to a font callback. Any
        // other kind passes value + 1 to the third target. The target must match the kind, or the
        // cast throws.
        switch (kind) {
            case 0:
                ((VersionSafeCallbacks.UrlRequestStatusListener) target).onStatus(value);
                break;
            case 1:
                ((ResourcesCompat.FontCallback) target).b(value);
                break;
            default:
                wl3 worker = (wl3) target;
                int i = value + 1;
                worker.c(i);
                break;
        }
    }
}
