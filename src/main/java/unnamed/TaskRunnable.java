/*
 * Runs one of twenty small jobs on target: types 0 through 18, plus a default for any other value.
 * Each case casts target to the class it expects, so a type paired with the wrong target throws
 * ClassCastException. The jobs cover Compose view and accessibility upkeep, and the constraint
 * check that decides whether a WorkManager delegate worker starts. They also cover process
 * lifecycle dispatch, registering network and app-ops watchers, and single actions such as
 * disconnecting a connection. Some cases create further TaskRunnable instances: type 4 attaches a
 * type 5 job to its future, and type 16 may post a type 18 job.
 */
package unnamed;

import ads_mobile_sdk.d32;
import ads_mobile_sdk.e32;
import ads_mobile_sdk.ew1;
import ads_mobile_sdk.mk2;
import ads_mobile_sdk.wl3;
import ads_mobile_sdk.xn3;
import ads_mobile_sdk.yn3;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Trace;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentDialog;
import androidx.collection.MutableIntList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.window.layout.WindowLayoutInfo;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import java.net.HttpURLConnection;
import java.util.Objects;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobImpl;

import org.chromium.base.metrics.ScopedSysTraceEvent;
import org.chromium.net.impl.JavaUploadDataSinkBase;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        type = i;
        target = obj;
    }

    @Override
    public final void run() {
        int i = type;

        switch (i) {
            case 0: {
                int staticValue = AbstractComposeView.j;
                ((AbstractComposeView) target).c();
                return;
            }

            case 1: {
                AndroidComposeViewAccessibilityDelegateCompat accessibilityDelegate = (AndroidComposeViewAccessibilityDelegateCompat) target;
                MutableIntList idList = AndroidComposeViewAccessibilityDelegateCompat.N;
                // Layout is brought up to date first, then semantics changes are checked. Each
                // step has its own trace section, which finally closes even when the step throws.
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    accessibilityDelegate.d.a(true);
                }

                finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    accessibilityDelegate.i();
                }

                finally {
                    Trace.endSection();
                }
                accessibilityDelegate.I = false;
                return;
            }

            case 2: {
                ActionMode actionMode = ((AndroidTextContextMenuToolbarProvider) target).h;
                // Does nothing when no action mode is set.
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }

            case 3: {
                ComponentDialog.e((ComponentDialog) target);
                return;
            }

            case 4: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                // A cancelled worker skips all delegation and leaves its future untouched.
                if (!constraintTrackingWorker.h.isCancelled()) {
                    // The delegate's class name is read from the input data under this key. A
                    // value that is not a String counts as missing.
                    Object obj = constraintTrackingWorker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    String string = obj instanceof String ? (String) obj : null;
                    Logger logger = Logger.e();
                    // A missing name and an empty name both end in Failure.
                    if (string == null || string.length() == 0) {
                        logger.c(ConstraintTrackingWorkerKt.a, "No worker to delegate to.");
                        SettableFuture<ListenableWorker.Result> settableFuture = constraintTrackingWorker.h;
                        settableFuture.h(new ListenableWorker.Result.Failure());
                        return;
                    }
                    ListenableWorker delegate = constraintTrackingWorker.b.e.b(constraintTrackingWorker.a, string, constraintTrackingWorker.e);
                    // The result is stored before the null check, so the field is null after this
                    // failure.
                    constraintTrackingWorker.i = delegate;
                    if (delegate == null) {
                        logger.a(ConstraintTrackingWorkerKt.a, "No worker to delegate to.");
                        SettableFuture<ListenableWorker.Result> settableFuture2 = constraintTrackingWorker.h;
                        settableFuture2.h(new ListenableWorker.Result.Failure());
                        return;
                    }
                    WorkManagerImpl workManager = WorkManagerImpl.c(constraintTrackingWorker.a);
                    // Looks up this worker's own spec by its id string. Without a spec the
                    // constraints cannot be evaluated, so the result is Failure.
                    WorkSpec workSpec = workManager.c.D().w(constraintTrackingWorker.b.a.toString());
                    if (workSpec == null) {
                        SettableFuture<ListenableWorker.Result> settableFuture3 = constraintTrackingWorker.h;
                        settableFuture3.h(new ListenableWorker.Result.Failure());
                        return;
                    }
                    WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(Objects.requireNonNull(workManager.j));
                    CoroutineDispatcher dispatcher = workManager.d.a();
                    JobImpl job = WorkConstraintsTrackerKt.a(workConstraintsTracker, workSpec, dispatcher, constraintTrackingWorker);
                    // When h completes, whatever the outcome, a type 5 job runs a(null) on the
                    // tracking job. SynchronousExecutor runs it on the thread that completes the
                    // future.
                    constraintTrackingWorker.h.i0(new TaskRunnable(5, job), new SynchronousExecutor());
                    // Constraints are checked once here. If they do not hold now, the result is
                    // Retry and the delegate is never started.
                    if (!workConstraintsTracker.a(workSpec)) {
                        logger.a(ConstraintTrackingWorkerKt.a, "Constraints not met for delegate " + string + ". Requesting retry.");
                        SettableFuture<ListenableWorker.Result> settableFuture4 = constraintTrackingWorker.h;
                        settableFuture4.h(new ListenableWorker.Result.Retry());
                        return;
                    }
                    logger.a(ConstraintTrackingWorkerKt.a, "Constraints met for delegate ".concat(string));
                    try {
                        ListenableWorker listenableWorker = constraintTrackingWorker.i;
                        AbstractFuture startFuture = listenableWorker.b();
                        // A SwitchedRunnable of type 3 runs when the delegate's start future
                        // completes, on the executor held in the worker parameters.
                        startFuture.i0(new SwitchedRunnable(constraintTrackingWorker, 3, startFuture), constraintTrackingWorker.b.c);
                        return;
                    }

                    catch (Throwable th) {
                        String str = ConstraintTrackingWorkerKt.a;
                        logger.b(str, StringConcat.concat("Delegated worker ", string, " threw exception in startWork."), th);
                        // Under lock f, flag g picks the outcome of a throwing delegate: Retry
                        // when g is set, Failure otherwise.
                        synchronized (constraintTrackingWorker.f) {
                            if (constraintTrackingWorker.g) {
                                logger.a(str, "Constraints were unmet, Retrying.");
                                SettableFuture<ListenableWorker.Result> settableFuture5 = constraintTrackingWorker.h;
                                settableFuture5.h(new ListenableWorker.Result.Retry());
                            }
                            else {
                                SettableFuture<ListenableWorker.Result> settableFuture6 = constraintTrackingWorker.h;
                                settableFuture6.h(new ListenableWorker.Result.Failure());
                            }
                            return;
                        }
                    }
                }
                return;
            }

            case 5: {
                ((JobImpl) target).a(null);
                return;
            }

            case 6: {
                CoroutineWorker coroutineWorker = (CoroutineWorker) target;
                // Does nothing unless f reports that it was cancelled.
                if (coroutineWorker.f.isCancelled()) {
                    coroutineWorker.e.a(null);
                }
                return;
            }

            case 7: {
                ((Consumer) target).accept(new WindowLayoutInfo(EmptyList.INSTANCE));
                return;
            }

            case 8: {
                ((JavaUploadDataSinkBase) target).h++;
                return;
            }

            case 9: {
                org.chromium.net.impl.f callbackRunnable = (org.chromium.net.impl.f) target;
                // Wraps the callback in a trace section that is closed on both paths. If closing
                // fails after the callback threw, that error is added to the original as
                // suppressed, so it does not replace it.
                ScopedSysTraceEvent.a("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    callbackRunnable.run();
                }

                catch (Throwable th) {
                    try {
                        Trace.endSection();
                    }

                    catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            }

            case 10: {
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) target;
                int i2 = processLifecycleOwner.b;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.f;
                // ON_PAUSE is dispatched and c set only when b is zero. ON_STOP then follows only
                // when a is also zero and c is set, so a stop is never dispatched before a pause
                // has been recorded. d is set after the stop.
                if (i2 == 0) {
                    processLifecycleOwner.c = true;
                    lifecycleRegistry.f(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    lifecycleRegistry.f(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.d = true;
                }
                return;
            }

            case 11: {
                RippleHostView.a((RippleHostView) target);
                return;
            }

            case 12: {
                View view = (View) target;
                // Reaches the input method service through the view's own context and asks it to
                // show the keyboard for that view.
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(view, 0);
                return;
            }

            case 13: {
                WorkInitializer workInitializer = (WorkInitializer) target;
                // Passes d.b a type 12 MultiCallbackAdapter that wraps this initializer.
                workInitializer.d.b(new MultiCallbackAdapter(12, workInitializer));
                return;
            }

            case 14: {
                e32 networkMonitor2 = (e32) target;
                d32 networkCallbackAdapter = new d32(networkMonitor2);
                // Any throwable from the service lookup or the registration is ignored, so this
                // job does not fail the caller. The callback adapter is built before the try,
                // outside that protection.
                try {
                    Object systemService2 = networkMonitor2.a.getSystemService("connectivity");
                    ((ConnectivityManager) systemService2).registerDefaultNetworkCallback(networkCallbackAdapter);
                }

                catch (Throwable unused) {
                }

                return;
            }

            case 15: {
                ew1 viewHostHolder = (ew1) target;
                // Runs under the holder's monitor, and only while d is false. When b has no
                // context, nothing happens.
                synchronized (viewHostHolder) {
                    if (!viewHostHolder.d.get()) {
                        Context context = viewHostHolder.b.getContext();
                        if (context != null) {
                            View view2 = viewHostHolder.e;
                            // The spacer view is created once and reused after that. Its layout
                            // params are full width (-1 is MATCH_PARENT) and zero height.
                            if (view2 == null) {
                                view2 = new View(context);
                                view2.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                                viewHostHolder.e = view2;
                            }
                            // The view is added only when b is not already its parent, so repeated
                            // runs do not add it a second time.
                            if (!viewHostHolder.b.equals(view2.getParent())) {
                                viewHostHolder.b.addView(viewHostHolder.e);
                            }
                        }
                    }
                    return;
                }
            }

            case 16: {
                mk2 timedTask = (mk2) target;
                // Reads the worker through a.get(). When e is positive, a type 18 job that calls
                // the worker's a() is posted with e as its delay. Otherwise a() is called
                // immediately.
                wl3 delayedWorker = (wl3) timedTask.a.get();
                if (timedTask.e > 0) {
                    delayedWorker.e.a(new TaskRunnable(18, delayedWorker), timedTask.e);
                    return;
                }
                delayedWorker.a();
                return;
            }

            case 17: {
                ((HttpURLConnection) target).disconnect();
                return;
            }

            case 18: {
                ((wl3) target).a();
                return;
            }

            default: {
                // Reached for type 19 and above. It follows the same pattern as type 14: the
                // callback is built outside the try, and failures of the service lookup or of
                // startWatchingActive are ignored.
                yn3 appOpsWatcher = (yn3) target;
                xn3 appOpsCallback = new xn3(appOpsWatcher);
                try {
                    Object systemService3 = appOpsWatcher.b.getSystemService("appops");
                    ((AppOpsManager) systemService3).startWatchingActive(yn3.h, appOpsWatcher.c, appOpsCallback);
                }

                catch (Throwable unused) {
                }

                return;
            }

        }
    }
}
