/*
 * Forwards a view click to a callback kept in a shared holder. Each click reads the holder's field
 * a at that moment and invokes it if it is set, so a callback set or cleared on the holder after
 * construction still takes effect.
 */
package unnamed;

import ads_mobile_sdk.os0;
import ads_mobile_sdk.xu;

import android.view.View;

final public class ActionClickListener implements View.OnClickListener {
    public final int variant;
    public final xu callbackHolder;

    public ActionClickListener(xu callbackHolder, int variant) {
        this.variant = variant;
        this.callbackHolder = callbackHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every variant runs the same steps, and a missing callback means the click does nothing.
        switch (this.variant) {
            case 0: {
                int i = xu.c;
                os0 callback = this.callbackHolder.a;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
            default: {
                int i = xu.c;
                os0 callback = this.callbackHolder.a;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
        }
    }
}
