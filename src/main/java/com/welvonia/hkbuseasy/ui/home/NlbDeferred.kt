/*
 * Waits for the route list, logs a phase marker, and returns findNearbyByCompanyStops called with
 * BusCompany.NLB at the given coordinates and radius.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.BusRoute
import android.util.Log
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.Deferred

internal suspend fun nlbDeferred(
    routesDeferred: Deferred<List<BusRoute>>,
    viewModel: HomeViewModel,
    latitude: Double,
    longitude: Double,
    radius: Double
): List<NearbyRoute> {
    // If routesDeferred failed or was cancelled, await rethrows here, before any logging.
    val routes = routesDeferred.await()
    Log.d("HomeVM", "Phase 4: Loading NLB nearby routes...")
    // This is the same lookup as the MTR path, with only the company argument changed.
    return viewModel.busRepository.findNearbyByCompanyStops(
        BusCompany.NLB, latitude, longitude, radius, routes
    )
}
