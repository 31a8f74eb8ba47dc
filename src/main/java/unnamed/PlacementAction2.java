/*
 * A placement callback that, given a PlacementScope, places one stored Placeable through
 * Placeable.PlacementScope.j. Kind 1 treats horizontal and vertical as the size of an area to
 * centre in. Every other kind uses them directly as the position.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class PlacementAction2 implements Function1 {

    public final int kind;
    public final int horizontal;
    public final Placeable placeable;
    public final int vertical;

    /**
     * Fixes kind to 1. The parameter order here, horizontal, vertical, placeable, differs from the
     * other constructor, so callers must match the overload.
     */
    public PlacementAction2(int horizontal, int vertical, Placeable placeable) {
        this.kind = 1;
        this.horizontal = horizontal;
        this.placeable = placeable;
        this.vertical = vertical;
    }

    public PlacementAction2(Placeable placeable, int horizontal, int vertical, int kind) {
        this.kind = kind;
        this.placeable = placeable;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.a;
        int vertical = this.vertical;
        int horizontal = this.horizontal;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (kind) {
            case 0:
                Placeable.PlacementScope.j(placementScope, placeable, horizontal, vertical);
                return unit;
            case 1:
                // Centers the placeable inside the given width and height
                Placeable.PlacementScope.j(placementScope, placeable, MathKt.b((horizontal - placeable.a) / 2.0f), MathKt.b((vertical - placeable.b) / 2.0f));
                return unit;
            default:
                Placeable.PlacementScope.j(placementScope, placeable, horizontal, vertical);
                return unit;
        }
    }
}
