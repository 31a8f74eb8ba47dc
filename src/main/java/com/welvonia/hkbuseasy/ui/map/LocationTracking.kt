/*
 * Starts LocationHelper and then streams its locations into a LocationCollector for the shared map
 * states.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.util.LocationHelper

internal suspend fun collectLocation(
    locationTimeState: MutableState<Long>,
    speedState: MutableState<Float>,
    webViewState: MutableState<WebView?>,
    followLoc: MutableState<Boolean>,
    followBearing: MutableState<Float?>,
) {
    LocationHelper.start()
    // Collect suspends until the locations flow completes or the coroutine is cancelled.
    LocationHelper.locations.collect(LocationCollector(locationTimeState, speedState, webViewState, followLoc, followBearing))
}
