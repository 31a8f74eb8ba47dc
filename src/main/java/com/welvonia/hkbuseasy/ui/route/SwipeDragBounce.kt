/*
 * Applies a drag delta to a swipe offset instantly, clamped between 0 and -1.1 × maxSwipe; with
 * maxSwipe 100, the offset stops at -110.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun swipeDragBounce(
    offset: Animatable<Float, AnimationVector1D>,
    delta: Float,
    maxSwipe: Float,
) {
    val next = (offset.value + delta).coerceIn(-maxSwipe * 1.1f, 0f)
    offset.snapTo(next)
}
