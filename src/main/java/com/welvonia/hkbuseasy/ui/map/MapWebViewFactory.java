/*
 * Builds the WebView for the general map screen from a Context. It creates the view, publishes it
 * in webViewState, and attaches MapScreen's client classes. It then configures settings and
 * exposes a MapJsBridge to page scripts. The bridge's actions are wired to the state holders, the
 * scope and the repository. Finally it loads the given html against the asset base URL, records
 * that html in htmlState, and returns the view.
 */
package com.welvonia.hkbuseasy.ui.map;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.data.repository.BusRepository;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

import kotlinx.coroutines.CoroutineScope;

import unnamed.MapLocationCallback;
import unnamed.MapToggleAction;
import unnamed.RepositoryBridgeAction;
import unnamed.StateUpdater;
import unnamed.ViewPostOrPopupAction;
import unnamed.WebViewPoster;

public final class MapWebViewFactory implements Function1 {
    public final CoroutineScope scope;
    public final MutableState webViewState;
    public final BusRepository repository;
    public final MutableState stopsState;
    public final MutableState toggleState;
    public final Function7 onMarkerTap;
    public final MutableState htmlState;
    public final String html;
    public final MutableState filterState;
    public final MutableState etaState;

    /**
     * The parameters map to fields by position, not by name: mutableState goes to toggleState,
     * mutableState2 to etaState, mutableState3 to filterState and mutableState4 to stopsState.
     * Callers must pass them in that order.
     */
    public MapWebViewFactory(final MutableState webViewState, final String html, final MutableState mutableState, final MutableState mutableState2, final Function7 onMarkerTap, final MutableState mutableState3, final MutableState mutableState4, final CoroutineScope scope, final BusRepository repository, final MutableState htmlState) {
        this.webViewState = webViewState;
        this.html = html;
        this.toggleState = mutableState;
        this.etaState = mutableState2;
        this.onMarkerTap = onMarkerTap;
        this.filterState = mutableState3;
        this.stopsState = mutableState4;
        this.scope = scope;
        this.repository = repository;
        this.htmlState = htmlState;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object context) {
        final Context context2 = (Context) context;
        final Set set = MapScreenKt.companyCodes;
        final WebView webView = new WebView(context2);
        // The holder is filled before the bridge actions that receive it are built.
        this.webViewState.setValue(webView);
        webView.setWebViewClient(new MapScreenKt$MapScreen$4$1$1$2$1());
        webView.setWebChromeClient(new MapScreenKt$MapScreen$4$1$1$2$2());
        final WebSettings settings = webView.getSettings();
        // The bridge registered below can only be reached from page JavaScript, so JavaScript must
        // be on.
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
        // -1 is WebSettings.LOAD_DEFAULT.
        settings.setCacheMode(-1);
        settings.setMixedContentMode(0);
        // Exposed as the global Android in page scripts. Interfaces added this way only appear
        // after the next page load, so this must come before loadDataWithBaseURL. The numeric
        // arguments are passed as they stand.
        webView.addJavascriptInterface(new MapJsBridge(new MapToggleAction(this.webViewState, this.toggleState, 10), new StateUpdater(18, this.etaState), new MapLocationCallback(context2, 2), new WebViewPoster(this.webViewState, this.onMarkerTap, 2), new RepositoryBridgeAction(this.webViewState, this.filterState, this.stopsState, this.scope, this.repository, 1), new ViewPostOrPopupAction(this.webViewState, this.stopsState, 2), 130), "Android");
        webView.loadDataWithBaseURL("file:///android_asset/", this.html, "text/html", "UTF-8", null);
        // Recorded after the load is started, for readers of htmlState.
        this.htmlState.setValue(this.html);
        return webView;
    }
}
