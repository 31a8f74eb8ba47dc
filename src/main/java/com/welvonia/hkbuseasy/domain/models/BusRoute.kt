package com.welvonia.hkbuseasy.domain.models

import com.welvonia.hkbuseta.model.BusCompany

/**
 * A bus route.
 */
data class BusRoute(
    val routeId: String,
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
    val directionText: String = "",
    val gmbRouteId: String = ""
) {
    // Other names callers read for the fields above.
    val id: String get() = routeId
    val routeNo: String get() = routeNumber
    val direction: String get() = bound
    val origTc: String get() = originTc
    val origEn: String get() = originEn
    val origSc: String get() = originSc
    val routeKey: String get() = routeKey(this)

    /** The soonest ETA, filled in by the repository for route lists; null until then. */
    var minEtaMinutes: Int? = null
    var formattedEta: String? = null
}
