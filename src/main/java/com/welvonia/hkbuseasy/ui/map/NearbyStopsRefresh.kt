/*
 * Brings the map's nearby-stop display in line with the current nearby set. An empty set clears
 * the stops in the page through JavaScript. Otherwise a MapScreenAction holding the states,
 * repository and scope is posted to the WebView.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.repository.BusRepository
import kotlinx.coroutines.CoroutineScope
import unnamed.MapScreenAction

internal class NearbyStopsRefresh(
    private val webViewState: MutableState<WebView?>,
    private val nearbyStopsState: MutableState<Set<String>>,
    private val zoomState: MutableState<Float>,
    private val scope: CoroutineScope,
    private val repository: BusRepository,
) {
    fun run() {
        if (nearbyStopsState.value.isEmpty()) {
            // The script checks that clearNearbyStops exists before calling it, so a page that has
            // not defined it yet does nothing. A null WebView skips both branches.
            webViewState.value?.evaluateJavascript("if(window.clearNearbyStops)window.clearNearbyStops();", null)
        } else {
            webViewState.value?.post(
                MapScreenAction(
                    3,
                    webViewState,
                    nearbyStopsState,
                    zoomState,
                    repository,
                    scope,
                )
            )
        }
    }
}
