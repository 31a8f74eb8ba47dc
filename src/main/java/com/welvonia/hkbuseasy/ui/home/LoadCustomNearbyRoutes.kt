package com.welvonia.hkbuseasy.ui.home

import android.util.Log
import com.welvonia.hkbuseasy.domain.models.NearbyRoute

/**
 * Phase 5: synchronous lookup of custom routes near the user.
 */
internal fun HomeViewModel.loadCustomNearbyRoutes(
    latitude: Double,
    longitude: Double,
    radiusKm: Double,
): List<NearbyRoute> {
    // Phase 5: Custom routes (synchronous)
    Log.d("HomeVM", "Phase 5: Loading custom nearby routes...")
    // This call does not suspend, so it runs on the caller's thread and blocks it until the lookup
    // returns.
    return busRepository.findNearbyCustomRoutes(latitude, longitude, radiusKm)
}
