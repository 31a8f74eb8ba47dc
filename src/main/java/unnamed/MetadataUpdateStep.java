/*
 * Chain steps for a Guava future pipeline, chosen by kind. Kinds 0 and 1 both write the captured
 * metadata through storage.a.a, register the returned future with the storage's event tracker
 * under EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA, and return it. Any other kind returns the future
 * from a(context) on the o83 obtained through holder.b.f.
 */
package unnamed;

import ads_mobile_sdk.cb3;
import ads_mobile_sdk.fl0;
import ads_mobile_sdk.jl2;
import ads_mobile_sdk.o83;
import ads_mobile_sdk.th3;

import android.content.Context;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class MetadataUpdateStep implements AsyncFunction {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public MetadataUpdateStep(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                cb3 storage = (cb3) primary;
                jl2 metadata = (jl2) secondary;
                // Kind 0 requires a List input and kind 1 a Void one, which can only be null. This
                // cast is the only difference between them, and a mismatched input throws
                // ClassCastException.
                List list = (List) input;
                fl0 eventType = fl0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                th3 eventTracker = storage.d;
                ListenableFuture updateMetadata = storage.a.a(metadata);
                eventTracker.a(eventType, updateMetadata);
                return updateMetadata;
            case 1:
                cb3 storage2 = (cb3) primary;
                jl2 metadata2 = (jl2) secondary;
                Void ignored = (Void) input;
                fl0 eventType2 = fl0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                th3 eventTracker2 = storage2.d;
                ListenableFuture updateMetadata2 = storage2.a.a(metadata2);
                eventTracker2.a(eventType2, updateMetadata2);
                return updateMetadata2;
            default:
                ads_mobile_sdk.h7 holder = (ads_mobile_sdk.h7) primary;
                Context context = (Context) secondary;
                Void ignored2 = (Void) input;
                // f.get() is cast to o83 before a(context) is called, so a value of another type
                // throws ClassCastException.
                return ((o83) holder.b.f.get()).a(context);
        }
    }
}
