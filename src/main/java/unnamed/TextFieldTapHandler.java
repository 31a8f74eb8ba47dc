/*
 * Handles a tap at an `Offset` on a text field. It first requests focus through the
 * `FocusRequester`, or calls the keyboard controller when `b()` already holds and the field is not
 * read-only. Then, if `b()` holds and the field is enabled, it either places a collapsed cursor at
 * the tapped character or hands the offset to the selection manager while the handle state is
 * `Selection`.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldTapHandler implements Function1 {
    public final LegacyTextFieldState textFieldState;
    public final FocusRequester focusRequester;
    public final boolean readOnly;
    public final boolean enabled;
    public final TextFieldSelectionManager selectionManager;
    public final OffsetMapping offsetMapping;

    public TextFieldTapHandler(LegacyTextFieldState legacyTextFieldState, FocusRequester focusRequester, boolean readOnly, boolean enabled, TextFieldSelectionManager textFieldSelectionManager, OffsetMapping offsetMapping) {
        this.textFieldState = legacyTextFieldState;
        this.focusRequester = focusRequester;
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.selectionManager = textFieldSelectionManager;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        // The Offset's packed `long` is passed as-is to the layout lookup below.
        long position = ((Offset) offsetArg).a;
        LegacyTextFieldState legacyTextFieldState = this.textFieldState;
        if (!legacyTextFieldState.b()) {
            FocusRequester.a(this.focusRequester);
        } else if (!this.readOnly) {
            // A null keyboard controller is skipped silently.
            SoftwareKeyboardController softwareKeyboardController = legacyTextFieldState.c;
            if (softwareKeyboardController != null) {
                softwareKeyboardController.a();
            }
        }
        // `b()` is read again here rather than reused from above, so its value after the focus
        // request decides whether the cursor moves.
        if (legacyTextFieldState.b() && this.enabled) {
            if (legacyTextFieldState.a() != HandleState.Selection) {
                TextLayoutResultProxy layoutResult = legacyTextFieldState.d();
                if (layoutResult != null) {
                    // Move the cursor to the tapped character
                    int transformedOffset = layoutResult.b(position, true);
                    OffsetMapping offsetMapping = this.offsetMapping;
                    // The offset found in the layout is passed through `offsetMapping.a` before it
                    // is stored.
                    int originalOffset = offsetMapping.a(transformedOffset);
                    EditProcessor editProcessor = legacyTextFieldState.d;
                    // Both ends of the range get the same mapped offset, e.g. 7 and 7; the new
                    // value is built from the edit processor's current value and sent to the `v`
                    // callback.
                    legacyTextFieldState.v.invoke(TextFieldValue.a(editProcessor.a, null, TextRangeKt.a(originalOffset, originalOffset), 5));
                    // The handle state becomes `Cursor` only when the text is non-empty; with
                    // empty text it is left as it was.
                    if (legacyTextFieldState.a.a.b.length() > 0) {
                        ((SnapshotMutableStateImpl) legacyTextFieldState.k).setValue(HandleState.Cursor);
                    }
                }
            } else {
                // While a selection handle is shown, the tap goes to the selection manager instead
                // of moving the cursor.
                this.selectionManager.d((Offset) offsetArg);
            }
        }
        return Unit.INSTANCE;
    }
}
