/*
 * One KMB request per distinct stop serves every nearby route calling there, and each route then
 * picks its own entries from that shared list. A failed request maps the stop to null, so its
 * routes come back unchanged.
 */
package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Fetches KMB stop ETAs once per distinct stop in parallel, then attaches the
 * first three matching ETAs (by route, direction and stop sequence) to each nearby route.
 */
internal suspend fun BusRepository.fillKmbEtas(
    routes: List<NearbyRoute>,
): List<NearbyRoute> {
    if (routes.isEmpty()) return routes

    val result = coroutineScope {
        routes.map { it.nearestStop.stopId }.distinct().map { stopId ->
            async {
                try {
                    // Entries without an eta are dropped here, before any route matching.
                    stopId to kmbApi.getKmbEta(stopId).data.filter { it.eta != null }
                } catch (error: Exception) {
                    Log.w("BusRepo", "KMB ETA fetch failed for $stopId: ${error.message}")
                    // Catching here keeps one failed stop from cancelling the other parallel
                    // fetches in the scope.
                    stopId to null
                }
            }
        }.awaitAll().toMap()
    }

    return routes.map { nearby ->
        val stop = nearby.nearestStop
        val route = nearby.route
        val etaList = result[stop.stopId]
            ?.filter {
                // All three fields must match, since one stop's list mixes routes, directions and
                // repeat visits.
                it.route == route.routeNumber &&
                    it.dir == route.bound &&
                    it.seq == stop.seq
            }
            ?.sortedBy { it.etaSeq }
            ?.take(3)
            ?.map { it.toEtaEntry() }

        if (!etaList.isNullOrEmpty()) nearby.copy(etaList = etaList) else nearby
    }
}
