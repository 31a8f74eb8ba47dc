/*
 * Springs the card offset to a target with damping ratio 0.5, so it overshoots and bounces before
 * settling.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun animateSpringTo(
    offsetAnim: Animatable<Float, AnimationVector1D>,
    target: Float
) {
    offsetAnim.animateTo(target, spring(dampingRatio = 0.5f, stiffness = 400f))
}
