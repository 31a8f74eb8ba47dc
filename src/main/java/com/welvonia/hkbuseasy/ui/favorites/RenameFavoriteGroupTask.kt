/*
 * Renames a favorite group by passing both names to the repository.
 */
package com.welvonia.hkbuseasy.ui.favorites

suspend fun renameFavoriteGroupTask(viewModel: FavoritesViewModel, oldName: String, newName: String) {
        viewModel.repository.renameFavoriteGroup(oldName, newName)
    }
