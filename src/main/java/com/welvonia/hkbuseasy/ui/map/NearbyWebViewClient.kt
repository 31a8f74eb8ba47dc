/*
 * Logs each failed WebView resource load to logcat as a warning under the NearbyMap tag.
 */
package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Logs WebView resource errors. */
class NearbyWebViewClient : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // The ?. accessors print "null" for a missing error or request instead of throwing.
        Log.w("NearbyMap", "resource error: ${error?.errorCode} ${error?.description} url=${request?.url}")
    }
}
