/*
 * Springs a swiped card back to zero when its key differs from the key at swipe start and it is
 * open past 70% of swipeWidth.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.resetSwipeOnKeyChange(
    startKey: String,
    currentKey: String,
    offsetAnim: Animatable<Float, AnimationVector1D>,
    swipeWidth: Float
) {
    // With swipeWidth 200, only offsets below -140 trigger the reset.
    if (startKey != currentKey && offsetAnim.value < -swipeWidth * 0.7f) {
        launch { animateSpringTo(offsetAnim, 0f) }
    }
}
