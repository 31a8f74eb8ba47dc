/*
 * Positions up to two placeables in an area of the stored width and height. With both present,
 * each gets x = (width - its a) / 2, and they are stacked by baseline-derived offsets. With
 * exactly one, it gets x 0 and y = (height - its b) / 2. With neither, nothing is placed.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.material3.tokens.PrimaryNavigationTabTokens;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabPlacement implements Function1 {

    public final Placeable first;
    public final Placeable second;
    public final MeasureScope measureScope;
    public final int width;
    public final int height;
    public final Integer firstBaseline;
    public final Integer secondBaseline;

    public TabPlacement(Placeable first, Placeable second, MeasureScope measureScope, int width, int height, Integer firstBaseline, Integer secondBaseline) {
        this.first = first;
        this.second = second;
        this.measureScope = measureScope;
        this.width = width;
        this.height = height;
        this.firstBaseline = firstBaseline;
        this.secondBaseline = secondBaseline;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) scopeArg;
        Placeable placeable = this.first;
        Placeable placeable2 = this.second;
        if (placeable != null && placeable2 != null) {
            // Both baselines must be non-null here, or intValue() throws NullPointerException.
            int firstBaselineValue = this.firstBaseline.intValue();
            int secondBaselineValue = this.secondBaseline.intValue();
            // Equal baselines pick TabKt.c and different ones pick TabKt.d. G1 turns the choice
            // into an int, and the token b is added to it for bottomPadding.
            float f = firstBaselineValue == secondBaselineValue ? TabKt.c : TabKt.d;
            int baselinePadding = this.measureScope.G1(f);
            int bottomPadding = this.measureScope.G1(PrimaryNavigationTabTokens.b) + baselinePadding;
            int secondHeight = placeable2.b;
            // The second placeable sits above the first by its own b, plus TabKt.e converted with
            // A1, minus firstBaseline.
            int secondOffset = secondHeight + this.measureScope.A1(TabKt.e) + (-firstBaselineValue);
            // Example: width 100, a 40, height 72, secondBaseline 20 and bottomPadding 16 give x
            // 30 and y 36.
            Placeable.PlacementScope.m(layout, placeable, (this.width - placeable.a) / 2, (this.height - secondBaselineValue) - bottomPadding);
            Placeable.PlacementScope.m(layout, placeable2, (this.width - placeable2.a) / 2, (this.height - secondBaselineValue) - bottomPadding - secondOffset);
        } else if (placeable != null) {
            float horizontalPadding = TabKt.a;
            Placeable.PlacementScope.m(layout, placeable, 0, (this.height - placeable.b) / 2);
        } else if (placeable2 != null) {
            float horizontalPadding = TabKt.a;
            Placeable.PlacementScope.m(layout, placeable2, 0, (this.height - placeable2.b) / 2);
        }
        return Unit.a;
    }
}
