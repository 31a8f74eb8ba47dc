/*
 * Replays a call that takes a color, a TextStyle and a content function. Id 0 sends them to
 * ProvideContentColorTextStyleKt.a and any other id sends them to TextFieldImplKt.b. In both cases
 * the flags are OR-ed with 1 and passed through RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final int id;
    public final long color;
    public final TextStyle textStyle;
    /**
     * The content function is only forwarded; invoke never calls it itself.
     */
    public final Function2 content;
    public final int flags;

    /**
     * Flags comes before id in the argument order, so TextStyleLambda(c, s, f, 6, 1) gives flags 6
     * and id 1.
     */
    public TextStyleLambda(long j, TextStyle textStyle, Function2 function2, int i, int i2) {
        this.id = i2;
        this.color = j;
        this.textStyle = textStyle;
        this.content = function2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;
        int i = this.flags;
        TextStyle textStyle = this.textStyle;
        long j = this.color;
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The lowest bit is forced on, so flags 4 becomes 5 before RecomposeScopeImplKt.a.
                ProvideContentColorTextStyleKt.a(j, textStyle, this.content, composer, RecomposeScopeImplKt.a(i | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any id other than 0 reaches this branch; color, style and content are passed in
                // the same order as in id 0.
                TextFieldImplKt.b(j, textStyle, this.content, composer2, RecomposeScopeImplKt.a(i | 1));
                return unit;
        }
    }
}
