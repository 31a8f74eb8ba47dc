/*
 * Starts one concurrent coordinate fetch per uncached stop and waits for all of them.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun resolveMissingStops(scope: CoroutineScope, entities: List<FavoriteEntity>, viewModel: FavoritesViewModel): List<Unit> {
        // Example: favorites at stops A, A, B with A already cached launch one fetch, for B; a
        // failing fetch makes awaitAll throw.
        return entities.filter { !viewModel.stopCoordinates.containsKey(it.stopId) }
            .distinctBy { it.stopId }
            .map { entity -> scope.async { fetchStopCoordinates(entity, viewModel) } }
            .awaitAll()
    }
