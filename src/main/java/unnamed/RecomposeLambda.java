/*
 * Replays one of four Compose calls with arguments captured at construction, held in five untyped
 * slots plus a flag integer. Kind 0 calls a ComposableLambdaImpl, kind 1 passes flow layout
 * arguments to FlowLayoutKt.a, and kind 2 passes theme parts to MaterialThemeKt.a. Kind 3, or any
 * other value, passes a Transition and its spec to TransitionKt.a. Each slot holds a different
 * type per kind, so a slot filled with the wrong type throws ClassCastException only when invoke
 * casts it.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int kind;
    /**
     * The slots are named by position only; what each holds depends on kind, as the constructors
     * and the casts in invoke show.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changedFlags;

    public RecomposeLambda(final Transition transition, final Transition.TransitionAnimationState finishedSegmentAnimation,
        final Object initialState, final Object targetState,
        final FiniteAnimationSpec transitionSpec,
        final int changedFlags) {
        // This constructor fixes kind 3, which invoke handles in its default branch; initialState
        // and targetState go into the third and fourth slots unchanged.
        this.kind = 3;
        this.first = transition;
        this.second = finishedSegmentAnimation;
        this.third = initialState;
        this.fourth = targetState;
        this.fifth = transitionSpec;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object value, final Object parameter) {
        final int kind = this.kind;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object fifth = this.fifth;
        final Object second = this.second;
        final Unit unit = Unit.a;
        final int changedFlags = this.changedFlags;
        final Object first = this.first;
        switch (kind) {
            case 0: {
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) first;
                final Composer composer = (Composer) value;
                ((Integer) parameter).getClass();
                // Only this branch sets the low bit after RecomposeScopeImplKt.a rather than on
                // its input: flags 0x30 go in as 0x30 here, while the other branches pass 0x31.
                final int changed = RecomposeScopeImplKt.a(changedFlags) | 0x1;
                // Arguments go out as third, fourth, second, fifth, so storage order and call
                // order differ.
                composableLambdaImpl.l(this.third, this.fourth, this.second, this.fifth, composer, changed);
                return unit;
            }
            case 1: {
                final Modifier modifier = (Modifier) third;
                final Arrangement.Horizontal horizontal = (Arrangement.Horizontal) fourth;
                // Slot mapping for kind 1 mirrors its constructor: third is the modifier, fourth
                // the horizontal arrangement, second the vertical arrangement, fifth the overflow
                // and first the content.
                final Arrangement.Vertical vertical = (Arrangement.Vertical) second;
                final FlowRowOverflow flowRowOverflow = (FlowRowOverflow) fifth;
                final ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) first;
                final Composer composer2 = (Composer) value;
                ((Integer) parameter).getClass();
                FlowLayoutKt.a(modifier, horizontal, vertical, flowRowOverflow, composableLambdaImpl2, composer2,
                        RecomposeScopeImplKt.a(changedFlags | 0x1));
                return unit;
            }
            case 2: {
                final ColorScheme colorScheme = (ColorScheme) first;
                final MotionScheme motionScheme = (MotionScheme) third;
                final Shapes shapes = (Shapes) fourth;
                // For kind 2 the color scheme sits in first, the motion scheme in third, shapes in
                // fourth, typography in second and the content function in fifth.
                final Typography typography = (Typography) second;
                final Function2 function2 = (Function2) fifth;
                final Composer composer3 = (Composer) value;
                ((Integer) parameter).getClass();
                MaterialThemeKt.a(colorScheme, motionScheme, shapes, typography, function2, composer3,
                        RecomposeScopeImplKt.a(changedFlags | 0x1));
                return unit;
            }
            default: {
                final Transition transition = (Transition) first;
                final Transition.TransitionAnimationState transitionAnimationState = (Transition.TransitionAnimationState) second;
                final FiniteAnimationSpec animationSpec = (FiniteAnimationSpec) fifth;
                final Composer composer4 = (Composer) value;
                ((Integer) parameter).getClass();
                final int changed = RecomposeScopeImplKt.a(changedFlags | 0x1);
                // The third and fourth slots pass through uncast as the transition's states, so
                // any object type is accepted for them.
                TransitionKt.a(transition,transitionAnimationState,third,fourth,animationSpec,composer4,changed);
                return unit;
            }
        }
    }

    public RecomposeLambda(
            final Modifier modifier, final Arrangement.Horizontal horizontalArrangement,
            final Arrangement.Vertical verticalArrangement,
            final FlowRowOverflow overflow, final ComposableLambdaImpl content,
            final int changedFlags) {
        this.kind = 1;
        this.third = modifier;
        this.fourth = horizontalArrangement;
        this.second = verticalArrangement;
        this.fifth = overflow;
        this.first = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The general constructor takes slots in the order first, third, fourth, second, fifth, then
     * the flags and kind; callers for kinds 0 and 2 must supply values in this order to match the
     * casts.
     */
    public RecomposeLambda(final Object first, final Object third, final Object fourth, final Object second,
            final Object fifth, final int changedFlags, final int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }
}
