/*
 * Holds the arguments of a CardKt.b call so that the call can be replayed later as a Kotlin
 * Function2 taking a Composer and an Integer flags value. The constructor stores every value, and
 * invoke forwards them in the same order with the supplied composer, changing only the changed
 * value.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardComposable implements Function2 {
    public final Function0 onClick;

    public final Modifier modifier;

    public final boolean enabled;

    public final Shape shape;

    public final CardColors colors;

    public final CardElevation elevation;

    public final BorderStroke border;

    public final ComposableLambdaImpl content;

    /**
     * Adjusted in invoke before being passed on, while changedFlags is forwarded exactly as
     * stored.
     */
    public final int changed;

    public final int changedFlags;

    public CardComposable(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, ComposableLambdaImpl content, int changed, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Sets the lowest bit of the stored value before it goes to RecomposeScopeImplKt.a, so a
        // stored 4 becomes 5 and a stored 5 stays 5.
        int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
        CardKt.b(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.content, composer, updatedChanged, this.changedFlags);
        return Unit.a;
    }
}
