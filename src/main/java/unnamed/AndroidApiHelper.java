/*
 * Static helpers, each making a single call into a newer Android platform API on the object it is
 * given. They cover ad selection, StaticLayout builders, a view's content sensitivity and a
 * ViewStructure's pending credential request. Calling them on a device older than the API would
 * fail, so callers must check the platform level first.
 */
package unnamed;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewStructure;

/** Thin wrappers around newer Android platform APIs. */
public abstract class AndroidApiHelper {

    public static ReportImpressionRequest createReportImpressionRequest() {
        // The request is built for ad selection id 0.
        return new ReportImpressionRequest(0L);
    }

    public static void createAdSelectionConfigBuilder() {
        new AdSelectionFromOutcomesConfig.Builder();
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void setContentSensitive(View v) {
        v.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
    }

    public static void setContentSensitivityAuto(View v) {
        v.setContentSensitivity(View.CONTENT_SENSITIVITY_AUTO);
    }

    public static void clearPendingCredentialRequest(ViewStructure vs) {
        vs.setPendingCredentialRequest(null, null);
    }

    public static void doNothing() {}
}
