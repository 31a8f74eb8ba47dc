/*
 * Positions each measured child of a row by passing three things to Placeable.PlacementScope.j:
 * the child, its entry in positions and a computed y value. The y value comes from the child's own
 * CrossAxisAlignment when its parent data is a RowColumnParentData with one set. Otherwise it
 * comes from the policy's field b, applied to the child's b and crossAxisSize.
 */
package unnamed;

import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowPlacementLambda implements Function1 {
    public final Placeable[] placeables;
    public final RowMeasurePolicy policy;
    public final int crossAxisSize;
    public final int alignmentLineValue;
    /**
     * Read at the same index as placeables, so it needs at least as many entries as there are
     * placeables.
     */
    public final int[] positions;

    public RowPlacementLambda(Placeable[] placeables, RowMeasurePolicy policy, int crossAxisSize, int alignmentLineValue, int[] positions) {
        this.placeables = placeables;
        this.policy = policy;
        this.crossAxisSize = crossAxisSize;
        this.alignmentLineValue = alignmentLineValue;
        this.positions = positions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
        int index = 0;
        for (Placeable placeable : this.placeables) {
            int nextIndex = index + 1;
            Object parentData = placeable.h();
            CrossAxisAlignment crossAxisAlignment = null;
            RowColumnParentData rowColumnParentData = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : null;
            if (rowColumnParentData != null) {
                // A child whose parent data is null or of another type, or whose field c is null,
                // leaves crossAxisAlignment null and takes the policy fallback.
                crossAxisAlignment = rowColumnParentData.c;
            }
            int size = this.crossAxisSize;
            // The per-child alignment always receives LayoutDirection.Ltr here, together with
            // alignmentLineValue.
            int y = crossAxisAlignment != null
                    ? crossAxisAlignment.a(size, placeable.b, LayoutDirection.Ltr, placeable, this.alignmentLineValue)
                    : this.policy.b.a(placeable.b, size);
            Placeable.PlacementScope.j(placementScope, placeable, this.positions[index], y);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
