/*
 * Turns one route-stop match into its ETA list by finding the full route, pointing it at the
 * match's direction and asking the repository for that stop's ETAs, keeping the first three.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute

/**
 * Fetches ETA for a single Citybus stop.
 */
internal class CtbEtaLookup(
    private val routeMap: Map<String, BusRoute>,
    private val match: RouteStopMatch,
    private val repository: BusRepository
) {
    suspend operator fun invoke(): Triple<RouteStopMatch, List<CtbEta>, Nothing?> {
        try {
            val fullRoute = routeMap[match.routeNumber]
                ?: return Triple(match, emptyList(), null)
            // The stored bound is replaced by the one derived from the match's direction, so the
            // request asks for that direction.
            val route = fullRoute.copy(bound = directionToBound(match.direction))
            // A failed ETA request counts as no ETAs
            val etas = runCatching { repository.getStopEta(route, match.stopId, null) }.getOrNull()
            return Triple(match, (etas ?: emptyList()).take(3), null)
        } catch (e: Exception) {
            // Any other exception also gives an empty list; the third element is null on every
            // path.
            return Triple(match, emptyList(), null)
        }
    }
}
