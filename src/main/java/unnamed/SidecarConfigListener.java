/*
 * Consumer bound to a SidecarCompat and an Activity that receives configuration values through
 * accept.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.window.layout.adapter.sidecar.SidecarCompat;

public final class SidecarConfigListener implements Consumer {
    public final Activity activity;
    public final SidecarCompat sidecar;

    public SidecarConfigListener(SidecarCompat sidecarCompat, Activity activity) {
        this.sidecar = sidecarCompat;
        this.activity = activity;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Values arrive typed as Object, so anything other than a Configuration or null raises
        // ClassCastException at this cast.
        Configuration newConfiguration = (Configuration) obj;
    }
}
