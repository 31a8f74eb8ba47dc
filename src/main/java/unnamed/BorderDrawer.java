/*
 * A draw callback that calls j2() on the ContentDrawScope it receives, then calls DrawScope.f2 in
 * one of three ways. When filled is set, it draws plainly with the brush and the color field. When
 * the high half of color, read as a float, is below borderWidth, it makes the same call clipped to
 * an inset rectangle. Otherwise it makes a stroked call that uses offset, size and stroke. All
 * fields are final and the branch depends only on them, so a given instance always takes the same
 * branch.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawer implements Function1 {
    public final float borderWidth;
    /**
     * Passed to f2 as a long, and its high 32 bits, read as a float, are also the value compared
     * against borderWidth.
     */
    public final long color;
    public final boolean filled;
    public final float inset;
    public final long offset;
    public final long size;
    public final Stroke stroke;
    public final Brush brush;

    public BorderDrawer(boolean filled, SolidColor brush, long color, float borderWidth, float inset, long offset, long size, Stroke stroke) {
        this.filled = filled;
        this.brush = brush;
        this.color = color;
        this.borderWidth = borderWidth;
        this.inset = inset;
        this.offset = offset;
        this.size = size;
        this.stroke = stroke;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
        contentDrawScope.j2();
        boolean z = this.filled;
        DrawScope drawScope = contentDrawScope;
        Brush brush = this.brush;
        long j = this.color;
        if (z) {
            DrawScope.f2(drawScope, brush, 0L, 0L, j, 0.0f, null, null, 0, 246);
        } else if (Float.intBitsToFloat((int) (j >> 32)) < this.borderWidth) {
            // Corners thinner than the border: clip to the inset area and fill it
            float f = this.inset;
            // The high and low 32-bit halves of drawScope.f() are two packed floats. Subtracting
            // the inset from each gives the far corner of a clip rectangle whose near corner is
            // (inset, inset). Example: halves 100 and 40 with inset 2 give the rectangle (2, 2) to
            // (98, 38).
            float right = Float.intBitsToFloat((int) (drawScope.f() >> 32)) - f;
            float bottom = Float.intBitsToFloat((int) (drawScope.f() & 4294967295L)) - f;
            CanvasDrawScope$drawContext$1 drawContext = drawScope.t1();
            // The value read here before a().i() is handed back in the finally block, so the draw
            // context gets it back even if the clipped draw throws.
            long previousSize = drawContext.d();
            drawContext.a().i();
            try {
                drawContext.a.b(f, f, right, bottom, 0);
                DrawScope.f2(drawScope, brush, 0L, 0L, j, 0.0f, null, null, 0, 246);
            } finally {
                ComposeUtils.restoreCanvas(drawContext, previousSize);
            }
        } else {
            // Only this branch uses offset, size and stroke.
            DrawScope.f2(drawScope, brush, this.offset, this.size, BorderKt.b(this.borderWidth, j), 0.0f, this.stroke, null, 0, 208);
        }
        return Unit.INSTANCE;
    }
}
