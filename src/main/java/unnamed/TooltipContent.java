/*
 * Replays one TooltipKt.a call for a TooltipScope as a two-argument Kotlin function, forwarding
 * the stored modifier, offset, shape, container and content colors and content lambda together
 * with the Composer it receives.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipContent implements Function2 {
    public final TooltipScope scope;
    public final Modifier modifier;

    public final float offset;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final ComposableLambdaImpl content;

    public final int changed;

    public TooltipContent(TooltipScope scope, Modifier modifier, float offset, Shape shape, long containerColor, long contentColor, ComposableLambdaImpl content, int changed) {
        this.scope = scope;
        this.modifier = modifier;
        this.offset = offset;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The stored mask gets its lowest bit set before RecomposeScopeImplKt.a, so 0 becomes 1
        // and 2 becomes 3; an odd mask is unchanged.
        int $changed = RecomposeScopeImplKt.a(this.changed | 1);
        // composer is cast to Composer, which throws ClassCastException for any other type.
        TooltipKt.a(scope, modifier, offset, shape, containerColor, contentColor, content, (Composer) composer, $changed);
        return Unit.a;
    }
}
