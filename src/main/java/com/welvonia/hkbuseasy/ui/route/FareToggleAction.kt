/*
 * Toggles which fare is revealed in the view model's UI state, keeping at most one auto-clear job
 * stored on the view model.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FareToggleAction(
    private val viewModel: RouteDetailViewModel,
    private val fare: String,
) : () -> Unit {
    override fun invoke() {
        val currentRevealed = viewModel.uiState.value.fareRevealedKey
        val existingJob = viewModel.fareRevealJob
        if (currentRevealed == fare) {
            existingJob?.cancel()
            viewModel.fareRevealJob = null
            viewModel.uiState.update { it.copy(fareRevealedKey = null) }
        } else {
            // The old job is cancelled first, so after tapping fare A then B only B's timer can
            // clear the state.
            existingJob?.cancel()
            viewModel.uiState.update { it.copy(fareRevealedKey = fare) }
            viewModel.fareRevealJob = viewModel.viewModelScope.launch { viewModel.clearFareRevealAfterDelay(fare) }
        }
    }
}
