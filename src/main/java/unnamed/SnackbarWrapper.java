/*
 * Adapts stored snackbar parts, a text style and two colours to a two-argument composable call by
 * forwarding them all, with the composer, to SnackbarKt.a.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarWrapper implements Function2 {
    public final ComposableLambdaImpl content;
    public final Function2 action;
    public final Function2 dismissAction;
    public final TextStyle textStyle;
    public final long actionColor;
    public final long dismissColor;

    public SnackbarWrapper(ComposableLambdaImpl content, Function2 action, Function2 dismissAction, TextStyle textStyle, long actionColor, long dismissColor, int flags) {
        this.content = content;
        this.action = action;
        this.dismissAction = dismissAction;
        this.textStyle = textStyle;
        this.actionColor = actionColor;
        this.dismissColor = dismissColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed integer is only unboxed, so a null one throws NullPointerException,
        // and is then ignored: the constant 1 goes through RecomposeScopeImplKt.a on every call.
        int updatedChanged = RecomposeScopeImplKt.a(1);
        SnackbarKt.a(this.content, this.action, this.dismissAction, this.textStyle, this.actionColor, this.dismissColor, composer, updatedChanged);
        return Unit.a;
    }
}
