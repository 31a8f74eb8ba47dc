/*
 * Configures a NavOptionsBuilder against the NavHostController's current state. Every kind sets
 * the builder's d to the id read from navController.f().j, copies b of a fresh PopUpToBuilder into
 * f, and sets the builder's b to true. The kinds differ only in the value left in e.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.welvonia.hkbuseasy.MainActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavOptionsConfigurer implements Function1 {
    /**
     * Kinds 0 and 1 leave the builder's e true; any other value leaves it false.
     */
    public final int kind;
    public final NavHostController navController;

    public NavOptionsConfigurer(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(final Object p1) {
        final NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) p1;
        final int kind = this.kind;
        final NavController navController = this.navController;
        final Unit result = Unit.INSTANCE;
        if (kind != 0) {
            if (kind != 1) {
                // Read at invoke time, so the id reflects what f() returns when the options are
                // built, not when this object was created.
                final int id = navController.f().j;
                navOptionsBuilder.getClass();
                navOptionsBuilder.d = id;
                final PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
                popUpToBuilder.a = false;
                // Unlike kinds 0 and 1, e ends false here, and the PopUpToBuilder's a is set false
                // to match.
                navOptionsBuilder.e = false;
                navOptionsBuilder.f = popUpToBuilder.b;
                navOptionsBuilder.b = true;
                return result;
            }
            final int id2 = navController.f().j;
            navOptionsBuilder.getClass();
            navOptionsBuilder.d = id2;
            final PopUpToBuilder popUpToBuilder2 = new PopUpToBuilder();
            popUpToBuilder2.a = true;
            navOptionsBuilder.e = true;
            navOptionsBuilder.f = popUpToBuilder2.b;
            navOptionsBuilder.b = true;
        } else {
            final MutableState appState = MainActivityKt.appState;
            navOptionsBuilder.getClass();
            navOptionsBuilder.d = navController.f().j;
            // This false is overwritten a few lines down with popUpToBuilder3.a, which is set
            // true, so kind 0 ends with e true, like kind 1.
            navOptionsBuilder.e = false;
            final PopUpToBuilder popUpToBuilder3 = new PopUpToBuilder();
            final MutableState appState2 = MainActivityKt.appState;
            popUpToBuilder3.a = true;
            navOptionsBuilder.e = popUpToBuilder3.a;
            navOptionsBuilder.f = popUpToBuilder3.b;
            navOptionsBuilder.b = true;
        }
        return result;
    }
}
