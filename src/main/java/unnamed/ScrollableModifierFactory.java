/*
 * Builds a text field's scroll Modifier during composition from its TextFieldScrollerPosition. It
 * reads the layout direction and the position's orientation state. It keeps a ScrollDeltaLambda
 * and a wrapped scrollable state in the composer, so they are rebuilt only when their inputs
 * change. It then hands these to ScrollableKt.a along with the enabled flag and the interaction
 * source.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScrollableModifierFactory implements Function3 {

    public final TextFieldScrollerPosition scrollerPosition;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;

    public ScrollableModifierFactory(TextFieldScrollerPosition scrollerPosition, boolean enabled, MutableInteractionSource interactionSource) {
        this.scrollerPosition = scrollerPosition;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        TextFieldScrollerPosition position = this.scrollerPosition;
        MutableState orientationState = position.f;
        Modifier modifier = (Modifier)modifierArg;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        composer.U(-2137546592);
        boolean rtl = composer.B(CompositionLocalsKt.n) == LayoutDirection.Rtl;
        // This is false only for a horizontal field in a right-to-left layout: Horizontal with Rtl
        // gives false || false = false, Horizontal with Ltr gives true, and Vertical is true
        // either way.
        boolean reverseDirection = (Orientation)((SnapshotMutableStateImpl)orientationState).getValue() == Orientation.Vertical || !rtl;
        boolean positionChanged = composer.T(position);
        Object consumer = composer.g();
        Object empty = Composer.Companion.a;
        // A new ScrollDeltaLambda over position is made only when positionChanged is true or the
        // slot value equals the Composer.Companion marker; otherwise the earlier one is reused.
        if(positionChanged || consumer == empty) {
            consumer = new ScrollDeltaLambda(9, position);
            composer.L(consumer);
        }
        ScrollableState scrollableState = ScrollableStateKt.b((Function1)consumer, composer);
        // A single | rather than || makes both T calls run every time, so the composer sees the
        // same sequence of calls on each pass.
        boolean stateChanged = composer.T(scrollableState) | composer.T(position);
        Object wrapped = composer.g();
        if(stateChanged || wrapped == empty) {
            wrapped = new TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1(scrollableState, position);
            composer.L(wrapped);
        }
        TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1 wrappedState = (TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1)wrapped;
        Orientation orientation = (Orientation)((SnapshotMutableStateImpl)orientationState).getValue();
        // Scrolling is on only if enabled is true and position.b's float is nonzero; with 0.0f it
        // stays off even when enabled.
        boolean scrollEnabled = this.enabled && ((SnapshotMutableFloatStateImpl)position.b).c() != 0.0f;
        Modifier result = ScrollableKt.a(Modifier.Companion.a, wrappedState, orientation, scrollEnabled, reverseDirection, this.interactionSource);
        composer.K();
        return result;
    }
}
