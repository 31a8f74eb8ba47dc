/*
 * Hands the given ids unchanged to repository.pushFavorites.
 */
package com.welvonia.hkbuseasy.ui.favorites

internal suspend fun FavoritesViewModel.removeFavorites(favoriteIds: List<Long>) {
    repository.pushFavorites(favoriteIds)
}
