/*
 * Every touch event, moves included, sets holder.g to true and fires a click. Returning false
 * leaves the event unconsumed, so the view still handles it.
 */
package unnamed;

import ads_mobile_sdk.jz2;

import android.view.MotionEvent;
import android.view.View;

final public class TouchClickListener implements View.OnTouchListener {
    public final jz2 holder;

    public TouchClickListener(jz2 holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.holder.g.set(true);
        view.performClick();
        return false;
    }
}
