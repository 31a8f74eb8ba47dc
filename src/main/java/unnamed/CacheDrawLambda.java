/*
 * Builds the draw step for a selection handle tinted with the stored color. The handle bitmap is
 * sized from half of the drawing area's packed size value, and the color becomes a blend-mode
 * color filter. All three values and the stored callback and flag are handed to
 * SelectionHandleDrawLambda, which the cache scope keeps as its drawing.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CacheDrawLambda implements Function1 {
    public final long color;
    public final Function0 callback;
    public final boolean flag;

    public CacheDrawLambda(long j, Function0 function0, boolean z) {
        this.color = j;
        this.callback = function0;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        // Reads the upper 32 bits of the packed size value as float bits and halves the result.
        float halfWidth = Float.intBitsToFloat((int) (cacheDrawScope.a.f() >> 32)) / 2.0f;
        ImageBitmap handleBitmap = AndroidSelectionHandles_androidKt.d(cacheDrawScope, halfWidth);
        BlendModeColorFilter filter = ColorFilter.Companion.a(this.color);
        return cacheDrawScope.a(new SelectionHandleDrawLambda(this.callback, this.flag, handleBitmap, filter));
    }
}
