/*
 * Wraps one drawRoute call over the shared stops, shape, loaded-flag and WebView states, so a
 * single draw can be passed around as an object with a run method.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.BusCompany

private class RouteDrawOnce(
    private val stopsState: MutableState<List<BusStop>?>,
    private val company: BusCompany,
    private val shapeState: MutableState<List<Pair<Double, Double>>?>,
    private val mapPageLoaded: MutableState<Boolean>,
    private val webViewState: MutableState<WebView?>,
) {
    fun run() {
        drawRoute(stopsState, shapeState, mapPageLoaded, company, webViewState)
    }
}
