package com.welvonia.hkbuseasy.ui.favorites

import kotlinx.coroutines.flow.update

internal suspend fun FavoritesViewModel.deleteFavoriteGroupCleanup(groupName: String) {
    // Switches to the inbox only when deleteFavoriteGroup returns true and the removed group is
    // the selected one.
    if (repository.deleteFavoriteGroup(groupName) && mutableUiState.value.selectedGroupId == groupName) {
        mutableUiState.update { it.copy(selectedGroupId = "inbox") }
    }
}
