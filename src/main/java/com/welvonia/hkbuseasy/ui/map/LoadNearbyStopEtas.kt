package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.repository.BusRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun loadNearbyStopEtas(
    stopsJson: String,
    routeNo: String,
    repository: BusRepository,
    webViewRef: MutableState<WebView?>
) {
    // Malformed input returns before anything is sent to the map.
    val jsonArray = try { JSONArray(stopsJson) } catch (e: Exception) { return }
    val stops = mutableListOf<JSONObject>()
    for (i in 0 until jsonArray.length()) {
        jsonArray.optJSONObject(i)?.let { stops.add(it) }
    }
    if (stops.isEmpty()) return
    // Only the first 24 stops are queried.
    val maxStops = minOf(stops.size, 24)
    
    // Only fetch KMB data if at least one of those stops is a KMB stop
    val hasKmb = (0 until maxStops).any { stops[it].optString("c") == "KMB" }
    val kmbRoute = if (hasKmb) {
        // A timeout after 2 s or a failure leaves kmbRoute null, and ETAs are still filled without
        // it.
        try { withTimeoutOrNull(2000) { kmbBatch(repository, routeNo) } } catch (e: Exception) { null }
    } else null
    // One ETA slot per stop, -1 when unknown
    val etaMins = IntArray(stops.size) { -1 } 
    try {
        // After 2.5 s or on failure, slots not yet filled stay -1 and the stops are still sent.
        withTimeoutOrNull(2500) { fillEtas(maxStops, stops, repository, kmbRoute, routeNo, etaMins) }
    } catch (e: Exception) {
    }
    // Write the minutes back into their stop objects
    val result = JSONArray()
    for (i in stops.indices) {
        // Every stop is sent, including those past the first 24.
        result.put(stops[i].put("e", etaMins[i]))
    }
    // Send the stops together with their ETA minutes to the map
    val jsonStr = result.toString().replace("\\","\\\\").replace("'","\\'")
    val rno = routeNo.replace("\\","\\\\").replace("'","\\'")
    withContext(Dispatchers.Main) {
        webViewRef.value?.sendNearbyEtas(rno, jsonStr)
    }
}
