/*
 * Evaluates one of eight transfer curves of a TransferParameters set at a given x, with kind
 * choosing the curve at construction. Kinds 0, 1, 4 and 5 hand the work to ColorSpaces helpers;
 * the others compute a power curve above a threshold and a straight line below it, or the inverse
 * of such a curve.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {
    public final TransferParameters parameters;
    public final int kind;


    public TransferFunction(TransferParameters parameters, int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }

    // Parametric transfer curves: kinds 2 and 3 are forward curves, kinds 6 and 7 their inverses
    @Override
    public final double j(double x) {
        TransferParameters parameters = this.parameters;
        switch(this.kind) {
            case 0: {
                float[] values = ColorSpaces.a;
                return ColorSpaces.a(parameters, x);
            }
            case 1: {
                float[] values = ColorSpaces.a;
                return ColorSpaces.c(parameters, x);
            }
            case 2: {
                double a = parameters.b;
                double b = parameters.c;
                double c = parameters.d;
                double d = parameters.e;
                double gamma = parameters.a;
                // With gamma 2, a 1, b 0, c 0.5 and d 0.1, x 0.5 gives 0.25, and x 0.05 falls
                // below d and gives 0.025; if a * x + b is negative, Math.pow returns NaN for a
                // non-integer gamma.
                return x >= d ? Math.pow(a * x + b, gamma) : c * x;
            }
            case 3: {
                double a = parameters.b;
                double b = parameters.c;
                double c = parameters.d;
                double d = parameters.e;
                double e = parameters.f;
                double f = parameters.g;
                double gamma = parameters.a;
                // Same split as kind 2, with e added on the power side and f on the linear side.
                return x >= d ? Math.pow(a * x + b, gamma) + e : c * x + f;
            }
            case 4: {
                float[] values = ColorSpaces.a;
                return ColorSpaces.b(parameters, x);
            }
            case 5: {
                float[] values = ColorSpaces.a;
                return ColorSpaces.d(parameters, x);
            }
            case 6: {
                double a = parameters.b;
                double b = parameters.c;
                double c = parameters.d;
                double d = parameters.e;
                double gamma = parameters.a;
                // The threshold d * c is d pushed through the linear part; with the kind 2 numbers
                // it is 0.05, so 0.25 returns 0.5 and 0.025 returns 0.05.
                return x >= d * c ? (Math.pow(x, 1.0 / gamma) - b) / a : x / c;
            }
            default: {
                double a = parameters.b;
                double b = parameters.c;
                double c = parameters.d;
                double d = parameters.e;
                double e = parameters.f;
                double f = parameters.g;
                double gamma = parameters.a;
                // Any kind other than 0 to 6 lands here; e or f is subtracted first to take off
                // the offsets that kind 3 adds.
                return x >= d * c ? (Math.pow(x - e, 1.0 / gamma) - b) / a : (x - f) / c;
            }
        }
    }
}
