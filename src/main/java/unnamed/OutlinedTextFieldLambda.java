/*
 * Captures all fourteen content and layout arguments of OutlinedTextFieldKt.b together with two
 * changed-flag ints. When invoked with a composer, it calls that function again with the same
 * values. The first flag int is ORed with 1 before updateChangedFlags, while the second goes
 * through updateChangedFlags unchanged. Slot functions such as placeholder, the icons, prefix,
 * suffix and supporting are held exactly as given, so whatever null or non-null values the caller
 * passed reach OutlinedTextFieldKt.b as they are.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedTextFieldLambda implements Function2 {

    public final Function2 textField;

    public final Function3 label;

    public final Function2 placeholder;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final Function2 prefix;

    public final Function2 suffix;

    public final boolean singleLine;

    public final TextFieldLabelPosition.Attached labelPosition;

    public final FloatProducer labelProgress;

    public final Function1 onLabelMeasured;

    public final ComposableLambdaImpl container;

    public final Function2 supporting;

    public final PaddingValues paddingValues;

    /**
     * First flags word; invoke ORs 1 into it before updateChangedFlags.
     */
    public final int changed;

    /**
     * Second flags word; updateChangedFlags is applied to it without ORing in 1.
     */
    public final int changed1;

    public OutlinedTextFieldLambda(Function2 textField, Function3 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, boolean singleLine, TextFieldLabelPosition.Attached labelPosition, FloatProducer labelProgress, Function1 onLabelMeasured, ComposableLambdaImpl container, Function2 supporting, PaddingValues paddingValues, int changed, int changed1) {
        this.textField = textField;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.singleLine = singleLine;
        this.labelPosition = labelPosition;
        this.labelProgress = labelProgress;
        this.onLabelMeasured = onLabelMeasured;
        this.container = container;
        this.supporting = supporting;
        this.paddingValues = paddingValues;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * composerArg must be a Composer and changedArg a Number; the result is always Unit.INSTANCE.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        OutlinedTextFieldKt.b(this.textField, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.singleLine, this.labelPosition, this.labelProgress, this.onLabelMeasured, this.container, this.supporting, this.paddingValues, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
