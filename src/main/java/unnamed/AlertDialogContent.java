/*
 * Holds every argument of an alert dialog call and, when invoked with a Composer, replays that
 * call through AlertDialogKt.a. The constructor only copies its inputs into final fields. invoke
 * casts the first argument to Composer and reads the second as an Integer without using its value.
 * The flags argument comes from RecomposeScopeImplKt.a(7), not from the caller, so each invocation
 * draws the same dialog from the same captured values.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {

    public final ComposableLambdaImpl icon;
    public final Modifier modifier;
    public final Function2 confirmButton;
    public final Function2 dismissButton;
    public final Function2 title;
    public final Shape shape;
    /**
     * The five colors are kept as raw long values and passed to AlertDialogKt.a unchanged, in the
     * order declared here.
     */
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final long dividerColor;

    public AlertDialogContent(ComposableLambdaImpl icon, Modifier modifier, Function2 confirmButton, Function2 dismissButton, Function2 title, Shape shape, long containerColor, long iconColor, long titleColor, long textColor, long dividerColor, int i) {
        this.icon = icon;
        this.modifier = modifier;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.title = title;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.dividerColor = dividerColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.a(7);
        AlertDialogKt.a(this.icon, this.modifier, this.confirmButton, this.dismissButton, this.title, this.shape, this.containerColor, this.iconColor, this.titleColor, this.textColor, this.dividerColor, composer, updatedChanged);
        return Unit.a;
    }
}
