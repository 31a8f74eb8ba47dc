/*
 * Runs backfillFavoriteSeq for every given favorite concurrently and suspends until all finish;
 * under coroutineScope, a failure in one child cancels the others.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun backfillSeqForFavorites(viewModel: FavoritesViewModel, favsToBackfill: ArrayList<FavoriteEntity>) {
    coroutineScope {
        favsToBackfill.map { fav -> async { backfillFavoriteSeq(viewModel, fav) } }.awaitAll()
    }
}
