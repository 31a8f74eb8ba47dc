/*
 * Handles each drag event for the list of favorite groups, adding the vertical movement to the
 * shared drag offset and reordering items through the snapshot list the screen shows.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

// Moves the dragged group one place once its midpoint crosses the edge of a visible neighbour.
internal class DragSwapHandler(
    private val dragOffset: MutableState<Float>,
    private val listState: LazyListState,
    private val scrollOffset: MutableState<Float>,
    private val items: SnapshotStateList<List<FavoriteEntity>>,
    private val keyOf: (List<FavoriteEntity>) -> String,
    private val draggedKey: String,
) : (androidx.compose.ui.input.pointer.PointerInputChange, androidx.compose.ui.geometry.Offset) -> Unit {
    override fun invoke(
        change: androidx.compose.ui.input.pointer.PointerInputChange,
        offset: androidx.compose.ui.geometry.Offset,
    ) {
        change.consume()
        dragOffset.value += offset.y
        val layoutInfo = listState.layoutInfo
        // If the dragged group is scrolled out of view, nothing is reordered, but the offset above
        // has already been accumulated.
        val currentItem = layoutInfo.visibleItemsInfo.find { it.key == draggedKey } ?: return
        // Example: with size 200, drag 150 and scroll 0 this gives 250, so a next item at offset
        // 240 triggers a move down.
        val dragPosition = currentItem.size / 2f + (dragOffset.value + scrollOffset.value)
        val currentIndex = items.indexOfFirst { keyOf(it) == draggedKey }
        if (currentIndex < 0 || currentIndex >= items.size) return
        var targetIndex: Int
        if (currentIndex < items.size - 1) {
            val nextKey = keyOf(items[currentIndex + 1])
            val nextItem = layoutInfo.visibleItemsInfo.find { it.key == nextKey }
            targetIndex = if (nextItem != null && dragPosition >= nextItem.offset) {
                currentIndex + 1
            } else {
                -1
            }
        } else {
            targetIndex = -1
        }
        // Moving up is tried only when no move down was found, so at most one swap happens per
        // event.
        if (targetIndex == -1 && currentIndex > 0) {
            val prevKey = keyOf(items[currentIndex - 1])
            val prevItem = layoutInfo.visibleItemsInfo.find { it.key == prevKey }
            if (prevItem != null && dragPosition <= prevItem.offset + prevItem.size) {
                targetIndex = currentIndex - 1
            }
        }
        if (targetIndex != -1) {
            // After removal the next item shifts to currentIndex, so inserting at currentIndex + 1
            // lands the dragged group after it.
            items.add(targetIndex, items.removeAt(currentIndex))
        }
    }
}
