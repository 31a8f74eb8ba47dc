package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The favourites' two drag gestures: a card's horizontal swipe that reveals its delete button, and
 * a group's vertical drag that reorders the list.
 */
internal class DragGestureHandler private constructor(
    private val detect: suspend PointerInputScope.() -> Unit,
) : PointerInputEventHandler {

    /**
     * Swipe of one card. All three handlers get the same offsetAnim and scope, so every gesture
     * phase reads and writes one shared offset.
     */
    constructor(
        offsetAnim: Animatable<Float, AnimationVector1D>,
        swipeWidth: Float,
        onSwipe: (Boolean) -> Unit,
        scope: CoroutineScope,
    ) : this({
        detectHorizontalDragGestures(
            onDragEnd = {
                // Snap open when dragged past 70% of the width, otherwise snap closed. With width
                // 100 an offset of -80 snaps to -100, while -70 or -50 snap to 0.
                val open = -swipeWidth
                val pastThreshold = offsetAnim.value < 0.7f * open
                scope.launch { snapOffsetTo(offsetAnim, if (pastThreshold) open else 0f) }
                // A close is reported only when the card is still open beyond -10, so small drags
                // report nothing.
                if (pastThreshold) {
                    onSwipe(true)
                } else if (offsetAnim.value < -10f) {
                    onSwipe(false)
                }
            },
            onDragCancel = {
                // Reports false only if the card is open beyond -10, so a card that is already
                // closed does not report.
                if (offsetAnim.value < -10f) onSwipe(false)
                scope.launch { snapOffsetTo(offsetAnim, 0f) }
            },
            onHorizontalDrag = { _, dragAmount ->
                scope.launch { DragDeltaClamp(offsetAnim, dragAmount, swipeWidth).run() }
            },
        )
    })

    /**
     * Connects one group's drag gesture to shared state. Start, end and cancel each have their own
     * handler, and all of them share draggedKey and dragOffset.
     */
    constructor(
        draggedKey: MutableState<String?>,
        key: String,
        dragOffset: MutableState<Float>,
        listState: LazyListState,
        scrollOffset: MutableState<Float>,
        viewModel: FavoritesViewModel,
        items: SnapshotStateList<List<FavoriteEntity>>,
        keyOf: (List<FavoriteEntity>) -> String,
    ) : this({
        // The swap handler is given this item's fixed key. The other handlers read the shared
        // draggedKey instead.
        detectDragGestures(
            onDragStart = DragStartHandler(draggedKey, key, dragOffset, listState, scrollOffset),
            onDragEnd = DragEndHandler(draggedKey, viewModel, items, dragOffset, keyOf),
            onDragCancel = DragResetHandler(draggedKey, dragOffset),
            onDrag = DragSwapHandler(dragOffset, listState, scrollOffset, items, keyOf, key),
        )
    })

    override suspend fun PointerInputScope.invoke() {
        detect()
    }
}
