/*
 * Captures every argument of one BasicTextKt.c call, including two changed masks, so a Compose
 * composer can repeat the call by invoking this object as a Function2. invoke rebuilds the two
 * masks from the stored values and appends the supplied composer after the thirteen stored
 * arguments. The stored arguments go out in constructor order, and invoke returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.modifiers.SelectionController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextComposable implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString annotatedString;
    public final Function1 textCallback;
    public final boolean firstFlag;
    public final Map contentMap;
    public final TextStyle textStyle;
    public final int firstOption;
    public final boolean secondFlag;
    public final int secondOption;
    public final int thirdOption;
    public final FontFamily.Resolver resolver;
    public final SelectionController selectionController;
    public final Function1 secondCallback;
    /**
     * changed and changed1 hold the two bit masks captured at construction. invoke does not pass
     * them on as they are; each first goes through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;

    public BasicTextComposable(Modifier modifier, AnnotatedString annotatedString, Function1 textCallback, boolean firstFlag, Map contentMap, TextStyle textStyle, int firstOption, boolean secondFlag, int secondOption, int thirdOption, FontFamily.Resolver resolver, SelectionController selectionController, Function1 secondCallback, int changed, int changed1) {
        this.modifier = modifier;
        this.annotatedString = annotatedString;
        this.textCallback = textCallback;
        this.firstFlag = firstFlag;
        this.contentMap = contentMap;
        this.textStyle = textStyle;
        this.firstOption = firstOption;
        this.secondFlag = secondFlag;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.resolver = resolver;
        this.selectionController = selectionController;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Bit 0 is set on the first mask before conversion, so a stored 6 becomes 7. The second
        // mask goes through the same call without that change. The Integer second argument is
        // unboxed, so a non-Integer fails the cast, but its value plays no part in the flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The argument order here has to match the constructor's field order. The composer follows
        // the stored values, and the two masks come last.
        BasicTextKt.c(this.modifier, this.annotatedString, this.textCallback, this.firstFlag, this.contentMap, this.textStyle, this.firstOption, this.secondFlag, this.secondOption, this.thirdOption, this.resolver, this.selectionController, this.secondCallback, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
