/*
 * Fetches the KMB ETA batch for one stop through the repository, returning its nullable result
 * unchanged.
 */
package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseta.model.EtaEntry

internal class KmbEtaBatch(
    private val repository: BusRepository,
    private val stopId: String,
) {
    suspend fun run(): List<EtaEntry>? = repository.getKmbStopEtaBatch(stopId)
}
