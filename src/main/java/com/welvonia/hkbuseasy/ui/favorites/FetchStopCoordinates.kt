/*
 * Caches one favorite's stop coordinates in the view model, keyed by stop id.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

suspend fun fetchStopCoordinates(entity: FavoriteEntity, viewModel: FavoritesViewModel) {
        // A null lookup skips caching, so the stop stays unresolved.
        val coords = viewModel.repository.getStopCoordinates(entity.stopId) ?: return
        viewModel.stopCoordinates[entity.stopId] = coords
    }
