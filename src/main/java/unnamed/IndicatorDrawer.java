/*
 * Draws through ProgressIndicatorDefaults.a on the DrawScope it is invoked with, passing a stored
 * colour and kind plus two values derived from the scope. invoke computes min and gap first. It
 * then draws directly, or, for right-to-left layouts, draws inside a horizontal flip around the
 * scope's N1() point and restores the draw context afterwards.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.material3.ProgressIndicatorDefaults;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndicatorDrawer implements Function1 {

    public final long color;
    public final int kind;

    public IndicatorDrawer(int kind, long color) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope canvasDrawScope = (DrawScope) obj;
        CubicBezierEasing easing = ProgressIndicatorKt.a;
        long size = canvasDrawScope.f();
        // min is the smaller of o1(4) and the low 32 bits of f() read as a float; for example, 4
        // and 10 give 4.
        float min = Math.min(canvasDrawScope.o1(4.0f), Float.intBitsToFloat((int) (size & 4294967295L)));
        float gap = canvasDrawScope.o1(6.0f);
        float available = (Float.intBitsToFloat((int) (canvasDrawScope.f() & 4294967295L)) - min) / 2.0f;
        // gap is capped at half of what remains after min: with that float at 10, min 4 and o1(6)
        // at 6, available is 3, so gap becomes 3.
        if (!(available > gap)) {
            gap = available;
        }
        long color = this.color;
        int kind = this.kind;
        if (canvasDrawScope.getLayoutDirection() == LayoutDirection.Rtl) {
            long center = canvasDrawScope.N1();
            CanvasDrawScope$drawContext$1 drawContext = canvasDrawScope.t1();
            long previousSize = drawContext.d();
            drawContext.a().i();
            try {
                // Mirror horizontally around the centre for right-to-left layouts.
                drawContext.a.e(-1.0f, 1.0f, center);
                ProgressIndicatorDefaults.a(canvasDrawScope, kind, color, min, gap);
            } finally {
                // This runs even if drawing throws, so the draw context always gets back the size
                // read before the flip.
                ComposeUtils.resetAndSetSize(drawContext, previousSize);
            }
        } else {
            ProgressIndicatorDefaults.a(canvasDrawScope, kind, color, min, gap);
        }
        return Unit.INSTANCE;
    }
}
