/*
 * Highlights and scrolls to a pending target stop once ETAs have loaded, then drops the highlight
 * after three seconds. It shares the target key, flashing and highlight states with the caller,
 * and turns flashing off when no target is pending.
 */
package com.welvonia.hkbuseasy.ui.route

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.BusStop
import kotlinx.coroutines.delay

class FlashTargetEffect(
    private val stops: List<BusStop>,
    private val listState: LazyListState,
    private val targetKeyState: MutableState<String?>,
    private val flashingState: MutableState<Boolean>,
    private val uiState: MutableState<RouteDetailUiState>,
    private val highlightState: MutableState<String?>,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val pendingKey = targetKeyState.value
        if (pendingKey == null) {
            flashingState.value = false
            return
        }
        val idx = stops.indexOfFirst { "${it.stopId}#${it.seq}" == pendingKey }
        // An unmatched key or an incomplete ETA load returns here and leaves all three states
        // untouched.
        if (idx < 0) return
        if (!uiState.value.etaLoadComplete) return
        highlightState.value = pendingKey
        flashingState.value = true
        listState.scrollToItem(idx)
        Log.d("RouteDetailFlash", "flash targetKey=$pendingKey stops=${uiState.value.stops.size} displayed=${stops.size}")
        delay(3_000)
        // The highlight is cleared only if no other key replaced it during the delay.
        if (highlightState.value == pendingKey) highlightState.value = null
        flashingState.value = false
    }
}
