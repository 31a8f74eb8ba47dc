/*
 * Gives the vertical offset used to draw one row. When disabled, the offset is zero. Otherwise the
 * sum of `scrollOffset` and `dragOffset`, minus the row's current layout offset, is rounded. For
 * example, 200 + 70 − 300 gives −30, so the row is drawn at 270 however far the layout has moved
 * it after swaps.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class AlightDragOffset(
    private val enabled: Boolean,
    private val listState: LazyListState,
    private val scrollOffset: MutableState<Float>,
    private val dragOffset: MutableState<Float>,
    private val key: String,
) : (Density) -> IntOffset {
    override fun invoke(
        density: Density,
    ): IntOffset {
        if (!this.enabled) return IntOffset.Zero
        // A row that is not visible counts as having a layout offset of 0.
        val currentItem = this.listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == this.key }
        return IntOffset(
            x = 0,
            y = ((this.scrollOffset.value + this.dragOffset.value) - (currentItem?.offset ?: 0)).roundToInt(),
        )
    }
}
