package com.welvonia.hkbuseasy.ui.route

import android.util.Log

import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.BusCompany

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore

internal class RouteDetailViewModelLoadAllEtas2(
    private val viewModel: RouteDetailViewModel,
    private val stops: List<BusStop>,
    private val route: BusRoute
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Start from the CURRENT map so stops missing from the new response
        // keep their prior ETAs until the streak rule clears them after N
        // consecutive empty calls. Stops not in the map yet start empty.
        val previous = viewModel._uiState.value.stopsWithEta
        // A copy, so the previous map stays unchanged for the throttle and "had previous ETAs"
        // checks below.
        val freshMap = ConcurrentHashMap(previous)
        // Keys are "stopId#sequence", so a stop visited twice on one route keeps separate ETAs,
        // and they must match the keys the repository returns.
        for (stop in stops) { val key = "${stop.stopId}#${stop.sequence}"; if (!freshMap.containsKey(key)) freshMap[key] = emptyList() }
        if (previous.isEmpty()) viewModel._uiState.update { it.copy(etaLoadComplete = false) }

        val nowMs = System.currentTimeMillis()
        val routeKey = "${route.company.code}_${route.routeNumber}_${route.bound}"
        // Minimal post-fetch throttle: a fetch for the same route that lands
        // within MIN_MS_BETWEEN_FETCHES of the last one is dropped.
        val hasPriorFetch = previous.isNotEmpty()
        // First loads (empty previous) and a changed route, number or bound are never throttled;
        // lastFetchMs of 0 means nothing has been fetched yet.
        if (hasPriorFetch && viewModel.lastFetchMs > 0 && routeKey == viewModel.lastFetchRouteKey &&
            (nowMs - viewModel.lastFetchMs) < viewModel.MIN_MS_BETWEEN_FETCHES) {
            Log.d("ROUTE_ETA", "Throttled: same route $routeKey, ${nowMs - viewModel.lastFetchMs}ms since last fetch (< ${viewModel.MIN_MS_BETWEEN_FETCHES}ms)")
            return
        }
        // Recorded before fetching, so a fetch that later fails still starts the throttle window.
        viewModel.lastFetchMs = nowMs
        viewModel.lastFetchRouteKey = routeKey

        val semaphore = Semaphore(8)
        if (viewModel._uiState.value.isJointRoute) {
            // Joint route: look up the partner leg. The KMB leg is this route
            // if it is KMB, else the partner; likewise for the CTB leg.
            val partner = viewModel.repository.findJointPartner(route) ?: run {
                viewModel._uiState.update { it.copy(stopsWithEta = HashMap(freshMap), etaLoadComplete = true) }
                return
            }
            val kmbRoute = if (route.company == BusCompany.KMB) route else partner
            val ctbRoute = if (route.company == BusCompany.CTB) route else partner
            Log.d("JOINT_ETA", "loadAllEtas → calling computeJointEtas kmb=${kmbRoute.routeNumber}/${kmbRoute.bound} ctb=${ctbRoute.routeNumber}/${ctbRoute.bound}")
            val jointMap = viewModel.repository.computeJointEtas(kmbRoute, ctbRoute, stops)
            // If the entire response is empty while we still hold earlier
            // ETAs, treat it as a transient blip: keep the previous ETAs and
            // don't bump the streak counters.
            val globalEmptyThisCall = jointMap.values.all { it.isEmpty() }
            val hadPreviousEtas = previous.values.any { it.isNotEmpty() }
            // An all-empty response only counts as a blip when some earlier ETA was non-empty;
            // otherwise every stop's streak still grows.
            if (globalEmptyThisCall && hadPreviousEtas) {
                Log.w("JOINT_ETA", "Global empty cycle (rate-limit blip) — keeping previous ETAs, skipping streak bumps")
            } else {
                for ((key, etas) in jointMap) {
                    if (etas.isNotEmpty()) {
                        // At most the first three ETAs are kept per stop.
                        freshMap[key] = etas.take(3)
                        viewModel.emptyStreak[key] = 0
                    } else {
                        // Each empty call adds one to the stop's streak, and any non-empty call
                        // resets it to 0. With EMPTY_STREAK_TO_CLEAR of 3, old ETAs survive two
                        // empty calls and clear on the third.
                        val streak = (viewModel.emptyStreak[key] ?: 0) + 1
                        viewModel.emptyStreak[key] = streak
                        if (streak >= viewModel.EMPTY_STREAK_TO_CLEAR) freshMap[key] = emptyList()
                    }
                }
            }
        } else if (route.company == BusCompany.MTR) {
            // MTR: a single call for all stops.
            val mtrResults = viewModel.repository.fetchEtasForStops(route, stops)
            val globalEmptyThisCall = mtrResults.values.all { it.isEmpty() }
            val hadPreviousEtas = previous.values.any { it.isNotEmpty() }
            if (globalEmptyThisCall && hadPreviousEtas) {
                Log.w("MTR_ETA", "Global empty cycle (transient outage) — keeping previous ETAs, skipping streak bumps")
            } else {
                for ((key, etas) in mtrResults) {
                    if (etas.isNotEmpty()) {
                        freshMap[key] = etas.take(3)
                        viewModel.emptyStreak[key] = 0
                    } else {
                        val streak = (viewModel.emptyStreak[key] ?: 0) + 1
                        viewModel.emptyStreak[key] = streak
                        if (streak >= viewModel.EMPTY_STREAK_TO_CLEAR) freshMap[key] = emptyList()
                    }
                }
            }
        } else {
            // Other companies: one request per stop, at most 8 running at a time.
            val perStopResults = stops.map { stop ->
                scope.async {
                    val key = "${stop.stopId}#${stop.sequence}"
                    // Every stop gets a coroutine, but the permit is taken inside it, so at most 8
                    // requests run at once; the release in finally returns the permit even when
                    // the fetch throws.
                    semaphore.acquire()
                    // A result map without this exact key yields null, which counts as empty
                    // below.
                    try { key to viewModel.repository.fetchEtasForStops(route, listOf(stop))[key] }
                    finally { semaphore.release() }
                }
            }.awaitAll()
            // A null result counts as empty, the same as an empty list.
            val globalEmptyThisCall = perStopResults.all { it.second.isNullOrEmpty() }
            val hadPreviousEtas = previous.values.any { it.isNotEmpty() }
            if (globalEmptyThisCall && hadPreviousEtas) {
                Log.w("ROUTE_ETA", "Global empty cycle (rate-limit blip) — keeping previous ETAs, skipping streak bumps")
            } else {
                for ((key, etas) in perStopResults) {
                    if (etas != null && etas.isNotEmpty()) {
                        freshMap[key] = etas.take(3)
                        viewModel.emptyStreak[key] = 0
                    } else {
                        val streak = (viewModel.emptyStreak[key] ?: 0) + 1
                        viewModel.emptyStreak[key] = streak
                        if (streak >= viewModel.EMPTY_STREAK_TO_CLEAR) freshMap[key] = emptyList()
                    }
                }
            }
        }
        // Push live ETAs to the UI before segment learning so rendering does
        // not wait on it.
        viewModel._uiState.update { it.copy(stopsWithEta = HashMap(freshMap), etaLoadComplete = true) }

        // Feed this cycle's ETAs to segment learning and refresh the learned data.
        try {
            // The learner gets a copy, so it cannot alter the map that is published again below.
            viewModel.repository.learnSegmentsFromEtas(route, stops, HashMap(freshMap))
            viewModel.learnedFacts = viewModel.repository.getLearnedFacts(route.routeNumber, route.company, route.bound)
        } catch (e: Exception) { android.util.Log.w("ROUTE_LEARN", "segment learning failed: ${e.message}") }

        if (viewModel._uiState.value.isJointRoute) {
            viewModel._uiState.update { it.copy(stopsWithEta = HashMap(freshMap)) }
        } else {
            viewModel._uiState.update { it.copy(stopsWithEta = HashMap(freshMap)) }
            viewModel._uiState.update { it.copy(etaLoadComplete = true) }
        }
    }
}
