/*
 * Runs as a Kotlin Function1 on a placeable and always returns Unit. For either kind it reads two
 * sizes from measurePolicy.f and measurePolicy.i, builds an IntIntPair from them, and checks that
 * overflowState is not null.
 */
package unnamed;

import androidx.collection.IntIntPair;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverflowMeasureAction implements Function1 {
    /**
     * Any int is accepted: 0 takes the first branch and every other value takes the default, which
     * performs the same steps.
     */
    public final int kind;

    public final FlowLayoutOverflowState overflowState;

    public final FlowLineMeasurePolicy measurePolicy;

    public OverflowMeasureAction(FlowLayoutOverflowState flowLayoutOverflowState, FlowLineMeasurePolicy flowLineMeasurePolicy, int kind) {
        this.kind = kind;
        this.overflowState = flowLayoutOverflowState;
        this.measurePolicy = flowLineMeasurePolicy;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object placeableArg) {
        FlowLineMeasurePolicy flowLineMeasurePolicy = this.measurePolicy;
        FlowLayoutOverflowState flowLayoutOverflowState = this.overflowState;
        Placeable placeable = (androidx.compose.ui.layout.Placeable) placeableArg;
        switch (this.kind) {
            case 0: {
                int crossAxisSize = 0;
                // A null placeable gives the pair (0, 0), because neither f nor i is called and
                // both sizes keep their zero defaults.
                int mainAxisSize = placeable != null ? flowLineMeasurePolicy.f(placeable) : 0;
                if (placeable != null) {
                    crossAxisSize = flowLineMeasurePolicy.i(placeable);
                }
                new IntIntPair(IntIntPair.a(mainAxisSize, crossAxisSize));
                // Throws NullPointerException when overflowState is null, before Unit is returned.
                flowLayoutOverflowState.getClass();
                return Unit.a;
            }
            default: {
                int crossAxisSize = 0;
                int mainAxisSize = placeable != null ? flowLineMeasurePolicy.f(placeable) : 0;
                if (placeable != null) {
                    crossAxisSize = flowLineMeasurePolicy.i(placeable);
                }
                new IntIntPair(IntIntPair.a(mainAxisSize, crossAxisSize));
                flowLayoutOverflowState.getClass();
                return Unit.a;
            }
        }
    }
}
