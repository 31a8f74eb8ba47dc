/*
 * Captures a list, a map and five callbacks, and forwards them unchanged to
 * FavoriteGroupDialogsKt.FavoriteGroupSettingsDialog each time it is invoked with a Composer. None
 * of the callbacks is called here.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoriteGroupDialogsLambda implements Function2 {
    public final List list;
    public final Map map;
    public final Function0 action;
    public final Function1 firstCallback;
    /**
     * This is the only two-argument callback. In the dialog call it sits between firstCallback and
     * secondCallback, so the order of the Function1 fields matters when the call is changed.
     */
    public final Function2 pairCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;

    public FavoriteGroupDialogsLambda(List list, Map map, Function0 function0, Function1 function1, Function2 function2, Function1 function12, Function1 function13, int i) {
        this.list = list;
        this.map = map;
        this.action = function0;
        this.firstCallback = function1;
        this.pairCallback = function2;
        this.secondCallback = function12;
        this.thirdCallback = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The fixed constant 385 is used here, so the value derived from it is the same on every
        // invocation and for every instance.
        int a = RecomposeScopeImplKt.a(385);
        // The argument order is list, map, action, the three Function1 callbacks with pairCallback
        // after the first, then the Composer and the derived int.
        FavoriteGroupDialogsKt.FavoriteGroupSettingsDialog(this.list, this.map, this.action, this.firstCallback, this.pairCallback, this.secondCallback, this.thirdCallback, composer, a);
        return Unit.a;
    }
}
