/*
 * Adapts a stored set of text-field slots and settings to a two-argument composable call,
 * forwarding them with the composer to TextFieldKt.a along with two adjusted changed values.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldWrapper implements Function2 {
    public final Function2 textField;
    public final Function2 label;
    public final Function3 placeholder;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 prefix;
    public final Function2 suffix;
    public final boolean singleLine;
    public final TextFieldLabelPosition.Attached labelPosition;
    public final FloatProducer labelProgress;
    public final ComposableLambdaImpl container;
    public final Function2 supporting;
    public final PaddingValues paddingValues;
    /**
     * Bit flags for the first changed argument; bit 0 is forced on before use.
     */
    public final int changed;
    public final int changed1;

    /**
     * Parameters go to TextFieldKt.a in exactly this order; several share the Function2 type, so
     * swapping two of them still compiles but passes slots to the wrong places.
     */
    public TextFieldWrapper(Function2 textField, Function2 label, Function3 placeholder, Function2 leading, Function2 trailing, Function2 prefix, Function2 suffix, boolean singleLine, TextFieldLabelPosition.Attached labelPosition, FloatProducer labelProgress, ComposableLambdaImpl container, Function2 supporting, PaddingValues paddingValues, int changed, int changed1) {
        this.textField = textField;
        this.label = label;
        this.placeholder = placeholder;
        this.leading = leading;
        this.trailing = trailing;
        this.prefix = prefix;
        this.suffix = suffix;
        this.singleLine = singleLine;
        this.labelPosition = labelPosition;
        this.labelProgress = labelProgress;
        this.container = container;
        this.supporting = supporting;
        this.paddingValues = paddingValues;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Or-ing 1 sets bit 0 whatever it held: changed 6 becomes 7 and 7 stays 7, before
        // RecomposeScopeImplKt.a is applied; the incoming integer is only unboxed and otherwise
        // ignored.
        int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
        // changed1 passes through RecomposeScopeImplKt.a without the extra bit.
        int updatedChanged1 = RecomposeScopeImplKt.a(this.changed1);
        TextFieldKt.a(this.textField, this.label, this.placeholder, this.leading, this.trailing, this.prefix, this.suffix, this.singleLine, this.labelPosition, this.labelProgress, this.container, this.supporting, this.paddingValues, composer, updatedChanged, updatedChanged1);
        return Unit.a;
    }
}
