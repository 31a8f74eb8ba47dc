/*
 * Runs the nearby-route ETA batch in its own coroutine scope, so run returns only after every
 * loader has finished.
 */
package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.coroutineScope

internal class NearbyStopEtaScope(
    private val count: Int,
    private val jsonArray: List<*>,
    private val repository: BusRepository,
    private val kmbEtas: List<EtaEntry>?,
    private val stopId: String,
    private val results: IntArray,
) {
    suspend fun run() {
        // If one child fails, coroutineScope cancels the others and rethrows that failure from
        // run.
        coroutineScope {
            NearbyStopEtaBatch(
                scope = this,
                count = count,
                jsonArray = jsonArray,
                repository = repository,
                kmbEtas = kmbEtas,
                stopId = stopId,
                results = results,
            ).run()
        }
    }
}
