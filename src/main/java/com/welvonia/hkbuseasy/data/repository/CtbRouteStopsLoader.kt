/*
 * Gets one Citybus route's stop sequence. It reads stored rows from the local database first and
 * calls the Citybus API only when none match, then returns the list with the route number and
 * direction name.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.api.models.CtbRouteStop

/**
 * Loads stops for a single Citybus route.
 */
internal class CtbRouteStopsLoader(
    private val route: BusRoute,
    private val repository: BusRepository
) {
    suspend operator fun invoke(): Triple<String, String, List<CtbRouteStop>?>? {
        try {
            val dir = when (route.bound.uppercase()) {
                "O" -> "outbound"
                "I" -> "inbound"
                else -> route.bound.lowercase()
            }
            // Cached rows are matched on the raw bound code, not on the converted direction.
            val cached = repository.database.routeStopDao().findRouteStops("CTB", route.routeNumber).filter { it.bound == route.bound }
            if (cached.isNotEmpty()) {
                android.util.Log.d("BusRepo", "CTB ${route.routeNumber}/$dir stops from local cache")
                val stops = cached.map { cs ->
                    CtbRouteStop("CTB", route.routeNumber, dir, cs.seq, cs.stopId, "")
                }
                return Triple(route.routeNumber, dir, stops)
            } else {
                android.util.Log.d("BusRepo", "CTB ${route.routeNumber}/$dir stops from API (not cached)")
                val stops = repository.ctbApi.getCtbRouteStops(route.routeNumber, dir).data
                return Triple(route.routeNumber, dir, stops)
            }
        } catch (e: Exception) {
            // Any exception, from the database or the API, gives null for the whole route.
            return null
        }
    }
}
