/*
 * Captures the eighteen arguments of one TextFieldImplKt.a call, sixteen values and two changed
 * masks, so a Compose composer can repeat the call by invoking this object as a Function2. invoke
 * rebuilds the masks and appends the composer after the sixteen stored values. It then forwards
 * everything and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable implements Function2 {
    public final TextFieldType type;
    public final CharSequence charSequence;
    public final Function2 content;
    public final TextFieldLabelPosition.Attached labelPosition;
    public final Function3 label;
    public final Function2 visualTransformation;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final InteractionSource interactionSource;
    public final PaddingValues paddingValues;
    public final TextFieldColors colors;
    public final Function2 container;
    /**
     * The constructor keeps both masks exactly as given. invoke adjusts them on each call.
     */
    public final int changed;
    public final int changed1;

    public TextFieldComposable(TextFieldType type, CharSequence charSequence, Function2 content, TextFieldLabelPosition.Attached labelPosition, Function3 label, Function2 visualTransformation, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, boolean firstFlag, boolean secondFlag, boolean thirdFlag, InteractionSource interactionSource, PaddingValues paddingValues, TextFieldColors colors, Function2 container, int changed, int changed1) {
        this.type = type;
        this.charSequence = charSequence;
        this.content = content;
        this.labelPosition = labelPosition;
        this.label = label;
        this.visualTransformation = visualTransformation;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.interactionSource = interactionSource;
        this.paddingValues = paddingValues;
        this.colors = colors;
        this.container = container;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // Bit 0 of the first mask is set before updateChangedFlags, so 0 becomes 1 and 4 becomes
        // 5. The second mask goes through the same call unchanged. The Integer second argument is
        // unboxed, so a non-Integer fails the cast, but its value does not reach the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The argument order mirrors the constructor. The runs of three booleans and three
        // Function2 slots share types, so a reordering here would still compile while passing
        // values to the wrong parameters.
        TextFieldImplKt.a(this.type, this.charSequence, this.content, this.labelPosition, this.label, this.visualTransformation, this.firstSlot, this.secondSlot, this.thirdSlot, this.firstFlag, this.secondFlag, this.thirdFlag, this.interactionSource, this.paddingValues, this.colors, this.container, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
