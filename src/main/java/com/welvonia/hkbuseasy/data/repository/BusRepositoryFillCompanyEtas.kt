package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Fetches ETAs for each distinct route/stop pair in parallel and attaches up to
 * three of them to the matching nearby routes. Failed fetches leave a route unchanged.
 */
internal suspend fun BusRepository.fillCompanyEtas(
    routes: List<NearbyRoute>,
): List<NearbyRoute> {
    if (routes.isEmpty()) return routes

    // Each fetch catches its own failure, so one failing pair cannot cancel the scope and lose the
    // other results.
    val result = coroutineScope {
        routes
            .distinctBy { "${it.route.routeId}#${it.nearestStop.stopId}" }
            .map { nearby ->
                async {
                    // Must match the key built in distinctBy and in the lookup below, or fetched
                    // ETAs are never attached.
                    val key = "${nearby.route.routeId}#${nearby.nearestStop.stopId}"
                    // The stop's own direction, when known, overrides the route's bound.
                    val route = if (nearby.nearestStop.dir.isNotEmpty()) {
                        nearby.route.copy(bound = nearby.nearestStop.dir)
                    } else {
                        nearby.route
                    }
                    key to (
                        runCatching {
                            getStopEta(route, nearby.nearestStop.stopId, nearby.nearestStop.seq)
                        }.getOrNull().orEmpty()
                    )
                }
            }
            .awaitAll()
            .toMap()
    }

    return routes.map { nearby ->
        val key = "${nearby.route.routeId}#${nearby.nearestStop.stopId}"
        val etas = result[key]
        // An empty or failed fetch keeps the route as given, including any ETAs it already had.
        if (!etas.isNullOrEmpty()) nearby.copy(etaList = etas.take(3)) else nearby
    }
}
