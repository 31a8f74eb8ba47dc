/*
 * Finds KMB routes near a user position, with live ETAs. It loads the cached KMB stop list and
 * keeps each stop whose parsed coordinates lie within maxRadiusKm by haversine distance, sorted
 * nearest first. It then fetches every kept stop's ETAs concurrently through loadKmbStopRoutes and
 * concatenates the results in that stop order.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseta.api.models.KmbStop
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Parallel ETA fetch for all KMB stops within radius.
 */
suspend fun BusRepository.findNearbyKmbRoutesLive(
    userLat: Double,
    userLng: Double,
    maxRadiusKm: Double
): List<NearbyRoute> = coroutineScope {
    val stops = loadKmbStopCache()
    val nearbyStops: List<Pair<Triple<KmbStop, Double, Double>, Double>> = stops
        .mapNotNull { stop ->
            val sLat = stop.lat.toDoubleOrNull() ?: return@mapNotNull null
            val sLng = stop.long.toDoubleOrNull() ?: return@mapNotNull null
            val d = BusRepository.haversineDistanceKm(userLat, userLng, sLat, sLng)
            // The bound is inclusive, so a stop exactly maxRadiusKm away is kept.
            if (d <= maxRadiusKm) Triple(stop, sLat, sLng) to d else null
        }
        .sortedBy { it.second }

    // Fetch ETA in parallel for all nearby stops
    nearbyStops.map { (t, d) ->
        val (stop, lat, lng) = t
        async {
            loadKmbStopRoutes(
                stop = stop,
                lat = lat,
                lng = lng,
                distKm = d
            )
        }
    }.awaitAll().flatten()
}
