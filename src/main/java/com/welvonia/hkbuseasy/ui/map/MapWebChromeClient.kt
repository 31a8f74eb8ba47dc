/*
 * Forwards JavaScript console output from the map page to logcat under the tag MapScreen.
 */
package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class MapWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        Log.d("MapScreen", "JS[${cm.messageLevel()}] ${cm.message()} @${cm.lineNumber()}")
        // Returning true marks the message as handled.
        return true
    }
}
