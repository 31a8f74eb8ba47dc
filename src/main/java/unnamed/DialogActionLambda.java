/*
 * Runs one of three no-argument actions chosen by variant, using the captured flag, target and
 * argument, and always returns Unit. Variant 0 removes a key from a saved-state registry, and
 * variant 1 hands entered text to a callback and then clears it. Any other variant calls a
 * Function0 only when two flags are both false.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.settings.FeedbackDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogActionLambda implements Function0 {
    public final boolean condition;
    public final Object target;
    public final Object argument;
    public final int variant;

    public DialogActionLambda(int variant, Object target, Object argument, boolean condition) {
        this.variant = variant;
        this.condition = condition;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                boolean unregister = condition;
                SavedStateRegistry this_runAndUnregisterIf = (SavedStateRegistry) target;
                String key = (String) argument;
                if (unregister) {
                    SavedStateRegistryImpl savedStateRegistryImpl = this_runAndUnregisterIf.a;
                    Object lock = savedStateRegistryImpl.c;
                    // The key is removed only when condition is true, and only while holding the
                    // lock object taken from the registry implementation.
                    synchronized (lock) {
                        savedStateRegistryImpl.d.remove(key);
                    }
                }
                break;
            }
            case 1: {
                boolean confirmed = condition;
                Function1 callback = (Function1) target;
                MutableState textState = (MutableState) argument;
                RoundedCornerShape shape = FavoriteGroupDialogsKt.dialogShape;
                if (confirmed) {
                    // The callback gets the text before it is cleared, e.g. "Work" is passed and
                    // the state then holds "". When confirmed is false, neither step runs.
                    callback.invoke(textState.getValue());
                    textState.setValue("");
                }
                break;
            }
            default:
                // target runs only when readFlag returns false for the state and condition is
                // false.
                if (!FeedbackDialogKt.readFlag((MutableState) argument) && !condition) {
                    ((Function0) target).invoke();
                }
                break;
        }
        return unit;
    }
}
