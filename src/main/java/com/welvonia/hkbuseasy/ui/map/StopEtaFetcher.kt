package com.welvonia.hkbuseasy.ui.map

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.model.EtaEntry

// A negative sequence is passed on as no sequence.
internal suspend fun fetchStopEtas(
    repository: BusRepository,
    route: BusRoute,
    stopId: String,
    seq: Int,
): List<EtaEntry>? = repository.getStopEta(route, stopId, seq.takeIf { it >= 0 })
