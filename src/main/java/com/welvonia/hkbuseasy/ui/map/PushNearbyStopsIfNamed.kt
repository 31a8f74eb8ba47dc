/*
 * Its run pushes the given text into the WebView held in targetState, but only while nameState is
 * non-null; otherwise it does nothing.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class PushNearbyStopsIfNamed(
    private val nameState: MutableState<String?>,
    private val targetState: MutableState<WebView?>,
    private val text: String
) {
    fun run() { if (nameState.value != null) pushNearbyStops(targetState, text) }
}
