package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

/**
 * Connects one group's drag gesture to shared state. Start, end and cancel each have their own
 * handler, and all of them share draggedKey and dragOffset.
 */
internal class DragGestureHandler(
    private val draggedKey: MutableState<String?>,
    private val key: String,
    private val dragOffset: MutableState<Float>,
    private val listState: LazyListState,
    private val scrollOffset: MutableState<Float>,
    private val viewModel: FavoritesViewModel,
    private val items: SnapshotStateList<List<FavoriteEntity>>,
    private val keyOf: (List<FavoriteEntity>) -> String,
) : androidx.compose.ui.input.pointer.PointerInputEventHandler {
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {
        // The swap handler is given this item's fixed key. The other handlers read the shared
        // draggedKey instead.
        detectDragGestures(
            onDragStart = DragStartHandler(draggedKey, key, dragOffset, listState, scrollOffset),
            onDragEnd = DragEndHandler(draggedKey, viewModel, items, dragOffset, keyOf),
            onDragCancel = DragCancelHandler(draggedKey, dragOffset),
            onDrag = DragSwapHandler(dragOffset, listState, scrollOffset, items, keyOf, key),
        )
    }
}
