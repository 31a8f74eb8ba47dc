/*
 * Places the stored placeable shifted back by offset. Kind 0 passes it to PlacementScope.j at (0,
 * -offset), and every other kind passes it at (-offset, 0).
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableOffsetLambda implements Function1 {
    public final int kind;
    public final Placeable placeable;
    public final int offset;

    /**
     * Arguments come as offset, kind, placeable; kind 0 gives the vertical shift and any other
     * value the horizontal one.
     */
    public PlaceableOffsetLambda(int offset, int kind, Placeable placeable) {
        this.kind = kind;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit;
        Modifier modifier;
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                modifier = AccessibilityUtilKt.a;
                // For example, offset 12 gives coordinates (0, -12); a negative offset moves the
                // placeable the other way.
                Placeable.PlacementScope.j(placementScope, this.placeable, 0, -this.offset);
                unit = Unit.a;
                break;
            default:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                modifier = AccessibilityUtilKt.a;
                // This is the same call with the axes swapped, so offset 12 gives (-12, 0).
                Placeable.PlacementScope.j(placementScope2, this.placeable, -this.offset, 0);
                unit = Unit.a;
                break;
        }
        return unit;
    }
}
