/*
 * Fades a card's alpha to zero over 280 ms and suspends until the fade ends or is cancelled.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateAlphaExit(
    alphaAnim: Animatable<Float, AnimationVector1D>
) {
    alphaAnim.animateTo(0f, tween(durationMillis = 280))
}
