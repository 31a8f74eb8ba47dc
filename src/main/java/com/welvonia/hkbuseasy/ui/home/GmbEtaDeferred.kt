/*
 * Suspends until the nearby-route list from routesDeferred is ready, then returns fillCompanyEtas
 * applied to it through the view model's repository.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.data.repository.fillCompanyEtas
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import kotlinx.coroutines.Deferred

internal suspend fun gmbEtaDeferred(
    viewModel: HomeViewModel,
    routesDeferred: Deferred<List<NearbyRoute>>
): List<NearbyRoute> {
    val routes = routesDeferred.await()
    return viewModel.busRepository.fillCompanyEtas(routes)
}
