/*
 * Groups five callbacks that act on one AndroidComposeView, picked by the kind set at
 * construction. They run a block on the view's handler thread, move focus in a given direction,
 * and open a text input session for a coroutine scope. They also return the view's saved state
 * registry or scroll-capture flag to a composition local scope.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidPlatformTextInputSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ViewLambda implements Function1 {
    public final int kind;
    public final AndroidComposeView view;

    public ViewLambda(AndroidComposeView androidComposeView, int i) {
        this.kind = i;
        this.view = androidComposeView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AndroidComposeView androidComposeView = this.view;
        switch (i) {
            case 0:
                {
                    Function0 runnable = (Function0) obj;
                    // When an uncaught exception handler is set, the block is wrapped in
                    // IndexedLambda together with that handler before it runs.
                    RootForTest.UncaughtExceptionHandler uncaughtExceptionHandler = androidComposeView.v;
                    if (uncaughtExceptionHandler != null) {
                        runnable = new IndexedLambda(runnable, 0, uncaughtExceptionHandler);
                    }
                    Handler handler = androidComposeView.getHandler();
                    // Runs the block at once when the caller is already on the handler's looper,
                    // otherwise posts it. With no handler the left side is null, so the block runs
                    // directly only if the current thread also has no looper, and is never run
                    // otherwise.
                    if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                        runnable.invoke();
                    } else {
                        Handler handler2 = androidComposeView.getHandler();
                        if (handler2 != null) {
                            handler2.post(new Function0Runnable(0, runnable));
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    FocusDirection direction = (FocusDirection) obj;
                    Class cls = AndroidComposeView.K0;
                    // Moves focus by the direction's raw value through the focus owner, passing
                    // false as the second argument to j.
                    androidComposeView.getFocusOwner().j(direction.a, false);
                    return unit;
                }
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) obj;
                    Class cls2 = AndroidComposeView.K0;
                    // Each call creates a new session bound to this view, its text input service
                    // and the given scope.
                    return new AndroidPlatformTextInputSession(androidComposeView, androidComposeView.getTextInputService(), scope);
                }
            case 3:
                {
                    CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) obj;
                    return androidComposeView.getSavedStateRegistry();
                }
            default:
                {
                    CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) obj;
                    return androidComposeView.getScrollCaptureInProgress();
                }
        }
    }
}
