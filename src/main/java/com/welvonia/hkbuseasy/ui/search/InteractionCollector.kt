/*
 * Sets the shared flag to true each time a press is released; press starts, cancelled presses and
 * all other interactions leave it unchanged.
 */
package com.welvonia.hkbuseasy.ui.search

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class InteractionCollector(val state: MutableState<Boolean>) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Release) {
            state.value = true
        }
    }
}
