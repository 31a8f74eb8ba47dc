/*
 * Draws one favorite group as a card in a lazy list, lifting it with a larger shadow and shifting
 * it while it is the group being dragged. Drag state lives in the shared selectedGroup, dragOffset
 * and scrollOffset, which both the offset provider and the gesture handler receive. The items list
 * holds the order being rearranged.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.repository.BusRepository

@Composable
fun LazyItemScope.FavoriteGroupListItem(index: Int, groups: List<List<FavoriteEntity>>, nameOf: (List<FavoriteEntity>) -> String, selectedGroup: MutableState<String?>, listState: LazyListState, viewModel: FavoritesViewModel, scrollOffset: MutableState<Float>, dragOffset: MutableState<Float>, items: SnapshotStateList<List<FavoriteEntity>>, busRepository: BusRepository, groupSet: Set<String>, onSelect: (String, String, String, String, String) -> Unit, uiState: State<FavoritesUiState>, refreshTick: State<Long>, groupName: MutableState<String?>) {
    val favoritesInGroup = groups[index]
    val groupNameValue = nameOf(favoritesInGroup)
    // Only the group whose name equals selectedGroup counts as dragged, and a null selection
    // matches none.
    val isDragging = groupNameValue == selectedGroup.value
    Box(
        modifier = Modifier
            .fillMaxSize()
            .shadow(if (isDragging) 8.dp else 1.dp, RoundedCornerShape(10.dp))
            .offset { DragOffsetProvider(isDragging, listState, scrollOffset, dragOffset, groupNameValue).invoke(this) }
            .pointerInput(
                groupNameValue,
                remember(groupNameValue, listState, viewModel) {
                    DragGestureHandler(selectedGroup, groupNameValue, dragOffset, listState, scrollOffset, viewModel, items, nameOf)
                },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        val uiStateValue = uiState.value
        // Reading both values here makes this content recompose whenever the UI state or the
        // refresh tick changes.
        val refreshTickValue = refreshTick.value
        // These handlers are remembered, so FavoriteGroupCard receives the same instances across
        // recompositions until their keys change.
        val deleteAction = remember(viewModel, favoritesInGroup) { RemoveFavoritesAction(viewModel, favoritesInGroup) }
        val favoriteSelectHandler = remember(onSelect) { FavoriteEntitySelectHandler(onSelect) }
        val expandedToggleHandler = remember(groupNameValue) { GroupToggleHandler(groupName, groupNameValue) }
        val assignToGroupHandler = remember(viewModel, favoritesInGroup) { AssignGroupHandler(viewModel, favoritesInGroup) }
        FavoriteGroupCard(busRepository, favoritesInGroup, uiStateValue.etaMap, groupSet, viewModel, refreshTickValue, deleteAction, favoriteSelectHandler, groupName.value, groupNameValue, expandedToggleHandler, uiStateValue.groups, assignToGroupHandler)
    }
}
