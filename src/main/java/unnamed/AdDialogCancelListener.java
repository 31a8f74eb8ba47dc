/*
 * Cancelling the dialog starts a coroutine in the stored manager's b scope with an empty context;
 * the dialog argument is not read.
 */
package unnamed;

import ads_mobile_sdk.cg0;
import ads_mobile_sdk.of0;
import ads_mobile_sdk.wh3;

import android.content.DialogInterface;
import android.net.Uri;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public final class AdDialogCancelListener implements DialogInterface.OnCancelListener {
    public final cg0 adManager;

    public AdDialogCancelListener(cg0 adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Uri uri = cg0.q;
        cg0 manager = this.adManager;
        // getClass() throws NullPointerException for a null manager before anything launches.
        manager.getClass();
        BuildersKt.c(manager.b, EmptyCoroutineContext.a, new wh3(new of0(manager, null), null), 2);
    }
}
