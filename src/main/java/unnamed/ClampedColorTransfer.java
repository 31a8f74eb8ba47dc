/*
 * Implements DoubleFunction over an Rgb colour space by combining one of its functions with
 * RangesKt.a, with rgb.e and rgb.f as the other arguments. The kind decides the order of the two
 * steps.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class ClampedColorTransfer implements DoubleFunction {
    public final int kind;
    public final Rgb rgb;

    public ClampedColorTransfer(Rgb rgb, int kind) {
        this.kind = kind;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double j(double value) {
        int kind = this.kind;
        Rgb rgb = this.rgb;
        switch (kind) {
            case 0:
                // Kind 0 applies rgb.k first and passes its result to RangesKt.a. Other kinds pass
                // the input to RangesKt.a first and then apply rgb.n, so the two orders can
                // differ.
                return RangesKt.a(rgb.k.j(value), rgb.e, rgb.f);
            default:
                return rgb.n.j(RangesKt.a(value, rgb.e, rgb.f));
        }
    }
}
