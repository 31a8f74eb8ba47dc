/*
 * Waits for the route list, logs a phase marker, and returns findNearbyGmbRoutes for the given
 * coordinates and radius.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.BusRoute
import android.util.Log
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import kotlinx.coroutines.Deferred

internal suspend fun gmbDeferred(
    routesDeferred: Deferred<List<BusRoute>>,
    viewModel: HomeViewModel,
    latitude: Double,
    longitude: Double,
    radius: Double
): List<NearbyRoute> {
    // Suspends until routesDeferred completes, and rethrows its failure if it has one.
    val routes = routesDeferred.await()
    Log.d("HomeVM", "Phase 4.5: Loading GMB nearby routes...")
    return viewModel.busRepository.findNearbyGmbRoutes(latitude, longitude, radius, routes)
}
