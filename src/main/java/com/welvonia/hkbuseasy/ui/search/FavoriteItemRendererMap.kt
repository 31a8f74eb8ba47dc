/*
 * Draws one search-result row like the plain renderer, plus grouping and multi-select. A row
 * counts as grouped when favoriteMap has its route number as a key. A third remembered callback
 * forwards that route number to the view model's multi-select handler.
 */
package com.welvonia.hkbuseasy.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.welvonia.hkbuseasy.domain.models.SearchResult
import com.welvonia.hkbuseasy.domain.models.routeKey

class FavoriteItemRendererMap(
    val items: ArrayList<SearchResult>,
    val favoriteMap: LinkedHashMap<String, *>,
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
        // Grouping is looked up by route number alone, while favorite status on the next line uses
        // the routeKey value. So every result with the same route number shows as grouped once
        // that number is in the map.
        val isGrouped = favoriteMap.containsKey(result.route.routeNumber)
        val isFavorite = uiState.value.favoriteKeys.contains(key)
        val onClick = remember(viewModel, onSelect, result) {
            RouteSelectMultiAction(viewModel, onSelect, result, menuExpanded)
        }
        val onToggleFavorite = remember(uiState, key, viewModel, result, onAdd) {
            FavoriteToggleMultiAction(key, viewModel, result, onAdd, uiState)
        }
        val onMultiSelect = remember(viewModel, result) {
            MultiSelectAction(viewModel, result)
        }
        SearchResultItem(
            result,
            isGrouped,
            onClick,
            isFavorite,
            onToggleFavorite,
            onMultiSelect
        )
    }

}
