/*
 * Seven-argument callback that forwards map stop data to a WebView: it reads the WebView from a
 * MutableState and, if one is present, posts a MapMarkerRunnable carrying the wrapped Function7
 * and the seven values. The kinds differ only in the trailing code handed to the runnable.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.io.Serializable;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;

public final class WebViewPoster implements Function7 {
    public final int kind;
    public final Function7 callback;
    public final MutableState webViewRef;

    /**
     * The constructor takes the state first and the callback second; kind only selects the code
     * passed to MapMarkerRunnable.
     */
    public WebViewPoster(MutableState mutableState, Function7 function7, int i) {
        this.kind = i;
        this.webViewRef = mutableState;
        this.callback = function7;
    }

    @Override // kotlin.jvm.functions.Function7
    public final Object c(Object target, Object list, Object itemId, Object label, Object minInterval, Object maxInterval, Serializable vararg) {
        int i = this.kind;
        Unit unit = Unit.a;
        MutableState mutableState = this.webViewRef;
        // Kind-to-code mapping: kind 0 posts with code 0, kind 1 with code 2, and any other kind
        // with code 1.
        switch (i) {
            case 0:
                String companyCode = (String) target;
                String stopName = (String) list;
                String language = (String) itemId;
                String routeCode = (String) label;
                int stopIndex = ((Integer) minInterval).intValue();
                double stopLat = ((Double) maxInterval).doubleValue();
                double stopLng = ((Double) vararg).doubleValue();
                Set markerKeys = MapScreenKt.MarkerKeys;
                // The WebView is read from the state at call time; when it is null the data is
                // dropped with no retry and Unit is still returned.
                WebView webView = (WebView) mutableState.getValue();
                if (webView != null) {
                    // post queues the runnable on the WebView's UI thread, so the wrapped callback
                    // runs later, not inside this call.
                    webView.post(new MapMarkerRunnable(this.callback, companyCode, stopName, language, routeCode, stopIndex, stopLat, stopLng, 0));
                }
                return unit;
            case 1:
                String stopSeq = (String) target;
                String stopName2 = (String) list;
                String gmb = (String) itemId;
                String currentCode = (String) label;
                int lineBearing = ((Integer) minInterval).intValue();
                double lineDistance = ((Double) maxInterval).doubleValue();
                double lineElevation = ((Double) vararg).doubleValue();
                Set markerKeys2 = MapScreenKt.MarkerKeys;
                WebView webView2 = (WebView) mutableState.getValue();
                if (webView2 != null) {
                    webView2.post(new MapMarkerRunnable(this.callback, stopSeq, stopName2, gmb, currentCode, lineBearing, lineDistance, lineElevation, 2));
                }
                return unit;
            default:
                String companyName = (String) target;
                String stopId = (String) list;
                String lat = (String) itemId;
                String lng = (String) label;
                int bearing = ((Integer) minInterval).intValue();
                double distance = ((Double) maxInterval).doubleValue();
                double elevation = ((Double) vararg).doubleValue();
                Set markerKeys3 = MapScreenKt.MarkerKeys;
                WebView webView3 = (WebView) mutableState.getValue();
                if (webView3 != null) {
                    webView3.post(new MapMarkerRunnable(this.callback, companyName, stopId, lat, lng, bearing, distance, elevation, 1));
                }
                return unit;
        }
    }
}
