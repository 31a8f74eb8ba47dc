/*
 * Delegates creating a named favorite group to the view model's repository.
 */
package com.welvonia.hkbuseasy.ui.favorites

internal suspend fun addFavoriteGroup(viewModel: FavoritesViewModel, groupName: String) {
    viewModel.repository.addFavoriteGroup(groupName)
}
