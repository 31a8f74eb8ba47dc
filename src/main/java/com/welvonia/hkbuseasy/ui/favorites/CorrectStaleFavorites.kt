/*
 * Passes the favorites list to the repository to correct their stored directions.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

internal suspend fun correctStaleFavorites(viewModel: FavoritesViewModel, favorites: ArrayList<FavoriteEntity>) {
    viewModel.repository.correctFavoriteDirections(favorites)
}
