/*
 * Drag-end callback for reordering favorite groups. If a drag was active, it passes the current
 * group keys, in list order, to the view model, then clears the drag state.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

internal class DragEndHandler(
    private val draggedKey: MutableState<String?>,
    private val viewModel: FavoritesViewModel,
    private val groups: SnapshotStateList<List<FavoriteEntity>>,
    private val dragDelta: MutableState<Float>,
    private val keyOf: (List<FavoriteEntity>) -> String,
) : () -> Unit {
    override fun invoke() {
        // No key means no drag started, so no order is saved.
        if (draggedKey.value != null) {
            val newOrder = groups.map(keyOf)
            viewModel.reorderGroups(newOrder)
        }
        // Reset runs in both cases so the next drag starts from a zero delta.
        draggedKey.value = null
        dragDelta.value = 0f
    }
}
