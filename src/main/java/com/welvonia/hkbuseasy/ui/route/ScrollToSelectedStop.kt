/*
 * Scrolls the stop list once to the item whose "stopId#seq" key equals the state's nearest stop,
 * only while the list sits at offset zero.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welvonia.hkbuseasy.domain.models.BusStop

/**
 * Auto-scrolls once to the nearest stop item in the list.
 */
suspend inline fun scrollToSelectedStop(
    scrollOffset: Int,
    stops: List<BusStop>,
    listState: LazyListState,
    hasScrolled: MutableState<Boolean>,
    uiStateRef: State<RouteDetailUiState>,
) {
    if (scrollOffset > 0 || hasScrolled.value) return
    if (uiStateRef.value.nearestStopId == null) return
    val idx = stops.indexOfFirst { "${it.stopId}#${it.seq}" == uiStateRef.value.nearestStopId }
    if (idx < 0) return
    listState.scrollToItem(idx)
    // Set only after scrollToItem returns, so a cancelled scroll can be retried.
    hasScrolled.value = true
}
