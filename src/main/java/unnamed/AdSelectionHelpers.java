/*
 * Static helpers that each forward one value to a single platform call: ad-selection signals built
 * from a string, an ActivityOptions background start mode, and two HttpEngine.Builder settings.
 */
package unnamed;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.common.AdSelectionSignals;
import android.app.ActivityOptions;
import android.net.http.HttpEngine;

public abstract class AdSelectionHelpers {
    public static AdSelectionSignals emptyAdSelectionSignals() {
        return AdSelectionSignals.fromString("");
    }

    public static void setBackgroundStartMode(ActivityOptions activityOptions, int i) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(i);
    }

    public static void applyStoragePath(HttpEngine.Builder builder, String str) {
        builder.setStoragePath(str);
    }

    public static void applyBrotliEnabled(HttpEngine.Builder builder, boolean z) {
        builder.setEnableBrotli(z);
    }

    /**
     * The cast is the whole check: a non-null object of any other type raises ClassCastException
     * here, while null passes through without error.
     */
    public static void checkAdSelectionManager(Object obj) {
        AdSelectionManager adSelectionManager = (AdSelectionManager) obj;
    }
}
