/*
 * Collects compass headings: each value is stored in headingState, but it rotates the map marker
 * only when speed is under 1 and no fresh dead-reckoning position exists. That threshold
 * complements LocationCollector, which turns the marker by GPS bearing at speeds of 1 or more.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.util.DrPositionHolder
import kotlinx.coroutines.flow.FlowCollector

internal class CompassSpeedCollector(
    private val headingState: MutableState<Float>,
    private val speedState: MutableState<Float>,
    private val followLoc: MutableState<Boolean>,
    private val webViewState: MutableState<WebView?>,
    private val followBearing: MutableState<Float?>,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        headingState.value = value
        // The compass heading only turns the marker while moving slowly and without a dead-reckoning position
        if (speedState.value < 1f && DrPositionHolder.getFreshPos() == null)
            updateMapMarker(followLoc, webViewState, followBearing, value)
    }
}
