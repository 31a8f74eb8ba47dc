/*
 * Hands up to three Placeables to one call on the PlacementScope it is invoked with, each with its
 * own offsets. The main one always goes at x 0 with mainY, while the second and third go at their
 * stored x and y only when they are non-null.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
    public final Placeable mainPlaceable;
    public final int mainY;
    public final Placeable secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final Placeable thirdPlaceable;
    public final int thirdX;
    public final int thirdY;

    public PlacementBlock(Placeable mainPlaceable, int mainY, Placeable secondPlaceable, int secondX, int secondY, Placeable thirdPlaceable, int thirdX, int thirdY) {
        this.mainPlaceable = mainPlaceable;
        this.mainY = mainY;
        this.secondPlaceable = secondPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope)scopeArg;
        Placeable.PlacementScope.m(placementScope, this.mainPlaceable, 0, this.mainY);
        Placeable second = this.secondPlaceable;
        // Passing null for the second or third Placeable leaves it out, and its stored coordinates
        // are then ignored.
        if(second != null) {
            Placeable.PlacementScope.m(placementScope, second, this.secondX, this.secondY);
        }
        Placeable third = this.thirdPlaceable;
        if(third != null) {
            Placeable.PlacementScope.m(placementScope, third, this.thirdX, this.thirdY);
        }
        // Returns the Unit value as the Function1 result.
        return Unit.a;
    }
}
