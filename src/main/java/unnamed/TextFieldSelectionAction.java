/*
 * Exposes three TextFieldSelectionManager operations as Function0 values, chosen by type. Type 0
 * returns the negation of flag C. Type 1 selects the whole text and pushes the new value through
 * the manager's change callback c. Any other type runs the optional callback g.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldSelectionAction implements Function0 {
    public final int type;
    public final TextFieldSelectionManager manager;

    public TextFieldSelectionAction(TextFieldSelectionManager textFieldSelectionManager, int i) {
        type = i;
        manager = textFieldSelectionManager;
    }

    @Override
    public final Object invoke() {
        int i = type;
        Unit unit = Unit.INSTANCE;
        TextFieldSelectionManager textFieldSelectionManager = manager;

        switch (i) {
            case 0: {
                return Boolean.valueOf(!textFieldSelectionManager.C);
            }

            case 1: {
                TextFieldSelectionManager textFieldSelectionManager2 = textFieldSelectionManager;
                // Builds a value whose selection runs from 0 to the text length. For the text
                // "abc", the range is 0 to 3.
                TextFieldValue textFieldValue = TextFieldSelectionManager.b(textFieldSelectionManager2.m().a, TextRangeKt.a(0, textFieldSelectionManager2.m().a.b.length()));
                // The change callback receives the new value before x and v are updated from that
                // value's selection and e(true) is called.
                textFieldSelectionManager2.c.invoke(textFieldValue);
                long j = textFieldValue.b;
                textFieldSelectionManager2.x = new TextRange(j);
                textFieldSelectionManager2.v = TextFieldValue.a(textFieldSelectionManager2.v, null, j, 5);
                textFieldSelectionManager2.e(true);
                return unit;
            }

            default: {
                Function0 function0 = textFieldSelectionManager.g;
                // Does nothing when g is null.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            }

        }
    }
}
