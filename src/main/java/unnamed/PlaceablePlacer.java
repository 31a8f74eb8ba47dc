/*
 * Lays out up to three placeables in a row inside a PlacementScope. An optional start piece goes
 * at x 0, a required middle piece at middleX with y 0, and an optional end piece to the right of
 * the middle. Start and end are shifted vertically with Alignment.Companion.k within maxHeight,
 * each using its own stored height.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceablePlacer implements Function1 {
    public final Placeable start;
    public final int startHeight;
    public final int maxHeight;
    public final Placeable middle;
    public final int middleX;
    public final Placeable end;
    public final int endHeight;

    public PlaceablePlacer(
        Placeable start,
        int startHeight,
        int maxHeight,
        Placeable middle,
        int middleX,
        final Placeable end,
        int endHeight
    ) {
        this.start = start;
        this.startHeight = startHeight;
        this.maxHeight = maxHeight;
        this.middle = middle;
        this.middleX = middleX;
        this.end = end;
        this.endHeight = endHeight;
    }

    @Override
    public final Object invoke(final Object p1) {
        final Placeable.PlacementScope layout = (Placeable.PlacementScope) p1;
        final int startHeight = this.startHeight;
        final int maxHeight = this.maxHeight;
        // One vertical alignment serves both start and end, each computing its offset from its own
        // height against maxHeight.
        final BiasAlignment.Vertical vertical = Alignment.Companion.k;
        final Placeable start = this.start;
        // start and end may be null and are then skipped; middle has no such check, and its a
        // field is read for the end's x.
        if (start != null) {
            Placeable.PlacementScope.m(layout, start, 0, vertical.align(startHeight, maxHeight));
        }
        final Placeable middle = this.middle;
        Placeable.PlacementScope.m(layout, middle, this.middleX, 0);
        final Placeable end = this.end;
        // With middleX 40 and middle.a 100, end is placed at x 140.
        if (end != null) {
            // placed directly after the middle placeable
            Placeable.PlacementScope.m(layout, end, this.middleX + middle.a, vertical.align(this.endHeight, maxHeight));
        }
        return Unit.INSTANCE;
    }
}
