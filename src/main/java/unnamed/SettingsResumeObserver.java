/*
 * Lifecycle observer that, on every ON_RESUME, passes the context and three MutableState holders
 * to SettingsScreenKt.checkPermissions. It then calls refreshEntitlement(true) on the app's
 * billing manager. All other events are ignored.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.welvonia.hkbuseasy.HKBusApp;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;

public final class SettingsResumeObserver implements LifecycleEventObserver {
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * The three states are handed to checkPermissions in constructor order, so callers must supply
     * them in the order that method expects.
     */
    public SettingsResumeObserver(Context context, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Context context = this.context;
            MutableState mutableState = this.firstState;
            MutableState mutableState2 = this.secondState;
            MutableState mutableState3 = this.thirdState;
            SettingsScreenKt.checkPermissions(context, mutableState, mutableState2, mutableState3);
            // Runs after checkPermissions, once per resume event, and is reached through the
            // HKBusApp singleton instance.
            HKBusApp.Companion.getInstance().getBillingManager().refreshEntitlement(true);
        }
    }
}
