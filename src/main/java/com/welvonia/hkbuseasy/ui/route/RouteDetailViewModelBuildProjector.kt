/*
 * Builds a route projector from the route and its stops, logs its quality and refreshes the
 * projection; any exception is logged and swallowed.
 */
package com.welvonia.hkbuseasy.ui.route

import android.util.Log
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.RouteProjector

internal suspend fun RouteDetailViewModel.buildProjector(route: BusRoute, stops: List<BusStop>) {
    try {
        // If create throws, the previously stored projector stays in place.
        routeProjector = RouteProjector.create(route, stops)
        routeProjector?.let {
            Log.d("ROUTE_PROJ", "built ${it.quality} for ${route.routeNumber}")
            updateProjection()
        }
    } catch (e: Exception) { Log.w("ROUTE_PROJ", "build failed: ${e.message}") }
}
