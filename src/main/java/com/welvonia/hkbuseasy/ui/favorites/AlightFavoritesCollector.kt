/*
 * Takes each favorites list a flow emits and drops repeated entries. It then stores the result
 * both as the view model's cached targets and in its UI state.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AlightFavoritesCollector(private val viewModel: AlightViewModel) : FlowCollector<List<FavoriteEntity>> {
    override suspend fun emit(value: List<FavoriteEntity>) {
        // Keep the first favorite for each company, route, stop and sequence.
        val allFavorites = value.distinctBy { "${it.company}_${it.routeNumber}_${it.stopId}_${it.seq}" }
        viewModel.cachedTargets = allFavorites
        // Setting isLoading to false here means the first emission ends loading, even when the
        // list is empty.
        viewModel.mutableUiState.update { it.copy(favorites = allFavorites, isLoading = false) }
    }
}
