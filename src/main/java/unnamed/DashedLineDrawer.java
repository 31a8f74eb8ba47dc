/*
 * Draws a vertical dashed line through the horizontal middle of the draw area. It converts the
 * three length fields with drawScope.o1, then steps down from the top. Each dash is one
 * DrawScope.Y1 call in primaryColor, followed by a gap, until the bottom is passed.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashedLineDrawer implements Function1 {
    public final float dashLength;
    public final float gapLength;
    public final long primaryColor;
    public final float strokeWidth;

    public DashedLineDrawer(float strokeWidth, float dashLength, float gapLength, long primaryColor) {
        this.strokeWidth = strokeWidth;
        this.dashLength = dashLength;
        this.gapLength = gapLength;
        this.primaryColor = primaryColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        int defaultTab = FavoritesScreenKt.DefaultTab;
        drawScope.getClass();
        float strokeWidthPx = drawScope.o1(this.strokeWidth);
        float dashPx = drawScope.o1(this.dashLength);
        float gapPx = drawScope.o1(this.gapLength);
        // The high 32 bits of drawScope.f() hold a float; half of it is the x used for every
        // segment. The low 32 bits, read the same way, bound the loop.
        float centerX = Float.intBitsToFloat((int) (drawScope.f() >> 32)) / 2.0f;
        float y = 0.0f;
        // Vertical dashes down the horizontal center
        while (y < Float.intBitsToFloat((int) (drawScope.f() & 4294967295L))) {
            float dashEnd = Math.min(y + dashPx, Float.intBitsToFloat((int) (drawScope.f() & 4294967295L)));
            // Start and end points are each packed with x in the high 32 bits and y in the low 32
            // bits. Both share centerX, so each segment is vertical.
            DrawScope.Y1(drawScope, this.primaryColor, (((long) Float.floatToRawIntBits(centerX)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L), (((long) Float.floatToRawIntBits(centerX)) << 32) | (Float.floatToRawIntBits(dashEnd) & 4294967295L), strokeWidthPx, 0, 496);
            y = dashEnd + gapPx;
        }
        return Unit.INSTANCE;
    }
}
