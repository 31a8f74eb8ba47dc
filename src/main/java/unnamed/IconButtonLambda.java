/*
 * Holds the arguments of one IconButtonKt.a call so that the call can be repeated. invoke takes
 * the Composer as p1 and passes it, together with every stored field, to IconButtonKt.a, then
 * returns Unit.
 */
package unnamed;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final Shape shape;
    public final Function2 content;
    /**
     * Flag bits supplied at construction. invoke does not forward them as they are: it first sets
     * bit 0 and passes the result through RecomposeScopeImplKt.a.
     */
    public final int changed;
    public final int defaults;

    public IconButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, Shape shape, Function2 content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // Setting bit 0 changes only even values: a changed value of 6 becomes 7, while 7 stays 7.
        int flags = RecomposeScopeImplKt.a(this.changed | 1);
        IconButtonKt.a(this.onClick, this.modifier, this.enabled, this.colors, this.shape, this.content, (Composer) p1, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
