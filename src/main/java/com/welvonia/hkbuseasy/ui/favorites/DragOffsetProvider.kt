/*
 * Gives the draw offset for a list item so that, while dragged, it follows the pointer as the
 * layout moves under it. The target position is the anchor recorded at drag start plus the drag
 * delta, and the item's current layout offset is subtracted from it.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class DragOffsetProvider(
    private val isDragging: Boolean,
    private val listState: LazyListState,
    private val dragDelta: MutableState<Float>,
    private val anchorOffset: MutableState<Float>,
    private val draggedKey: String,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return if (isDragging) {
            val draggedItem = listState.layoutInfo.visibleItemsInfo
                .find { it.key == draggedKey }
            // An item scrolled out of view is treated as being at offset 0.
            val currentOffset = draggedItem?.offset ?: 0
            // E.g. anchor 300, delta 120, layout offset 400: y = 20, so the item draws at 420 =
            // 300 + 120.
            IntOffset(
                x = 0,
                y = (anchorOffset.value + dragDelta.value - currentOffset).roundToInt(),
            )
        } else {
            // Items that are not being dragged draw at their layout position.
            IntOffset(0, 0)
        }
    }
}
