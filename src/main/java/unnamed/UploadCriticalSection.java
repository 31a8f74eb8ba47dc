/*
 * Packages one of two calls on the Uploader's c field, both given the same TransportContext, as a
 * SynchronizationGuard.CriticalSection. This lets the call be handed to a guard as a single unit.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int kind;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int kind) {
        this.kind = kind;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object x() {
        int kind = this.kind;
        TransportContext transportContext = this.transportContext;
        Uploader uploader = this.uploader;
        // Kind 0 returns uploader.c.Z0(transportContext). Every other kind returns
        // uploader.c.S(transportContext). The result is returned unchanged.
        switch (kind) {
            case 0:
                return uploader.c.Z0(transportContext);
            default:
                return uploader.c.S(transportContext);
        }
    }
}
