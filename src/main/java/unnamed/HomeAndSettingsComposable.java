/*
 * Holds the arguments of one of four composable calls, chosen by kind, and replays that call as a
 * Kotlin Function2 taking a Composer and an Integer. Each of the four constructors fixes kind and
 * stores its values in three untyped slots plus flag, and invoke casts the slots back according to
 * kind.
 */
package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.home.NearbySortMode;
import com.welvonia.hkbuseasy.ui.map.MapStyle;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeAndSettingsComposable implements Function2 {
    /**
     * 0 to 3, set by the constructor; invoke treats any value other than 0, 1 and 2 as kind 3.
     */
    public final int kind;

    /**
     * Holds a Function0 for kinds 0, 2 and 3 but a Modifier for kind 1, so each cast in invoke
     * only matches the kind its constructor set.
     */
    public final Object firstArg;

    public final Object thirdArg;

    public final Object secondArg;

    public final boolean flag;

    public HomeAndSettingsComposable(boolean flag, Function0 action, NearbySortMode nearbySortMode, Function1 onSelect, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.firstArg = action;
        this.secondArg = nearbySortMode;
        this.thirdArg = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every branch first requires the flags argument to be a non-null Integer, then passes a
        // fixed 1 through RecomposeScopeImplKt.a instead of any value from the flags.
        switch (this.kind) {
            case 0:
                ((Integer) flagsArg).getClass();
                HomeScreenKt.a(this.flag, (Function0) this.firstArg, (NearbySortMode) this.secondArg, (Function1) this.thirdArg, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 1:
                ((Integer) flagsArg).getClass();
                IconButtonKt.c((Modifier) this.firstArg, this.flag, (IconToggleButtonColors) this.secondArg, (Shape) this.thirdArg, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 2:
                ((Integer) flagsArg).getClass();
                // Kind 2 stores title in secondArg and subtitle in thirdArg, so they reach
                // SettingsScreenKt.f in the constructor's order.
                SettingsScreenKt.f((String) this.secondArg, (String) this.thirdArg, this.flag, (Function0) this.firstArg, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return Unit.a;
            default:
                ((Integer) flagsArg).getClass();
                // Kind 3 sends mapStyle, flag, the action and the modifier to SettingsScreenKt.l
                // in that order.
                SettingsScreenKt.l((MapStyle) this.secondArg, this.flag, (Function0) this.firstArg, (Modifier) this.thirdArg, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }

    public HomeAndSettingsComposable(Modifier modifier, boolean flag, IconToggleButtonColors iconToggleButtonColors, Shape shape, int changed) {
        this.kind = 1;
        this.firstArg = modifier;
        this.flag = flag;
        this.secondArg = iconToggleButtonColors;
        this.thirdArg = shape;
    }

    public HomeAndSettingsComposable(MapStyle mapStyle, boolean flag, Function0 action, Modifier modifier, int changed) {
        this.kind = 3;
        this.secondArg = mapStyle;
        this.flag = flag;
        this.firstArg = action;
        this.thirdArg = modifier;
    }

    public HomeAndSettingsComposable(String title, String subtitle, boolean flag, Function0 action, int changed) {
        this.kind = 2;
        this.secondArg = title;
        this.thirdArg = subtitle;
        this.flag = flag;
        this.firstArg = action;
    }
}
