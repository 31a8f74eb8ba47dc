/*
 * Function3 that takes a Modifier and a Composer and reads the background color from the
 * TextSelectionColors in the composition. It keeps a CacheDrawLambda built from that color, the
 * content provider and the enabled flag, and applies it to the incoming modifier through
 * DrawModifierKt.c. The work sits between composer.U and composer.K.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectionColorModifier implements Function3 {
    public final Function0 contentProvider;
    public final boolean enabled;

    public SelectionColorModifier(Function0 contentProvider, boolean enabled) {
        this.contentProvider = contentProvider;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier $this$composed = (Modifier) modifierArg;
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        $composer.U(-196777734);
        long backgroundColor = ((TextSelectionColors) $composer.B(TextSelectionColorsKt.a)).a;
        Function0 contentProvider = this.contentProvider;
        boolean enabled = this.enabled;
        boolean z1 = $composer.j(backgroundColor);
        boolean z2 = $composer.T(contentProvider);
        boolean z = $composer.d(enabled);
        Object result = $composer.g();
        // The three checks are joined with | rather than ||, so composer.j, T and d all run on
        // every call. A new lambda is built and passed to composer.L when any of them returns
        // true, or when g() returns Composer.Companion.a; otherwise the lambda returned by g() is
        // reused.
        if (((z2 | z1) | z) || result == Composer.Companion.a) {
            result = new CacheDrawLambda(backgroundColor, contentProvider, enabled);
            $composer.L(result);
        }
        Modifier modifierC = DrawModifierKt.c($this$composed, (Function1) result);
        $composer.K();
        return modifierC;
    }
}
