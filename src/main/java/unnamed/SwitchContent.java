/*
 * Composer callback for a switch: when invoked with a Composer, it calls SwitchKt.b once with the
 * six captured values and flags derived from changed with bit 0 forced on, then returns Unit.a.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {
    public final Modifier modifier;
    public final InteractionSource interactionSource;
    public final Shape shape;
    public final boolean checked;
    public final boolean enabled;
    public final SwitchColors colors;
    public final int changed;

    /**
     * The constructor takes its values in the SwitchKt.b argument order: modifier, checked,
     * enabled, colors, interactionSource, shape.
     */
    public SwitchContent(Modifier modifier, boolean checked, boolean enabled, SwitchColors colors, InteractionSource interactionSource, Shape shape, int changed) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changed | 1 turns 0 into 1 and leaves 1 unchanged before RecomposeScopeImplKt.a sees it.
        SwitchKt.b(this.modifier, this.checked, this.enabled, this.colors, this.interactionSource, this.shape, (Composer) composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
    }
}
