/*
 * Static helpers that each make one platform call: they forward a view to
 * InputMethodManager.acceptStylusHandwritingDelegation, and four line-bound floats to
 * CursorAnchorInfo.Builder.addVisibleLineBounds.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class ImeCompat {
    public static void delegateStylusHandwriting(InputMethodManager imeManager, View view) {
        imeManager.acceptStylusHandwritingDelegation(view);
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
