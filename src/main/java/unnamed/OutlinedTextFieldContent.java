/*
 * Captures every argument of an outlined text field content call so the call can be replayed
 * later. The constructor stores the values unchanged. invoke, given a Composer and an Integer,
 * calls defaults.b with the same values plus that Composer. The first change mask is passed with
 * its lowest bit set on every replay; apart from that, the object holds no other state.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldContent implements Function2 {
    public final OutlinedTextFieldDefaults defaults;
    public final String value;
    public final Function2 label;
    public final boolean enabled;
    public final boolean readOnly;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final ComposableLambdaImpl container;
    /**
     * Sent to defaults.b on each replay with its lowest bit forced on; changed2 goes through the
     * same helper without that bit, and flags is passed as stored.
     */
    public final int changed;
    public final int changed2;
    public final int flags;

    /**
     * Takes its arguments in the same order defaults.b expects them; the Composer, which
     * defaults.b takes just before the masks, is supplied later by invoke.
     */
    public OutlinedTextFieldContent(OutlinedTextFieldDefaults outlinedTextFieldDefaults, String str, Function2 function2, boolean z, boolean z2, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean z3, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, TextFieldColors textFieldColors, PaddingValues paddingValues, ComposableLambdaImpl composableLambdaImpl, int i, int i2, int i3) {
        this.defaults = outlinedTextFieldDefaults;
        this.value = str;
        this.label = function2;
        this.enabled = z;
        this.readOnly = z2;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = z3;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.prefix = function25;
        this.suffix = function26;
        this.colors = textFieldColors;
        this.contentPadding = paddingValues;
        this.container = composableLambdaImpl;
        this.changed = i;
        this.changed2 = i2;
        this.flags = i3;
    }

    /**
     * The Integer argument is only checked by calling getClass on it, which throws
     * NullPointerException for null; its value is never read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing with 1 sets the lowest bit before RecomposeScopeImplKt.a receives the mask, so
        // 0b110 becomes 0b111 while 0b111 stays as it is.
        int a = RecomposeScopeImplKt.a(this.changed | 1);
        int a2 = RecomposeScopeImplKt.a(this.changed2);
        // Each call replays the same captured values, so two invocations differ only in the
        // Composer they pass to defaults.b.
        this.defaults.b(this.value, this.label, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.isError, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.colors, this.contentPadding, this.container, composer, a, a2, this.flags);
        return Unit.a;
    }
}
