/*
 * Draws one bullet shape onto an Android Canvas. invoke derives a layout direction from the sign
 * and gets an Outline from the span's shape for the stored size, that direction and the span's
 * density. It then draws the outline by kind: generic outlines as their path, rounded ones as a
 * path or a round rect, and rectangles as a rect. Each is placed at x and vertically around
 * centerY with the given Paint, and the sign also sets which way the rect-based bullets extend
 * from x.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletOutlineDrawer implements Function0 {
    public final CustomBulletSpan span;
    public final long size;
    /**
     * Any value above zero selects Ltr and zero or below selects Rtl; the value is also multiplied
     * into rect widths, so -1 makes the far edge land left of x.
     */
    public final int directionSign;
    public final Canvas canvas;
    public final Paint paint;
    public final int x;
    public final float centerY;

    public BulletOutlineDrawer(
        CustomBulletSpan span,
        long size,
        int directionSign,
        Canvas canvas,
        Paint paint,
        int x,
        float centerY
    ) {
        this.span = span;
        this.size = size;
        this.directionSign = directionSign;
        this.canvas = canvas;
        this.paint = paint;
        this.x = x;
        this.centerY = centerY;
    }

    @Override
    public final Object invoke() {
        final CustomBulletSpan span = this.span;
        final Shape shape = span.a;
        final int sign = this.directionSign;
        final LayoutDirection direction = sign > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        final Density density = span.d;
        final Outline value = shape.b(this.size, direction, density);
        final float x = this.x;
        final Canvas canvas = this.canvas;
        final Paint paint = this.paint;
        final float centerY = this.centerY;
        if (value instanceof Outline.Generic) {
            // This save pairs with the restore after drawPath, so the translate below does not
            // carry into later drawing on the shared canvas.
            canvas.save();
            final Path path = ((Outline.Generic) value).a;
            final Rect bounds = path.getBounds();
            // The offset is half of the bounds' d minus b; e.g. centerY 50 with d − b of 10 starts
            // the path at y 45.
            canvas.translate(x, centerY - (bounds.d - bounds.b) / 2.0f);
            // The platform drawPath needs the android.graphics.Path held inside an AndroidPath;
            // any other Path implementation is reported and the method returns null instead of
            // Unit.
            if (!(path instanceof AndroidPath)) {
                ErrorReporter.reportError("Unable to obtain android.graphics.Path");
                return null;
            }
            canvas.drawPath(((AndroidPath) path).a, paint);
            canvas.restore();
        } else if (value instanceof Outline.Rounded) {
            final RoundRect roundRect = ((Outline.Rounded) value).a;
            // When RoundRectKt.b is false for this rect, the rect is turned into a path and drawn
            // like a generic outline; Canvas.drawRoundRect below takes a single rx/ry pair for
            // every corner.
            if (!RoundRectKt.b(roundRect)) {
                final AndroidPath roundPath = AndroidPath_androidKt.a();
                Path.s(roundPath, roundRect);
                canvas.save();
                canvas.translate(x, centerY - roundRect.a() / 2.0f);
                canvas.drawPath(roundPath.a, paint);
                canvas.restore();
            } else {
                // The upper 32 bits of e are read back as a float and used for both corner radii.
                final float radius = Float.intBitsToFloat((int) (roundRect.e >> 32));
                // The right edge is x plus b() times the sign; with x 100, b() 20 and sign -1 it
                // is 80, so the bullet extends leftward in RTL.
                canvas.drawRoundRect(x, centerY - roundRect.a() / 2.0f, roundRect.b() * sign + x, roundRect.a() / 2.0f + centerY, radius, radius, paint);
            }
        } else {
            // Any other Outline kind goes to TinkKeyAdapter.throwNoWhenBranchMatched, and the
            // method returns null.
            if (!(value instanceof Outline.Rectangle)) {
                TinkKeyAdapter.throwNoWhenBranchMatched();
                return null;
            }
            final Rect rect = ((Outline.Rectangle) value).a;
            final float halfHeight = (rect.d - rect.b) / 2.0f;
            // Placed like the round-rect case: the vertical span is centerY plus or minus half of
            // d − b, and the horizontal span runs from x by (c − a) times the sign.
            canvas.drawRect(x, centerY - halfHeight, (rect.c - rect.a) * sign + x, halfHeight + centerY, paint);
        }
        return Unit.INSTANCE;
    }
}
