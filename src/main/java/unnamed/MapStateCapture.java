/*
 * Asks the map page inside a WebView for its current camera. The answer goes to a
 * MapSettingCallback along with the coroutine scope, camera state, settings and the map code given
 * to invoke. The WebView is read from webViewState on each call, so a call made while it is null
 * does nothing. All three branches run the same script and differ only in the integer tag handed
 * to the callback.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.map.MapSettingCallback;
import com.welvonia.hkbuseasy.util.SettingsManager;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class MapStateCapture implements Function1 {
    public final int kind;
    public final MutableState webViewState;
    public final CoroutineScope scope;
    public final MutableState cameraState;
    public final SettingsManager settings;

    @Override
    public final Object invoke(final Object value) {
        final int kind = this.kind;
        final Unit unit = Unit.a;
        final MutableState mutableState = this.webViewState;
        dispatch: {
            switch (kind) {
                default: {
                    final String mapCode = (String) value;
                    final Set keys = MapScreenKt.mapKeys;
                    // getClass throws NullPointerException if invoke receives a null map code,
                    // before the WebView is read.
                    mapCode.getClass();
                    final WebView webView = (WebView) mutableState.getValue();
                    if (webView != null) {
                        // The script yields a JSON string holding the map's center, zoom and
                        // bearing when window.map exists, and an empty string otherwise, so the
                        // callback sees both forms. This default branch passes tag 1.
                        webView.evaluateJavascript("if(window.map) JSON.stringify({c:map.getCenter(),z:map.getZoom(),b:map.getBearing()}); else '';", new MapSettingCallback(this.scope, this.cameraState, this.settings, mapCode, 1));
                        break dispatch;
                    }
                    break;
                }
                case 1: {
                    final String mapCode2 = (String) value;
                    final Set keys = MapScreenKt.mapKeys;
                    mapCode2.getClass();
                    final WebView webView2 = (WebView) mutableState.getValue();
                    if (webView2 != null) {
                        // Kind 1 passes tag 2, so the tag does not equal the kind; only kind 0
                        // below passes a matching tag of 0.
                        webView2.evaluateJavascript("if(window.map) JSON.stringify({c:map.getCenter(),z:map.getZoom(),b:map.getBearing()}); else '';", new MapSettingCallback(this.scope, this.cameraState, this.settings, mapCode2, 2));
                        break dispatch;
                    }
                    break;
                }
                case 0: {
                    final String mapCode3 = (String) value;
                    final Set keys = MapScreenKt.mapKeys;
                    mapCode3.getClass();
                    final WebView webView3 = (WebView) mutableState.getValue();
                    if (webView3 != null) {
                        webView3.evaluateJavascript("if(window.map) JSON.stringify({c:map.getCenter(),z:map.getZoom(),b:map.getBearing()}); else '';", new MapSettingCallback(this.scope, this.cameraState, this.settings, mapCode3, 0));
                        break dispatch;
                    }
                    break;
                }
            }
        }
        return unit;
    }

    /**
     * Arguments arrive as webViewState, cameraState, settings, then scope, which is not the order
     * the fields are declared in.
     */
    public MapStateCapture(final int kind, final MutableState webViewState, final MutableState cameraState,
        final SettingsManager settings, final CoroutineScope scope) {
        this.kind = kind;
        this.webViewState = webViewState;
        this.scope = scope;
        this.cameraState = cameraState;
        this.settings = settings;
    }
}
