/*
 * Runs as a SynchronizationGuard critical section that hands the transport context to the
 * uploader's d WorkScheduler with the attempt count raised by one.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Schedules the next upload attempt for the transport context.
 */
public final class ScheduleJobSection implements SynchronizationGuard.CriticalSection {

    public final Uploader uploader;
    public final TransportContext transportContext;
    public final int attempt;

    public ScheduleJobSection(Uploader uploader, TransportContext context, int attempt) {
        this.uploader = uploader;
        this.transportContext = context;
        this.attempt = attempt;
    }

    @Override
    public final Object x() {
        WorkScheduler workScheduler = this.uploader.d;
        // The scheduler receives attempt + 1, so a stored attempt of 2 is passed on as 3.
        int newAttempt = this.attempt + 1;
        workScheduler.a(this.transportContext, newAttempt);

        // The section produces no result, so the guard receives null.
        return null;
    }
}
