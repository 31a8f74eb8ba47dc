/*
 * Awaits the nearby-route list, then hands it to the repository's fillCompanyEtas and returns that
 * result unchanged.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.data.repository.fillCompanyEtas
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import kotlinx.coroutines.Deferred

internal suspend fun mtrEtaDeferred(
    viewModel: HomeViewModel,
    routesDeferred: Deferred<List<NearbyRoute>>
): List<NearbyRoute> {
    // A failed or cancelled routesDeferred rethrows here.
    val routes = routesDeferred.await()
    return viewModel.busRepository.fillCompanyEtas(routes)
}
