/*
 * Fetches missing stop coordinates, then refreshes the stop distances.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

import kotlinx.coroutines.coroutineScope

suspend fun resolveCoordinatesAndDistances(viewModel: FavoritesViewModel, entities: List<FavoriteEntity>) {
        // coroutineScope waits for all parallel lookups, so the distance update sees every cached
        // coordinate.
        coroutineScope { resolveMissingStops(this, entities, viewModel) }
        viewModel.updateStopDistances()
    }
