/*
 * Plays a removal animation that drives both animatables to zero in parallel over 280 ms, then
 * calls the delete callback.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun confirmDelete(
    scope: CoroutineScope,
    onDeleted: () -> Unit,
    animatable: Animatable<Float, AnimationVector1D>,
    animatableAlpha: Animatable<Float, AnimationVector1D>,
) {
    val anim = scope.launch { animatable.animateTo(0f, tween(280)) }
    val fade = scope.launch { animatableAlpha.animateTo(0f, tween(280)) }
    // Waiting on both jobs keeps onDeleted from running while either animation is still moving.
    anim.join()
    fade.join()
    onDeleted()
}
