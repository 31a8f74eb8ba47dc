/*
 * Builds the WebView for the nearby map screen from a Context. It follows the same steps as the
 * general map factory but uses NearbyMapScreen's client classes and holds no repository or scope.
 * The bridge gets an IndexedLambda carrying tag, and null takes the place of one action. The view
 * is stored in webViewState before the bridge is built. After loading the html with the asset base
 * URL, the html is copied into htmlState and the view returned.
 */
package com.welvonia.hkbuseasy.ui.map;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

import unnamed.IndexedLambda;
import unnamed.MapLocationCallback;
import unnamed.MapToggleAction;
import unnamed.StateUpdater;
import unnamed.WebViewPoster;

public final class NearbyMapWebViewFactory implements Function1 {
    public final MutableState webViewState;
    public final String tag;
    public final MutableState toggleState;
    public final MutableState etaState;
    public final String html;
    public final MutableState htmlState;
    public final Function7 onMarkerTap;

    /**
     * mutableState becomes toggleState and mutableState2 becomes etaState, so argument order
     * matters.
     */
    public NearbyMapWebViewFactory(final MutableState webViewState, final String html, final MutableState mutableState, final MutableState mutableState2, final Function7 onMarkerTap, final String tag, final MutableState htmlState) {
        this.webViewState = webViewState;
        this.html = html;
        this.toggleState = mutableState;
        this.etaState = mutableState2;
        this.onMarkerTap = onMarkerTap;
        this.tag = tag;
        this.htmlState = htmlState;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object context) {
        final Context context2 = (Context) context;
        final Set set = MapScreenKt.companyCodes;
        final WebView webView = new WebView(context2);
        // Filled before MapToggleAction, WebViewPoster and IndexedLambda receive the holder.
        this.webViewState.setValue(webView);
        webView.setWebViewClient(new MapScreenKt$NearbyMapScreen$3$1$1$2$1());
        webView.setWebChromeClient(new MapScreenKt$NearbyMapScreen$3$1$1$2$2());
        final WebSettings settings = webView.getSettings();
        // Needed for the page to call the bridge at all.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(false);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setCacheMode(-1);
        settings.setMixedContentMode(0);
        // Six arguments, one of them null, in the same positions as the general map factory's
        // bridge. Registering before the load makes Android visible to the page's scripts.
        webView.addJavascriptInterface(new MapJsBridge(new MapToggleAction(this.webViewState, this.toggleState, 8), new StateUpdater(16, this.etaState), new MapLocationCallback(context2, 0), new WebViewPoster(this.webViewState, this.onMarkerTap, 0), new IndexedLambda(this.webViewState, 19, this.tag), null, 194), "Android");
        // Relative paths in html resolve against the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", this.html, "text/html", "UTF-8", null);
        this.htmlState.setValue(this.html);
        return webView;
    }
}
