/*
 * Wraps a MainScreen call for two cases chosen by id, and each constructor fixes the id. The first
 * constructor sets 0 and the NavHostController constructor sets 1. Id 0 always calls MainScreen.
 * Id 1 first asks the Composer, through J and the bits of the incoming int, whether to run, and
 * otherwise calls composer.A().
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainScreenLambda implements Function2 {
    public final int id;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final NavController navController;
    public final List items;
    public final String text;
    public final Function1 callback;

    /**
     * This constructor always sets id 0, whatever the trailing int is.
     */
    public MainScreenLambda(boolean z, boolean z2, NavController navController, List list, String str, Function1 function1, int i) {
        this.id = 0;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.navController = navController;
        this.items = list;
        this.text = str;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The constant 7169 goes through RecomposeScopeImplKt.a here, unlike the id 1
                // branch, which passes a raw constant.
                MainActivityKt.MainScreen(this.firstFlag, this.secondFlag, this.navController, this.items, this.text, this.callback, composer, RecomposeScopeImplKt.a(7169));
                return unit;
            default:
                // Only the NavHostController constructor sets id 1, so objects built that way
                // always hold a NavHostController here.
                NavHostController navController = (NavHostController) this.navController;
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                MutableState mutableState = MainActivityKt.pendingDeepLink;
                // J receives the low bit of the int and whether its two low bits differ from 2.
                // For example, 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true).
                if (composer2.J(intValue & 1, (intValue & 3) != 2)) {
                    // The constant 7168 is passed directly, without going through
                    // RecomposeScopeImplKt.a.
                    MainActivityKt.MainScreen(this.firstFlag, this.secondFlag, navController, this.items, this.text, this.callback, composer2, 7168);
                } else {
                    // When J returns false, MainScreen is not called in this invocation.
                    composer2.A();
                }
                return unit;
        }
    }

    /**
     * Sets id 1, so invoke takes the branch that asks the Composer first.
     */
    public MainScreenLambda(boolean z, boolean z2, NavHostController navController, List list, String str, Function1 function1) {
        this.id = 1;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.navController = navController;
        this.items = list;
        this.text = str;
        this.callback = function1;
    }
}
