/*
 * Guava AsyncFunction that ignores its input and returns a future obtained from the mk2 provider:
 * kind 1 takes c.get() as a va3 and calls b(), and every other kind takes b.get() as an f43 and
 * calls a().
 */
package unnamed;

import ads_mobile_sdk.f43;
import ads_mobile_sdk.mk2;
import ads_mobile_sdk.va3;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProviderAsyncFunction implements AsyncFunction {
    public final int kind;
    public final mk2 provider;

    public ProviderAsyncFunction(mk2 provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        int i = this.kind;
        mk2 provider = this.provider;
        // Kinds 0 and 2 and any unlisted value all share the f43 path; only kind 1 reaches va3.
        switch (i) {
            case 0:
                return ((f43) provider.b.get()).a();
            case 1:
                return ((va3) provider.c.get()).b();
            case 2:
                return ((f43) provider.b.get()).a();
            default:
                return ((f43) provider.b.get()).a();
        }
    }
}
