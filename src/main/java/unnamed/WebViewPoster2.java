/*
 * Provides a Function1 that forwards its argument to the WebView held in webViewState by posting a
 * task that also carries targetState. Kind 0 expects an Integer and posts an IntStateTask; every
 * other kind expects a Double and posts a DoubleStateTask whose third argument is 1 for kind 1 and
 * 0 otherwise. If no WebView is held yet, the call does nothing.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebViewPoster2 implements Function1 {
    public final int kind;
    public final MutableState webViewState;
    public final MutableState targetState;

    public WebViewPoster2(MutableState webViewState, MutableState targetState, int kind) {
        this.kind = kind;
        this.webViewState = webViewState;
        this.targetState = targetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.a;
        MutableState mutableState = this.targetState;
        State state = this.webViewState;
        switch (kind) {
            case 0:
                // The argument must be an Integer here and a Double in the other branches; a
                // mismatch throws ClassCastException.
                int intValue = ((Integer) arg).intValue();
                Set companyCodes = MapScreenKt.companyCodes;
                // The WebView is read on each call, so a WebView stored in webViewState after
                // construction is picked up by later calls.
                WebView webView = (WebView) state.getValue();
                if (webView != null) {
                    // WebView.post queues the task on the view's UI thread instead of running it
                    // inside this call.
                    webView.post(new IntStateTask(intValue, mutableState, 0));
                }
                return unit;
            case 1:
                double value = ((Double) arg).doubleValue();
                Set companyCodes2 = MapScreenKt.companyCodes;
                WebView webView2 = (WebView) state.getValue();
                if (webView2 != null) {
                    // Kind 1 and the default branch differ only in this trailing 1 versus 0.
                    webView2.post(new DoubleStateTask(value, mutableState, 1));
                }
                return unit;
            default:
                double value2 = ((Double) arg).doubleValue();
                Set companyCodes3 = MapScreenKt.companyCodes;
                WebView webView3 = (WebView) state.getValue();
                if (webView3 != null) {
                    webView3.post(new DoubleStateTask(value2, mutableState, 0));
                }
                return unit;
        }
    }
}
