/*
 * Runs the offset and alpha exit animations in parallel and calls onFinished once both have
 * completed.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.confirmDelete(
    offsetAnim: Animatable<Float, AnimationVector1D>,
    alphaAnim: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit
) {
    val a = launch { animateOffsetExit(offsetAnim) }
    val b = launch { animateAlphaExit(alphaAnim) }
    // Joining both jobs stops onFinished from firing while either animation is still running.
    a.join()
    b.join()
    onFinished()
}
