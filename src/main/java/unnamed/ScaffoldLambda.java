/*
 * Captures every parameter of ScaffoldKt.a, including the two colors held as longs, a changed-flag
 * int and a defaults int. On each invocation it calls ScaffoldKt.a with them and the supplied
 * composer. The changed int is ORed with 1 and passed through updateChangedFlags, while defaults
 * is passed unchanged, so every call sends the same defaults value it was built with.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {

    public final Modifier modifier;

    public final Function2 topBar;

    public final Function2 bottomBar;

    public final Function2 snackbarHost;

    public final Function2 floatingActionButton;

    public final int floatingActionButtonPosition;

    /**
     * Passed to ScaffoldKt.a as the raw long, with no conversion here.
     */
    public final long containerColor;

    public final long contentColor;

    public final WindowInsets contentWindowInsets;

    public final ComposableLambdaImpl content;

    public final int changed;

    /**
     * Passed as the last argument to ScaffoldKt.a, without updateChangedFlags.
     */
    public final int defaults;

    public ScaffoldLambda(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.floatingActionButtonPosition = floatingActionButtonPosition;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.contentWindowInsets = contentWindowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * composerArg must be a Composer and changedArg a Number; the flags sent on come from the
     * stored changed field.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        ScaffoldKt.a(this.modifier, this.topBar, this.bottomBar, this.snackbarHost, this.floatingActionButton, this.floatingActionButtonPosition, this.containerColor, this.contentColor, this.contentWindowInsets, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
