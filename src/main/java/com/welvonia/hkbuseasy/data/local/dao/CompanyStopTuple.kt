package com.welvonia.hkbuseasy.data.local.dao

/**
 * A stop of a company, with its names in three languages and its coordinates.
 */
data class CompanyStopTuple(
    val stopId: String,
    val nameTc: String,
    val nameEn: String,
    val nameSc: String,
    val lat: Double,
    val lng: Double,
)
