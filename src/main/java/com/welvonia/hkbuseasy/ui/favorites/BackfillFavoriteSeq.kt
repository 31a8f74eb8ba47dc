/*
 * Resolves and stores a seq for one favorite, skipping company/route/bound keys already recorded
 * in the view model's shared seenKeys set.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

internal suspend fun backfillFavoriteSeq(viewModel: FavoritesViewModel, fav: FavoriteEntity) {
    val repo = viewModel.repository
    val seenKeys = viewModel.seenKeys
    val cacheKey: String = "${fav.company}_${fav.routeNumber}_${fav.bound}"
    if (seenKeys.contains(cacheKey)) return
    val seq: Int = try {
        repo.resolveFavoriteSeq(fav)
    } catch (e: Throwable) {
        0
    }
    // Failures and non-positive results leave the key unmarked, so a later call retries it.
    if (seq > 0) {
        seenKeys.add(cacheKey)
        repo.database.favoriteDao().updateFavorite(fav.copy(seq = seq))
    }
}
