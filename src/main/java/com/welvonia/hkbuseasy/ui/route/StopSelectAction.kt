/*
 * Passes the route, bound, selected fare, service type and favourite keys, with a computed stop
 * sequence, to the onStopSelected callback.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop

class StopSelectAction(
    private val onStopSelected: (String, String, String?, String, Int, Set<String>) -> Unit,
    private val routeNo: String,
    private val bound: String,
    private val serviceType: String,
    private val favoriteKeys: Set<String>,
    private val selectedFare: MutableState<String?>,
    private val uiState: MutableState<RouteDetailUiState>,
) : (BusStop) -> Unit {
    override fun invoke(stop: BusStop) {
        // Stops with a direction use their displayed position as the sequence.
        val fare = selectedFare.value
        // For example, the third entry in uiState's stops gives 3; a stop missing from that list
        // gives 0, since indexOf returns -1.
        val displaySeq = if (stop.dir.isNotEmpty()) {
            uiState.value.stops.indexOf(stop) + 1
        } else {
            stop.seq
        }
        onStopSelected(routeNo, bound, fare, serviceType, displaySeq, favoriteKeys)
    }
}
