/*
 * Copies each emitted favorites list unchanged into the UI state's favoritesWithEta field, with no
 * deduplication, unlike the plain favorites list collector.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FavoritesWithEtaCollector(private val viewModel: FavoritesViewModel) : FlowCollector<List<FavoriteEntity>> {
    override suspend fun emit(value: List<FavoriteEntity>) {
        viewModel.mutableUiState.update { it.copy(favoritesWithEta = value) }
    }
}
