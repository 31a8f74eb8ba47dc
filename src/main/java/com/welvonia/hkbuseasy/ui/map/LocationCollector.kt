/*
 * Handles each location fix: it timestamps the fix for the dead-reckoning fallback, refreshes the
 * compass declination, records speed and moves the map position. When moving, it also turns the
 * marker by GPS bearing.
 */
package com.welvonia.hkbuseasy.ui.map

import android.hardware.GeomagneticField
import android.location.Location
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.util.CompassHelper
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(
    private val locationTimeState: MutableState<Long>,
    private val speedState: MutableState<Float>,
    private val webViewState: MutableState<WebView?>,
    private val followLoc: MutableState<Boolean>,
    private val followBearing: MutableState<Float?>,
) : FlowCollector<Location> {
    override suspend fun emit(it: Location) {
        locationTimeState.value = System.currentTimeMillis()
        runCatching {
            // Altitude is taken as 0, and any failure inside runCatching is swallowed, which
            // leaves the previous declination in CompassHelper.
            val gf = GeomagneticField(it.latitude.toFloat(), it.longitude.toFloat(), 0f, System.currentTimeMillis())
            CompassHelper.declination = gf.declination
        }
        speedState.value = it.speed
        webViewState.value?.let { wv -> wv.post { wv.evaluateJavascript("if(window.updateLocationPosition)window.updateLocationPosition(${it.latitude},${it.longitude});", null) } }
        // At a speed of 1 or more with a bearing, GPS steers the marker; below 1,
        // CompassSpeedCollector does instead.
        if (it.speed >= 1f && it.hasBearing()) updateMapMarker(followLoc, webViewState, followBearing, it.bearing)
    }
}
