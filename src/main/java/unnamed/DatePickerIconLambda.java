/*
 * Stores a callback, an ImageVector, a description, a modifier, an enabled flag and an int, and
 * replays them into DatePickerKt.a each time the object is invoked as a two-argument function with
 * a Composer.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DatePickerIconLambda implements Function2 {
    public final Function0 action;
    public final ImageVector icon;
    public final String description;
    public final Modifier modifier;
    public final boolean enabled;
    public final int defaults;

    /**
     * The final int argument is stored as defaults and is forwarded as the last argument of the
     * DatePickerKt.a call.
     */
    public DatePickerIconLambda(Function0 function0, ImageVector imageVector, String str, Modifier modifier, boolean z, int i, int i2) {
        this.action = function0;
        this.icon = imageVector;
        this.description = str;
        this.modifier = modifier;
        this.enabled = z;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second argument is cast to Number and its
        // value is discarded, so a non-number throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constant 1 is passed to RecomposeScopeImplKt.a, not a stored value, so every call
        // forwards the same result whatever the object was built with.
        int a = RecomposeScopeImplKt.a(1);
        boolean z = this.enabled;
        DatePickerKt.a(this.action, this.icon, this.description, this.modifier, z, composer, a, this.defaults);
        return Unit.a;
    }
}
