/*
 * Handles a tap while picking a travel segment: the first tap sets the start, a tap on another
 * stop sets the end, and tapping the start again clears the selection.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop

class StopTravelSelectAction(
    private val key: String,
    private val viewModel: RouteDetailViewModel,
    private val stops: List<BusStop>,
    private val index: Int,
    private val uiState: MutableState<RouteDetailUiState>,
) : () -> Unit {
    override fun invoke() {
        val travelStart = uiState.value.travelStartId
        if (travelStart == null) {
            viewModel.setTravelStart(key)
        } else if (travelStart != key) {
            // If the start is not in this list, startIdx is -1 and the tap always becomes the end.
            val startIdx = stops.indexOfFirst { "${it.stopId}#${it.seq}" == travelStart }
            // A stop before the current start becomes the new start, the old start the end.
            if (startIdx >= 0 && index < startIdx) {
                viewModel.setTravelStart(key)
                viewModel.setTravelEnd(travelStart)
            } else {
                viewModel.setTravelEnd(key)
            }
        } else {
            viewModel.clearTravel()
        }
    }
}
