/*
 * One LifecycleEventObserver class serving four kinds of target, chosen by kind: a
 * ComponentActivity, a NavController, a SavedStateRegistryImpl, or, for any other kind, an
 * AbstractComposeView. g casts target to the type its kind expects, so a mismatched kind and
 * target throws ClassCastException on the first event. Branches 0, 2 and the default act only on
 * specific events, while branch 1 acts on every event it receives.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import kotlin.collections.ArrayDeque;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    public final int kind;
    /**
     * Must be an instance of the type that kind selects in g. The constructor does not check this.
     */
    public final Object target;

    public LifecycleEventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override //androidx.lifecycle.LifecycleEventObserver
    public final void g(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) target;
                int ignored = ComponentActivity.t_2;
                // Only ON_STOP matters here. peekDecorView returns null while no decor view
                // exists, and in that case nothing is cancelled.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = componentActivity.getWindow();
                    // A null window is also handled, giving a null view instead of a
                    // NullPointerException.
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                NavController navController = (NavController) target;
                // s is updated from event.a() on every event. The back-stack entries are touched
                // only while c is non-null.
                navController.s = event.a();
                if (navController.c != null) {
                    ArrayDeque<NavBackStackEntry> arrayDeque = (ArrayDeque<NavBackStackEntry>) navController.g;
                    for (NavBackStackEntry next : arrayDeque) {
                        next.getClass();
                        // Each entry gets the same event.a() value in its d field, and then its
                        // d() method is called, in that order.
                        next.d = event.a();
                        next.d();
                    }
                    return;
                }
                return;
            case 2:
                SavedStateRegistryImpl savedStateRegistryImpl = (SavedStateRegistryImpl) target;
                // h becomes true on ON_START and false on ON_STOP. Every other event leaves it
                // unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistryImpl.h = true;
                    return;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistryImpl.h = false;
                    return;
                } else {
                    return;
                }
            default:
                AbstractComposeView abstractComposeView = (AbstractComposeView) target;
                // Only ON_DESTROY leads to f() on the view. All earlier events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    abstractComposeView.f();
                    return;
                }
                return;
        }
    }
}
