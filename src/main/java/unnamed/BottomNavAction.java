/*
 * Turns an integer kind, fixed at construction, into one value and passes it to a stored
 * one-argument callback when this no-argument function runs, then returns Unit. Kinds 0 and 1 pass
 * a NearbySortMode. Kinds 2 to 4 pass a BottomNavItem route. Every other kind passes a fixed
 * string.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.components.BottomNavItem;
import com.welvonia.hkbuseasy.ui.home.NearbySortMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomNavAction implements Function0 {

    /**
     * Selects the branch in invoke. Any value outside 0 to 9, negatives included, falls to the
     * default branch and passes "favorites".
     */
    public final int kind;
    public final Function1 callback;

    public BottomNavAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.a;
        Function1 callback = this.callback;
        // Whatever the callback returns is dropped, and invoke returns Unit from every branch.
        switch (kind) {
            case 0:
                callback.invoke(NearbySortMode.BUS_NO);
                return unit;
            case 1:
                callback.invoke(NearbySortMode.DISTANCE);
                return unit;
            case 2:
                MutableState deepLinkState = MainActivityKt.pendingDeepLink;
                // Kinds 2 and 3 both hand over the Favorites route, so either value gives the
                // callback the same argument.
                callback.invoke(BottomNavItem.Favorites.INSTANCE.getRoute());
                return unit;
            case 3:
                MutableState deepLinkState2 = MainActivityKt.pendingDeepLink;
                callback.invoke(BottomNavItem.Favorites.INSTANCE.getRoute());
                return unit;
            case 4:
                MutableState deepLinkState3 = MainActivityKt.pendingDeepLink;
                callback.invoke(BottomNavItem.Alights.INSTANCE.getRoute());
                return unit;
            case 5:
                // Kinds 5 to 9 and the default pass plain strings, so the callback must accept
                // both these strings and the enum and route values above.
                callback.invoke("minutes");
                return unit;
            case 6:
                callback.invoke("clock");
                return unit;
            case 7:
                callback.invoke("nearby");
                return unit;
            case 8:
                callback.invoke("search");
                return unit;
            case 9:
                callback.invoke("alight");
                return unit;
            default:
                callback.invoke("favorites");
                return unit;
        }
    }
}
