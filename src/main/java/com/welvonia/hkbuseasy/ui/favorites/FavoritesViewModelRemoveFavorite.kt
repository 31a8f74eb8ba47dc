/*
 * Deletes each selected favorite: matched items go through removeFavoritePure, whose returned ids
 * go to removeFavorites as Longs, and unmatched ids go to removeFavorite. The selection is then
 * cleared.
 */
package com.welvonia.hkbuseasy.ui.favorites

import kotlinx.coroutines.flow.update

internal suspend fun FavoritesViewModel.removeFavorite() {
    val selected = _uiState.value.selectedItems
    if (selected.isEmpty()) return
    val idsToRemove = ArrayList<String>()
    selected.forEach { idStr ->
        val favModel = _uiState.value.favoriteItems.find { it.first.id.toString() == idStr }
        if (favModel != null) {
            val entity = favModel.first
            idsToRemove.addAll(repository.removeFavoritePure(entity))
        } else {
            repository.removeFavorite(idStr)
        }
    }
    if (idsToRemove.isNotEmpty()) {
        removeFavorites(idsToRemove.map { it.toLong() })
    }
    _uiState.update { it.copy(selectedItems = emptySet()) }
}
