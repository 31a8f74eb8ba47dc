package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.geometry.RouteShapeProvider

/**
 * Parses a bundled GPX file (assets/gpx/<name>.gpx) into ordered points.
 */
internal class GpxRouteLoader(private val gpxName: String) {
    /**
     * use closes the asset stream even if parsing throws; a missing file throws IOException.
     */
    fun load(): List<Pair<Double, Double>> =
        HKBusApp.instance.assets.open("gpx/$gpxName.gpx").use { RouteShapeProvider.parseGpx(it) }
}
