/*
 * Receives calls from JavaScript in a WebView page and hands each one, with its arguments
 * unchanged, to the matching Kotlin callback given at construction. Each annotated method is
 * reachable from the page only after the object is registered with addJavascriptInterface. Android
 * runs these methods on a WebView background thread, not the main thread, so any callback that
 * touches views must switch threads itself.
 */
package com.welvonia.hkbuseasy.ui.map

/**
 * stopTapCallback, mapZoomCallback and nearbyStopOpenCallback default to no-ops, so a caller may
 * omit them and those page calls are then ignored.
 */
internal class MapJsBridge(
    val followLostCallback: () -> Unit,
    val stopTapCallback: (Int) -> Unit = {},
    val bearingChangedCallback: (Float) -> Unit,
    val streetViewCallback: (Double, Double) -> Unit,
    val nearbyRouteTapCallback: (company: String, route: String, bound: String, stopId: String, seq: Int, watchLat: Double, watchLon: Double) -> Unit,
    val nearbyViewChangedCallback: () -> Unit,
    /** 当前地图缩放。 */
    val mapZoomCallback: (zoom: Double) -> Unit = {},
    val nearbyStopOpenCallback: (stopId: String, labelsJson: String) -> Unit = { _, _ -> },
) {
    @android.webkit.JavascriptInterface
    fun onFollowLost() { followLostCallback() }

    @android.webkit.JavascriptInterface
    fun onStopTap(seq: Int) { stopTapCallback(seq) }

    @android.webkit.JavascriptInterface
    fun onBearingChanged(rad: Float) { bearingChangedCallback(rad) }

    @android.webkit.JavascriptInterface
    fun onStreetView(lat: Double, lon: Double) { streetViewCallback(lat, lon) }

    @android.webkit.JavascriptInterface
    fun onNearbyRouteTap(company: String, route: String, bound: String, stopId: String, seq: Int, watchLat: Double, watchLon: Double) {
        // Arguments are passed by position, so the page must send them in exactly this order.
        nearbyRouteTapCallback(company, route, bound, stopId, seq, watchLat, watchLon)
    }

    @android.webkit.JavascriptInterface
    fun onNearbyViewChanged() { nearbyViewChangedCallback() }

    @android.webkit.JavascriptInterface
    fun onMapZoom(zoom: Double) { mapZoomCallback(zoom) }

    @android.webkit.JavascriptInterface
    fun onNearbyStopOpen(stopId: String, labelsJson: String) { nearbyStopOpenCallback(stopId, labelsJson) }
}
