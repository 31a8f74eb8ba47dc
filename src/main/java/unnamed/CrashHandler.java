package unnamed;

import android.content.Context;
import android.util.Log;

import com.welvonia.hkbuseasy.data.api.CrashReporter;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * One handler serves two roles, chosen by kind. Kind 0 writes a crash log for the HKBusApp target,
 * and any other kind hands the throwable to the target handler. Both then forward to previousHandler
 * when one was supplied.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final int kind;
    public final Object target;
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Object target, Thread.UncaughtExceptionHandler previousHandler, int kind) {
        this.kind = kind;
        this.target = target;
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Thread t = thread;
        Throwable e = ex;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        switch (this.kind) {
            case 0:
                // The target is the HKBusApp; only its cache directory is used.
                Context app = (Context) this.target;
                // The millisecond timestamp in the name gives each crash its own file in the cache
                // directory.
                File file = new File(app.getCacheDir(), "crash_" + System.currentTimeMillis() + ".log");
                // A failure while writing the log is swallowed, so reportCrash and the chained
                // handler still run. reportCrash gets the file path even if nothing was written.
                try {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Log.e("HKBusApp", "CRASH: " + sw, e);
                    String stringWriter = sw.toString();
                    FilesKt.writeText(file, stringWriter, Charsets.UTF_8);
                } catch (Exception exception) {
                }
                CrashReporter.INSTANCE.reportCrash(t, e, file);
                if (uncaughtExceptionHandler == null) {
                    return;
                }
                uncaughtExceptionHandler.uncaughtException(t, e);
                return;
            default:
                Thread.UncaughtExceptionHandler adsCrashHandler = (Thread.UncaughtExceptionHandler) this.target;
                // If the target handler throws, its own throwable is dropped and the original one is
                // still forwarded.
                try {
                    adsCrashHandler.uncaughtException(t, e);
                } catch (Throwable th) {
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(t, e);
                        return;
                    }
                    return;
                }
                if (uncaughtExceptionHandler == null) {
                    return;
                }
                uncaughtExceptionHandler.uncaughtException(t, e);
                return;
        }
    }
}
