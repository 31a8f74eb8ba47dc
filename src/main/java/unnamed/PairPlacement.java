/*
 * Places list items 0 and 1 and a separate last placeable. Item 0 goes at the origin, and item 1
 * is offset along x by item 0's a (mode 0) or along y by item 0's b (any other mode). The last
 * placeable goes at item 0's a or b minus half of its own.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairPlacement implements Function1 {

    public final int mode;
    /**
     * Needs at least two entries, or get(0) or get(1) throws IndexOutOfBoundsException; any
     * entries after the second are ignored.
     */
    public final ArrayList placeables;
    public final Placeable lastPlaceable;

    public PairPlacement(ArrayList placeables, Placeable lastPlaceable, int mode) {
        this.mode = mode;
        this.placeables = placeables;
        this.lastPlaceable = lastPlaceable;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Placeable.PlacementScope placementScope;
        switch (this.mode) {
            case 0:
                placementScope = (Placeable.PlacementScope) scopeArg;
                Placeable.PlacementScope.j(placementScope, (Placeable) this.placeables.get(0), 0, 0);
                placementScope.i((Placeable) this.placeables.get(1), ((Placeable) this.placeables.get(0)).a, 0, 0.0f);
                break;
            default:
                placementScope = (Placeable.PlacementScope) scopeArg;
                Placeable.PlacementScope.j(placementScope, (Placeable) this.placeables.get(0), 0, 0);
                placementScope.i((Placeable) this.placeables.get(1), 0, ((Placeable) this.placeables.get(0)).b, 0.0f);
                break;
        }
        switch (this.mode) {
            case 0:
                // Example: item 0 a = 100 and last a = 21 give x = 100 - 10 = 90, because integer
                // division drops the half.
                placementScope.i(this.lastPlaceable, ((Placeable) this.placeables.get(0)).a - (this.lastPlaceable.a / 2), 0, 0.0f);
                break;
            default:
                placementScope.i(this.lastPlaceable, 0, ((Placeable) this.placeables.get(0)).b - (this.lastPlaceable.b / 2), 0.0f);
                break;
        }
        return Unit.a;
    }
}
