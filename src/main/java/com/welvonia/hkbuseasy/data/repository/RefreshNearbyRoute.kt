/*
 * Fetches fresh ETAs for a nearby route, and for its joint route when there is one. It merges and
 * sorts them, then returns a copy of the route with the new list; on any exception it returns the
 * route unchanged.
 */
package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.domain.models.NearbyRoute

suspend fun BusRepository.refreshNearbyRoute(route: NearbyRoute): NearbyRoute {
    return try {
        val primaryEtas = fetchNearbyEtas(route.route, route.nearestStop)
        val jointEtas = if (route.isJoint && route.jointRoute != null && route.jointStop != null) {
            fetchNearbyEtas(route.jointRoute, route.jointStop)
        } else null

        // If the primary fetch, or an expected joint fetch, yields null, the old ETAs are kept.
        if (primaryEtas == null ||
            (route.jointRoute != null && route.jointStop != null && jointEtas == null)
        ) {
            return route
        }

        val mergedEtas = primaryEtas
            .plus(jointEtas.orEmpty())
            .sortedBy { eta ->
                if (eta.etaEpochMillis > 0L) eta.etaEpochMillis else Long.MAX_VALUE
            }

        // An empty merged result does not replace a previously non-empty ETA list.
        if (mergedEtas.isEmpty() && route.etaList.isNotEmpty()) {
            return route
        }

        route.copy(
            etaList = mergedEtas,
        )
    } catch (e: Exception) {
        Log.w("BusRepo", "ETA refresh failed for ${route.route.routeNumber}@${route.nearestStop.stopId}: ${e.message}")
        route
    }
}
