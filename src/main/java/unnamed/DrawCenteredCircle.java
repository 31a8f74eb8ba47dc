/*
 * A draw callback that, given a DrawScope, passes the stored color, two packed points and a stroke
 * width to DrawScope.Y1. The width and the points' vertical position come from the stored radius
 * through drawScope.o1.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawCenteredCircle implements Function1 {
    public final float radius;
    public final long color;

    public DrawCenteredCircle(float radius, long color) {
        this.radius = radius;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float strokeWidth = drawScope.o1(this.radius);
        // Line across the full width, half a stroke below the top edge
        long start = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(drawScope.o1(this.radius) / 2.0f) & 4294967295L);
        // The scope size uses the same packing, so shifting right by 32 recovers the width's bits.
        float width = Float.intBitsToFloat((int) (drawScope.f() >> 32));
        long end = (Float.floatToRawIntBits(drawScope.o1(this.radius) / 2.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32);
        DrawScope.Y1(drawScope, this.color, start, end, strokeWidth, 0, 496);
        return Unit.a;
    }
}
