/*
 * Calls one of two bottom-bar composables with arguments captured at construction, taking the
 * Composer as its first argument. The constructor used fixes the mode: the one taking the
 * Function1 first builds mode 0, which calls AppBottomBar, and the one taking the List first
 * builds mode 1, which calls AppBottomBarItems. Both paths pass the same modifier, route, list and
 * callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.components.AppBottomBarKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppBottomBarContent implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final String selectedRoute;
    public final Function1 onItemSelected;
    public final List items;
    /**
     * Flags received at construction; invoke sets bit 0 before passing them through
     * RecomposeScopeImplKt.a, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;

    public AppBottomBarContent(Function1 onItemSelected, String selectedRoute, List items, Modifier modifier, int changed) {
        this.mode = 0;
        this.onItemSelected = onItemSelected;
        this.selectedRoute = selectedRoute;
        this.items = items;
        this.modifier = modifier;
        this.changed = changed;
    }

    public AppBottomBarContent(List items, String selectedRoute, Function1 onItemSelected, Modifier modifier, int changed) {
        this.mode = 1;
        this.items = items;
        this.selectedRoute = selectedRoute;
        this.onItemSelected = onItemSelected;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.a;
        int changed = this.changed;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Arguments go in the order flags, composer, modifier, route, items, callback,
                // which differs from the order of both constructors.
                AppBottomBarKt.AppBottomBar(RecomposeScopeImplKt.a(changed | 1), composer, this.modifier, this.selectedRoute, this.items, this.onItemSelected);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.a(changed | 1);
                Function1 function1 = this.onItemSelected;
                Modifier modifier = this.modifier;
                String str = this.selectedRoute;
                List list = this.items;
                AppBottomBarKt.AppBottomBarItems(changedFlags, composer2, modifier, str, list, function1);
                return unit;
        }
    }
}
