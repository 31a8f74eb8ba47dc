/*
 * Holds two float values and a content lambda so that a Compose composer can call back through
 * Function2.invoke. invoke forwards all three, with the composer and a fixed changed mask, to
 * AlertDialogKt.b and returns Unit.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertDialogComposable implements Function2 {
    public final float spacing;
    public final float crossSpacing;
    public final ComposableLambdaImpl content;

    public AlertDialogComposable(float spacing, float crossSpacing, ComposableLambdaImpl content, int changed) {
        this.spacing = spacing;
        this.crossSpacing = crossSpacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // The mask passed on is built from the constant 439, not from the Integer second argument.
        // That argument is only unboxed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(439);
        AlertDialogKt.b(this.spacing, this.crossSpacing, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
