/*
 * Holds every argument of one CardKt.a call so the call can be repeated later against whatever
 * Composer is passed in. The captured modifier, shape, colors, elevation, border and content
 * lambda are fixed at construction, and each invoke replays them unchanged.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final CardColors colors;
    public final CardElevation elevation;
    public final BorderStroke border;
    public final ComposableLambdaImpl content;
    /**
     * The value stored here is not used directly: bit 0 is forced on before it is passed along, so
     * a stored 4 is sent as 5.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public CardContentLambda(Modifier modifier, Shape shape, CardColors cardColors, 
            CardElevation cardElevation, BorderStroke borderStroke, ComposableLambdaImpl composableLambdaImpl, 
            int i, int i2) {
        this.modifier = modifier;
        this.shape = shape;
        this.colors = cardColors;
        this.elevation = cardElevation;
        this.border = borderStroke;
        this.content = composableLambdaImpl;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument has to be a Composer, or this cast throws a ClassCastException.
        Composer composer = (Composer) obj;
        // defaultFlags is passed through unchanged. The changed flags go through
        // RecomposeScopeImplKt.a only after bit 0 has been set.
        CardKt.a(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, 
            composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultFlags);
        return Unit.a;
    }
}
