/*
 * Finds routes near a point from KMB, CTB, MTR, NLB, GMB and custom sources, starts every load
 * with async in the caller's scope, and then fetches their ETAs in parallel. KMB is awaited first
 * because the CTB load is given the KMB list. When updateUiState is set, the KMB results are
 * pushed into the UI state before the other companies finish. All results are then merged,
 * deduplicated, filtered by radius, sorted with favourites and reduced to one entry per route id,
 * and the location and ETA cache are saved. performNearbySearch wraps run in coroutineScope, so
 * every child async must finish before it returns, and a failing child fails the whole search.
 */
package com.welvonia.hkbuseasy.ui.home

import kotlinx.coroutines.coroutineScope
import com.welvonia.hkbuseasy.data.repository.fillCompanyEtas
import android.util.Log
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.domain.models.routeId
import com.welvonia.hkbuseta.cache.EtaCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Nearby search across all transport companies, with route loading and ETA fetching run in parallel.
 */
class NearbySearch(
    private val viewModel: HomeViewModel,
    private val updateUiState: Boolean,
    private val radiusKm: Double,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend fun run(scope: CoroutineScope): List<NearbyRoute> {
        val vm = viewModel
        val bus = vm.busRepository
        val currentState = vm.uiState.value

        // Load all routes
        val allRoutesDeferred = scope.async { vm.loadAllRoutes(currentState) }

        // KMB routes near the location
        val kmbRoutesDeferred = scope.async { kmbDeferred(currentState, radiusKm, vm, latitude, longitude) }
        // The CTB load needs this list, so execution stops here until KMB completes. Only after
        // that are the CTB, MTR, NLB, GMB and custom loads started.
        val kmbRoutes = kmbRoutesDeferred.await()

        // Other companies' routes in parallel
        val ctbRoutesDeferred = scope.async { vm.loadCtbNearbyRoutes(allRoutesDeferred, latitude, longitude, radiusKm, kmbRoutes) }
        // These loads are handed the all-routes Deferred itself, which is never awaited directly
        // in this method.
        val mtrRoutesDeferred = scope.async { mtrDeferred(allRoutesDeferred, vm, latitude, longitude, radiusKm) }
        val nlbRoutesDeferred = scope.async { nlbDeferred(allRoutesDeferred, vm, latitude, longitude, radiusKm) }
        val gmbRoutesDeferred = scope.async { gmbDeferred(allRoutesDeferred, vm, latitude, longitude, radiusKm) }
        val customRoutesDeferred = scope.async { vm.loadCustomNearbyRoutes(latitude, longitude, radiusKm) }

        // Awaiting a completed Deferred again returns the same list as kmbRoutes.
        val stopsCache = kmbRoutesDeferred.await()

        // Intermediate UI update with the KMB results
        if (updateUiState) {
            while (true) {
                val currentValue = vm.uiState.value
                val updated = currentValue.copy(
                    nearbyRoutes = vm.sortNearbyWithFavorites(
                        bus.dedupeNearbyRoutes(stopsCache)
                    ),
                    contextStopName = null,
                    showEmptyState = false,
                    isAutoExpanded = false
                )
                // compareAndSet fails if another writer changed the state after it was read, so
                // the loop rebuilds from the fresh value and tries again.
                if (vm.uiState.compareAndSet(currentValue, updated)) break
            }
        }

        // ETA fetches in parallel
        val kmbEtas = scope.async { kmbEtaDeferred(vm, stopsCache) }
        val mtrEtas = scope.async { mtrEtaDeferred(vm, mtrRoutesDeferred) }
        // This task awaits only the NLB routes, so its ETA fetch does not wait on any other
        // company.
        val nlbEtas = scope.async { bus.fillCompanyEtas(nlbRoutesDeferred.await()) }
        val gmbEtas = scope.async { gmbEtaDeferred(vm, gmbRoutesDeferred) }
        val customEtas = scope.async { customEtaDeferred(vm, customRoutesDeferred) }

        // Combine all results and drop any beyond the radius
        val ctbRoutes = ctbRoutesDeferred.await()
        // CTB routes are added as loaded, with no ETA step in this method.
        val allNearbyRoutes = kmbEtas.await() + ctbRoutes + mtrEtas.await() +
            nlbEtas.await() + gmbEtas.await() + customEtas.await()

        val nearestPerRoute = bus.dedupeNearbyRoutes(allNearbyRoutes)
        // The bound is inclusive: with radiusKm 1.0, a stop at exactly 1.0 km stays and one at
        // 1.01 km is dropped.
        val filtered = nearestPerRoute.filter { it.nearestStopDistanceKm <= radiusKm }
        if (filtered.size < nearestPerRoute.size) {
            Log.d("HomeVM", "Safety-net: filtered ${nearestPerRoute.size - filtered.size} results beyond ${radiusKm}km")
        }

        val deduplicated = vm.sortNearbyWithFavorites(filtered)
        val finalRoutes = mutableListOf<NearbyRoute>()
        val seen = mutableSetOf<String>()
        for (route in deduplicated) {
            // add returns false for an id already seen, so only the first entry per route id
            // survives in the sorted order. For example, when two entries share an id, the one the
            // favourites sort places earlier is kept.
            if (seen.add(routeId(route.route))) {
                finalRoutes.add(route)
            }
        }

        // Persist location and ETA cache
        runCatching {
            // runCatching swallows any exception from saving, so the routes are still returned.
            val app = HKBusApp.instance
            EtaCache.saveLastLocation(app.applicationContext, latitude, longitude, radiusKm)
            EtaCache.saveEtaCache(app.applicationContext)
        }

        return finalRoutes
    }
}

/**
 * One search pass around (latitude, longitude) within radiusKm. Only a pass that may run the full
 * scan shows its KMB results before the other companies finish.
 */
internal suspend fun HomeViewModel.performNearbySearch(
    allowFullScan: Boolean,
    radiusKm: Double,
    latitude: Double,
    longitude: Double,
): List<NearbyRoute> = coroutineScope {
    // this is the coroutineScope, so the asyncs started in run are its children.
    NearbySearch(this@performNearbySearch, allowFullScan, radiusKm, latitude, longitude).run(this)
}
