/*
 * Runnable that, by a fixed integer kind, either writes 0 into a Compose MutableState or reads a
 * WebView from that state and eases the map shown in it back to bearing 0. Kinds 0, 1 and 3 take
 * the first path; kinds 2 and 4 and every other value take the second.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.Set;

public final class MapCameraResetTask implements Runnable {
    public final int kind;
    /**
     * Kinds 0, 1 and 3 overwrite it with 0; the others read it as a WebView, so holding any other
     * non-null type throws ClassCastException there.
     */
    public final MutableState state;

    public MapCameraResetTask(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MutableState mutableState = this.state;
        switch (kind) {
            case 0:
                Set set = MapScreenKt.companyCodes;
                mutableState.setValue(0);
                return;
            case 1:
                Set set2 = MapScreenKt.companyCodes;
                mutableState.setValue(0);
                return;
            case 2:
                Set set3 = MapScreenKt.companyCodes;
                // A null WebView skips the script; evaluateJavascript must run on the WebView's UI
                // thread, so these kinds need run() called there.
                WebView value = (WebView) mutableState.getValue();
                if (value != null) {
                    value.evaluateJavascript("if(window.map) window.map.easeTo({bearing:0, duration:700});", null);
                }
                return;
            case 3:
                Set set4 = MapScreenKt.companyCodes;
                mutableState.setValue(0);
                return;
            case 4:
                Set set5 = MapScreenKt.companyCodes;
                WebView value2 = (WebView) mutableState.getValue();
                if (value2 != null) {
                    value2.evaluateJavascript("if(window.map) window.map.easeTo({bearing:0, duration:700});", null);
                }
                return;
            default:
                Set set6 = MapScreenKt.companyCodes;
                WebView value3 = (WebView) mutableState.getValue();
                if (value3 != null) {
                    value3.evaluateJavascript("if(window.map) window.map.easeTo({bearing:0, duration:700});", null);
                }
                return;
        }
    }
}
