package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/**
 * Forwards the map WebView's JavaScript console output to logcat (tag NearbyMap).
 */
class NearbyWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("NearbyMap", "JS[${consoleMessage.messageLevel()}] ${consoleMessage.message()} " +
                "@${consoleMessage.lineNumber()}")
        // Returning true marks the message handled, so WebView does not log it again itself.
        return true
    }
}
