package com.welvonia.hkbuseasy.domain.models

/** A bus stop */
data class BusStop(
    val stopId: String,
    val nameTc: String,
    val nameEn: String,
    val nameSc: String,
    val lat: Double,
    val lng: Double,
    val seq: Int = 0,
    val distanceKm: Double = 0.0,
    val stopCode: String = "",
    val dir: String = "",
    val kmbServiceType: String = ""
) {
    // Other names callers read for the fields above.
    val sequence: Int get() = seq
    val latitude: Double get() = lat
    val longitude: Double get() = lng
}
