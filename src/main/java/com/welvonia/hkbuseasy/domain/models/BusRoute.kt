package com.welvonia.hkbuseasy.domain.models

import com.welvonia.hkbuseta.model.BusCompany

/**
 * A bus route.
 */
data class BusRoute(
    val id: String,
    val routeNumber: String,
    val company: BusCompany,
    val bound: String,
    val serviceType: String,
    val originTc: String,
    val originEn: String,
    val originSc: String = "",
    val destTc: String,
    val destEn: String,
    val destSc: String = "",
    val directionText: String,
    val gmbRouteId: String = ""
)
