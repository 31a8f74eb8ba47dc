/*
 * Dismiss listener that, on each dialog dismissal, calls set(false) on the k field of the cg0 host
 * it was given, whatever kind it was built with.
 */
package unnamed;

import ads_mobile_sdk.cg0;

import android.content.DialogInterface;
import android.net.Uri;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final cg0 dialogHost;

    public DialogDismissHandler(cg0 host, int i) {
        this.kind = i;
        this.dialogHost = host;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        cg0 host = this.dialogHost;
        // All three branches end in the same set(false) call, so kind has no effect on the
        // outcome; a null host fails with NullPointerException in every branch.
        switch (i) {
            case 0:
                Uri uri = cg0.q;
                host.k.set(false);
                return;
            case 1:
                Uri uri2 = cg0.q;
                host.getClass();
                host.k.set(false);
                return;
            default:
                Uri uri3 = cg0.q;
                host.getClass();
                host.k.set(false);
                return;
        }
    }
}
