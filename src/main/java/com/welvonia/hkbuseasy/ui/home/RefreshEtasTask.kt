/*
 * Fetches fresh ETAs for a given route list and copies only their ETA lists onto matching entries
 * in the current UI state, matched by routeKey. Entries with no match keep their old ETAs, and no
 * route is added or removed.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.data.repository.fillCompanyEtas
import com.welvonia.hkbuseasy.domain.models.NearbyRoute

/**
 * Refresh ETAs for currently stored routes without rebuilding the route list.
 */
class RefreshEtasTask(
    private val viewModel: HomeViewModel,
    private val list: List<NearbyRoute>
) {
    suspend fun run() {
        try {
            val refreshed = viewModel.busRepository.fillCompanyEtas(list)
            // If two refreshed routes share a key, associateBy keeps the last one.
            val etaMap = refreshed.associateBy { routeKey(it) }
            val currentValue = viewModel.uiState
            while (true) {
                val current = currentValue.value
                val updated = current.copy(
                    nearbyRoutes = current.nearbyRoutes.map { existing ->
                        val etaFrom = etaMap[routeKey(existing)]
                        if (etaFrom != null) {
                            existing.copy(etaList = etaFrom.etaList)
                        } else {
                            existing
                        }
                    }
                )
                // On a failed compareAndSet, the loop retries against the latest state. Any
                // exception from fetching or updating is caught below, and the state is left
                // unchanged.
                if (currentValue.compareAndSet(current, updated)) break
            }
        } catch (_: Exception) {
            // Refresh failures are ignored
        }
    }
}
