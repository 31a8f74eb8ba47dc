package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.api.NlbApiService

class BusRepository(context: Any?) {
    private val nlbApiService: NlbApiService

    /**
     * Loads the stops of an NLB route. Returns an empty list when the route id
     * cannot be resolved or the request fails.
     */
    suspend fun loadNlbRouteStops(route: BusRoute): List<BusStop> {
        return try {
            // An unresolvable route id returns an empty list before any request is made.
            val routeId = resolveNlbRouteId(route) ?: return emptyList()
            val response = nlbApiService.getStopList(routeId)
            // Stop sequence is one-based and follows response order; missing names become empty
            // strings, and missing or unparseable coordinates become 0.0.
            response.stops.mapIndexed { index, stop ->
                BusStop(
                    stop.stopId,
                    stop.stopNameC ?: "",
                    stop.stopNameE ?: "",
                    stop.stopNameS ?: "",
                    stop.latitude?.toDoubleOrNull() ?: 0.0,
                    stop.longitude?.toDoubleOrNull() ?: 0.0,
                    index + 1,
                    stopCode = stop.stopId,
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
