/*
 * Refreshes the ETAs of the nearby routes on the home screen every 30 seconds while the settings
 * toggle is on. collectLatest cancels the running loop on each toggle change, so switching the
 * toggle off stops the refresh.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.data.repository.fillCompanyEtas
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/** Collects the periodic-ETA-refresh toggle and runs [periodicEtaRefreshLoop] while enabled. */
internal suspend fun HomeViewModel.collectPeriodicEtaRefresh() {
    settingsManager.periodicEtaRefreshEnabled.collectLatest { enabled ->
        periodicEtaRefreshLoop(enabled)
    }
}

private suspend fun HomeViewModel.periodicEtaRefreshLoop(enabled: Boolean) {
    if (!enabled) return
    while (true) {
        delay(30_000L)
        val currentRoutes = uiState.value.nearbyRoutes
        if (currentRoutes.isEmpty()) continue
        try {
            val freshRoutes = busRepository.fillCompanyEtas(currentRoutes)
            val freshMap = freshRoutes.associateBy { routeKey(it) }
            // Merges by route key into the latest state and replaces only the ETAs, so routes with
            // no fresh match keep their old ETAs.
            uiState.update { curr ->
                curr.copy(nearbyRoutes = curr.nearbyRoutes.map { r ->
                    val key = routeKey(r)
                    freshMap[key]?.let { r.copy(etaList = it.etaList) } ?: r
                })
            }
        } catch (e: Exception) {
            // A failed fetch is logged, and the loop waits for the next tick.
            Log.w("HomeVM", "Periodic ETA refresh failed: " + e.message)
        }
    }
}
