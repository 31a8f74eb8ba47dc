package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

/**
 * Collects the id of every favorite in the captured list and removes them all in one view model
 * call.
 */
internal class RemoveFavoritesAction(
    private val viewModel: FavoritesViewModel,
    private val favorites: List<FavoriteEntity>,
) : () -> Unit {
    override fun invoke() {
        val ids = favorites.map { it.id }
        viewModel.removeFavorites(ids)
    }
}
