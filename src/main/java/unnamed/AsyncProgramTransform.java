/*
 * Async step that casts its input to o83 and returns the future from Futures.j, given source.a(),
 * a DispatchFunction built from 3 and the same source, and MoreExecutors.a().
 */
package unnamed;

import ads_mobile_sdk.o83;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class AsyncProgramTransform implements AsyncFunction {
    public AsyncProgramTransform() {
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        o83 source = (o83) obj;
        return Futures.j(source.a(), new DispatchFunction(3, source), MoreExecutors.a());
    }
}
