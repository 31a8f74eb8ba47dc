/*
 * One Runnable type serves many unrelated deferred tasks. The constructor stores a target object,
 * an int key and an argument object. run switches on the key, casts the target and argument to the
 * types that case expects, and performs one action with them. Only the caller ties a key to its
 * types, so a mismatched pair fails with ClassCastException when run executes. The cases cover
 * network request listeners, background-work bookkeeping, coroutine resumption, job completion,
 * font and window-layout callbacks, map WebView updates through JavaScript, view creation inside a
 * host layout, and thread-priority wrapping.
 */
package unnamed;

import ads_mobile_sdk.ao3;
import ads_mobile_sdk.ew1;
import ads_mobile_sdk.g43;
import ads_mobile_sdk.i43;
import ads_mobile_sdk.qm1;
import ads_mobile_sdk.sf3;
import ads_mobile_sdk.tn3;
import ads_mobile_sdk.vn3;
import ads_mobile_sdk.wt0;
import ads_mobile_sdk.xk2;
import ads_mobile_sdk.xu0;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.res.ResourcesCompat;
import androidx.room.TransactionExecutor;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;
import androidx.work.ListenableWorker;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.util.DrPositionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.impl.VersionSafeCallbacks;

public final class SwitchedRunnable implements Runnable {
    /**
     * Values 0 through 20 have explicit cases, and any other value falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The argument order is target, key, argument, which differs from the field order.
     */
    public SwitchedRunnable(Object targetObj, int switchKey, Object argObj) {
        this.kind = switchKey;
        this.target = targetObj;
        this.argument = argObj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VersionSafeCallbacks.RequestFinishedInfoListener listener = (VersionSafeCallbacks.RequestFinishedInfoListener) this.target;
                RequestFinishedInfo info = (RequestFinishedInfo) this.argument;
                // Exceptions from the listener are logged under the HttpEngineWrapper tag instead
                // of propagating out of run.
                try {
                    listener.onRequestFinished(info);
                } catch (Exception tossed) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", tossed);
                }
                break;
            case 1:
                ComponentActivity activity = (ComponentActivity) this.target;
                OnBackPressedDispatcher lockedDispatcher = (OnBackPressedDispatcher) this.argument;
                int i = ComponentActivity.t_2;
                activity.a.a(new androidx.activity.b(lockedDispatcher, activity));
                break;
            case 2:
                List<ConstraintListener> listeners = (List) this.target;
                ConstraintTracker tracker = (ConstraintTracker) this.argument;
                // Every listener receives the same tracker.e value, in list order.
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((ConstraintListener) it.next()).a(tracker.e);
                }
                break;
            case 3:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                ListenableFuture innerFuture = (ListenableFuture) this.argument;
                // worker.g is read and worker.h is completed while the lock on worker.f is held.
                synchronized (worker.f) {
                    // When g is set, h receives a Retry result instead of taking the inner future.
                    if (worker.g) {
                        worker.h.getClass();
                        String TAG = ConstraintTrackingWorkerKt.a;
                        worker.h.h(new ListenableWorker.Result.Retry());
                    } else {
                        worker.h.j(innerFuture);
                    }
                }
                break;
            case 4:
                throw null;
            case 5:
                CancellableContinuationImpl cont = (CancellableContinuationImpl) this.target;
                HandlerContext handlerContext = (HandlerContext) this.argument;
                int i2 = HandlerContext.g;
                Unit unit = Unit.a;
                // Calls cont.C with the handler context and Unit.
                cont.C(handlerContext, unit);
                break;
            case 6:
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                JobParameters param = (JobParameters) this.argument;
                int i3 = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler that this job does not need to be
                // rescheduled.
                service.jobFinished(param, false);
                break;
            case 7:
                MapScreenKt.pushNearbyStops((MutableState) this.target, (String) this.argument);
                break;
            case 8:
                WebView webViewRef = (WebView) this.target;
                Location loc = (Location) this.argument;
                // JavaScript runs only while the WebView is attached to a window, and any
                // Throwable from the update is swallowed, so a failed update leaves the page
                // unchanged.
                if (webViewRef.isAttachedToWindow()) {
                    try {
                        double latitude = loc.getLatitude();
                        double longitude = loc.getLongitude();
                        Set set = MapScreenKt.sharedSet;
                        float accuracy = loc.getAccuracy();
                        float radius = 30.0f;
                        // An accuracy of zero or less keeps the default radius of 30.
                        if (!(accuracy <= 0.0f)) {
                            // Otherwise the accuracy in metres is scaled: for example 32.5 gives
                            // (32.5 - 5) / 55 = 0.5, and 0.5 * 30 + 20 = 35.
                            radius = ((RangesKt.b((accuracy - 5.0f) / 55.0f, 0.0f, 1.0f) * 30.0f) + 20.0f);
                        }
                        float bearingAccuracy = loc.getBearingAccuracyDegrees();
                        // A negative bearing accuracy yields 0, so only the radius counts;
                        // otherwise the value is passed through RangesKt.b with 20 and 50.
                        float fov = bearingAccuracy >= 0.0f ? RangesKt.b(bearingAccuracy, 20.0f, 50.0f) : 0.0f;
                        // The larger of the two values is sent, e.g. radius 35 and fov 20 give 35.
                        float coneWidth = radius > fov ? radius : fov;
                        // Each window function is tested for existence before it is called, so a
                        // page lacking one skips that part without an error.
                        String js = "if(window.updateUserLocation)window.updateUserLocation(" + latitude + "," + longitude + ");" +
                                   "if(window.updateCone)window.updateCone(" + coneWidth + ");";
                        webViewRef.evaluateJavascript(js, null);
                    } catch (Throwable ignore) {
                    }
                }
                break;
            case 9:
                WebView wv = (WebView) this.target;
                DrPositionHolder.Pos dr = (DrPositionHolder.Pos) this.argument;
                // Same attachment guard and silent failure as case 8, but only the position is
                // sent and no cone width.
                if (wv.isAttachedToWindow()) {
                    try {
                        wv.evaluateJavascript("if(window.updateUserLocation)window.updateUserLocation(" + dr.lat + "," + dr.lng + ");", null);
                    } catch (Throwable e2) {
                    }
                }
                break;
            case 10:
                WebView stateWebView = (WebView) this.target;
                MutableState activeIndex = (MutableState) this.argument;
                // The state value must be a Number; a non-number throws ClassCastException, which
                // the catch below swallows.
                if (stateWebView.isAttachedToWindow()) {
                    try {
                        // Focus the stop sequence whose index the state holds
                        String js_FS = "if(window.focusStopSeq)window.focusStopSeq(" + ((Number) activeIndex.getValue()).intValue() + ");";
                        stateWebView.evaluateJavascript(js_FS, null);
                    } catch (Throwable e3) {
                    }
                }
                break;
            case 11:
                Processor mainProcessor = (Processor) this.target;
                WorkGenerationalId workIdRef = (WorkGenerationalId) this.argument;
                String TAG_1 = Processor.l;
                // Listeners are notified under the lock on mainProcessor.k, in list order, each
                // with the work id and false.
                synchronized (mainProcessor.k) {
                    ArrayList outerListeners = mainProcessor.j;
                    // The size is read once before the loop, under the same lock.
                    int size = outerListeners.size();
                    for (int index = 0; index < size; index++) {
                        ((ExecutionListener) outerListeners.get(index)).b(workIdRef, false);
                    }
                }
                break;
            // Delivers the Typeface to the callback's c method.
            case 12:
                ((ResourcesCompat.FontCallback) this.target).c((Typeface) this.argument);
                break;
            case 13:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper callbackWrapper = (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target;
                WindowLayoutInfo newLayoutInfo = (WindowLayoutInfo) this.argument;
                // Forwards the new layout info to the wrapper's consumer c.
                callbackWrapper.c.accept(newLayoutInfo);
                break;
            case 14:
                TimeLimiter timeLimiter = (TimeLimiter) this.target;
                StartStopToken id = (StartStopToken) this.argument;
                // Passes the token together with the constant 3 to timeLimiter.b.a.
                timeLimiter.b.a(id, 3);
                break;
            case 15:
                Runnable runnable = (Runnable) this.target;
                TransactionExecutor thisRef = (TransactionExecutor) this.argument;
                try {
                    // The finally block calls thisRef.a even when the runnable throws, and the
                    // return skips the shared break.
                    runnable.run();
                    return;
                } finally {
                    thisRef.a();
                }
            case 16:
                WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) this.target;
                WebViewStartUpResult result = (WebViewStartUpResult) this.argument;
                Uri uri = WebViewCompat.a;
                callback.onSuccess(result);
                break;
            case 17:
                WorkerWrapper wrapper = (WorkerWrapper) this.target;
                AbstractFuture future = (SettableFuture) this.argument;
                String TAG_2 = WorkerWrapper.q;
                // If wrapper.o has been cancelled, the settable future is cancelled too, with
                // interruption allowed.
                if (wrapper.o.isCancelled()) {
                    future.cancel(true);
                    return;
                }
                return;
            case 18:
                ew1 holder = (ew1) this.target;
                String view = (String) this.argument;
                // The view is built under the holder's monitor and only while holder.d reads
                // false; once d is true, nothing is added.
                synchronized (holder) {
                    if (!holder.d.get()) {
                        FrameLayout hostView = holder.c;
                        Context context = hostView.getContext();
                        // A host without a Context adds nothing.
                        if (context != null) {
                            FrameLayout targetView = new FrameLayout(context);
                            // A value of -1 for both dimensions is LayoutParams.MATCH_PARENT, so
                            // the new layout fills the host.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                            targetView.setLayoutParams(layoutParams);
                            // ao3.a receives the context, the new layout and the string argument
                            // before the layout is attached to the host.
                            ao3.a(context, targetView, view);
                            hostView.addView(targetView);
                        }
                    }
                }
                break;
            case 19:
                g43 reqTask = (g43) this.target;
                xk2 reqParams = (xk2) this.argument;
                vn3 collector = reqTask.a;
                ads_mobile_sdk.y6 errorReporterObj = collector.c;
                // Both the success report and the failure reports measure elapsed time from this
                // one start value.
                long startTime = System.currentTimeMillis();
                try {
                    // Lets tn3 be caught although the callee does not declare it
                    if (false) {
                        throw (tn3) null;
                    }
                    // The result of collector.a on the params is passed into collector.a again.
                    collector.a(collector.a(reqParams));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    // On success, the constant 3000 and the elapsed time go to the reporter's a
                    // method.
                    ads_mobile_sdk.z6 errorReporter = (ads_mobile_sdk.z6) errorReporterObj;
                    ((qm1) errorReporter.a).a(3000, elapsedTime, null, null);
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    Boolean bool = Boolean.TRUE;
                    taskCompletionSource.b(bool);
                } catch (tn3 adLoadEx) {
                    errorReporterObj.a(adLoadEx.a, System.currentTimeMillis() - startTime, adLoadEx);
                    throw new i43(2);
                } catch (Exception ex) {
                    errorReporterObj.a(4010, System.currentTimeMillis() - startTime, ex);
                    throw new i43(2);
                }
                // The stored string joins the constant prefix with reqParams.a.r().
                reqTask.f.set("2.945319811." + reqParams.a.r());
                break;
            case 20:
                Integer priority = (Integer) this.target;
                Runnable customRunnable = (Runnable) this.argument;
                // A new sf3 holding the priority is passed to xu0.a before the thread priority
                // changes.
                xu0.a(new sf3(priority));
                // The priority applies to whichever thread executes run, it is set before the
                // wrapped runnable starts, and it is not reset afterwards.
                android.os.Process.setThreadPriority(priority.intValue());
                customRunnable.run();
                break;
            default:
                wt0 taskExecutorHolder = (wt0) this.target;
                com.google.common.util.concurrent.SettableFuture settableFuture = (com.google.common.util.concurrent.SettableFuture) this.argument;
                // Queues a new PackageInfoRetryTask on the holder's executor c, with the holder,
                // the settable future, and the values 1, 0L and 1.
                taskExecutorHolder.c.execute(new PackageInfoRetryTask(taskExecutorHolder, settableFuture, 1, 0L, 1));
                break;
        }
    }
}
