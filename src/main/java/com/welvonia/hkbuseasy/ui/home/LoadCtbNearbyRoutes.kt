package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.BusRoute
import android.util.Log
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import kotlinx.coroutines.Deferred

/**
 * Phase 2: fetches CTB routes near the user. Awaits the Phase-1 results
 * before starting and passes them on to the repository.
 */
internal suspend fun HomeViewModel.loadCtbNearbyRoutes(
    phase1: Deferred<List<BusRoute>>,
    latitude: Double,
    longitude: Double,
    radiusKm: Double,
    previousKmbAndCitybusRoutes: List<NearbyRoute>,
): List<NearbyRoute> {
    // If Phase 1 failed or was cancelled, await throws it here and the CTB search never starts.
    val phase1Routes = phase1.await()
    // Phase 2: CTB (starts once Phase 1 has finished)
    Log.d("HomeVM", "Phase 2: Loading CTB nearby routes...")
    // Phase-1 routes go to the repository as phase1Extras alongside the earlier KMB and Citybus
    // results.
    return busRepository.findNearbyCtbRoutes(
        latitude = latitude,
        longitude = longitude,
        radiusKm = radiusKm,
        allRoutes = phase1Routes,
        kmbNearby = previousKmbAndCitybusRoutes,
    )
}
