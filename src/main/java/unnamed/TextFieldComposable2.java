/*
 * Hands a composable lambda, called innerTextField here, to a stored decoration lambda as a Kotlin
 * Function2 of a Composer and an Integer flags value. On invoke it packs every stored value except
 * decoration into a new androidx.compose.foundation.text.c and wraps that with
 * ComposableLambdaKt.c under a fixed key. It then calls decoration with the result and the
 * composer. All fields are set once by the constructor and only read in invoke.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TextFieldComposable2 implements Function2 {
    /**
     * Called last in invoke with the wrapped lambda, the composer and 6 as its three arguments. It
     * is the only field not passed into androidx.compose.foundation.text.c.
     */
    public final ComposableLambdaImpl decoration;

    public final boolean enabled;

    public final boolean readOnly;

    public final TextStyle textStyle;

    public final TextFieldValue value;

    public final OffsetMapping offsetMapping;

    public final VisualTransformation visualTransformation;

    public final int minLines;

    public final int maxLines;

    public final Modifier modifier;

    public final Modifier innerModifier;

    public final Modifier leadingModifier;

    public final Modifier trailingModifier;

    public final Density density;

    public final LegacyTextFieldState state;

    public final TextFieldSelectionManager selectionManager;

    public final TextFieldScrollerPosition scrollerPosition;

    public final BringIntoViewRequester bringIntoViewRequester;

    public final WindowInfo windowInfo;

    public final CoroutineScope coroutineScope;

    public final Function1 onValueChange;

    public final boolean singleLine;

    /**
     * After decoration, the parameters follow the exact argument order of
     * androidx.compose.foundation.text.c in invoke, so adding or reordering one means changing the
     * constructor and that call together.
     */
    public TextFieldComposable2(ComposableLambdaImpl decoration, TextStyle textStyle, LegacyTextFieldState state, int minLines, int maxLines, boolean singleLine, TextFieldScrollerPosition scrollerPosition, TextFieldValue value, VisualTransformation visualTransformation, Modifier modifier, Modifier innerModifier, Modifier leadingModifier, Modifier trailingModifier, BringIntoViewRequester bringIntoViewRequester, TextFieldSelectionManager selectionManager, boolean enabled, boolean readOnly, WindowInfo windowInfo, CoroutineScope coroutineScope, Function1 onValueChange, OffsetMapping offsetMapping, Density density) {
        this.decoration = decoration;
        this.textStyle = textStyle;
        this.state = state;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.scrollerPosition = scrollerPosition;
        this.value = value;
        this.visualTransformation = visualTransformation;
        this.modifier = modifier;
        this.innerModifier = innerModifier;
        this.leadingModifier = leadingModifier;
        this.trailingModifier = trailingModifier;
        this.bringIntoViewRequester = bringIntoViewRequester;
        this.selectionManager = selectionManager;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.windowInfo = windowInfo;
        this.coroutineScope = coroutineScope;
        this.onValueChange = onValueChange;
        this.offsetMapping = offsetMapping;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Flags 2 gives composer.J(0, false), while flags 1 or 3 passes true as the second
        // argument. When J returns false, nothing is built and composer.A() runs instead.
        if (composer.J(flags & 1, (flags & 3) != 2)) {
            // A new androidx.compose.foundation.text.c is created from the current field values on
            // every invoke that passes the check, while the key passed to ComposableLambdaKt.c
            // stays -44346382.
            ComposableLambdaImpl innerTextField = ComposableLambdaKt.c(-44346382, new androidx.compose.foundation.text.c(this.textStyle, this.state, this.minLines, this.maxLines, this.singleLine, this.scrollerPosition, this.value, this.visualTransformation, this.modifier, this.innerModifier, this.leadingModifier, this.trailingModifier, this.bringIntoViewRequester, this.selectionManager, this.enabled, this.readOnly, this.windowInfo, this.coroutineScope, this.onValueChange, this.offsetMapping, this.density), composer);
            Integer decorationChanged = 6;
            this.decoration.invoke(innerTextField, composer, decorationChanged);
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
