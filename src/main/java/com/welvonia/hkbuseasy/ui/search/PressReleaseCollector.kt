/*
 * Suspends while collecting the interaction source's events, and InteractionCollector sets state
 * to true on each press release.
 */
package com.welvonia.hkbuseasy.ui.search

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

class PressReleaseCollector(
    val interactionSource: MutableInteractionSource,
    val state: MutableState<Boolean>
) {
    suspend fun collectPressReleases() {
        interactionSource.interactions.collect(InteractionCollector(state))
    }
}
