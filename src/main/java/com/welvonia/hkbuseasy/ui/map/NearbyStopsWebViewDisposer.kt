/*
 * Returns a dispose hook that asks the held WebView's page to run clearNearbyStops when the effect
 * ends.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Builds the [DisposableEffectResult] for [RouteMapScreen] lifecycle cleanup.
 */
fun rememberNearbyStopsWebViewDisposer(webViewState: MutableState<WebView?>): DisposableEffectResult =
    object : DisposableEffectResult {
        override fun dispose() {
            // Does nothing if no WebView is held or the page lacks the function.
            webViewState.value?.evaluateJavascript("if(window.clearNearbyStops)window.clearNearbyStops();", null)
        }
    }
