/*
 * Fetches merged arrival estimates for the selected stop and writes them, with a fetch timestamp,
 * into Compose state, repeating every 15 seconds. If the index finds no stop, the result is
 * cleared and nothing is fetched. With keepPolling false, it stops after the first successful
 * fetch, while failures store null and retry.
 */
package com.welvonia.hkbuseasy.ui.map

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun pollStopEtas(
    keepPolling: Boolean,
    stopsState: MutableState<List<BusStop>?>,
    indexState: MutableState<Int>,
    resultState: MutableState<List<EtaEntry>?>,
    repository: BusRepository,
    route: BusRoute,
    timeState: MutableState<Long?>,
) {
    val stop = findBusStop(stopsState.value, indexState.value) ?: run {
        resultState.value = null
        return
    }
    while (true) {
        val etas = try {
            withContext(Dispatchers.IO) { repository.getMergedStopEta(route, stop) }
        } catch (e: Throwable) {
            null
        }
        resultState.value = etas
        // Records when the result was last stored, even when that result is null.
        timeState.value = System.currentTimeMillis()
        // A failed fetch is retried every 15 s even when polling is off.
        if (!keepPolling && etas != null) return
        delay(15_000L)
    }
}
