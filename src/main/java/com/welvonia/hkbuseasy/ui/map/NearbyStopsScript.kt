/*
 * Passes nearby-stop JSON to the map page inside a single-quoted script string.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal suspend fun pushNearbyStops(jsonStr: String, webView: MutableState<WebView?>) {
    // Backslashes are escaped first, so the backslashes later added before quotes are not doubled.
    webView.value?.evaluateJavascript("if(window.setNearbyStops)window.setNearbyStops('${jsonStr.replace("\\", "\\\\").replace("'", "\\'")}');", null)
}
