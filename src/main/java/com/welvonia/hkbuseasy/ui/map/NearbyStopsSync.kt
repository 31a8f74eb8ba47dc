/*
 * Mirrors the nearby-stop set onto the map. An empty set clears the page's stops at once;
 * otherwise refreshNearby is posted to the WebView's thread with the repository and scope it
 * needs. With no WebView, neither branch does anything.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.repository.BusRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun syncNearbyStops(
    nearbyStops: MutableState<Set<String>>,
    webViewState: MutableState<WebView?>,
    nearbyStopsJson: MutableState<String?>,
    coroutineScope: CoroutineScope,
    busRepository: BusRepository,
) {
    if (nearbyStops.value.isEmpty())
        webViewState.value?.evaluateJavascript("if(window.clearNearbyStops)window.clearNearbyStops();", null)
    else
        webViewState.value?.post { refreshNearby(webViewState, nearbyStops, nearbyStopsJson, busRepository, coroutineScope) }
}
