/*
 * Runs one of eight branches on a text field's semantics node, chosen by kind, and returns a
 * result to the caller. Most kinds return Boolean true after acting, but kinds 1 and 2 return
 * Kotlin's Unit, so a caller expecting a Boolean gets a different type from those two. Kinds 0, 3,
 * 6 and the default call methods on node.x. Kind 4 forwards an ImeAction, and kind 5 deals with
 * focus and the keyboard.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.ImeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldCallback implements Function0 {
    public final int kind;
    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldCallback(final CoreTextFieldSemanticsModifierNode node, final int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.a;
        final CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = this.node;
        switch (kind) {
            case 0: {
                coreTextFieldSemanticsModifierNode.x.c();
                break;
            }
            case 1: {
                DelegatableNodeKt.d(coreTextFieldSemanticsModifierNode);
                return unit;
            }
            case 2: {
                DelegatableNodeKt.d(coreTextFieldSemanticsModifierNode);
                return unit;
            }
            case 5: {
                final LegacyTextFieldState state = coreTextFieldSemanticsModifierNode.s;
                final FocusRequester focusRequester = coreTextFieldSemanticsModifierNode.z;
                final boolean readOnly = coreTextFieldSemanticsModifierNode.t;
                // When state.b() is false, FocusRequester.a runs on the node's focus requester.
                // Otherwise an editable field calls the state's keyboard controller if there is
                // one, and a read-only field does nothing.
                if (!state.b()) {
                    FocusRequester.a(focusRequester);
                    break;
                }
                if (!readOnly) {
                    final SoftwareKeyboardController keyboardController = state.c;
                    // A null controller is skipped, and the call still returns true.
                    if (keyboardController != null) {
                        keyboardController.a();
                    }
                    break;
                }
                break;
            }
            case 3: {
                coreTextFieldSemanticsModifierNode.x.p();
                break;
            }
            case 4: {
                // The ImeAction is rebuilt from node.y.e on each call and handed to the state's w
                // function.
                coreTextFieldSemanticsModifierNode.s.w.invoke(new ImeAction(coreTextFieldSemanticsModifierNode.y.e));
                break;
            }
            case 6: {
                coreTextFieldSemanticsModifierNode.x.e(true);
                break;
            }
            // Kind 7 and every value outside 0 to 6, negatives included, run this branch.
            default: {
                coreTextFieldSemanticsModifierNode.x.a(true);
                break;
            }
        }
        return true;
    }
}
