/*
 * Runs the body of a four-argument lambda whose third argument is the Composer; the other three
 * are never read. It prepares a Function5 from navController and the two coordinates, and a
 * Function0 from callback. Both are passed to SearchScreen with a null third argument and zero
 * flags. Each object is rebuilt only when its inputs report a change or the composer hands back
 * the empty sentinel.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class SearchScreenLambda2 implements Function4 {
    public final NavHostController navController;
    public final double latitude;
    public final double longitude;
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer = (Composer) obj3;
        MutableState pendingDeepLink = MainActivityKt.pendingDeepLink;
        NavHostController navHostController = this.navController;
        // The three checks are joined with the non-short-circuit |, so l and both m calls run on
        // every pass. A true from any one of them forces a new object.
        boolean navChanged = composer.l(navHostController);
        double d = this.latitude;
        boolean latitudeChanged = navChanged | composer.m(d);
        double d2 = this.longitude;
        boolean inputsChanged = latitudeChanged | composer.m(d2);
        Object remembered = composer.g();
        Object empty = Composer.Companion.a;
        // The value from g is reused unless an input changed or it equals Composer.Companion.a.
        if (inputsChanged || remembered == empty) {
            // TextUtils gets kind 1 with the three inputs, and the result is cast to Function5
            // below.
            TextUtils searchAction = new TextUtils(navHostController, d, d2, 1);
            composer.L(searchAction);
            remembered = searchAction;
        }
        Function5 function5 = (Function5) remembered;
        Function1 callback = this.callback;
        // callback goes through T rather than l or m, but the same rebuild rule follows.
        boolean callbackChanged = composer.T(callback);
        Object rememberedCallback = composer.g();
        if (callbackChanged || rememberedCallback == empty) {
            // CallbackLambda is built with kind 2 and is cast to Function0 at the SearchScreen
            // call.
            rememberedCallback = new CallbackLambda(2, callback);
            composer.L(rememberedCallback);
        }
        SearchScreenKt.SearchScreen(function5, (Function0) rememberedCallback, null, composer, 0);
        return Unit.INSTANCE;
    }

    public SearchScreenLambda2(NavHostController navHostController, double d, double d2, Function1 callback) {
        this.navController = navHostController;
        this.latitude = d;
        this.longitude = d2;
        this.callback = callback;
    }
}
