/*
 * Captures everything a dropdown menu needs and, when invoked as a composable lambda, passes it
 * all to MenuKt.a in a single call.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float elevation;
    public final MutableState expanded;
    public final Shape shape;
    public final MutableTransitionState transitionState;
    public final ScrollState scrollState;
    public final ComposableLambdaImpl content;

    /**
     * Each argument is kept in the field of matching type for use in invoke.
     */
    public DropdownMenuLambda(Modifier modifier, MutableTransitionState mutableTransitionState, MutableState mutableState, ScrollState scrollState, Shape shape, long j, float f, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.modifier = modifier;
        this.transitionState = mutableTransitionState;
        this.expanded = mutableState;
        this.scrollState = scrollState;
        this.shape = shape;
        this.color = j;
        this.elevation = f;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked; the int handed to MenuKt.a always comes from
        // RecomposeScopeImplKt.a(385), whatever the caller passed.
        int i = RecomposeScopeImplKt.a(385);
        // Arguments go in the order modifier, transitionState, expanded, scrollState, shape,
        // color, elevation, content, which is not the field declaration order.
        MenuKt.a(this.modifier, this.transitionState, this.expanded, this.scrollState, this.shape, this.color, this.elevation, this.content, composer, i);
        return Unit.a;
    }
}
