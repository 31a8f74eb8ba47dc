/*
 * Loads stop lists for several Citybus routes, running one loader per route at the same time.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.api.models.CtbRouteStop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class CtbRouteStopsBatch(
    private val routes: List<BusRoute>,
    private val repository: BusRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Triple<String, String, List<CtbRouteStop>?>> {
        val deferreds = routes.map { route -> scope.async { CtbRouteStopsLoader(route, repository).invoke() } }
        // A loader returns null on failure, and filterNotNull drops it, so the result can be
        // shorter than routes.
        return deferreds.awaitAll().filterNotNull()
    }
}
