/*
 * Runs the stop info icon's press bounce on the Animatable that BusStopItemContent reads as its
 * scale.
 */
package com.welvonia.hkbuseasy.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

internal class StopInfoCardAnimation(
    val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Snapping first restarts from 0.78 even mid-bounce; the spring then returns to 1.
        animatable.snapTo(0.78f)
        animatable.animateTo(1f, spring())
    }
}
