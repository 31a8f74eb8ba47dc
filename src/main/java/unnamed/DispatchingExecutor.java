/*
 * Executor whose route for every task is fixed by the mode int given at construction; it keeps no
 * other state.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import org.chromium.net.Proxy;

public final class DispatchingExecutor implements Executor {
    public final int mode;

    public DispatchingExecutor(int mode) {
        this.mode = mode;
    }

    // 0 runs inline, 1 hands off to ArchTaskExecutor, anything else to Proxy.
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                Proxy.a(runnable);
                return;
            } else {
                ArchTaskExecutor.a().a.b.execute(runnable);
                return;
            }
        }
        // In mode 0 the task runs on the caller's thread before execute returns, and its
        // exceptions reach the caller.
        runnable.run();
    }
}
