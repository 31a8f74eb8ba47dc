/*
 * Fetches this app's package info, sends its package name and version code in a tt0 request, and
 * completes a SettableFuture with the reply, retrying a limited number of times. Mode 0 only
 * passes a mode-1 copy of itself to owner.c.execute. Mode 1 does the lookup and, to retry, builds
 * a new mode-0 task carrying the next attempt and delay, so no retry state lives outside the
 * tasks, owner and future.
 */
package unnamed;

import ads_mobile_sdk.tt0;
import ads_mobile_sdk.wt0;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.TimeUnit;

public final class PackageInfoRetryTask implements Runnable {
    public final int mode;
    public final wt0 owner;
    public final SettableFuture future;
    public final int attempt;
    public final long delayMs;

    public PackageInfoRetryTask(wt0 owner, SettableFuture future, int attempt, long delayMs, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.future = future;
        this.attempt = attempt;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                wt0 owner = this.owner;
                owner.c.execute(new PackageInfoRetryTask(owner, this.future, this.attempt, this.delayMs, 1));
                return;
            }
            default: {
                SettableFuture settableFuture = this.future;
                wt0 owner = this.owner;
                Context context = owner.a;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    String packageName = context.getPackageName();
                    String code = Integer.toString(packageInfo.versionCode);
                    tt0 request = new tt0(context, packageName, code);
                    ads_mobile_sdk.pd response = null;
                    try {
                        // Waits up to 5000 ms on request.d; an interrupt is swallowed and leaves
                        // response null.
                        response = (ads_mobile_sdk.pd) request.d.poll(5000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                    }
                    // A missing reply becomes a built pd with 32768, which then takes the retry
                    // path below.
                    if (response == null) {
                        ads_mobile_sdk.hc builder = ads_mobile_sdk.pd.w();
                        builder.b(32768L);
                        response = (ads_mobile_sdk.pd) builder.a();
                    }
                    // Completes the future unless u() is true and q() is 32768; any Throwable
                    // above is swallowed and also leads to a retry.
                    if (!response.u() || response.q() != 32768L) {
                        settableFuture.t(response);
                        return;
                    }
                } catch (Throwable th) {
                }
                int attempt = this.attempt;
                if (attempt < 3) {
                    long nextDelayMs;
                    // Starting from attempt 1: attempt 2 waits 100 ms, attempt 3 waits 2 × 100 =
                    // 200 ms, and after attempt 3 the future gets null.
                    if (attempt == 1) {
                        nextDelayMs = 100L;
                    } else {
                        nextDelayMs = 2L * this.delayMs;
                    }
                    PackageInfoRetryTask retryTask = new PackageInfoRetryTask(owner, settableFuture, attempt + 1, nextDelayMs, 0);
                    // A delay of zero or less runs the mode-0 task on this thread, which still
                    // hands the work to owner.c.
                    if (nextDelayMs > 0L) {
                        owner.g.a(retryTask, nextDelayMs);
                    } else {
                        retryTask.run();
                    }
                } else {
                    settableFuture.t(null);
                }
                return;
            }
        }
    }
}
