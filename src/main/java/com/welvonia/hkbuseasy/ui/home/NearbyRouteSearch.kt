package com.welvonia.hkbuseasy.ui.home

import android.util.Log
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Searches for routes near the location held in [state]. While nothing is found the
 * search radius is widened step by step, and the outcome is published to `uiState`.
 * Routes found only at a radius larger than the requested one are held back until
 * the user confirms the larger radius in a dialog.
 */
internal suspend fun HomeViewModel.runNearbyRouteSearch(state: HomeUiState) {
    val baseSearchRadius = state.baseRadius
    val searchStartTime = System.currentTimeMillis()

    try {
        // The first search stays within 0.05 to 0.8 km.
        var searchRadius = baseSearchRadius.toDouble()
            .coerceIn(0.05, 0.8)
        // A missing location throws here and is caught below, ending in the load-error state.
        val loc = state.userLocation!!
        val latitude = loc.latitude
        val longitude = loc.longitude

        // Expand search radius until routes are found or the 0.8 km ceiling is reached
        var nearbyRoutes: List<NearbyRoute> = emptyList()
        // Only the first pass may run a full scan. Widened passes, and any manual refresh, use the
        // fast KMB radius instead.
        var allowFullScan = true

        while (true) {
            uiState.update {
                it.copy(
                    currentRadius = searchRadius.toFloat(),
                )
            }
            nearbyRoutes = performNearbySearch(
                allowFullScan = allowFullScan && !manualRefresh,
                radiusKm = searchRadius,
                latitude = latitude,
                longitude = longitude,
            )

            Log.d(
                "HomeVM",
                "Search @${searchRadius}km -> ${nearbyRoutes.size} routes, hasEta=${nearbyRoutes.any { it.hasActiveEta() }}",
            )

            // Found routes end the loop with searchRadius at the radius that found them. For
            // example, a base of 0.3 km searches 0.3, 0.4 and so on up to 0.8, at most six passes.
            if (nearbyRoutes.isNotEmpty()) break

            // Reached the ceiling — stop rather than search forever.
            if (searchRadius + 0.000001 >= 0.8) {
                // The tolerance on the check above is needed because repeated 0.1 steps can land
                // just under 0.8 in Double arithmetic, which would add an extra pass.
                delay(3_000L)
                // manualRefresh is cleared on every non-cancelled exit, so it affects only this
                // search.
                manualRefresh = false
                val elapsed = System.currentTimeMillis() - searchStartTime
                Log.d("Boot", "loadNearbyRoutes: EMPTY after ${elapsed} ms")
                uiState.update {
                    it.copy(
                        isLoading = false,
                        showEmptyState = true,
                    )
                }
                return
            }

            // Auto-expand by 0.1 km, never beyond 2 km.
            searchRadius = (searchRadius + 0.1).coerceAtMost(2.0)
            allowFullScan = false
        }

        manualRefresh = false

        // Routes found only after expanding the radius wait for the user's
        // confirmation of the expanded radius.
        val isAlternative = searchRadius > baseSearchRadius + 0.000001

        if (isAlternative) {
            // Routes are stashed rather than shown. uiState keeps its current list and the
            // requested radius until the dialog is confirmed.
            pendingRoutes = nearbyRoutes
            Log.d(
                "Boot",
                "loadNearbyRoutes: OK ${nearbyRoutes.size} routes @${searchRadius}km (auto-expanded); awaiting dialog confirm",
            )
            uiState.update {
                it.copy(
                    currentRadius = baseSearchRadius,
                    errorRes = null,
                    errorDetail = null,
                    isLoading = false,
                    showExpandDialog = true,
                    expandFromRadius = baseSearchRadius * 1000.0f,
                    expandToRadius = (searchRadius * 1000.0).toFloat(),
                )
            }
        } else {
            val elapsed = System.currentTimeMillis() - searchStartTime
            Log.d("Boot", "loadNearbyRoutes: OK ${nearbyRoutes.size} routes after ${elapsed} ms")
            uiState.update {
                it.copy(
                    nearbyRoutes = nearbyRoutes,
                    currentRadius = searchRadius.toFloat(),
                    errorRes = null,
                    errorDetail = null,
                    isLoading = false,
                )
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as a load failure.
        throw e
    } catch (e: Exception) {
        manualRefresh = false
        Log.e("HomeVM", "Nearby routes error: ${e.message}", e)
        val elapsed = System.currentTimeMillis() - searchStartTime
        Log.d("Boot", "loadNearbyRoutes: ERROR after ${elapsed} ms")
        uiState.update {
            it.copy(
                errorRes = R.string.error_failed_load_routes,
                isLoading = false,
            )
        }
    }
}
