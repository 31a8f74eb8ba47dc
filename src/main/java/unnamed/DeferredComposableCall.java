/*
 * Captures the arguments of one of five composable calls and replays that call when invoked with a
 * Composer. Each constructor fixes kind (0 to 4) and spreads its arguments across the shared
 * generic fields. invoke switches on kind, casts the fields back to the types that constructor
 * stored, and passes them on with the Composer and the changed flags with bit 0 set. The second
 * invoke argument is never read.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class DeferredComposableCall implements Function2 {
    /**
     * Chooses the target in invoke: 0 is BasicTooltipKt.b, 1 is ContextMenuUiKt.c, 2 is
     * IconButtonKt.b, 3 is SliderKt.d, and any other value is TooltipKt.b.
     */
    public final int kind;
    /**
     * Which argument each generic field holds depends on kind, so a constructor and its switch
     * case must be changed together; a field cast to the wrong type in invoke fails with
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final Function content;
    public final Object trailing;
    /**
     * Captured at construction; invoke never passes it raw but OR-s in 0x1 and runs it through
     * updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Kind 1: content holds onClick and trailing holds the Function3 lambda, and invoke casts them
     * back in that arrangement.
     */
    public DeferredComposableCall(
        String label,
        boolean enabled,
        ContextMenuColors colors,
        Modifier modifier,
        Function3 content,
        Function0 onClick,
        int changedFlags
    ) {
        this.kind = 1;
        this.first = label;
        this.enabled = enabled;
        this.second = colors;
        this.third = modifier;
        this.trailing = content;
        this.content = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0: third holds the CoroutineScope and trailing holds the MutableState.
     */
    public DeferredComposableCall(
        PopupPositionProvider positionProvider,
        TooltipState tooltipState,
        CoroutineScope coroutineScope,
        boolean focusable,
        MutableState state,
        ComposableLambdaImpl content,
        int changedFlags
    ) {
        this.kind = 0;
        this.first = positionProvider;
        this.second = tooltipState;
        this.third = coroutineScope;
        this.enabled = focusable;
        this.trailing = state;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 4: content holds the first lambda and trailing the anchor lambda; the parameter order
     * differs from kind 0 even though both take a position provider and a tooltip state.
     */
    public DeferredComposableCall(
        PopupPositionProvider positionProvider,
        ComposableLambdaImpl content,
        TooltipState tooltipState,
        Modifier modifier,
        boolean focusable,
        ComposableLambdaImpl anchor,
        int changedFlags
    ) {
        this.kind = 4;
        this.first = positionProvider;
        this.content = content;
        this.second = tooltipState;
        this.third = modifier;
        this.enabled = focusable;
        this.trailing = anchor;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2: second holds onClick and trailing holds the colors.
     */
    public DeferredComposableCall(
        Modifier modifier,
        Function0 onClick,
        boolean enabled,
        Shape shape,
        IconButtonColors colors,
        Function2 content,
        int changedFlags
    ) {
        this.kind = 2;
        this.first = modifier;
        this.second = onClick;
        this.enabled = enabled;
        this.third = shape;
        this.trailing = colors;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3: content holds thumb and trailing holds track, and both reach SliderKt.d in that
     * order.
     */
    public DeferredComposableCall(
        Modifier modifier,
        SliderState state,
        boolean enabled,
        MutableInteractionSource interactionSource,
        ComposableLambdaImpl thumb,
        ComposableLambdaImpl track,
        int changedFlags
    ) {
        this.kind = 3;
        this.first = modifier;
        this.second = state;
        this.enabled = enabled;
        this.third = interactionSource;
        this.content = thumb;
        this.trailing = track;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        final Unit result = Unit.INSTANCE;
        final Object trailing = this.trailing;
        final Object third = this.third;
        final Object second = this.second;
        final Function content = this.content;
        final Object first = this.first;
        final int changedFlags = this.changedFlags;

        switch (kind) {
            case 0: {
                // Setting bit 0 happens before updateChangedFlags; e.g. a stored 0x30 goes in as
                // 0x31, and every case does the same.
                BasicTooltipKt.b((PopupPositionProvider) first, (TooltipState) second, (CoroutineScope) third, this.enabled, (MutableState) trailing, (ComposableLambdaImpl) content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1));
                return result;
            }
            case 1: {
                ContextMenuUiKt.c((String) first, this.enabled, (ContextMenuColors) second, (Modifier) third, (Function3) trailing, (Function0) content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1));
                return result;
            }
            case 2: {
                IconButtonKt.b((Modifier) first, (Function0) second, this.enabled, (Shape) third, (IconButtonColors) trailing, (Function2) content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1));
                return result;
            }
            case 3: {
                SliderKt.d((Modifier) first, (SliderState) second, this.enabled, (MutableInteractionSource) third, (ComposableLambdaImpl) content, (ComposableLambdaImpl) trailing, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1));
                return result;
            }
            // Any kind outside 0 to 3, including the 4 set by the tooltip constructor, lands here.
            default: {
                TooltipKt.b((PopupPositionProvider) first, (ComposableLambdaImpl) content, (TooltipState) second, (Modifier) third, this.enabled, (ComposableLambdaImpl) trailing, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1));
                return result;
            }
        }
    }
}
