/*
 * Holds one stop on a route direction with its three names, its coordinates and its sequence
 * number. destTc is the only field that may be null.
 */
package com.welvonia.hkbuseasy.data.local.dao

data class BoundsRouteStopTuple(
    val stopId: String,
    val company: String,
    val routeNumber: String,
    val bound: String,
    val nameTc: String,
    val nameEn: String,
    val nameSc: String,
    val lat: Double,
    val lng: Double,
    val seq: Int,
    val destTc: String?,
)
