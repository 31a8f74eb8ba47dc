/*
 * Reruns a material3 app-bar composable with every argument captured at construction, so Compose
 * can repeat the call when its scope restarts. Two change-flag words are captured. Only the first
 * gets its low bit set, and then both pass through updateChangedFlags before the call.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarContent2 implements Function2 {
    public final int changed;
    public final int changed1;
    public final Function2 navigationIcon;
    public final Function3 actions;
    public final ComposableLambdaImpl title;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final TextStyle secondTextStyle;
    public final TopAppBarColors colors;
    public final WindowInsets windowInsets;
    public final float height;

    /**
     * The constructor order differs from the field declaration order. invoke passes the values in
     * constructor order, which matches the parameter order of AppBarKt.a.
     */
    public TopAppBarContent2(Modifier modifier, ComposableLambdaImpl composableLambdaImpl, TextStyle textStyle, TextStyle textStyle2, Function2 function2, Function3 function3, float f, WindowInsets windowInsets, TopAppBarColors topAppBarColors, int i, int i2) {
        this.modifier = modifier;
        title = composableLambdaImpl;
        this.textStyle = textStyle;
        secondTextStyle = textStyle2;
        navigationIcon = function2;
        actions = function3;
        height = f;
        this.windowInsets = windowInsets;
        colors = topAppBarColors;
        changed = i;
        changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORs 1 into the first flag word only. The second is adjusted without it, and both are
        // handed to AppBarKt.a after the composer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        AppBarKt.a(modifier, title, textStyle, secondTextStyle, navigationIcon, actions, height, windowInsets, colors, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
