/*
 * Logs WebView load failures and page completion under the tag MapScreen without changing how
 * pages load.
 */
package com.welvonia.hkbuseasy.ui.map

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class MapWebViewClient : WebViewClient() {
    /**
     * Safe calls let null request or error arguments log as null instead of throwing.
     */
    override fun onReceivedError(v: WebView?, r: WebResourceRequest?, e: WebResourceError?) {
        Log.w("MapScreen", "resource error: ${e?.errorCode} ${e?.description} url=${r?.url}")
    }
    /**
     * HTTP errors report a status code such as 404, not a network error code.
     */
    override fun onReceivedHttpError(v: WebView?, r: WebResourceRequest?, res: WebResourceResponse?) {
        Log.w("MapScreen", "http error: ${res?.statusCode} url=${r?.url}")
    }
    override fun onPageFinished(v: WebView?, url: String?) {
        Log.d("MapScreen", "Page finished: $url")
    }
}
