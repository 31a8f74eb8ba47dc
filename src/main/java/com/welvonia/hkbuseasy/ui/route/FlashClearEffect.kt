/*
 * Scrolls the list back to the flash target while a flash is running; it returns without scrolling
 * when no flash is active, no key is set, or no displayed stop matches.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop

class FlashClearEffect(
    private val stops: List<BusStop>,
    private val listState: LazyListState,
    private val flashingState: MutableState<Boolean>,
    private val targetKeyState: MutableState<String?>,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (!flashingState.value) return
        val targetKey = targetKeyState.value ?: return
        val idx = stops.indexOfFirst { "${it.stopId}#${it.seq}" == targetKey }
        if (idx >= 0) listState.scrollToItem(idx)
    }
}
