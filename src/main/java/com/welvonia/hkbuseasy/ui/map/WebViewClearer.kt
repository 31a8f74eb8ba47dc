/*
 * Serves as the disposal result of a Compose DisposableEffect and clears the map's nearby stops
 * when the effect leaves composition or restarts. Nothing happens if the WebView is already gone.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class WebViewClearer(
    private val webView: MutableState<WebView?>,
) : DisposableEffectResult {
    override fun dispose() {
        webView.value?.evaluateJavascript("if(window.clearNearbyStops)window.clearNearbyStops();", null)
    }
}
