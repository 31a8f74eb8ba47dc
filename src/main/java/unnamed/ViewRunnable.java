/*
 * Runnable posted for an AndroidComposeView that does one of three jobs, chosen by kind. It either
 * drains the view's deque of pending functions, finishes a pending hover-exit event, or passes
 * getRoot() to AndroidComposeView.V.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final AndroidComposeView view;

    public ViewRunnable(AndroidComposeView androidComposeView, int i) {
        this.kind = i;
        this.view = androidComposeView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AndroidComposeView androidComposeView = this.view;
        switch (i) {
            case 0:
                ArrayDeque arrayDeque = androidComposeView.i;
                Class cls = AndroidComposeView.K0;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    while (true) {
                        // Tasks are taken from the end, so the most recently added runs first.
                        // isEmpty is checked before each task, so tasks added while draining also
                        // run, and the finally block closes the trace section even when a task
                        // throws.
                        if (arrayDeque.isEmpty()) {
                            break;
                        } else {
                            ((Function0) arrayDeque.removeLast()).invoke();
                        }
                    }
                    break;
                } finally {
                    Trace.endSection();
                }
            case 1:
                androidComposeView.x0 = false;
                MotionEvent motionEvent = androidComposeView.n0;
                motionEvent.getClass();
                // Action 10 is MotionEvent.ACTION_HOVER_EXIT. x0 was cleared beforehand, so it is
                // false on both outcomes, and a null n0 throws NullPointerException at getClass.
                if (motionEvent.getActionMasked() == 10) {
                    androidComposeView.i0(motionEvent);
                    break;
                } else {
                    CoroutineErrors.failCheck("The ACTION_HOVER_EXIT event was not cleared.");
                    break;
                }
            default:
                AndroidComposeView.V(androidComposeView.getRoot());
                break;
        }
    }
}
