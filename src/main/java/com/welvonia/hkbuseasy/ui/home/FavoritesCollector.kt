/*
 * Mirrors each emitted favorites list into the view model. It stores the raw list and a set of
 * route keys built from company, route number, bound and destTc, then re-sorts any nearby routes
 * already shown.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.domain.models.buildRouteKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Stores favorites, their route keys, and re-sorts nearby routes.
internal class FavoritesCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<List<FavoriteEntity>> {
    override suspend fun emit(value: List<FavoriteEntity>) {
        viewModel.routeList.value = value
        viewModel.favoriteRouteKeys.value = value.map { buildRouteKey(it.company, it.routeNumber, it.bound, it.destTc) }.toSet()
        // When nearbyRoutes is empty the state is left unchanged, so no sort runs before any
        // nearby routes exist.
        viewModel.uiState.update { state ->
            if (state.nearbyRoutes.isNotEmpty()) {
                state.copy(nearbyRoutes = viewModel.sortNearbyWithFavorites(state.nearbyRoutes))
            } else state
        }
    }
}
