/*
 * Animates a swipe offset to a target with an underdamped spring (damping ratio 0.5, stiffness
 * 400), so the offset overshoots and bounces before it settles.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun snapSwipeTo(
    offset: Animatable<Float, AnimationVector1D>,
    target: Float,
) {
    offset.animateTo(target, animationSpec = spring(dampingRatio = 0.5f, stiffness = 400f))
}
