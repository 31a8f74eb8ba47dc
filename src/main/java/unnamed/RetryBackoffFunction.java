/*
 * Maps any sl3 input to vl3.RESULT_FAILURE_FETCHER_HTTP_RUNTIME_EXCEPTION. Before returning, when
 * delayedWorker.f is true and attempt is below delayedWorker.g, it schedules a CallbackRunner for
 * the same attempt through delayedWorker.e.a.
 */
package unnamed;

import ads_mobile_sdk.sl3;
import ads_mobile_sdk.vl3;
import ads_mobile_sdk.wl3;

import com.google.common.base.Function;

public final class RetryBackoffFunction implements Function {
    public final wl3 delayedWorker;
    public final int attempt;

    public RetryBackoffFunction(wl3 delayedWorker, int attempt) {
        this.delayedWorker = delayedWorker;
        this.attempt = attempt;
    }

    @Override
    public final Object apply(Object input) {
        sl3 result = (sl3) input;
        wl3 delayedWorker = this.delayedWorker;
        if (delayedWorker.f) {
            int attempt = this.attempt;
            // The delay is 2 to the power attempt, times h. Attempt 0 gives h, and attempt 3 with
            // h of 500 gives 4000. delayedWorker.g is the bound that stops further scheduling.
            if (attempt < delayedWorker.g) {
                // Reschedules with an exponentially growing delay
                delayedWorker.e.a(new CallbackRunner(attempt, 2, delayedWorker), ((long) Math.pow(2.0d, (double) attempt)) * delayedWorker.h);
            }
        }
        return vl3.RESULT_FAILURE_FETCHER_HTTP_RUNTIME_EXCEPTION;
    }
}
