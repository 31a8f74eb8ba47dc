/*
 * Feeds the compass heading flow into a CompassSpeedCollector built from the shared map states.
 */
package com.welvonia.hkbuseasy.ui.map

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.util.CompassHelper

internal suspend fun collectCompassSpeed(
    context: Context,
    headingState: MutableState<Float>,
    speedState: MutableState<Float>,
    followLoc: MutableState<Boolean>,
    webViewState: MutableState<WebView?>,
    followBearing: MutableState<Float?>,
) {
    // Collect suspends here and returns only when the heading flow completes or the calling
    // coroutine is cancelled.
    CompassHelper.getHeadingFlow(context).collect(CompassSpeedCollector(headingState, speedState, followLoc, webViewState, followBearing))
}
