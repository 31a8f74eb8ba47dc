/*
 * Drag-start callback. It marks this item's key as dragged, zeroes the delta and records the
 * item's current layout offset as the anchor that DragOffsetProvider measures from.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class DragStartHandler(
    private val draggedKey: MutableState<String?>,
    private val key: String,
    private val dragDelta: MutableState<Float>,
    private val listState: LazyListState,
    private val anchorOffset: MutableState<Float>,
) : (Offset) -> Unit {
    /**
     * The touch offset parameter is not read.
     */
    override fun invoke(offset: Offset) {
        draggedKey.value = key
        dragDelta.value = 0f
        // If the key is not among the visible items, the anchor falls back to 0.
        val itemOffset = listState.layoutInfo.visibleItemsInfo
            .find { it.key == key }
            ?.offset
            ?.toFloat()
            ?: 0f
        anchorOffset.value = itemOffset
    }
}
