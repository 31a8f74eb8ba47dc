/*
 * Posts a scrollToStopIndex call to the WebView when an index is set, the view is visible and a
 * WebView is held.
 */
package com.welvonia.hkbuseasy.ui.map

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal suspend fun scheduleWebViewScroll(
    webViewState: MutableState<WebView?>,
    indexState: MutableState<Int>,
    visibleState: MutableState<Boolean>,
) {
    if (indexState.value < 0 || !visibleState.value) return
    val wv = webViewState.value ?: return
    wv.post(
        object : Runnable {
            override fun run() {
                // Reads the index when the runnable runs, not when it is posted.
                wv.evaluateJavascript("if(window.scrollToStopIndex)window.scrollToStopIndex(${indexState.value});", null)
            }
        },
    )
}
