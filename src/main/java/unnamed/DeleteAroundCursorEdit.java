/*
 * Deletes up to lengthBeforeCursor code points ending at TextRange.g of the buffer's e and up to
 * lengthAfterCursor starting at TextRange.f, counting a high-low surrogate pair as one step. Two
 * loops turn each length into a UTF-16 unit count, stopping at the buffer edge, and two edit calls
 * then remove the ranges.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.foundation.text.input.internal.PartialGapBuffer;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteAroundCursorEdit implements Function1 {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteAroundCursorEdit(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
        int lengthBefore = this.lengthBeforeCursor;
        int lengthAfter = this.lengthAfterCursor;
        // With negative lengths the loops below run zero times, so only empty ranges reach the
        // edit calls.
        if (lengthBefore < 0 || lengthAfter < 0) {
            InlineClassHelperKt.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBefore + " and " + lengthAfter + " respectively.");
        }
        int afterIndex = 0;
        int deleteBefore = 0;
        // Count chars before the cursor in code points, keeping surrogate pairs whole
        for (int beforeIndex = 0; beforeIndex < lengthBefore; beforeIndex++) {
            int next = deleteBefore + 1;
            long selection = textFieldBuffer.e;
            PartialGapBuffer partialGapBuffer = textFieldBuffer.b;
            int selectionStart = TextRange.g(selection);
            long currentSelection = textFieldBuffer.e;
            // Near the start the count is clamped to the g index itself: with g = 1 and three code
            // points asked, next is 1, the test holds and deleteBefore becomes 1.
            if (selectionStart <= next) {
                deleteBefore = TextRange.g(currentSelection);
                break;
            }
            char charAt = partialGapBuffer.charAt(TextRange.g(currentSelection) - next - 1);
            char charAt2 = partialGapBuffer.charAt(TextRange.g(textFieldBuffer.e) - next);
            // Example: if chars 2 and 3 form a surrogate pair and g = 4, next = 1 reads chars 2
            // and 3, so this one step adds 2.
            if (Character.isHighSurrogate(charAt) && Character.isLowSurrogate(charAt2)) {
                deleteBefore += 2;
            } else {
                deleteBefore = next;
            }
        }
        int deleteAfter = 0;
        // Same for the chars after the cursor
        for (; afterIndex < lengthAfter; afterIndex++) {
            int next = deleteAfter + 1;
            long selection = textFieldBuffer.e;
            PartialGapBuffer partialGapBuffer2 = textFieldBuffer.b;
            // Clamps to the text left past f: with length 5, f = 3 and four steps asked, if chars
            // 3 and 4 are no pair the first step adds 1, then 3 + 2 ≥ 5 sets deleteAfter to 2.
            if (TextRange.f(selection) + next >= partialGapBuffer2.length()) {
                deleteAfter = partialGapBuffer2.length() - TextRange.f(textFieldBuffer.e);
                break;
            }
            char charAt3 = partialGapBuffer2.charAt(TextRange.f(textFieldBuffer.e) + next - 1);
            char charAt4 = partialGapBuffer2.charAt(TextRange.f(textFieldBuffer.e) + next);
            if (Character.isHighSurrogate(charAt3) && Character.isLowSurrogate(charAt4)) {
                deleteAfter += 2;
            } else {
                deleteAfter = next;
            }
        }
        // Each edit call re-reads e, so the second range is computed from the selection as left by
        // the first edit.
        ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.f(textFieldBuffer.e), TextRange.f(textFieldBuffer.e) + deleteAfter);
        ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.g(textFieldBuffer.e) - deleteBefore, TextRange.g(textFieldBuffer.e));
        return Unit.a;
    }
}
