/*
 * Captures every argument of one text-field call so that the same call can be replayed later. The
 * constructor stores the arguments. invoke, given a Composer and an Integer, forwards them
 * unchanged to BasicTextFieldKt.a. Before forwarding, the lowest bit of changedBits is forced on
 * and the result goes through RecomposeScopeImplKt.a. changedBits2 goes through the same call
 * without that bit, and defaultBits is handed over as stored. Every field is final, so repeated
 * invocations repeat an identical call.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldContent implements Function2 {
    public final TextFieldValue value;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final ComposableLambdaImpl content;
    /**
     * First flag word; on each replay bit 0 is set before it is converted and passed as the first
     * changed argument.
     */
    public final int changedBits;
    /**
     * Second flag word; unlike changedBits it is converted without forcing bit 0.
     */
    public final int changedBits2;
    /**
     * Handed to the target call exactly as stored, as its last argument.
     */
    public final int defaultBits;
    public final Function1 onValueChange;
    public final Function1 onTextLayout;

    /**
     * The parameter order here differs from the field order, so a new argument must be wired into
     * both this list and the forwarding call.
     */
    public BasicTextFieldContent(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int minLines, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, ComposableLambdaImpl content, int changedBits, int changedBits2, int defaultBits) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.content = content;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    /**
     * The first argument must be a Composer or the cast throws ClassCastException. The Integer
     * argument is only null-checked by getClass, so a null second argument throws
     * NullPointerException, but its value never reaches the call.
     */
    @Override
    public final Object invoke(Object obj, Object arg) {
        Composer $composer = (Composer) obj;
        ((Integer) arg).getClass();
        // OR-ing 1 sets bit 0, so for example a stored changedBits of 6 becomes 7 before the
        // conversion, and 7 stays 7.
        int $changed = RecomposeScopeImplKt.a(this.changedBits | 1);
        int $changed1 = RecomposeScopeImplKt.a(this.changedBits2);
        // Argument order must match the target exactly: the Composer sits after content and before
        // the two converted words and defaultBits.
        BasicTextFieldKt.a(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.minLines, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.content, $composer, $changed, $changed1, this.defaultBits);
        return Unit.a;
    }
}
