/*
 * Draws one frame of a circular progress indicator from three animated states. The rotation state
 * sets the sweep. The offset and angle states set how far the canvas is rotated about the centre.
 * Two arcs are drawn inside the rotated block: one in arcColor over the circle minus the sweep and
 * two gaps, then one in trackColor over the sweep. ComposeUtils.resetAndSetSize runs in finally
 * with the size read before the rotation, so it runs even when a draw throws.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressIndicatorDrawer implements Function1 {
    public final State rotationState;
    public final int index;
    public final float baseAngle;
    public final float gapAngle;
    public final State offsetState;
    public final State angleState;
    public final long arcColor;
    public final Stroke stroke;
    public final long trackColor;

    public ProgressIndicatorDrawer(InfiniteTransition.TransitionAnimationState rotationState, int index, float baseAngle, float gapAngle, InfiniteTransition.TransitionAnimationState offsetState, InfiniteTransition.TransitionAnimationState angleState, long arcColor, Stroke stroke, long trackColor) {
        this.rotationState = rotationState;
        this.index = index;
        this.baseAngle = baseAngle;
        this.gapAngle = gapAngle;
        this.offsetState = offsetState;
        this.angleState = angleState;
        this.arcColor = arcColor;
        this.stroke = stroke;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        CubicBezierEasing cubicBezierEasing = ProgressIndicatorKt.a;
        // The animated fraction is turned into degrees, for example 0.25 gives a sweep of 90.
        float sweep = ((Number) this.rotationState.getValue()).floatValue() * 360.0f;
        float gapLength;
        // The extra gap only applies when the height does not exceed the width
        if (this.index == 0 || Float.intBitsToFloat((int) (drawScope.f() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.f() >> 32))) {
            gapLength = this.baseAngle;
        } else {
            gapLength = this.baseAngle + this.gapAngle;
        }
        // Converts the gap length to degrees of the circle's circumference
        float gapDegrees = gapLength / ((float) (drawScope.T0(Float.intBitsToFloat((int) (drawScope.f() >> 32))) * 3.141592653589793d)) * 360.0f;
        float offset = ((Number) this.offsetState.getValue()).floatValue();
        float rotation = ((Number) this.angleState.getValue()).floatValue() + offset;
        long center = drawScope.N1();
        CanvasDrawScope$drawContext$1 drawContext = drawScope.t1();
        long previousSize = drawContext.d();
        drawContext.a().i();
        try {
            drawContext.a.d(rotation, center);
            // Each gap is capped at the sweep. With sweep 90 and gap 4.58, the arc starts at 94.58
            // and spans 360 − 90 − 9.16 = 260.84 degrees.
            float startAngle = Math.min(sweep, gapDegrees) + sweep;
            ProgressIndicatorKt.d(drawScope, startAngle, 360.0f - sweep - Math.min(sweep, gapDegrees) * 2.0f, this.arcColor, this.stroke);
            // The second arc is drawn after the first, starting at 0 and spanning exactly the
            // sweep.
            ProgressIndicatorKt.d(drawScope, 0.0f, sweep, this.trackColor, this.stroke);
            return Unit.INSTANCE;
        } finally {
            ComposeUtils.resetAndSetSize(drawContext, previousSize);
        }
    }
}
