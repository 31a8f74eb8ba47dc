/*
 * Processes each favorites-list emission: it dedupes the list, publishes it to the UI state, then
 * launches unawaited view-model-scope jobs for ETAs, coordinates and distances, seq backfill, and
 * a one-time direction correction.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FavoritesListCollector(private val viewModel: FavoritesViewModel) : FlowCollector<List<FavoriteEntity>> {
    override suspend fun emit(value: List<FavoriteEntity>) {
        val seen = HashSet<String>()
        val deduped = ArrayList<FavoriteEntity>()
        // Deduplicate favorites by company, route, stop and seq
        value.forEach { fav ->
            val key = "${fav.company}_${fav.routeNumber}_${fav.stopId}_${fav.seq}"
            // Keeps the first favorite per key; a later one with the same company, route, stop and
            // seq is dropped.
            if (seen.add(key)) {
                deduped.add(fav)
            }
        }
        viewModel.mutableUiState.update { it.copy(favorites = deduped, isLoading = false) }
        viewModel.viewModelScope.launch { viewModel.loadEtasForFavorites(deduped) }
        viewModel.viewModelScope.launch { resolveCoordinatesAndDistances(viewModel, deduped) }
        // Extract backfill list
        val toBackfill = ArrayList<FavoriteEntity>()
        deduped.forEach { fav ->
            if (fav.seq == 0) {
                toBackfill.add(fav)
            }
        }
        if (toBackfill.isNotEmpty()) {
            viewModel.viewModelScope.launch { backfillSeqForFavorites(viewModel, toBackfill) }
        }
        // Correct stale favorites (fire once, not on every emission)
        if (!viewModel.loading) {
            viewModel.loading = true
            viewModel.viewModelScope.launch { correctStaleFavorites(viewModel, deduped) }
        }
    }
}
