/*
 * Draws one row of a search-result list: it takes the result at the index, marks it as a favorite
 * if its routeKey is in the shared UI state's favoriteKeys, and hands SearchResultItem a
 * remembered select callback and a remembered favorite-toggle callback. It passes false where the
 * map-based renderer passes its grouped flag.
 */
package com.welvonia.hkbuseasy.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.welvonia.hkbuseasy.domain.models.SearchResult
import com.welvonia.hkbuseasy.domain.models.routeKey

class FavoriteItemRenderer(
    val items: ArrayList<SearchResult>,
    val viewModel: SearchViewModel,
    val onSelect: (String, String, String, String, String) -> Unit,
    val uiState: MutableState<SearchUiState>,
    val onAdd: () -> Unit,
    val menuExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val result = items[index]
        val key = routeKey(result.route)
        val isFavorite = uiState.value.favoriteKeys.contains(key)
        // Remembered per viewModel, onSelect and result, so recomposition reuses the same callback
        // object until one of those changes.
        val onClick = remember(viewModel, onSelect, result) {
            RouteSelectAction(viewModel, onSelect, result, menuExpanded)
        }
        val onToggleFavorite = remember(uiState, key, viewModel, result, onAdd) {
            FavoriteToggleAction(key, viewModel, result, onAdd, uiState)
        }
        SearchResultItem(
            result,
            false,
            onClick,
            isFavorite,
            onToggleFavorite
        )
    }

}
