/*
 * Replays a slider call from captured arguments when invoked with a Composer, so the same slider
 * can be drawn again from these fields alone. invoke ignores the value of its Integer argument. It
 * rebuilds both flag arguments from the stored bits, then calls SliderKt.a with every field in
 * declared order.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderContent3 implements Function2 {

    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onValueChangeFinished;
    public final SliderColors colors;
    public final MutableInteractionSource interactionSource;
    public final int steps;
    public final ComposableLambdaImpl thumb;
    public final ComposableLambdaImpl track;
    public final ClosedFloatingPointRange valueRange;
    /**
     * These are stored flag values that invoke turns into the two flag arguments of SliderKt.a;
     * nothing else reads them.
     */
    public final int changedBits;
    public final int defaultBits;

    public SliderContent3(float value, Function1 onValueChange, Modifier modifier, boolean enabled,
                          Function0 onValueChangeFinished, SliderColors colors,
                          MutableInteractionSource interactionSource, int steps,
                          ComposableLambdaImpl thumb, ComposableLambdaImpl track,
                          ClosedFloatingPointRange valueRange, int changedBits, int defaultBits) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.steps = steps;
        this.thumb = thumb;
        this.track = track;
        this.valueRange = valueRange;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before conversion: changedBits 4 becomes 4 | 1 = 5, and an odd value
        // such as 5 stays 5.
        int updatedChanged = RecomposeScopeImplKt.a(this.changedBits | 1);
        // defaultBits goes through RecomposeScopeImplKt.a as stored, with no bit forced.
        int updatedDefault = RecomposeScopeImplKt.a(this.defaultBits);
        SliderKt.a(this.value, this.onValueChange, this.modifier, this.enabled, this.onValueChangeFinished,
                this.colors, this.interactionSource, this.steps, this.thumb, this.track,
                this.valueRange, composer, updatedChanged, updatedDefault);
        return Unit.a;
    }
}
