/*
 * For each bus emission, clears the pending-request flag so the check in collectScrollRequests
 * won't replay it, then sets showFlag.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.util.FavoritesScrollBus
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollEventCollector(
    private val showFlag: MutableState<Boolean>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        FavoritesScrollBus.scrollRequested = false
        showFlag.value = true
    }
}
