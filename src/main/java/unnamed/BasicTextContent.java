/*
 * Replays one call to BasicTextKt.a each time it is invoked with a Composer. It passes the
 * annotated text, modifier, style, layout callback, overflow, wrapping flag, line limits and
 * inline content exactly as captured at construction, so every replay draws the same text with the
 * same settings.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextContent implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * Stored by reference and not copied, so the same map object reaches every replayed call.
     */
    public final Map inlineContent;
    public final int changed;
    public final int changed1;

    public BasicTextContent(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, int changed, int changed1) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = this.changed;
        // The low bit is OR-ed into changed before conversion, so 8 becomes 9; changed1 is
        // converted without it. A non-Integer second argument fails the cast before this point.
        int a = RecomposeScopeImplKt.a(i | 1);
        BasicTextKt.a(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, (Composer) obj, a, RecomposeScopeImplKt.a(this.changed1));
        return Unit.a;
    }
}
