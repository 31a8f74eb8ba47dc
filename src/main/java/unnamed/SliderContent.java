/*
 * Stores the arguments of one f call on a SliderDefaults instance and replays that call with the
 * Composer it receives, as a two-argument Kotlin function. The first change mask gets its lowest
 * bit set before both masks pass through RecomposeScopeImplKt.a; every other value goes through as
 * stored.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderContent implements Function2 {
    public final Function2 content;
    public final int changed;
    public final SliderState sliderState;
    public final Modifier modifier;

    public final boolean enabled;
    public final SliderColors colors;

    public final SliderDefaults defaults;
    public final Function3 thumb;

    public final float minValue;
    public final float maxValue;

    public final boolean reverse;
    public final int changed1;

    public SliderContent(SliderDefaults defaults, SliderState sliderState, Modifier modifier, boolean enabled, SliderColors colors, Function2 content, Function3 thumb, float minValue, float maxValue, boolean reverse, int changed, int changed1) {
        this.defaults = defaults;
        this.sliderState = sliderState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.content = content;
        this.thumb = thumb;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.reverse = reverse;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        SliderDefaults sd = SliderDefaults.a;
        int $changed = RecomposeScopeImplKt.a(this.changed | 1);
        int $changed1 = RecomposeScopeImplKt.a(this.changed1);
        // The call goes to the defaults instance given to the constructor, with arguments in the
        // order sliderState, modifier, enabled, colors, content, thumb, minValue, maxValue,
        // reverse, then composer and the two masks; a stored changed of 4 is passed on as a(5).
        this.defaults.f(sliderState, modifier, enabled, colors, content, thumb, minValue, maxValue, reverse, (Composer)composer, $changed, $changed1);
        return Unit.a;
    }
}
