/*
 * Wraps a TextFieldCoreModifierNode and a MeasureScope as a one-argument function tagged with a
 * variant. In either case, invoke reads the node's t field and then throws.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class TextFieldPlacement implements Function1 {
    public final int variant;
    public final TextFieldCoreModifierNode node;
    public final MeasureScope measureScope;

    public TextFieldPlacement(TextFieldCoreModifierNode textFieldCoreModifierNode, int i, Placeable placeable, MeasureScope measureScope, int i2) {
        this.variant = i2;
        this.node = textFieldCoreModifierNode;
        this.measureScope = measureScope;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scope argument is not read. getClass() raises a NullPointerException if node.t is
        // null, and otherwise the throw null that follows raises one.
        TextFieldCoreModifierNode node = this.node;
        switch (this.variant) {
            case 0:
                node.t.getClass();
                throw null;
            default:
                node.t.getClass();
                throw null;
        }
    }
}
