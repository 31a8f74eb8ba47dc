/*
 * The body a SynchronizationGuard runs: x() adds the stored delay to uploader.g.a() and passes
 * that sum, with the transport context, to uploader.c.J0. It returns null because there is no
 * result.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

final public class UploadCriticalSection3 implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final long delay;
    public final TransportContext transportContext;

    public UploadCriticalSection3(Uploader uploader, TransportContext transportContext, long delay) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object x() {
        Uploader uploader = this.uploader;
        uploader.c.J0(uploader.g.a() + delay, transportContext);
        return null;
    }
}
