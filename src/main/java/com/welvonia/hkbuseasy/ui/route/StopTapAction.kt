/*
 * Decides what tapping a stop does: removes its existing alight reminder, asks for location when
 * none is known, or stores the stop as pending in shared state.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop

class StopTapAction(
    private val stop: BusStop,
    private val viewModel: RouteDetailViewModel,
    private val uiState: MutableState<RouteDetailUiState>,
    private val locationPromptState: MutableState<Boolean>,
    private val pendingStopState: MutableState<BusStop?>,
) : () -> Unit {
    override fun invoke() {
        val alightIds = uiState.value.alightStopIds
        val stopKey = "${stop.stopId}#${stop.seq}"
        if (alightIds.contains(stopKey)) {
            viewModel.removeAlightReminder(stop)
        } else if (uiState.value.userLat == 0.0 && uiState.value.userLng == 0.0) {
            locationPromptState.value = true
        } else {
            pendingStopState.value = stop
        }
    }
}
