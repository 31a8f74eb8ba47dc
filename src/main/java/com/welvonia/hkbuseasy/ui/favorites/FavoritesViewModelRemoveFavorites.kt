package com.welvonia.hkbuseasy.ui.favorites

internal suspend fun FavoritesViewModel.removeFavorites(favoriteIds: ArrayList<String>) {
    repository.pushFavorites(favoriteIds)
}
