/*
 * Springs the offset animatable to the target with medium bouncy damping and medium-low stiffness,
 * and suspends until the animation settles or is interrupted.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

internal suspend fun snapOffsetTo(
    animatableOffsetAnimator: Animatable<Float, AnimationVector1D>,
    target: Float,
) {
    animatableOffsetAnimator.animateTo(target, spring(Spring.DampingRatioMediumBouncy, Spring.StiffnessMediumLow))
}
