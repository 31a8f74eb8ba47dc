/*
 * Click handler for a row's favorite icon: it toggles the route through the view model and calls
 * onAdd only if the route was not a favorite beforehand.
 */
package com.welvonia.hkbuseasy.ui.search

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.SearchResult
import com.welvonia.hkbuseasy.domain.models.routeKey

class FavoriteToggleMultiAction(
    val key: String,
    val viewModel: SearchViewModel,
    val result: SearchResult,
    val onAdd: () -> Unit,
    val uiState: MutableState<SearchUiState>
) : Function0<Unit> {
    operator override fun invoke() {
        // Captured before the toggle call, so the check below tests the status from before the
        // change.
        val isFavorite = uiState.value.favoriteKeys.contains(key)
        viewModel.toggleSearchFavorite(routeKey(result.route), result)
        // Only notify when the route was just added
        if (!isFavorite) {
            onAdd()
        }
    }

}
