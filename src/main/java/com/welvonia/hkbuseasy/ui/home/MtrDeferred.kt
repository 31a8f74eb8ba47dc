/*
 * Waits for the route list, logs a phase marker, and returns findNearbyByCompanyStops called with
 * BusCompany.MTR at the given position and radius.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.BusRoute
import android.util.Log
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.Deferred

internal suspend fun mtrDeferred(
    routesDeferred: Deferred<List<BusRoute>>,
    viewModel: HomeViewModel,
    latitude: Double,
    longitude: Double,
    radius: Double
): List<NearbyRoute> {
    // If routesDeferred failed or was cancelled, await rethrows here, so nothing is logged.
    val routes = routesDeferred.await()
    Log.d("HomeVM", "Phase 3: Loading MTR Bus nearby routes...")
    return viewModel.busRepository.findNearbyByCompanyStops(
        BusCompany.MTR, latitude, longitude, radius, routes
    )
}
