/*
 * Places one placeable inside a layout scope at a position chosen from the kind of alignment line
 * and whether an offset is set. For a HorizontalAlignmentLine only the y coordinate moves and x
 * stays 0; for any other line only x moves and y stays 0.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignedPlacement implements Function1 {

    public final AlignmentLine alignmentLine;
    public final float offset;
    public final int startPosition;
    public final int containerWidth;
    public final int placeableSpace;
    public final Placeable placeable;
    public final int containerHeight;

    public AlignedPlacement(AlignmentLine alignmentLine, float offset, int startPosition, int containerWidth, int placeableSpace, Placeable placeable, int containerHeight) {
        this.alignmentLine = alignmentLine;
        this.offset = offset;
        this.startPosition = startPosition;
        this.containerWidth = containerWidth;
        this.placeableSpace = placeableSpace;
        this.placeable = placeable;
        this.containerHeight = containerHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope)obj;
        AlignmentLine alignment = this.alignmentLine;
        boolean horizontal = alignment instanceof HorizontalAlignmentLine;
        float offset = this.offset;
        // When Dp.b matches the offset against Float.NaN, x is measured back from the far edge:
        // containerWidth 100, placeableSpace 20 and placeable.a 30 give 100 - 20 - 30 = 50.
        // Otherwise x is startPosition.
        int px = horizontal ? 0 : (!Dp.b(offset, Float.NaN) ? this.startPosition : this.containerWidth - this.placeableSpace - this.placeable.a);
        int py = !horizontal ? 0 : (Dp.b(offset, Float.NaN) ? this.containerHeight - this.placeableSpace - this.placeable.b : this.startPosition);
        Placeable.PlacementScope.m(layout, this.placeable, px, py);
        return Unit.a;
    }
}
