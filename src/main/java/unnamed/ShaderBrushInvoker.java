/*
 * Defers a shader lookup: invoke casts the stored Brush to ShaderBrush and returns the result of
 * its c method for the stored packed size.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.jvm.functions.Function0;

public final class ShaderBrushInvoker implements Function0 {
    public final Brush brush;
    public final long size;

    public ShaderBrushInvoker(Brush brush, long size) {
        this.brush = brush;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = AndroidTextPaint.j;
        // A brush that is not a ShaderBrush makes this cast throw ClassCastException.
        return ((ShaderBrush) this.brush).c(this.size);
    }
}
