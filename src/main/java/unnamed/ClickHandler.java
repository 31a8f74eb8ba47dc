/*
 * Runs one of three click actions picked by the kind code, each of which casts the single stored
 * target to the type that action expects and calls into it.
 */
package unnamed;

import ads_mobile_sdk.ev;
import ads_mobile_sdk.jz2;
import ads_mobile_sdk.mt0;
import ads_mobile_sdk.rr1;

import android.view.View;

import kotlin.reflect.KProperty;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // Kind and target must agree: 0 needs a jz2, 1 an mt0, and every other value an rr1; a
        // mismatch throws ClassCastException when the click arrives.
        switch (this.kind) {
            case 0:
                ((jz2) obj).g.set(true);
                return;
            case 1:
                mt0 closeTarget = (mt0) obj;
                KProperty[] delegatedProperties = mt0.D;
                closeTarget.a(ev.CLOSE_BUTTON);
                return;
            default:
                rr1 webViewTarget = (rr1) obj;
                webViewTarget.a(true);
                return;
        }
    }
}
