/*
 * One step of an asynchronous chain built on Guava ListenableFutures, with two kinds. Kind 0 takes
 * metadata from the previous step and merges its o() entries into a shared store under that
 * store's lock. It then validates the metadata and chains the program-bytecode fetch to
 * ProgramBytecodeStep kind 1. Any other kind handles a failure: it returns source.d() or passes
 * the Throwable on as a failed future, depending on source.l.
 */
package unnamed;

import ads_mobile_sdk.cb3;
import ads_mobile_sdk.fl0;
import ads_mobile_sdk.i43;
import ads_mobile_sdk.iu0;
import ads_mobile_sdk.jl2;
import ads_mobile_sdk.k43;
import ads_mobile_sdk.p83;
import ads_mobile_sdk.qb1;
import ads_mobile_sdk.qm1;
import ads_mobile_sdk.tb1;
import ads_mobile_sdk.th3;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class MetadataFetchStep implements AsyncFunction {
    public final int kind;
    public final k43 source;

    public MetadataFetchStep(k43 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        int kind = this.kind;
        k43 source = this.source;
        switch (kind) {
            case 0:
                jl2 metadata = (jl2) input;
                if (metadata != null) {
                    p83 store = source.a;
                    tb1 entries = metadata.o();
                    qm1 storeImpl = (qm1) store;
                    // The store's builder is touched only while holding storeImpl.n, so concurrent
                    // steps do not interleave their b$1, list replacement and f.a calls.
                    synchronized (storeImpl.n) {
                        iu0 builder = storeImpl.q;
                        builder.b$1();
                        ads_mobile_sdk.t7 message = (ads_mobile_sdk.t7) builder.b;
                        tb1 current = ads_mobile_sdk.t7.d(message);
                        // Replace the stored list with one built at twice its size when the flag is unset
                        if (!((ads_mobile_sdk.j) current).a) {
                            qb1 currentList = (qb1) current;
                            // Example: with c of 5, the replacement list comes from a(10).
                            ads_mobile_sdk.t7.m(message, currentList.a(currentList.c * 2));
                        }
                        ads_mobile_sdk.f.a(entries, ads_mobile_sdk.t7.d(message));
                    }
                }
                // Validation runs after the merge and also on null metadata. A failed check
                // records EVENT_ID_ORCAS_ENGINE_INIT_SKIP_INVALID_METADATA and throws i43(1) out
                // of apply.
                if (!source.c.b(metadata)) {
                    source.g.b(fl0.EVENT_ID_ORCAS_ENGINE_INIT_SKIP_INVALID_METADATA);
                    throw new i43(1);
                }
                cb3 storage = (cb3) source.d;
                th3 eventTracker = storage.d;
                fl0 eventType = fl0.EVENT_ID_ORCAS_STORAGE_GET_PROGRAM_BYTECODE;
                ListenableFuture programBytecode = storage.b.a();
                // The bytecode future is registered with the event tracker under
                // EVENT_ID_ORCAS_STORAGE_GET_PROGRAM_BYTECODE before being chained on
                // MoreExecutors.a().
                eventTracker.a(eventType, programBytecode);
                return Futures.j(programBytecode, new ProgramBytecodeStep(source, 1), MoreExecutors.a());
            default:
                Throwable error = (Throwable) input;
                // When source.l is set, the failure is replaced by the future from source.d().
                // Otherwise the original Throwable comes back as an immediately failed future.
                if (source.l) {
                    return source.d();
                }
                return Futures.immediateFailedFuture(error);
        }
    }
}
