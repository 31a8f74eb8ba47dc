/*
 * Holds the arguments of one StarIconButton call and replays that call with a supplied composer,
 * so the button can be composed again with the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapScreenContent implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public MapScreenContent(boolean enabled, boolean selected, Function0 onClick, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) forceArg).intValue();
        // Bit 0 is set on the saved flags before RecomposeScopeImplKt.a turns them into
        // StarIconButton's final flags argument.
        int a = RecomposeScopeImplKt.a(this.changed | 1);
        MapScreenKt.StarIconButton(this.enabled, this.selected, this.onClick, this.modifier, composer, a);
        return Unit.a;
    }
}
