/*
 * Builds a BusRoute for the first target, fetches its stops and segment samples from the
 * repository, and stores them in groupStops and segmentSamples under targetKey. Custom routes skip
 * the route-list lookup and use a CUSTOM id; others take their service type from the matching
 * listed route, defaulting to "1".
 */
package com.welvonia.hkbuseasy.service

import android.util.Log
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.model.BusCompany
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the stop list and segment data for the first target's route and caches
 * them under [targetKey].
 */
internal suspend fun AlightTrackingService.ensureSvcRouteData(
    targets: List<AlightTargetEntity>,
    targetKey: String,
) {
    try {
        // targets must not be empty: first() throws, and that exception is caught and logged
        // below.
        val target = targets.first()
        // An unknown company code returns without caching anything.
        val co = BusCompany.fromCode(target.company) ?: return
        val isCustom = repository.isOriginalRouteModifiedOrDeleted(co, target.routeNumber)
        var serviceType = "1"
        if (!isCustom) {
            // Take the service type from the matching listed route, if it has a non-blank one
            val routes = runCatching { repository.getAllRoutes() }.getOrNull()
            val match = routes?.firstOrNull {
                it.company.code.equals(target.company, ignoreCase = true) &&
                    it.routeNumber == target.routeNumber &&
                    it.bound == target.bound
            }
            match?.serviceType?.takeIf { !it.isBlank() }?.let { serviceType = it }
        }
        val routeId = if (isCustom) {
            "${target.company}_${target.routeNumber}_CUSTOM"
        } else {
            "${target.company}_${target.routeNumber}_${target.bound}_$serviceType"
        }
        val route = BusRoute(
            routeId, target.routeNumber, co, target.bound, serviceType,
            "", "", "", "", "", "", "",
        )
        val stops = repository.getRouteStops(route)
        // An empty result keeps any earlier stop list; a new list is sorted by seq and clears this
        // key's cursorSeqs entry.
        if (stops.isNotEmpty()) {
            groupStops[targetKey] = stops.sortedBy { it.seq }
            cursorSeqs.remove(targetKey)
        }
        segmentSamples[targetKey] = repository.getRouteSegSamples(target.routeNumber, co, target.bound)
        Log.d("AlightTracking", "ensureSvcRouteData: $targetKey stops=${stops.size} custom=$isCustom segKeys=${segmentSamples[targetKey]?.size ?: 0}")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Log.w("AlightTracking", "ensureSvcRouteData($targetKey) failed", e)
    }
}
