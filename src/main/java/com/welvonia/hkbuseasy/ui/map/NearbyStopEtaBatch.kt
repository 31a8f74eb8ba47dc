/*
 * Launches one NearbyStopEtaLoader per nearby-route entry concurrently in the given scope and
 * waits for all of them, each writing only its own slot of the shared results array.
 */
package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONObject

internal class NearbyStopEtaBatch(
    private val scope: CoroutineScope,
    private val count: Int,
    private val jsonArray: List<*>,
    private val repository: BusRepository,
    private val kmbEtas: List<EtaEntry>?,
    private val stopId: String,
    private val results: IntArray,
) {
    /**
     * For count 3, loaders for indexes 0, 1 and 2 run together; jsonArray and results need at
     * least count entries.
     */
    suspend fun run() {
        (0 until count).map { index ->
            scope.async {
                NearbyStopEtaLoader(
                    stopJson = jsonArray[index] as JSONObject,
                    repository = repository,
                    kmbEtas = kmbEtas,
                    stopId = stopId,
                    results = results,
                    index = index,
                ).run()
            }
        }.awaitAll()
    }
}
