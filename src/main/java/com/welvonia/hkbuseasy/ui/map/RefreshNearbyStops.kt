/*
 * Fetches the nearby stops inside a south/north/west/east map box, filtered by the current filter
 * set, logs the result size and hands the JSON to the WebView on the main thread.
 */
package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.repository.BusRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshNearbyStops(
    private val south: Double, private val north: Double,
    private val west: Double, private val east: Double,
    private val repository: BusRepository,
    private val filterState: MutableState<Set<String>>,
    private val zoomState: MutableState<Float>,
    private val resultState: MutableState<WebView?>
) {
    suspend fun run() {
        // A repository exception becomes an empty JSON array, so the map still updates, just with
        // no stops.
        val json = runCatching {
            repository.getNearbyStopsInView(south, north, west, east, filterState.value)
        }.getOrDefault("[]")
        Log.d("MapNearby", "view s=$south n=$north w=$west e=$east zoom=${zoomState.value} jsonLen=${json.length}")
        // WebView updates must happen on the main thread.
        withContext(Dispatchers.Main) { updateWebView(json, resultState) }
    }
}
