/*
 * Replays one of three stored composable calls. invoke takes a Composer as its first argument,
 * ignores the second, and passes every stored field plus the adjusted change flags to the callee
 * that kind selects. The first constructor fixes kind at 0 and stores button arguments. The second
 * takes kind from the caller: 1 selects LazyDslKt.a, with a vertical arrangement and a horizontal
 * alignment, and any other value selects LazyDslKt.b, with the axes swapped. Each generic field
 * holds a different type per kind and is cast back in the matching branch, so a field's content
 * only has meaning together with kind.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSwitchFunction2 implements Function2<Object, Object, Object> {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the onClick Function0 when kind is 0, and a LazyListState otherwise.
     */
    public final Object state;
    public final PaddingValues padding;
    /**
     * Holds a Shape for kind 0, an Arrangement.Vertical for kind 1, and an Arrangement.Horizontal
     * for any other kind. A value of the wrong type fails its cast inside invoke.
     */
    public final Object arrangement;
    /**
     * Holds ButtonColors for kind 0, an Alignment.Horizontal for kind 1, and an Alignment.Vertical
     * otherwise.
     */
    public final Object alignment;
    /**
     * Holds a ButtonElevation for kind 0, and a FlingBehavior otherwise.
     */
    public final Object behavior;
    public final boolean enabled;
    /**
     * Holds a BorderStroke for kind 0, and an OverscrollEffect otherwise.
     */
    public final Object effect;
    /**
     * Holds a Function3 for kind 0 and a Function1 for the list kinds. It is typed as the common
     * supertype Function so that both fit.
     */
    public final Function content;
    /**
     * Bit flags from the caller. invoke forces the lowest bit on before use, while changed2 is
     * passed through exactly as stored.
     */
    public final int changed;
    public final int changed2;

    /**
     * Maps the button arguments onto the shared fields: shape into arrangement, colors into
     * alignment, elevation into behavior and border into effect. The kind-0 branch of invoke reads
     * them back in that same mapping.
     */
    public ComposableSwitchFunction2(final Function0 onClick, final Modifier modifier, final boolean enabled, final Shape shape, final ButtonColors colors, final ButtonElevation elevation, final BorderStroke border, final PaddingValues padding, final Function3 content, final int changed, final int changed2) {
        this.kind = 0;
        this.state = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.arrangement = shape;
        this.alignment = colors;
        this.behavior = elevation;
        this.effect = border;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Stores each argument in the field of the same name. Kind is expected to be nonzero, since
     * branch 0 casts state to Function0 and content to Function3.
     */
    public ComposableSwitchFunction2(final Modifier modifier, final LazyListState state, final PaddingValues padding, final Object arrangement, final Object alignment, final FlingBehavior behavior, final boolean enabled, final OverscrollEffect effect, final Function1 content, final int changed, final int changed2, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.behavior = behavior;
        this.enabled = enabled;
        this.effect = effect;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                // For changed 6 (binary 110), n is 7 (binary 111), while an odd value such as 7
                // stays 7. All three branches do this and then pass the result through
                // RecomposeScopeImplKt.a.
                final int n = this.changed | 0x1;
                ButtonKt.a((Function0)this.state, this.modifier, this.enabled, (Shape)this.arrangement, (ButtonColors)this.alignment, (ButtonElevation)this.behavior, (BorderStroke)this.effect, this.padding, (Function3)this.content, composer, RecomposeScopeImplKt.a(n), this.changed2);
                return Unit.a;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final int n2 = this.changed | 0x1;
                LazyDslKt.a(this.modifier, (LazyListState)this.state, this.padding, (Arrangement.Vertical)this.arrangement, (Alignment.Horizontal)this.alignment, (FlingBehavior)this.behavior, this.enabled, (OverscrollEffect)this.effect, (Function1)this.content, composer2, RecomposeScopeImplKt.a(n2), this.changed2);
                return Unit.a;
            }
            // Reached for every kind other than 0 and 1, so values such as 2 and -1 both take the
            // horizontal call.
            default: {
                final Composer composer3 = (Composer)o;
                final int n3 = this.changed | 0x1;
                LazyDslKt.b(this.modifier, (LazyListState)this.state, this.padding, (Arrangement.Horizontal)this.arrangement, (Alignment.Vertical)this.alignment, (FlingBehavior)this.behavior, this.enabled, (OverscrollEffect)this.effect, (Function1)this.content, composer3, RecomposeScopeImplKt.a(n3), this.changed2);
                return Unit.a;
            }
        }
    }
}
