/*
 * Calls the map page's updateNearbyStopChips function, if the page defines it, passing the stop ID
 * and ETA summary escaped as single-quoted JavaScript strings.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState

private class NearbyChipUpdate(
    private val webViewRef: MutableState<WebView?>,
    private val stopId: String,
    private val etaSummary: String,
) {
    fun run() {
        // Does nothing while no WebView is held, and the script's result is ignored.
        webViewRef.value?.evaluateJavascript(
            "if(window.updateNearbyStopChips)window.updateNearbyStopChips('" + stopId.toJsStringContent() + "','" + etaSummary.toJsStringContent() + "');",
            null,
        )
    }
}

// Escapes a value for use inside a single-quoted JavaScript string literal
private fun String.toJsStringContent(): String =
    replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
