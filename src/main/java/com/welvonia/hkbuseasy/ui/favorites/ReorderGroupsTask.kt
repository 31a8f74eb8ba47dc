/*
 * Hands the list of group names to the repository's favorites reorder call.
 */
package com.welvonia.hkbuseasy.ui.favorites

suspend fun reorderGroupsTask(viewModel: FavoritesViewModel, groups: ArrayList<String>) {
        viewModel.repository.reorderFavorites(groups)
    }
