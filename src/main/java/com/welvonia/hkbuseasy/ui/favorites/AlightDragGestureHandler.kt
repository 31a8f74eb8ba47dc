/*
 * Handles long-press dragging of one row in a list of alight groups. It reorders the shared
 * `alights` list while the finger moves and saves the new order when the row is dropped. On drag
 * start it records the row's key as dragging, zeroes `dragOffset` and remembers the row's
 * on-screen offset in `itemOffset`. Each move adds the vertical delta and may swap the row with a
 * neighbour. On drag end it passes every group's key, in the new order, to `reorderAlights`. The
 * three state objects are shared with whatever draws the list.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity

class AlightDragGestureHandler(
    private val draggingKey: MutableState<String?>,
    private val key: String,
    private val dragOffset: MutableState<Float>,
    private val listState: LazyListState,
    private val itemOffset: MutableState<Float>,
    private val viewModel: AlightViewModel,
    private val alights: SnapshotStateList<List<AlightTargetEntity>>,
    private val keyOf: (List<AlightTargetEntity>) -> String,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGesturesAfterLongPress(
            onDragStart = {
                draggingKey.value = key
                dragOffset.value = 0f
                itemOffset.value = listState.layoutInfo.visibleItemsInfo
                    .firstOrNull { it.key == key }?.offset?.toFloat() ?: 0f
            },
            onDragEnd = {
                if (draggingKey.value != null) {
                    viewModel.reorderAlights(alights.map(keyOf))
                }
                draggingKey.value = null
                dragOffset.value = 0f
            },
            onDragCancel = {
                draggingKey.value = null
                dragOffset.value = 0f
            },
            onDrag = { change, offset ->
                change.consume()
                dragOffset.value += offset.y
                val visibleItems = listState.layoutInfo.visibleItemsInfo
                val currentItem = visibleItems.firstOrNull { it.key == key } ?: return@detectDragGesturesAfterLongPress
                val target = itemOffset.value + dragOffset.value + currentItem.size / 2f
                val currentIndex = alights.indexOfFirst { keyOf(it) == key }
                if (currentIndex !in alights.indices) return@detectDragGesturesAfterLongPress
                // Swap with the neighbour whose bounds the dragged item's centre has crossed.
                val targetIndex = when {
                    // The row moves down once its centre reaches the top of the next row, which
                    // must be visible.
                    currentIndex < alights.lastIndex && visibleItems.firstOrNull { item ->
                        item.key == keyOf(alights[currentIndex + 1])
                    }?.let { target >= it.offset } == true -> currentIndex + 1
                    // The row moves up once its centre is at or above the bottom edge of the
                    // previous row.
                    currentIndex > 0 && visibleItems.firstOrNull { item ->
                        item.key == keyOf(alights[currentIndex - 1])
                    }?.let { target <= it.offset + it.size } == true -> currentIndex - 1
                    else -> -1
                }
                if (targetIndex != -1) {
                    // The swap is always with an adjacent row, so removing first and then
                    // inserting at the neighbour's index gives the intended order.
                    alights.add(targetIndex, alights.removeAt(currentIndex))
                }
            },
        )
    }
}
