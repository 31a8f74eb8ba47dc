package com.welvonia.hkbuseasy.data.repository

/** A stop on a route found near a location, with its distance from that location. */
data class RouteStopMatch(
    val routeNumber: String,
    val direction: String,
    val stopId: String,
    val stopNameTc: String,
    val stopNameEn: String,
    val stopNameSc: String,
    val lat: Double,
    val lng: Double,
    val seq: Int,
    val dist: Double,
)
