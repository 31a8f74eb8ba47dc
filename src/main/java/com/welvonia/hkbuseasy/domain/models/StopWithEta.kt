package com.welvonia.hkbuseasy.domain.models

/** A stop with ETA entries */
data class StopWithEta(
    val stop: BusStop,
    val etaList: List<EtaEntry>
)
