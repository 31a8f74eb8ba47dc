package com.welvonia.hkbuseasy.ui.favorites

import kotlinx.coroutines.flow.update

internal suspend fun FavoritesViewModel.deleteFavoriteGroupCleanup(groupName: String) {
    // Switches to the inbox only when cachedRoutes2 returns true and the removed group is the
    // selected one.
    if (repository.cachedRoutes2(groupName) && _uiState.value.selectedGroupId == groupName) {
        _uiState.update { it.copy(selectedGroupId = "inbox") }
    }
}
