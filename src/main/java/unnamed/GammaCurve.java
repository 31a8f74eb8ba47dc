/*
 * Clamps negative input to 0, then raises it to 1/gamma when mode is 0, or to gamma for any other
 * mode.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaCurve implements DoubleFunction {
    public final int mode;
    public final double gamma;

    public GammaCurve(double d, int i) {
        this.mode = i;
        this.gamma = d;
    }

    @Override
    public final double j(double d) {
        switch (this.mode) {
            case 0:
                // Example: with gamma 2.2, input 0.5 gives about 0.73.
                return Math.pow(d < 0.0d ? 0.0d : d, 1.0d / this.gamma);
            default:
                return Math.pow(d < 0.0d ? 0.0d : d, this.gamma);
        }
    }
}
