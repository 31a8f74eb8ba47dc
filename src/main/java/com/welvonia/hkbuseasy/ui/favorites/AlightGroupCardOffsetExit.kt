/*
 * Animates the card offset back to zero over 280 ms, the same duration as animateAlphaExit's fade.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateOffsetExit(
    offsetAnim: Animatable<Float, AnimationVector1D>
) {
    offsetAnim.animateTo(0f, tween(durationMillis = 280))
}
