/*
 * Supplies the value that density.o1 returns for the stored dp, boxed as a Float, each time it is
 * invoked.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityToPxLambda implements Function0 {
    public final int kind;
    public final Density density;
    public final float dp;

    public DensityToPxLambda(Density density, float dp, int kind) {
        this.kind = kind;
        this.density = density;
        this.dp = dp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float px;
        TweenSpec tweenSpec;
        // Both branches do the same work, so kind has no effect on the returned number; the
        // TweenSpec read takes no part in it.
        switch (this.kind) {
            case 0:
                tweenSpec = SheetDefaultsKt.a;
                px = this.density.o1(this.dp);
                break;
            default:
                tweenSpec = SheetDefaultsKt.a;
                px = this.density.o1(this.dp);
                break;
        }
        return Float.valueOf(px);
    }
}
