/*
 * Runs as a guarded critical section that hands the events to the uploader's event store with e1,
 * then calls J0 with uploader.g.a() plus delayMs and the transport context, and returns null.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection2 implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext transportContext;
    public final long delayMs;

    public UploadCriticalSection2(Uploader uploader, Iterable iterable, TransportContext transportContext, long delayMs) {
        this.uploader = uploader;
        this.events = iterable;
        this.transportContext = transportContext;
        this.delayMs = delayMs;
    }

    @Override
    public final Object x() {
        Uploader uploader = this.uploader;
        EventStore eventStore = uploader.c;
        eventStore.e1(this.events);
        long delay = this.delayMs;
        // The time passed is a sum: g.a() returning 1000 with delayMs 500 gives 1500; this call
        // comes after e1 in the same section.
        eventStore.J0(uploader.g.a() + delay, this.transportContext);
        return null;
    }
}
