/*
 * Runs one of several operations on a TextFieldDecoratorModifierNode, picked by the action code
 * fixed at construction. It returns either Unit or a value taken from the node. Codes 0, 3 and 4
 * return values, while codes 1, 2, 5 and any other code act on the node and return Unit.
 */
package unnamed;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldNodeAction implements Function0 {

    public final int action;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldNodeAction(TextFieldDecoratorModifierNode node, int action) {
        this.action = action;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        int actionType = this.action;
        Unit unit = Unit.INSTANCE;
        TextFieldDecoratorModifierNode textFieldNode = this.node;
        switch (actionType) {
            case 0:
                return textFieldNode.I2(textFieldNode.w.a());
            case 1:
                DelegatableNodeKt.d(textFieldNode);
                return unit;
            case 2:
                DelegatableNodeKt.d(textFieldNode);
                return unit;
            case 3:
                return ReceiveContentConfigurationKt.a(textFieldNode);
            case 4:
                // Code 4 picks TextFieldDecoratorModifierKt.b when code 3's lookup is non-null and
                // TextFieldDecoratorModifierKt.a when it is null.
                return ReceiveContentConfigurationKt.a(textFieldNode) != null ? TextFieldDecoratorModifierKt.b : TextFieldDecoratorModifierKt.a;
            case 5:
                // Code 5 acts through J2() when field K is non-null and calls K2(true) only when K
                // is null.
                if (textFieldNode.K != null) {
                    textFieldNode.J2().a();
                } else {
                    textFieldNode.K2(true);
                }
                return unit;
            default:
                textFieldNode.s.v(TextToolbarState.Selection);
                return unit;
        }
    }
}
