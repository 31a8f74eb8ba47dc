/*
 * Replays either a button call or a card call, depending on which constructor built the instance.
 * The first constructor stores kind 0 with button colors and padding, and the second stores kind 1
 * with card colors and elevation. Both variants share the click handler, modifier, enabled flag,
 * shape, border, content and changed word. The two type-dependent values sit in untyped Object
 * fields. invoke reads kind to cast them back and forwards everything to ButtonKt.b or CardKt.c.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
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

public final class ButtonCardContent implements Function2 {
    /**
     * 0 from the button constructor and 1 from the card constructor; invoke treats any nonzero
     * value as a card.
     */
    public final int kind;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final Shape $shape;
    /**
     * Holds ButtonColors when kind is 0 and CardColors otherwise; the cast in invoke relies on one
     * constructor having set both kind and this value.
     */
    public final Object $colors;
    public final BorderStroke $border;
    // PaddingValues for a button, CardElevation for a card
    public final Object $paddingOrElevation;
    public final ComposableLambdaImpl $content;
    /**
     * Stored unmodified; bit 0 is forced on only at invoke time.
     */
    public final int $changed;

    /**
     * Button variant: border comes before padding, whereas the card constructor takes elevation
     * before border.
     */
    public ButtonCardContent(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors buttonColors, BorderStroke border, PaddingValues paddingValues, ComposableLambdaImpl content, int changed) {
        this.kind = 0;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$colors = buttonColors;
        this.$border = border;
        this.$paddingOrElevation = paddingValues;
        this.$content = content;
        this.$changed = changed;
    }

    /**
     * Card variant: here elevation is stored in the shared padding-or-elevation field.
     */
    public ButtonCardContent(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors cardColors, CardElevation elevation, BorderStroke border, ComposableLambdaImpl content, int changed) {
        this.kind = 1;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$colors = cardColors;
        this.$paddingOrElevation = elevation;
        this.$border = border;
        this.$content = content;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A nonzero kind selects the card path, so the Object fields are cast to the card types; a
        // mismatched pairing would fail here with ClassCastException.
        if (this.kind != 0) {
            CardColors colors = (CardColors) this.$colors;
            CardElevation elevation = (CardElevation) this.$paddingOrElevation;
            // Bit 0 of the changed word is set before conversion, so for example 8 becomes 9.
            int $changed = RecomposeScopeImplKt.a(this.$changed | 1);
            // Elevation precedes border in this call, matching the card constructor's order.
            CardKt.c(this.$onClick, this.$modifier, this.$enabled, this.$shape, colors, elevation, this.$border, this.$content, $composer, $changed);
        } else {
            ButtonColors colors2 = (ButtonColors) this.$colors;
            PaddingValues paddingValues = (PaddingValues) this.$paddingOrElevation;
            // Same bit-0 rule as the card path, e.g. 4 becomes 5.
            int $changed2 = RecomposeScopeImplKt.a(this.$changed | 1);
            // Border precedes padding in the button call.
            ButtonKt.b(this.$onClick, this.$modifier, this.$enabled, this.$shape, colors2, this.$border, paddingValues, this.$content, $composer, $changed2);
        }
        return Unit.a;
    }
}
