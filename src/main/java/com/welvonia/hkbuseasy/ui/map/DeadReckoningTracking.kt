/*
 * Wakes every second and, once GPS fixes have gone stale, pushes the dead-reckoning position to
 * the map, judging staleness by the timestamp LocationCollector writes to locationTimeState.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.util.DrPositionHolder
import kotlinx.coroutines.delay

internal suspend fun pollDeadReckoning(
    locationTimeState: MutableState<Long>,
    webViewState: MutableState<WebView?>,
    followLoc: MutableState<Boolean>,
    followBearing: MutableState<Float?>,
) {
    while (true) {
        // The loop has no exit; it ends only on cancellation, which delay observes.
        delay(1000)
        // Fall back to the dead-reckoning position once no location update arrived for 3 seconds
        if (System.currentTimeMillis() - locationTimeState.value > 3000) {
            // With the last fix at 10000 ms and the check at 13500 ms, the gap of 3500 exceeds
            // 3000 and the fallback runs.
            val pos = DrPositionHolder.getFreshPos()
            if (pos != null) {
                webViewState.value?.let { wv ->
                    pos.bearing?.let { bearing -> updateMapMarker(followLoc, webViewState, followBearing, bearing.toFloat()) }
                    // The position is sent even when the bearing is null; in that case the marker
                    // simply keeps its rotation.
                    wv.post { wv.evaluateJavascript("if(window.updateDrPosition)window.updateDrPosition(${pos.lat},${pos.lng});", null) }
                }
            }
        }
    }
}
