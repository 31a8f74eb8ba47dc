/*
 * Forwards popup events to one PopupLayout, with kind choosing among three handlers. The handlers
 * take a new content size, new layout coordinates, or an action to run on the thread of the
 * popup's handler. Each invocation returns Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupLayoutCallback implements Function1 {
    public final int kind;
    public final PopupLayout popupLayout;

    public PopupLayoutCallback(PopupLayout popupLayout, int kind) {
        this.kind = kind;
        this.popupLayout = popupLayout;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PopupLayout popupLayout = this.popupLayout;
        switch (kind) {
            case 0:
                IntSize size = (IntSize) argument;
                DynamicProvidableCompositionLocal compositionLocal = AndroidPopup_androidKt.a;
                // r() is called only after the new size has been stored on the popup.
                popupLayout.setPopupContentSize_fhxjrPA(size);
                popupLayout.r();
                break;
            case 1:
                // F() is applied to the received coordinates. Its result is checked for null by
                // getClass and then passed to q.
                LayoutCoordinates layoutCoordinates = ((LayoutCoordinates) argument).F();
                DynamicProvidableCompositionLocal compositionLocal1 = AndroidPopup_androidKt.a;
                layoutCoordinates.getClass();
                popupLayout.q(layoutCoordinates);
                break;
            default:
                // Runs the action on the popup's handler thread
                Function0 action = (Function0) argument;
                CanvasDrawLambda canvasDrawLambda = PopupLayout.E;
                Handler handler = popupLayout.getHandler();
                // When the caller is already on the handler's looper, the action runs at once.
                // Otherwise the action is wrapped in PostedAction(5, action) and posted. With no
                // handler, myLooper() decides the outcome: on a thread without a looper it also
                // returns null, so the action runs inline. On a thread that has a looper, nothing
                // is posted and the action does not run.
                if ((handler == null ? null : handler.getLooper()) == Looper.myLooper()) {
                    action.invoke();
                    break;
                } else {
                    Handler handler2 = popupLayout.getHandler();
                    if (handler2 != null) {
                        handler2.post(new PostedAction(5, action));
                        break;
                    }
                }
        }
        return unit;
    }
}
