/*
 * Implements one Function1 whose behaviour depends on kind, which is set by the constructor used.
 * Kind 0 receives an Animatable whose value is an IntOffset, combines it with packedValue through
 * IntOffset.c, passes the result to a LazyLayoutItemAnimation and then invokes that animation's c.
 * Kind 1 receives a DrawScope and calls DrawScope.z with packedValue and a float read from a
 * State, clamped to 0..1.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class AnimationDrawLambda implements Function1 {
    /**
     * Only the two constructors set this, to 0 or 1; invoke treats 0 as the animation branch and
     * any other value as the draw branch.
     */
    public final int kind;
    public final long packedValue;
    /**
     * Holds a LazyLayoutItemAnimation for kind 0 or a State of a Number for kind 1; invoke casts
     * by kind, so a mismatch throws ClassCastException.
     */
    public final Object target;

    public AnimationDrawLambda(long packedValue, State target) {
        this.kind = 1;
        this.packedValue = packedValue;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.a;
        Object target = this.target;
        switch (kind) {
            case 0:
                LazyLayoutItemAnimation animation = (LazyLayoutItemAnimation) target;
                animation.e(IntOffset.c(((IntOffset) ((Animatable) arg).d()).a, this.packedValue));
                animation.c.invoke();
                return unit;
            default:
                State state = (State) target;
                DrawScope drawScope = (DrawScope) arg;
                int bottomSheetConstant = ModalBottomSheetKt.b;
                // The clamp keeps the value in range, e.g. 1.4 becomes 1.0 and -0.2 becomes 0.0
                // before it reaches DrawScope.z.
                DrawScope.z(drawScope, this.packedValue, 0L, 0L, RangesKt.b(((Number) state.getValue()).floatValue(), 0.0f, 1.0f), null, null, 118);
                return unit;
        }
    }

    public AnimationDrawLambda(LazyLayoutItemAnimation target, long packedValue) {
        this.kind = 0;
        this.target = target;
        this.packedValue = packedValue;
    }
}
