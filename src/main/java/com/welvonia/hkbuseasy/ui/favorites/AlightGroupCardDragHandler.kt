/*
 * Pointer input handler for a group card that passes h three objects. All three are built from the
 * same offset animation, swipe width, end callback and coroutine scope, so they act on one shared
 * offset.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.h
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/** Handles drag gestures on a group card. */
internal class AlightGroupCardDragHandler(
    private val offsetAnim: Animatable<Float, AnimationVector1D>,
    private val swipeWidth: Float,
    private val onSwipeEnd: ((Boolean) -> Unit)?,
    private val scope: CoroutineScope
) : PointerInputEventHandler {

    /**
     * New action objects are built on every call of invoke, so no pointer input session reuses
     * instances from an earlier one.
     */
    override suspend fun PointerInputScope.invoke() {
        h(
            SwipeSnapAction(offsetAnim, swipeWidth, onSwipeEnd, scope),
            SwipeResetAction(onSwipeEnd, scope, offsetAnim),
            DragSettleHandler(scope, offsetAnim, swipeWidth)
        )
    }
}
