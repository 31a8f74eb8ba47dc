/*
 * Kotlin Function0 that returns the float captured at construction, boxed as a Float, on every
 * call whatever the kind.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function0;

public final class ProgressFractionProvider implements Function0 {
    public final int kind;
    public final float value;

    /**
     * Arguments come in (value, kind) order, the reverse of the field order.
     */
    public ProgressFractionProvider(float f, int i) {
        this.kind = i;
        this.value = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CubicBezierEasing cubicBezierEasing = ProgressIndicatorKt.a;
                return Float.valueOf(this.value);
            default:
                return Float.valueOf(this.value);
        }
    }
}
