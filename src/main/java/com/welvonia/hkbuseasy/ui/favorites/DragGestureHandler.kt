package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.h
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class DragGestureHandler(
    private val offsetAnim: Animatable<Float, AnimationVector1D>,
    private val swipeWidth: Float,
    private val onSwipe: (Float) -> Unit,
    private val scope: CoroutineScope,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // All three handlers get the same offsetAnim and scope, so every gesture phase reads and
        // writes one shared offset.
        h(
            DragReleaseHandler(offsetAnim, swipeWidth, onSwipe, scope, 1),
            GestureDragStart(offsetAnim, onSwipe, scope),
            DragSettleHandler(scope, offsetAnim, swipeWidth, 1),
        )
    }
}
