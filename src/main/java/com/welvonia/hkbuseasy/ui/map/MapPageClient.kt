/*
 * Handles page events for the map WebView. When the page finishes loading, it marks the map as
 * loaded and then calls drawRoute with the current stops, shape, company and WebView states.
 * Resource errors are only logged.
 */
package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.BusCompany

class MapPageClient(
    private val mapPageLoaded: MutableState<Boolean>,
    private val stopsState: MutableState<List<BusStop>?>,
    private val shapeState: MutableState<List<Pair<Double, Double>>?>,
    private val company: BusCompany,
    private val webViewState: MutableState<WebView?>,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // The loaded flag is set to true before drawRoute is called, so drawRoute already gets a
        // state holding true.
        mapPageLoaded.value = true
        Log.d("RouteMapScreen", "PAGE_LOADED: map page finished, mapPageLoaded=true")
        drawRoute(stopsState, shapeState, mapPageLoaded, company, webViewState)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // The error is only logged: the loaded flag is not changed and the page is not reloaded.
        Log.w("MapScreen", "resource error: ${error?.errorCode} ${error?.description}")
    }
}
