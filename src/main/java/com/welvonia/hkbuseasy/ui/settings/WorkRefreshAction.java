/*
 * Two settings refresh actions share this class, chosen by kind. Kind 0 hands a SettingsScreen $21
 * block built from the SettingsManager to BuildersKt.c in the given scope. Any other kind drives a
 * manual offline data refresh through WorkManager under the unique name offline_data_manual. If
 * the given state reads true, it cancels that work and sets the view model's manualRefreshState to
 * Idle. Otherwise, unless that flow already holds Running, it sets Running, builds a one-time
 * OfflineDataWorker request under REPLACE and starts observeManualWork.
 */
package com.welvonia.hkbuseasy.ui.settings;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.welvonia.hkbuseasy.HKBusApp;
import com.welvonia.hkbuseasy.util.SettingsManager;
import com.welvonia.hkbuseasy.worker.OfflineDataWorker;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WorkRefreshAction implements Function0 {
    public final int kind;
    /**
     * A CoroutineScope for kind 0, and a SettingsViewModel otherwise.
     */
    public final Object target;
    /**
     * A SettingsManager for kind 0, and a State of Boolean otherwise.
     */
    public final Object state;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) target;
                SettingsManager manager = (SettingsManager) state;
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$21$1$1(manager, null), 3);
                return unit;
            }
            default: {
                SettingsViewModel model = (SettingsViewModel) target;
                MutableStateFlow manualState = model.manualRefreshState;
                HKBusApp app = model.app;
                // The cancel decision comes from the State passed in, while the start guard reads
                // manualRefreshState itself; the two values are checked separately.
                if (((Boolean) ((State) state).getValue()).booleanValue()) {
                    // A manual refresh is running: cancel it.
                    app.getClass();
                    WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
                    workManager.getClass();
                    // Cancelling goes by the unique name, so it targets work started under the
                    // same name in the branch below.
                    CancelWorkRunnable cancelWorkRunnable = CancelWorkRunnable.c(workManager, "offline_data_manual");
                    workManager.d.d(cancelWorkRunnable);
                    // Idle is written right after the cancel runnable is passed to
                    // workManager.d.d, in the same call.
                    manualState.setValue(ManualRefreshState.Idle.instance);
                } else if (!(manualState.getValue() instanceof ManualRefreshState.Running)) {
                    // Running is set before the request is built, so a repeat call reaching the
                    // check meanwhile does nothing.
                    manualState.setValue(ManualRefreshState.Running.instance);
                    app.getClass();
                    WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(OfflineDataWorker.class);
                    // The Constraints come from a builder with no options set and are stored into
                    // builder.b.j.
                    Constraints constraints = new Constraints.Builder().a();
                    builder.b.j = constraints;
                    OneTimeWorkRequest request = (OneTimeWorkRequest) builder.a();
                    WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
                    workManager.getClass();
                    List list = Collections.singletonList(request);
                    // Under ExistingWorkPolicy.REPLACE, pending or running work under
                    // offline_data_manual is cancelled and replaced by this request.
                    WorkContinuationImpl workContinuationImpl = new WorkContinuationImpl(workManager, "offline_data_manual", ExistingWorkPolicy.REPLACE, list, 0);
                    workContinuationImpl.a();
                    // observeManualWork runs in the view model's own scope, not in a scope passed
                    // to this action.
                    BuildersKt.c(ViewModelKt.getViewModelScope(model), null, new SettingsViewModel$observeManualWork$1(model, null), 3);
                }
                return unit;
            }
        }
    }
    /**
     * Arguments use the same order as SettingsValueHandler: target, kind, state; any kind other
     * than 0 selects the manual refresh branch.
     */
    public WorkRefreshAction(Object target, int kind, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }
}
