package com.welvonia.hkbuseta.api.models

/**
 * Location and names of one MTR bus station, from the byStationId map of mtr_bus_stops.json.
 */
data class MtrStopGeo(
    val lat: Double,
    val lng: Double,
    val nameTc: String,
    val nameEn: String
)
