package com.welvonia.hkbuseasy.ui.route

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welvonia.hkbuseasy.domain.models.BusStop

/**
 * Sets the selected stop key from a 1-based index, or clears it when the index is not positive.
 */
suspend inline fun resolveSelectedStopKey(
    index: Int,
    selectedStopKey: MutableState<String?>,
    uiStateRef: State<RouteDetailUiState>,
) {
    if (index <= 0) {
        selectedStopKey.value = null
        return
    }
    val stops = uiStateRef.value.stops
    // An empty list keeps the previous key instead of clearing it.
    if (stops.isEmpty()) return
    // With direction data the index is positional; otherwise match by sequence first
    val nearest: BusStop = (if (stops.any { it.dir.isNotEmpty() }) {
        stops.getOrNull(index - 1)
    } else {
        // Index 3 picks the stop whose seq is 3, or else the third stop in the list.
        stops.firstOrNull { it.seq == index } ?: stops.getOrNull(index - 1)
    }) ?: return
    selectedStopKey.value = "${nearest.stopId}#${nearest.seq}"
}
