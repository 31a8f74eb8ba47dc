/*
 * Function0 that, when invoked, sets the f field of the AnimationState it was built with to false
 * and returns Unit.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationStopper implements Function0 {
    public final int kind;
    public final AnimationState animationState;

    public AnimationStopper(int i, AnimationState animationState) {
        this.kind = i;
        this.animationState = animationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnimationState animationState = this.animationState;
        // Both branches make the same assignment, so kind changes nothing, and invoking again just
        // writes false again.
        switch (this.kind) {
            case 0:
                animationState.f = false;
                return Unit.a;
            default:
                animationState.f = false;
                return Unit.a;
        }
    }
}
