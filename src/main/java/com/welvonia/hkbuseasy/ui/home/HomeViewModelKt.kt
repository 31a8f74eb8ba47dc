/*
 * Home-screen helpers that check nearby routes for upcoming arrivals, sort them, and build a key
 * for matching them.
 */
package com.welvonia.hkbuseasy.ui.home

import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.domain.models.buildRouteKey

/**
 * An ETA counts if its positive epoch time is still ahead; with no epoch time, any positive minute
 * count is enough.
 */
internal fun NearbyRoute.hasActiveEta(): Boolean {
    val now = System.currentTimeMillis()
    return etaList.any { eta ->
        if (eta.etaEpochMillis > 0) eta.etaEpochMillis > now
        else eta.etaMinutes > 0
    }
}

internal val routeComparator: Comparator<NearbyRoute> = compareBy(
    { it.route.routeNumber },
    { it.route.bound },
    { it.nearestStop.seq },
)

internal fun routeKey(route: NearbyRoute): String =
    buildRouteKey(route.route.company.code, route.route.routeNumber, route.route.bound, route.route.destTc)
