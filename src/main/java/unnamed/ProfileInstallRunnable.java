/*
 * Moves profile installation off the calling thread in two steps that share one Context. Kind 0
 * creates a pool and submits a new kind 1 instance to it. Any nonzero kind calls
 * ProfileInstaller.b with that Context.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final /* synthetic */ class ProfileInstallRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Context context;

    public /* synthetic */ ProfileInstallRunnable(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Write the profile on a single background thread
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallRunnable(this.context, 1));
                return;
            default:
                ProfileInstaller.b(this.context, new ProfileWriteHelper(0), ProfileInstaller.a, false);
                return;
        }
    }
}
