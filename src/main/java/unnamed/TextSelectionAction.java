/*
 * Runs an action on a TextFieldSelectionState chosen by id. For any id other than 0 and 1 it calls
 * the state's a() and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextSelectionAction implements Function0 {
    public final int id;
    public final TextFieldSelectionState selectionState;

    public TextSelectionAction(TextFieldSelectionState textFieldSelectionState, int i) {
        this.id = i;
        this.selectionState = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        switch (i) {
            case 0:
                textFieldSelectionState.getClass();
                throw null;
            case 1:
                textFieldSelectionState.getClass();
                throw null;
            default:
                // Every id other than 0 and 1 reaches this call, including negative ones.
                textFieldSelectionState.a();
                return Unit.a;
        }
    }
}
