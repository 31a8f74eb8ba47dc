/*
 * Forwards its stored slider arguments to SliderDefaults, calling d when variant is 0 and e
 * otherwise. Both calls pass the same arguments in the same order, with the composer taken from
 * the first argument. The second argument is read as a number and discarded. The stored
 * changedFlags gets bit 1 set before it is handed to RecomposeScopeImplKt.a.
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

// Composable lambda: passes the slider arguments on to SliderDefaults
public final class SliderContent2 implements Function2{

    public final Modifier modifier;
    /**
     * Change flags from the original call; for example, 6 is passed on as 7, and 7 stays 7.
     */
    public final int changedFlags;
    public final boolean enabled;
    public final SliderDefaults sliderDefaults;
    public final SliderState state;
    public final SliderColors colors;
    public final Function2 content;
    public final Function3 thumb;
    /**
     * firstSize and secondSize are passed in that order, right after thumb.
     */
    public final float firstSize;
    public final float secondSize;
    /**
     * 0 selects SliderDefaults.d; any other value selects e.
     */
    public final int variant;

    /**
     * The parameters follow the argument order of the forwarded calls, with changedFlags and
     * variant added at the end.
     */
    public SliderContent2(SliderDefaults sliderDefaults, SliderState sliderState, Modifier modifier, boolean enabled, SliderColors sliderColors, Function2 content, Function3 thumb, float firstSize, float secondSize, int changedFlags, int variant) {
        this.variant = variant;
        this.sliderDefaults = sliderDefaults;
        this.state = sliderState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = sliderColors;
        this.content = content;
        this.thumb = thumb;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                this.sliderDefaults.d(this.state, this.modifier, this.enabled, this.colors, this.content, this.thumb, this.firstSize, this.secondSize, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                this.sliderDefaults.e(this.state, this.modifier, this.enabled, this.colors, this.content, this.thumb, this.firstSize, this.secondSize, composer2, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
