/*
 * Sends JavaScript console output from the map WebView to the debug log, with the message level,
 * text and source line.
 */
package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class MapConsoleClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d(
            "MapScreen",
            "JS[${consoleMessage.messageLevel()}] ${consoleMessage.message()} @${consoleMessage.lineNumber()}"
        )
        // Returning true reports the message as handled by this client.
        return true
    }
}
