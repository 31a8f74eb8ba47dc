/*
 * A placement callback that casts its argument to Placeable.PlacementScope. It places the stored
 * Placeable at (0, 0) through one of the scope's static helpers, with the index deciding which
 * helper. Case 9 instead computes its own x so the position is mirrored in right-to-left layouts.
 * Every case returns Unit, and indices above 24 or below 0 reach the default, which behaves like
 * case 1.
 */
package unnamed;

import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.LayoutDirection;

import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
    public final int index;
    public final Placeable placeable;

    public PlacementAction(Placeable placeable, int i) {
        this.index = i;
        this.placeable = placeable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Placeable placeable = this.placeable;
        Unit unit = Unit.INSTANCE;
        // Helper m is used by cases 0, 3, 5, 6, 8, 12, 16, 21, 22 and 24. Helper j is used by 1,
        // 2, 4, 7, 10, 13, 14, 17, 18, 19, 20, 23 and the default. Helper p is used only by 11 and
        // helper n only by 15, both with extra arguments null and 12.
        switch (this.index) {
            case 0:
                Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                int defaultIndex = AlightScreenKt.DefaultIndex;
                // getClass() throws NullPointerException if the scope is null; the
                // AlightScreenKt.DefaultIndex read is not used.
                layout.getClass();
                Placeable.PlacementScope.m(layout, placeable, 0, 0);
                return unit;
            case 1:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 2:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 3:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 4:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 5:
                Placeable.PlacementScope layout2 = (Placeable.PlacementScope) obj;
                int defaultTab = FavoritesScreenKt.DefaultTab;
                // As in case 0, getClass() throws on a null scope and the
                // FavoritesScreenKt.DefaultTab read is not used.
                layout2.getClass();
                Placeable.PlacementScope.m(layout2, placeable, 0, 0);
                return unit;
            case 6:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 7:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 8:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 9:
                Placeable.PlacementScope layout3 = (Placeable.PlacementScope) obj;
                // x is 0 when the scope's direction is Ltr or g() returns 0; otherwise x is g()
                // minus placeable.a. Example: g() 300 and a 120 give x 180. x goes in the high 32
                // bits of the first argument to IntOffset.d, with placeable.e as the second.
                if (layout3.c() == LayoutDirection.Ltr || layout3.g() == 0) {
                    layout3.h(placeable);
                    placeable.U(IntOffset.d(0L, placeable.e), 0.0f, null);
                } else {
                    // Right-to-left: align the placeable to the far edge of the parent
                    layout3.h(placeable);
                    placeable.U(IntOffset.d(((long) (layout3.g() - placeable.a)) << 32, placeable.e), 0.0f, null);
                }
                return unit;
            case 10:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 11:
                Placeable.PlacementScope.p((Placeable.PlacementScope) obj, this.placeable, 0, 0, null, 12);
                return unit;
            case 12:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 13:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 14:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 15:
                Placeable.PlacementScope.n((Placeable.PlacementScope) obj, this.placeable, 0, 0, null, 12);
                return unit;
            case 16:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 17:
                Placeable.PlacementScope layout4 = (Placeable.PlacementScope) obj;
                // The SliderDefaults.INSTANCE reads in cases 17 and 18 are not used; both place
                // the same way as case 1.
                SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
                Placeable.PlacementScope.j(layout4, placeable, 0, 0);
                return unit;
            case 18:
                Placeable.PlacementScope layout5 = (Placeable.PlacementScope) obj;
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                Placeable.PlacementScope.j(layout5, placeable, 0, 0);
                return unit;
            case 19:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 20:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 21:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 22:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 23:
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            case 24:
                Placeable.PlacementScope.m((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
            default:
                // Index 25 and every value not listed above end up here.
                Placeable.PlacementScope.j((Placeable.PlacementScope) obj, placeable, 0, 0);
                return unit;
        }
    }
}
