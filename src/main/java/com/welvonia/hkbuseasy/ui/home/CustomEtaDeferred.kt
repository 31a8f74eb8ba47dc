/*
 * Waits for a nearby-route list computed elsewhere, then returns what the repository's
 * fillCompanyEtas gives back for it.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.data.repository.fillCompanyEtas
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import kotlinx.coroutines.Deferred

// --- Deferred wrapper helpers ---

internal suspend fun customEtaDeferred(
    viewModel: HomeViewModel,
    routesDeferred: Deferred<List<NearbyRoute>>
): List<NearbyRoute> {
    // await rethrows here if routesDeferred failed or was cancelled.
    val routes = routesDeferred.await()
    return viewModel.busRepository.fillCompanyEtas(routes)
}
