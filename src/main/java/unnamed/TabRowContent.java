/*
 * Replays one b call on a TabRowDefaults instance with a stored modifier, indicator height and
 * container color, taking the Composer from its first argument.
 */
package unnamed;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabRowContent implements Function2 {
    public final float indicatorHeight;

    public final Modifier modifier;

    /**
     * The color is kept as a raw long and passed to b unchanged.
     */
    public final long containerColor;

    public final TabRowDefaults defaults;

    public TabRowContent(TabRowDefaults defaults, Modifier modifier, float indicatorHeight, long containerColor, int changed) {
        super();
        this.defaults = defaults;
        this.modifier = modifier;
        this.indicatorHeight = indicatorHeight;
        this.containerColor = containerColor;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        float indicatorHeight = this.indicatorHeight;
        long containerColor = this.containerColor;
        // The mask comes from the fixed value 3073 on every call, not from any stored field.
        int $changed = RecomposeScopeImplKt.a(3073);
        this.defaults.b(this.modifier, indicatorHeight, containerColor, (Composer)composer, $changed);
        return Unit.a;
    }
}
