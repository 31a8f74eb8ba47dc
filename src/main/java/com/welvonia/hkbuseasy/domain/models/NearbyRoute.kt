package com.welvonia.hkbuseasy.domain.models

import com.welvonia.hkbuseta.model.EtaEntry

/** A nearby route with the nearest stop and ETA info */
data class NearbyRoute(
    val route: BusRoute,
    val nearestStop: BusStop,
    val nearestStopDistanceKm: Double,
    val etaList: List<EtaEntry>,
    val isFavorite: Boolean,
    val isJoint: Boolean,
    val jointRoute: BusRoute?,
    val jointStop: BusStop?
) {
    // Other names callers read for the fields above.
    val stop: BusStop get() = nearestStop
    val routeId: String get() = route.routeId
}
