/*
 * Moves a card's swipe offset by one drag step and applies it at once without animating.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal class DragDeltaClamp(
    private val offsetAnim: Animatable<Float, AnimationVector1D>,
    private val dragDelta: Float,
    private val maxSwipe: Float,
) {
    suspend fun run() {
        // The offset stays between 10% past the full swipe and 0. With maxSwipe 100, an offset of
        // -105 moved by -10 clamps to -110, and any positive result clamps to 0.
        val newOffset = (offsetAnim.value + dragDelta)
            .coerceIn(-maxSwipe * 1.1f, 0f)
        offsetAnim.snapTo(newOffset)
    }
}
