/*
 * A Runnable that tears down one WebView. It stops any load in progress, removes the JavaScript
 * interface registered under the name "Android", and then destroys the view. The kind field picks
 * a switch branch, but each branch runs these same three steps.
 */
package unnamed;

import android.webkit.WebView;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.Set;

public final class WebViewReleaser implements Runnable {
    public final int kind;
    public final WebView webView;

    public WebViewReleaser(WebView webView, int i) {
        this.kind = i;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Set set = MapScreenKt.companyCodes;
                // Destroy comes last because a WebView may not be used after destroy. Any
                // Throwable from these calls is swallowed, so run never throws, but a failure in
                // an earlier step skips the steps after it.
                try {
                    this.webView.stopLoading();
                    this.webView.removeJavascriptInterface("Android");
                    this.webView.destroy();
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 1:
                Set set2 = MapScreenKt.companyCodes;
                try {
                    this.webView.stopLoading();
                    this.webView.removeJavascriptInterface("Android");
                    this.webView.destroy();
                    return;
                } catch (Throwable unused2) {
                    return;
                }
            default:
                Set set3 = MapScreenKt.companyCodes;
                try {
                    this.webView.stopLoading();
                    this.webView.removeJavascriptInterface("Android");
                    this.webView.destroy();
                    return;
                } catch (Throwable unused3) {
                    return;
                }
        }
    }
}
