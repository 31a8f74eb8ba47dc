/*
 * Groups three slider callbacks over one SliderState, chosen by variant. Variant 0 takes a float
 * and confines it with RangesKt.b to the state's range. When steps is positive, it snaps the float
 * to the nearest of steps + 1 equal segments, and it reports the result only if that differs from
 * the current value. Variant 1 splits a packed IntSize into two ints stored on the state. Any
 * other variant calls state.b(0.0f) and then state.o.
 */
package unnamed;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class SliderCallbacks implements Function1 {
    /**
     * 0 and 1 select the first two cases, and any other value selects the default case.
     */
    public final int variant;
    public final SliderState state;

    public SliderCallbacks(SliderState sliderState, int i) {
        this.variant = i;
        this.state = sliderState;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 returns a boxed Boolean, and the other variants return Unit.
        Unit unit = Unit.a;
        SliderState state = this.state;
        switch (this.variant) {
            case 0:
                {
                    float floatValue = (Float) value;
                    float ignored = SliderKt.a;
                    ClosedRange range = state.c;
                    MutableFloatState current = state.d;
                    // The bounds are range.b() and range.i() read as floats, and the snap loop
                    // below reads the same two again.
                    float target = RangesKt.b(floatValue, ((Number) range.b()).floatValue(),
                            ((Number) range.i()).floatValue());
                    int steps = state.a;
                    boolean result = false;
                    if (steps > 0) {
                        int segments = steps + 1;
                        // segments is at least 2 here unless steps + 1 overflows. With steps =
                        // Integer.MAX_VALUE it wraps negative, so snapping is skipped and the
                        // clamped value stands.
                        if (segments >= 0) {
                            float minDistance = Float.MAX_VALUE;
                            float closest = target;
                            // index runs from 0 to segments inclusive. For example, steps = 3
                            // gives segments = 4 and five candidates at fractions 0, 0.25, 0.5,
                            // 0.75 and 1 of the range.
                            int index = 0;
                            // Snap the value to the nearest tick.
                            while (true) {
                                float candidate = MathHelpersKt.b(((Number) range.b()).floatValue(),
                                        ((Number) range.i()).floatValue(), (float) index / segments);
                                float delta = candidate - target;
                                // Because the test is <=, a later candidate at equal distance
                                // replaces an earlier one in a tie.
                                if (Math.abs(delta) <= minDistance) {
                                    minDistance = Math.abs(delta);
                                    closest = candidate;
                                }
                                if (index == segments) {
                                    target = closest;
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    SnapshotMutableFloatStateImpl impl = (SnapshotMutableFloatStateImpl) current;
                    // When the snapped value equals impl.c(), no callback runs and false is
                    // returned.
                    if (target != impl.c()) {
                        if (target != impl.c()) {
                            // A non-null state.e receives the new value. Only when it is null is
                            // the value written with state.d, so exactly one of the two runs.
                            Function1 onChange = state.e;
                            if (onChange != null) {
                                onChange.invoke(target);
                            } else {
                                state.d(target);
                            }
                        }
                        // state.b runs after the value has been passed on, whichever of the two
                        // paths took it.
                        Function0 onFinished = state.b;
                        if (onFinished != null) {
                            onFinished.invoke();
                        }
                        result = true;
                    }
                    return result;
                }
            case 1:
                {
                    IntSize size = (IntSize) value;
                    float ignored = SliderKt.a;
                    // IntSize packs two ints into one long. The high 32 bits go to state.k, and
                    // the low 32 bits, masked with 0xffffffffL, go to state.l.
                    int width = (int) (size.a >> 32);
                    ((SnapshotMutableIntStateImpl) state.k).j(width);
                    int height = (int) (size.a & 0xffffffffL);
                    ((SnapshotMutableIntStateImpl) state.l).j(height);
                    return unit;
                }
            default:
                {
                    // state.b(0.0f) is called before state.o is invoked.
                    state.b(0.0f);
                    state.o.invoke();
                    return unit;
                }
        }
    }
}
