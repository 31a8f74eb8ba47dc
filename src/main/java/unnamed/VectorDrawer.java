/*
 * Serves as a one-argument callback over a VectorComponent with two roles picked by variant.
 * Variant 0 ignores its argument, sets the component's d flag and then invokes its f function. Any
 * other variant passes the component's k and l values to drawContext.a.e and then draws the
 * component's group b into the given DrawScope.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.VectorComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VectorDrawer implements Function1 {
    public final int variant;
    public final VectorComponent vectorComponent;

    public VectorDrawer(VectorComponent vectorComponent, int variant) {
        this.variant = variant;
        this.vectorComponent = vectorComponent;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.a;
        VectorComponent vectorComponent = this.vectorComponent;
        switch (this.variant) {
            case 0:
                vectorComponent.d = true;
                vectorComponent.f.invoke();
                break;
            default:
                DrawScope drawScope = (DrawScope) argument;
                GroupComponent groupComponent = vectorComponent.b;
                float scaleX = vectorComponent.k;
                float scaleY = vectorComponent.l;
                CanvasDrawScope$drawContext$1 drawContext = drawScope.t1();
                long previousSize = drawContext.d();
                drawContext.a().i();
                // The break sits inside try, so the finally block still runs and restores the draw
                // context with the size saved beforehand. It also runs if drawing the group
                // throws.
                try {
                    drawContext.a.e(scaleX, scaleY, 0L);
                    groupComponent.a(drawScope);
                    break;
                } finally {
                    ComposeHelpers.restoreDrawContext(drawContext, previousSize);
                }
        }
        return unit;
    }
}
