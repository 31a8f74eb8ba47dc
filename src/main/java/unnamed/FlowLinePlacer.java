/*
 * Places one line of a flow layout. Children from startChild (inclusive) to endChild (exclusive)
 * are positioned using the policy's main-axis position plus a per-line offset, and a precomputed
 * cross position. The policy's n() decides whether the main-axis value becomes y, with the cross
 * position as x, or the reverse.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowLinePlacer implements Function1 {
    public final int endChild;
    public final int[] offsets;
    public final int offsetIndex;
    public final Placeable[] placeables;
    public final int[] crossPositions;
    public final LayoutDirection layoutDirection;
    public final int mainAxisAvailable;
    public final FlowLineMeasurePolicy measurePolicy;
    public final int spacing;
    public final int startChild;

    public FlowLinePlacer(int[] iArr, int offsetIndex, int i, int i2, Placeable[] placeables, FlowLineMeasurePolicy measurePolicy, int mainAxisAvailable, LayoutDirection layoutDirection, int spacing, int[] crossPositions) {
        this.offsets = iArr;
        this.offsetIndex = offsetIndex;
        this.startChild = i;
        this.endChild = i2;
        this.placeables = placeables;
        this.measurePolicy = measurePolicy;
        this.mainAxisAvailable = mainAxisAvailable;
        this.layoutDirection = layoutDirection;
        this.spacing = spacing;
        this.crossPositions = crossPositions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // A null offsets array means no extra shift for this line. Otherwise offsets[offsetIndex]
        // is added to every child's main-axis position in the line.
        int offset = offsets != null ? offsets[offsetIndex] : 0;
        for (int j = startChild; j < endChild; j++) {
            Placeable placeable = placeables[j];
            // A null slot in placeables throws here, before anything is placed for that child.
            placeable.getClass();
            FlowLineMeasurePolicy flowLineMeasurePolicy = measurePolicy;
            // Example: if the policy returns 30 for a child and the line offset is 10, the child
            // sits at 40 on the main axis.
            int iO = flowLineMeasurePolicy.o(placeable, mainAxisAvailable, layoutDirection, spacing) + offset;
            if (flowLineMeasurePolicy.n()) {
                // crossPositions is indexed relative to startChild, so it needs at least endChild
                // - startChild entries. For example, children 3 to 5 read crossPositions[0] to
                // [2].
                Placeable.PlacementScope.j(placementScope, placeable, crossPositions[j - startChild], iO);
            } else {
                Placeable.PlacementScope.j(placementScope, placeable, iO, crossPositions[j - startChild]);
            }
        }
        return Unit.a;
    }
}
