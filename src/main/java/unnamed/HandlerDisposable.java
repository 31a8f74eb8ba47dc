/*
 * Disposing calls removeCallbacks on handlerContext.c with the stored task, using the exact
 * Runnable instance handed to the constructor.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable task;

    public HandlerDisposable(HandlerContext handlerContext, Runnable task) {
        this.handlerContext = handlerContext;
        this.task = task;
    }

    @Override
    public final void a() {
        Runnable task = this.task;
        this.handlerContext.c.removeCallbacks(task);
    }
}
