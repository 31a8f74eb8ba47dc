/*
 * Provides a composable effect that springs a swipe card's offset back to 0 when the selected and
 * anchor keys differ and snapping is allowed.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Snaps the card back to rest when the two keys differ while canSnap holds.
@Composable
internal fun swipeCardSnapEffect(
    selectedKey: String?,
    anchorKey: String?,
    canSnap: State<Boolean>,
    scope: CoroutineScope,
    offset: Animatable<Float, AnimationVector1D>,
) {
    // The animation is launched in the caller's scope, so a restart of this effect does not cancel
    // it.
    LaunchedEffect(selectedKey, anchorKey, canSnap.value) {
        if (selectedKey != anchorKey && canSnap.value) {
            scope.launch { snapSwipeTo(offset, 0f) }
        }
    }
}
