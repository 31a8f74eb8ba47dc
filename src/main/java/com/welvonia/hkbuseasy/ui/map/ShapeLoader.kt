/*
 * Asks RouteShapeProvider for one route variant's shape as an ordered list of coordinate pairs,
 * which may be null.
 */
package com.welvonia.hkbuseasy.ui.map

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.geometry.RouteShapeProvider
import com.welvonia.hkbuseasy.domain.models.BusStop

internal class ShapeLoader(
    private val routeId: String, private val direction: String,
    private val origin: String, private val destination: String, private val serviceType: String,
    private val stopsState: MutableState<List<BusStop>?>
) {
    /**
     * If stopsState is still null, null goes in place of the stop list; otherwise each stop
     * becomes a lat-to-lng pair in its list order.
     */
    suspend fun load(): List<Pair<Double, Double>>? =
        RouteShapeProvider.getRouteShape(
            routeId, direction, origin, destination, serviceType,
            stopsState.value?.map { it.lat to it.lng }
        )
}
