package com.welvonia.hkbuseasy.domain.models

/** A bus stop */
data class BusStop(
    val id: String,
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
)
