/*
 * Applies a map heading mode. Mode 0 only writes headingMode into the given state. Modes 1, 2 and
 * all others run the same body. That body builds a JavaScript snippet from headingMode and runs it
 * in the WebView held by the state, and does nothing when no WebView is set. Heading 2 turns
 * heading-up on. Heading 1 recentres on the last known location, turns heading-up off, resets the
 * bearing and enables follow. Any other value turns heading-up off and disables follow. Each page
 * call is guarded by a check on window, so functions the page lacks are skipped instead of raising
 * a script error.
 */
package unnamed;

import android.location.Location;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.util.LocationHelper;

import java.util.Set;

public final class MapHeadingUpdater implements Runnable {
    public final int mode;
    public final int headingMode;
    public final MutableState webViewState;

    /**
     * Argument order differs from field order: the first int is headingMode and the last selects
     * mode.
     */
    public MapHeadingUpdater(int i, MutableState state, int i2) {
        this.mode = i2;
        this.headingMode = i;
        this.webViewState = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String str = "";
        // The default script is the heading-up-on one. It is used unchanged only when headingMode
        // is 2.
        String str2 = "if(window.setHeadingUp)window.setHeadingUp(true);";
        switch (i) {
            case 0: {
                int i2 = this.headingMode;
                MutableState state = this.webViewState;
                Set keySet = MapScreenKt.keySet;
                // For mode 0 the state holds the heading value itself. The other modes expect the
                // state to hold a WebView.
                state.setValue(i2);
                return;
            }
            case 1: {
                int i2 = this.headingMode;
                State state = this.webViewState;
                Set keySet = MapScreenKt.keySet;
                if (i2 != 1) {
                    if (i2 != 2) {
                        str2 = "if(window.setHeadingUp)window.setHeadingUp(false);if(window.disableFollow)window.disableFollow();";
                    }
                } else {
                    LocationHelper helper = LocationHelper.instance;
                    Location location = LocationHelper.lastLocation;
                    // With no last location, str stays empty and only the reset and follow part
                    // runs. For example, latitude 1.5 and longitude 2.5 prefix the script with
                    // updateUserLocation(1.5,2.5);.
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        str = TextUtils2.builderOf("if(window.updateUserLocation)window.updateUserLocation(", latitude, ",")
                                .append(longitude).append(");").toString();
                    }
                    str2 = str.concat("if(window.setHeadingUp)window.setHeadingUp(false);if(window.resetBearing)window.resetBearing();if(window.enableFollow)window.enableFollow();");
                }
                WebView webView = (WebView) state.getValue();
                if (webView != null) {
                    // The null callback means the script's result is discarded.
                    webView.evaluateJavascript(str2, null);
                }
                return;
            }
            // Same logic as mode 1.
            case 2: {
                int i2 = this.headingMode;
                State state = this.webViewState;
                Set keySet = MapScreenKt.keySet;
                if (i2 != 1) {
                    if (i2 != 2) {
                        str2 = "if(window.setHeadingUp)window.setHeadingUp(false);if(window.disableFollow)window.disableFollow();";
                    }
                } else {
                    LocationHelper helper = LocationHelper.instance;
                    Location location = LocationHelper.lastLocation;
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        str = TextUtils2.builderOf("if(window.updateUserLocation)window.updateUserLocation(", latitude, ",")
                                .append(longitude).append(");").toString();
                    }
                    str2 = str.concat("if(window.setHeadingUp)window.setHeadingUp(false);if(window.resetBearing)window.resetBearing();if(window.enableFollow)window.enableFollow();");
                }
                WebView webView = (WebView) state.getValue();
                if (webView != null) {
                    webView.evaluateJavascript(str2, null);
                }
                return;
            }
            // Same logic as mode 1; any mode value other than 0, 1 and 2 lands here.
            default: {
                int i2 = this.headingMode;
                State state = this.webViewState;
                Set keySet = MapScreenKt.keySet;
                if (i2 != 1) {
                    if (i2 != 2) {
                        str2 = "if(window.setHeadingUp)window.setHeadingUp(false);if(window.disableFollow)window.disableFollow();";
                    }
                } else {
                    LocationHelper helper = LocationHelper.instance;
                    Location location = LocationHelper.lastLocation;
                    if (location != null) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        str = TextUtils2.builderOf("if(window.updateUserLocation)window.updateUserLocation(", latitude, ",")
                                .append(longitude).append(");").toString();
                    }
                    str2 = str.concat("if(window.setHeadingUp)window.setHeadingUp(false);if(window.resetBearing)window.resetBearing();if(window.enableFollow)window.enableFollow();");
                }
                WebView webView = (WebView) state.getValue();
                if (webView != null) {
                    webView.evaluateJavascript(str2, null);
                }
                return;
            }
        }
    }
}
