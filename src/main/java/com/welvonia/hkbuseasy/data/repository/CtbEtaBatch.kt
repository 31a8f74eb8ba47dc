/*
 * Fetches Citybus ETAs for a list of route-stop matches, starting one lookup per match in the
 * caller's scope so that all the requests run concurrently.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class CtbEtaBatch(
    private val matches: List<RouteStopMatch>,
    private val routeMap: Map<String, BusRoute>,
    private val repository: BusRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Triple<RouteStopMatch, List<CtbEta>, Nothing?>> {
        val deferreds = matches.map { match -> scope.async { CtbEtaLookup(routeMap, match, repository).invoke() } }
        // The results come back in the same order as matches, one triple per match.
        return deferreds.awaitAll()
    }
}
