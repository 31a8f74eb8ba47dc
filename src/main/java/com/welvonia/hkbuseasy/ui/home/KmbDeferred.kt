package com.welvonia.hkbuseasy.ui.home

import android.util.Log
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import kotlinx.coroutines.CoroutineScope

/**
 * Takes no Deferred, so this phase needs no earlier phase to finish.
 */
internal suspend fun CoroutineScope.kmbDeferred(
    uiState: HomeUiState,
    radius: Double,
    viewModel: HomeViewModel,
    latitude: Double,
    longitude: Double
): List<NearbyRoute> {
    // Reuse the routes already in the UI state; otherwise fetch them, falling back to an empty list on failure
    val routes = if (uiState.allRoutes.isNotEmpty()) uiState.allRoutes else {
        // A failed fetch gives an empty list, so the nearby lookup still runs instead of throwing.
        runCatching { viewModel.busRepository.getAllRoutes() }.getOrDefault(emptyList())
    }
    Log.d("HomeVM", "Phase 1: Loading KMB nearby routes (${radius}km)...")
    return viewModel.busRepository.findNearbyKmbRoutes(latitude, longitude, radius, routes)
}
