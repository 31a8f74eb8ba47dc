/*
 * Queries the repository for stops inside a south/north/west/east box, filtered by the selected
 * companies, and hands the JSON to the map page in the WebView.
 */
package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.repository.BusRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadNearbyStopsInView(
    south: Double,
    north: Double,
    west: Double,
    east: Double,
    repository: BusRepository,
    selectedCompanies: MutableState<Set<String>>,
    maxAbsLat: MutableState<Double>,
    webViewRef: MutableState<WebView?>
) {
    // Any Throwable, errors included, yields an empty array, so the page is still called.
    val resultJson = try {
        repository.getNearbyStopsInView(
            south,
            north,
            west,
            east,
            selectedCompanies.value
        )
    } catch (_: Throwable) {
        "[]"
    }
    Log.d(
        "MapNearby",
        "view s=" + south + " n=" + north + " w=" + west + " e=" + east +
            " zoom=" + maxAbsLat.value.toFloat() + " jsonLen=" + resultJson.length
    )
    withContext(Dispatchers.Main) {
        // Backslashes are doubled before quotes are escaped, so the escapes added for quotes are
        // not doubled again; the guard skips pages lacking setNearbyStops.
        webViewRef.value?.evaluateJavascript(
            "if(window.setNearbyStops)window.setNearbyStops('" +
                resultJson.replace("\\", "\\\\").replace("'", "\\'") + "');",
            null
        )
    }
}
