/*
 * Builds the WebView for the route map screen from a Context. It is the richest of the three map
 * factories. Its WebViewClient receives routeState, webViewState, shapeState and company, and its
 * bridge is wired with eight actions. Those actions cover stopState, stopsState, filterState,
 * etaState, the scope and the repository. The view is published in webViewState first. Settings
 * are applied, the bridge is registered, the html is loaded against the asset base URL and copied
 * into htmlState, and the view is returned.
 */
package com.welvonia.hkbuseasy.ui.map;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseta.model.BusCompany;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;

import kotlinx.coroutines.CoroutineScope;

import unnamed.MapLocationCallback;
import unnamed.MapToggleAction;
import unnamed.RepositoryBridgeAction;
import unnamed.ScreenContentLambda3;
import unnamed.StateUpdater;
import unnamed.ViewPostOrPopupAction;
import unnamed.WebViewPoster;

public final class RouteMapWebViewFactory implements Function1 {
    public final CoroutineScope scope;
    public final MutableState webViewState;
    public final BusRepository repository;
    public final MutableState routeState;
    public final String html;
    public final MutableState stopsState;
    public final BusCompany company;
    public final MutableState filterState;
    public final MutableState htmlState;
    public final MutableState etaState;
    public final MutableState shapeState;
    public final MutableState toggleState;
    public final MutableState stopState;
    public final Function7 onStopSelected;

    /**
     * Unlike the other factories, every parameter is stored in the field of the same name.
     */
    public RouteMapWebViewFactory(final MutableState webViewState, final String html, final MutableState routeState, final BusCompany company, final MutableState shapeState, final MutableState toggleState, final MutableState stopState, final MutableState etaState, final Function7 onStopSelected, final MutableState filterState, final MutableState stopsState, final CoroutineScope scope, final BusRepository repository, final MutableState htmlState) {
        this.webViewState = webViewState;
        this.html = html;
        this.routeState = routeState;
        this.company = company;
        this.shapeState = shapeState;
        this.toggleState = toggleState;
        this.stopState = stopState;
        this.etaState = etaState;
        this.onStopSelected = onStopSelected;
        this.filterState = filterState;
        this.stopsState = stopsState;
        this.scope = scope;
        this.repository = repository;
        this.htmlState = htmlState;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object context) {
        final Context context2 = (Context) context;
        final Set set = MapScreenKt.companyCodes;
        final WebView webView = new WebView(context2);
        // Filled before the client and the bridge actions, which receive the holder.
        this.webViewState.setValue(webView);
        // The route, shape and company reach the client here rather than through the bridge.
        webView.setWebViewClient(new MapScreenKt$RouteMapScreen$13$2$1$2$1(this.routeState, this.webViewState, this.shapeState, this.company));
        webView.setWebChromeClient(new MapScreenKt$RouteMapScreen$13$2$1$2$2());
        final WebSettings settings = webView.getSettings();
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
        // Two ViewPostOrPopupAction instances share webViewState but differ in state holder and
        // number: one gets stopState with 0, the other stopsState with 1. Registration precedes
        // the load so the page sees Android.
        webView.addJavascriptInterface(new MapJsBridge(new MapToggleAction(this.webViewState, this.toggleState, 9), new ViewPostOrPopupAction(this.webViewState, this.stopState, 0), new StateUpdater(17, this.etaState), new MapLocationCallback(context2, 1), new WebViewPoster(this.webViewState, this.onStopSelected, 1), new RepositoryBridgeAction(this.webViewState, this.filterState, this.stopsState, this.scope, this.repository, 0), new ViewPostOrPopupAction(this.webViewState, this.stopsState, 1), new ScreenContentLambda3(this.webViewState, this.scope, this.filterState, this.repository)), "Android");
        // Relative references in html resolve against the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", this.html, "text/html", "UTF-8", null);
        // Set only after the load call has been issued.
        this.htmlState.setValue(this.html);
        return webView;
    }
}
