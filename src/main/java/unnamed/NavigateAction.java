/*
 * Provides a no-argument callback over a NavHostController whose outcome depends on kind. Kind 3
 * calls NavController.j with the "nearbymap" route; every other kind, including values outside 0
 * to 4, calls navController.k().
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final NavHostController navHostController;

    /**
     * kind is stored without checks, and any value that is not 3 gives the same result.
     */
    public NavigateAction(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navHostController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.a;
        NavController navController = this.navHostController;
        switch (kind) {
            case 0:
                // Branches 0, 1, 2, 4 and default all make the same call, so kind only decides
                // between that call and the "nearbymap" route.
                MutableState state = MainActivityKt.pendingDeepLink;
                navController.k();
                return unit;
            case 1:
                MutableState state2 = MainActivityKt.pendingDeepLink;
                navController.k();
                return unit;
            case 2:
                MutableState state3 = MainActivityKt.pendingDeepLink;
                navController.k();
                return unit;
            case 3:
                MutableState state4 = MainActivityKt.pendingDeepLink;
                // Only kind 3 uses a route string; null and 6 are passed as the remaining
                // arguments.
                NavController.j(navController, "nearbymap", null, 6);
                return unit;
            case 4:
                MutableState state5 = MainActivityKt.pendingDeepLink;
                navController.k();
                return unit;
            default:
                MutableState state6 = MainActivityKt.pendingDeepLink;
                navController.k();
                return unit;
        }
    }
}
