/*
 * Immutable data class holding one route entry, with whole-number ETA and distance values.
 */
package com.welvonia.hkbuseasy.ui.map

data class MapRouteInfo(
    val routeNumber: String,
    val companyCode: String,
    val direction: String,
    val stopCode: String,
    val etaMin: Int,
    val distMeters: Int,
)
