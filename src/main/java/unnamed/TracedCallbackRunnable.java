/*
 * Runs a callback under a trace name made of one of three fixed prefixes, chosen by kind, followed
 * by the label. ScopedSysTraceEvent.a gets the name before the callback runs, and Trace.endSection
 * is called afterwards whether the callback returns or throws.
 */
package unnamed;

import android.os.Trace;

import org.chromium.base.metrics.ScopedSysTraceEvent;

public final /* synthetic */ class TracedCallbackRunnable implements Runnable {
    public final /* synthetic */ int kind;
    /**
     * Inserted into the name unchanged; a null label appears as the text "null".
     */
    public final /* synthetic */ String label;
    public final /* synthetic */ Runnable callback;

    public /* synthetic */ TracedCallbackRunnable(int i, Runnable runnable, String str) {
        this.kind = i;
        this.label = str;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The name is rebuilt on every run; with kind 0 and the label "upload" it reads
                // "JavaUploadDataSinkBase#executeOnExecutor upload running callback".
                ScopedSysTraceEvent.a("JavaUploadDataSinkBase#executeOnExecutor " + this.label + " running callback");
                try {
                    this.callback.run();
                } catch (Throwable th) {
                    // If endSection fails here too, its throwable is attached as suppressed, so
                    // the callback's throwable is the one rethrown.
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // Reached only when the callback returned normally, so endSection runs once per
                // run on either path.
                Trace.endSection();
                return;
            case 1:
                ScopedSysTraceEvent.a("Cronet JavaUrlRequest#executeOnExecutor " + this.label + " running callback");
                try {
                    this.callback.run();
                } catch (Throwable th3) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                Trace.endSection();
                return;
            // Handles kind 2 and every kind other than 0 and 1.
            default:
                ScopedSysTraceEvent.a("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor " + this.label + " running callback");
                try {
                    this.callback.run();
                } catch (Throwable th5) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                    throw th5;
                }
                Trace.endSection();
                return;
        }
    }
}
