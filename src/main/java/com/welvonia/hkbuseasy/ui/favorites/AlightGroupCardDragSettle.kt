/*
 * Moves the card offset by a drag delta at once, clamped to [-1.1 × swipeWidth, 0]. For example,
 * width 100, offset -100 and delta -30 give -110.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun dragSettle(
    offsetAnim: Animatable<Float, AnimationVector1D>,
    dragDelta: Float,
    swipeWidth: Float
) {
    val new = (offsetAnim.value + dragDelta)
        .coerceIn(-swipeWidth * 1.1f, 0f)
    offsetAnim.snapTo(new)
}
