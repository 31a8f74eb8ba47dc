/*
 * Calls drawRoute twelve times, 800 ms apart, which redraws the map over about 9.6 seconds. Each
 * tick reads whatever stops and shape the states hold at that moment.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.delay

internal class RouteRedrawLoop(
    private val stopsState: MutableState<List<BusStop>?>,
    private val company: BusCompany,
    private val shapeState: MutableState<List<Pair<Double, Double>>?>,
    private val mapPageLoaded: MutableState<Boolean>,
    private val webViewState: MutableState<WebView?>,
) {
    suspend fun run() {
        repeat(12) {
            // The delay comes before each draw, so the first draw happens 800 ms after run starts.
            delay(800)
            drawRoute(stopsState, shapeState, mapPageLoaded, company, webViewState)
        }
    }
}
