/*
 * Describes a Compose text field's request for a platform input connection by holding what that
 * connection is built from. It keeps the transformed field state, the input method manager, the
 * view configuration, and callbacks for edit commands, editor actions and dismissal. Compose hands
 * such a request to the platform text input layer, which calls createInputConnection with the
 * EditorInfo to fill.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager;
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController;
import androidx.compose.foundation.text.input.internal.DefaultImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldImeRequest implements PlatformTextInputMethodRequest {
    public final TransformedTextFieldState textFieldState;
    public final ComposeInputMethodManager inputMethodManager;
    public final Function1 onEditCommand;
    public final Function0 onDismiss;
    public final ViewConfiguration viewConfiguration;
    public final Function1 onEditorAction;

    public TextFieldImeRequest(TransformedTextFieldState textFieldState, ImeOptions imeOptions, ReceiveContentConfiguration receiveContentConfiguration, ComposeInputMethodManager inputMethodManager, Function1 onEditCommand, CursorAnchorInfoController cursorAnchorInfoController, TextLayoutState textLayoutState, Function0 onDismiss, ViewConfiguration viewConfiguration, Function1 onEditorAction) {
        this.textFieldState = textFieldState;
        this.inputMethodManager = inputMethodManager;
        this.onEditCommand = onEditCommand;
        this.onDismiss = onDismiss;
        this.viewConfiguration = viewConfiguration;
        this.onEditorAction = onEditorAction;
    }

    @Override // androidx.compose.ui.platform.PlatformTextInputMethodRequest
    public final InputConnection createInputConnection(EditorInfo editorInfo) {
        TransformedTextFieldState transformedTextFieldState = this.textFieldState;
        // The command scope is built around the same transformed field state held by this request.
        new DefaultImeEditCommandScope(transformedTextFieldState);
        throw null;
    }
}
