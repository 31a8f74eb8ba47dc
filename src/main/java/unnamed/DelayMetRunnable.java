/*
 * A Runnable bound to a DelayMetCommandHandler whose index picks the job. Index 0 calls the
 * handler's f(). Any other index runs the all-constraints-met step once per handler, with field g
 * as a started flag. If d.d.g(l, null) returns true, it registers a timer for the work id in the
 * handler's WorkTimer; otherwise it calls b().
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkTimer;

public final class DelayMetRunnable implements Runnable {
    public final int index;
    public final DelayMetCommandHandler handler;

    public DelayMetRunnable(DelayMetCommandHandler delayMetCommandHandler, int i) {
        this.index = i;
        this.handler = delayMetCommandHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DelayMetCommandHandler delayMetCommandHandler = this.handler;
        switch (this.index) {
            case 0:
                String str = DelayMetCommandHandler.o;
                delayMetCommandHandler.f();
                break;
            default:
                String str2 = DelayMetCommandHandler.o;
                int i = delayMetCommandHandler.g;
                WorkGenerationalId workGenerationalId = delayMetCommandHandler.c;
                // g is set to 1 before the start check, so a later run on the same handler takes
                // the else branch and only logs, even if this start check fails.
                if (i == 0) {
                    delayMetCommandHandler.g = 1;
                    Logger.e().a(DelayMetCommandHandler.o, "onAllConstraintsMet for " + workGenerationalId);
                    if (delayMetCommandHandler.d.d.g(delayMetCommandHandler.l, null)) {
                        WorkTimer workTimer = delayMetCommandHandler.d.c;
                        // Under the lock on workTimer.d, a(id) runs first for the same id. The new
                        // runnable and this handler are then put into b and c, and the runnable is
                        // scheduled with a delay argument of 600000, all as one step with respect
                        // to other holders of that lock.
                        synchronized (workTimer.d) {
                            Logger.e().a(WorkTimer.e, "Starting timer for " + workGenerationalId);
                            workTimer.a(workGenerationalId);
                            WorkTimer.WorkTimerRunnable workTimerRunnable = new WorkTimer.WorkTimerRunnable(workTimer, workGenerationalId);
                            workTimer.b.put(workGenerationalId, workTimerRunnable);
                            workTimer.c.put(workGenerationalId, delayMetCommandHandler);
                            workTimer.a.b(workTimerRunnable, 600000L);
                        }
                    } else {
                        delayMetCommandHandler.b();
                    }
                } else {
                    Logger.e().a(DelayMetCommandHandler.o, "Already started work for " + workGenerationalId);
                }
                break;
        }
    }
}
