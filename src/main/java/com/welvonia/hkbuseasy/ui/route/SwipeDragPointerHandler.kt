/*
 * Wires horizontal drag detection for a swipe card. Each drag delta goes to SwipeDragHandler, a
 * finished drag goes to SwipeSettleAction and a cancelled drag goes to SwipeDismissAction, and all
 * three share the same Animatable offset and coroutine scope. detectHorizontalDragGestures
 * suspends inside invoke and keeps handling gestures until the pointer input is cancelled.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class SwipeDragPointerHandler(
    private val offset: Animatable<Float, AnimationVector1D>,
    private val maxSwipe: Float,
    private val onSelectFallback: (Boolean) -> Unit,
    private val showFareAction: State<Boolean>,
    private val scope: CoroutineScope,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragEnd = SwipeSettleAction(offset, maxSwipe, onSelectFallback, showFareAction, scope),
            onDragCancel = SwipeDismissAction(showFareAction, onSelectFallback, scope, offset),
            onHorizontalDrag = SwipeDragHandler(scope, offset, maxSwipe),
        )
    }
}
