/*
 * Sets progress-bar range semantics on the receiver by building a ProgressBarRangeInfo from three
 * parts: the stored value clamped into range, the range itself, and steps.
 */
package unnamed;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class ProgressSemanticsLambda implements Function1 {
    public final float value;
    public final ClosedFloatingPointRange range;
    public final int steps;

    public ProgressSemanticsLambda(float value, ClosedFloatingPointRange range, int steps) {
        this.value = value;
        this.range = range;
        this.steps = steps;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) p1;
        ClosedFloatingPointRange closedFloatingPointRange = this.range;
        // coerceIn keeps the reported value inside the range ends. For a range of 0 to 1, 1.4 is
        // reported as 1.0 and -0.2 as 0.0, while 0.5 is unchanged.
        SemanticsPropertiesKt.setProgressBarRangeInfo(semantics, new ProgressBarRangeInfo(((Number) RangesKt.coerceIn(this.value, closedFloatingPointRange)).floatValue(), closedFloatingPointRange, this.steps));
        return Unit.INSTANCE;
    }
}
