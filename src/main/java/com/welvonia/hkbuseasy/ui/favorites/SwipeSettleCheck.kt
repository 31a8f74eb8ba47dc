package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Offsets go negative when swiped left, so the check means over 70% open; e.g. width 200 closes
 * below -140.
 */
internal class SwipeSettleCheck(
    private val originKey: String,
    private val targetKey: String,
    private val offsetAnim: Animatable<Float, AnimationVector1D>,
    private val swipeWidth: Float,
    private val coroutineScope: CoroutineScope,
) {
    fun run() {
        // Close this card when the keys differ and it is still swiped open past 70%.
        if (originKey != targetKey && offsetAnim.value < -swipeWidth * 0.7f) {
            coroutineScope.launch { offsetAnim.snapTo(0f) }
        }
    }
}
