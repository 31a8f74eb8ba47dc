/*
 * After five seconds, hides the revealed fare unless another fare was revealed meanwhile, then
 * clears the pending job.
 */
package com.welvonia.hkbuseasy.ui.route

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun RouteDetailViewModel.clearFareRevealAfterDelay(expectedFareId: String) {
    delay(5_000)
    if (_uiState.value.fareRevealedKey == expectedFareId) {
        _uiState.update { it.copy(fareRevealedKey = null) }
    }
    fareRevealJob = null
}
