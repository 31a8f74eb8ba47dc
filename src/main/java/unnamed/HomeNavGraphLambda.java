/*
 * Renders the home destination: invoke casts its four arguments to an animated scope, a back-stack
 * entry, a Composer and an Integer, builds four callbacks from the captured nav controller,
 * coordinates and click handler, and passes them with the captured HomeViewModel to HomeScreen.
 * Captured values are fixed at construction, so new coordinates need a new instance.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public final class HomeNavGraphLambda implements Function4 {
    public final NavHostController $navController;
    public final double $latitude;
    public final double $longitude;
    public final Function1 $onItemClick;
    public final HomeViewModel $homeViewModel;

    public HomeNavGraphLambda(NavHostController navHostController, double latitude, double longitude, Function1 function1, HomeViewModel homeViewModel) {
        this.$navController = navHostController;
        this.$latitude = latitude;
        this.$longitude = longitude;
        this.$onItemClick = function1;
        this.$homeViewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).getClass();
        MutableState mutableState = MainActivityKt.pendingDeepLink;
        // Dereferencing the scope and the entry, like the Integer cast just above, makes a null
        // argument fail here before any composer call, although none of the three is used
        // afterwards.
        animatedContentScope.getClass();
        navBackStackEntry.getClass();
        // Each callback is remembered and only recreated when its captured inputs change.
        boolean navChanged = composer.l(this.$navController);
        double latitude = this.$latitude;
        // The non-short-circuit | keeps every composer check running even after an earlier one
        // reports a change, whereas with || a later check would be skipped.
        boolean latitudeChanged = navChanged | composer.m(latitude);
        double longitude = this.$longitude;
        Object navController = this.$navController;
        boolean routeInputsChanged = latitudeChanged | composer.m(longitude);
        Object cached = composer.g();
        Object empty = Composer.Companion.a;
        // Example: if only longitude changes, navChanged and latitudeChanged stay false, the
        // longitude check makes routeInputsChanged true, and a new NavRouteLambda is built even
        // though the nav controller is the same instance.
        if (routeInputsChanged || cached == empty) {
            cached = new NavRouteLambda((NavHostController) navController, latitude, longitude, 2);
            composer.L(cached);
        }
        Function5 function5 = (Function5) cached;
        boolean navChanged2 = composer.l(this.$navController);
        NavHostController navHostController = this.$navController;
        Object cached2 = composer.g();
        // This callback and the next depend on the nav controller alone, so coordinate changes
        // keep their existing instances.
        if (navChanged2 || cached2 == empty) {
            cached2 = new MapRouteNavigator(navHostController, 0);
            composer.L(cached2);
        }
        Function6 function6 = (Function6) cached2;
        boolean navChanged3 = composer.l(this.$navController);
        NavHostController navHostController2 = this.$navController;
        Object cached3 = composer.g();
        if (navChanged3 || cached3 == empty) {
            cached3 = new NavigateAction(navHostController2, 3);
            composer.L(cached3);
        }
        Function0 function0 = (Function0) cached3;
        // The click callback is keyed only to onItemClick and checked with T rather than l, so a
        // new nav controller does not rebuild it.
        boolean clickChanged = composer.T(this.$onItemClick);
        Function1 function1 = this.$onItemClick;
        Object cached4 = composer.g();
        if (clickChanged || cached4 == empty) {
            cached4 = new BottomNavAction(3, function1);
            composer.L(cached4);
        }
        // The last two arguments are both Function0, so swapping them would still compile.
        HomeScreenKt.HomeScreen(function5, function6, function0, (Function0) cached4, this.$homeViewModel, composer, 32768);
        return Unit.a;
    }
}
