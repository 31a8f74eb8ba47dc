/*
 * Loads route stops, segment samples and ETA tabs per company for the favourites screen, then
 * writes them into three Compose states together. Each company is resolved through its first
 * favourite, and the ETA lookups for its stops run concurrently.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun loadFavoriteStops(
    scope: CoroutineScope,
    favorites: List<FavoriteEntity>,
    model: FavoritesViewModel,
    stopsState: MutableState<Map<String, List<BusStop>>>,
    pendingState: MutableState<Map<String, Map<Int, List<Long>>>>,
    expandedState: MutableState<Map<String, List<EtaEntry>>>,
) {
    val allStops = mutableMapOf<String, List<BusStop>>()
    val tabs = mutableMapOf<String, List<EtaEntry>>()
    val pendingEta = mutableMapOf<String, Map<Int, List<Long>>>()

    val hasNetwork = HKBusApp.instance
        .networkMonitor.connected.value

    val companies = favorites.map { it.company }.distinct()
    companies.forEach { company ->
        val fav = favorites.firstOrNull { it.company == company } ?: return@forEach
        // A failed stop fetch skips the company, so it gets no stops, samples or ETAs.
        val stops = runCatching { model.fetchRouteStops(fav) }.getOrNull() ?: return@forEach
        allStops[company] = stops
        // Samples fall back to an empty map, so a failure here still keeps the stops.
        pendingEta[company] = runCatching { model.fetchRouteSegSamples(fav) }.getOrNull() ?: emptyMap()

        val selStops = favorites.filter { it.company == company }
        val idxs = selStops.map { stops.indexOfFirst { s -> s.stopId == it.stopId } }.filter { it >= 0 }
        // Only the stop range spanning this company's favourites is loaded
        if (idxs.isNotEmpty() && hasNetwork) {
            val start = idxs.min().coerceAtLeast(0)
            // The end is exclusive, so favourites at indices 3 and 7 give subList(3, 8), which
            // holds five stops.
            val end = (idxs.max() + 1).coerceAtMost(stops.size)
            val subStops = stops.subList(start, end)
            val jobs = subStops.map { sub ->
                scope.async { StopEtaLookup(sub, model, fav).run() }
            }
            // If any lookup throws, awaitAll throws, and none of the states below is assigned.
            jobs.awaitAll().forEach { (stopId, tabVal) ->
                tabs[stopId] = tabVal
            }
        }
    }
    stopsState.value = allStops
    pendingState.value = pendingEta
    // When offline, ETAs already shown are kept, unless there were none.
    if (hasNetwork || expandedState.value.isEmpty()) {
        expandedState.value = tabs
    }
}
