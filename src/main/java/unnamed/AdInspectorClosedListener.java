/*
 * Reacts to the ad inspector closing. When the close carries an error, it starts a coroutine task
 * built from the manager and that error on the manager's own scope. A close with a null error does
 * nothing.
 */
package unnamed;

import ads_mobile_sdk.cg0;
import ads_mobile_sdk.if0;
import ads_mobile_sdk.wh3;

import android.net.Uri;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AdInspectorClosedListener implements OnAdInspectorClosedListener {

    /**
     * Source of the coroutine scope that runs the error task; it is also handed to the task
     * itself.
     */
    public final cg0 manager;

    public AdInspectorClosedListener(cg0 manager) {
        this.manager = manager;
    }

    // Only a close caused by an error launches a task on the manager's coroutine scope.
    @Override
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        Uri uri = cg0.q;
        cg0 manager = this.manager;
        if (adInspectorError != null) {
            CoroutineScope scope = manager.b;
            if0 errorTask = new if0(manager, adInspectorError, null);
            wh3 wrappedTask = new wh3(errorTask, null);
            BuildersKt.c(scope, EmptyCoroutineContext.INSTANCE, wrappedTask, 2);
        }
    }
}
