/*
 * Supplies the content for two navigation destinations, chosen by kind: 0 shows FavoritesScreen,
 * and any other value shows AlightScreen. Both branches cast the four arguments to an animated
 * scope, a back-stack entry, a composer and a changed number. They call getClass on the first two,
 * which throws NullPointerException if either is null. Each passes its screen a NavRouteLambda
 * carrying the navController and the stored coordinates, with kind 0 for favorites and 3 for
 * alight. That lambda is rebuilt only when a composer check on the controller or either coordinate
 * reports true, or when the read-back object equals empty.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class NavHostContentLambda implements Function4 {

    public final int kind;

    public final NavHostController navController;

    public final double latitude;

    public final double longitude;

    public NavHostContentLambda(NavHostController navController, double latitude, double longitude, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.a;
        switch (kind) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                MutableState pendingDeepLink = MainActivityKt.pendingDeepLink;
                animatedContentScope.getClass();
                navBackStackEntry.getClass();
                NavHostController navHostController = this.navController;
                // The non-short-circuit | makes every check run on each composition, so all three
                // values reach the composer even when an earlier one already reported true.
                boolean changed = composer.l(navHostController) | composer.m(this.latitude);
                double longitude = this.longitude;
                boolean anyChanged = composer.m(longitude) | changed;
                Object remembered = composer.g();
                // A new NavRouteLambda is built when any input reported a change or the read-back
                // object is empty; otherwise the object read back is reused as is.
                if (anyChanged || remembered == empty) {
                    remembered = new NavRouteLambda(navHostController, this.latitude, longitude, 0);
                    composer.L(remembered);
                }
                // FavoritesScreen receives the route lambda, null, false and 0 flags.
                FavoritesScreenKt.FavoritesScreen((Function5) remembered, null, false, composer, 0);
                return unit;
            default:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) entryArg;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                MutableState pendingDeepLink2 = MainActivityKt.pendingDeepLink;
                animatedContentScope2.getClass();
                navBackStackEntry2.getClass();
                NavHostController navHostController2 = this.navController;
                boolean changed2 = composer2.l(navHostController2) | composer2.m(this.latitude);
                double longitude2 = this.longitude;
                boolean anyChanged2 = composer2.m(longitude2) | changed2;
                Object remembered2 = composer2.g();
                if (anyChanged2 || remembered2 == empty) {
                    // Same steps as the favorites branch, but with NavRouteLambda kind 3.
                    remembered2 = new NavRouteLambda(navHostController2, this.latitude, longitude2, 3);
                    composer2.L(remembered2);
                }
                // AlightScreen receives the route lambda, a null second argument and 0 flags.
                AlightScreenKt.AlightScreen((Function5) remembered2, null, composer2, 0);
                return unit;
        }
    }
}
