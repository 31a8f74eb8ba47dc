/*
 * Sets the travel start; when an end exists it writes the start directly and force-reloads the
 * travel to that end instead of calling setTravelStart.
 */
package com.welvonia.hkbuseasy.ui.route

import kotlinx.coroutines.flow.update

class TravelStartAction(
    private val viewModel: RouteDetailViewModel,
    private val key: String,
) : () -> Unit {
    override fun invoke() {
        val endId = viewModel.uiState.value.travelEndId
        if (endId == null) {
            viewModel.setTravelStart(key)
        } else {
            // New start, reload the travel up to the existing end
            viewModel.uiState.update { it.copy(travelStartId = key) }
            viewModel.loadTravel(endId, forceReload = true)
        }
    }
}
