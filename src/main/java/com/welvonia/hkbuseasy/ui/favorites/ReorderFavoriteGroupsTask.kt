/*
 * Passes the given group order straight to the repository's group reordering.
 */
package com.welvonia.hkbuseasy.ui.favorites

suspend fun reorderFavoriteGroupsTask(viewModel: FavoritesViewModel, groups: List<String>) {
        viewModel.repository.reorderFavoriteGroups(groups)
    }
