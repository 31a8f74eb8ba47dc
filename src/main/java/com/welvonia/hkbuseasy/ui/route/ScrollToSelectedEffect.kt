/*
 * Scrolls the list to the travel end stop and remembers that key, so further runs with the same
 * end do not scroll again.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop

class ScrollToSelectedEffect(
    private val stops: List<BusStop>,
    private val listState: LazyListState,
    private val uiState: MutableState<RouteDetailUiState>,
    private val scrolledKeyState: MutableState<String?>,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val targetEnd = uiState.value.travelEndId
        if (targetEnd != null && targetEnd != scrolledKeyState.value) {
            val idx = stops.indexOfFirst { "${it.stopId}#${it.seq}" == targetEnd }
            // With no matching stop the key is not recorded, so a later run tries again.
            if (idx >= 0) {
                listState.scrollToItem(idx)
                scrolledKeyState.value = targetEnd
            }
        } else if (targetEnd == null) {
            scrolledKeyState.value = null
        }
    }
}
