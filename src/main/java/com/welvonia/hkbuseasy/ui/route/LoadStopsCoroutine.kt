/*
 * Loads the stops of one bus route for the route detail screen and publishes them into the owner
 * view model's UI state. run picks the route to show, fetches its stops, adds distances from the
 * user, and works out the nearest stop, circular and single-direction flags, origin and
 * destination labels and fares. It writes all of these in one compare-and-set update. It then
 * resets the owner's GPS and dead-reckoning fields, rebuilds the segment tracker only when the
 * route key changes, and starts the ETA refresh and stop details. Any failure other than
 * cancellation lands in the state as a network error.
 */
package com.welvonia.hkbuseasy.ui.route

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.welvonia.hkbuseasy.R
import com.welvonia.hkbuseasy.data.fare.FareRepository
import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.DrPositionHolder
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.TextConverter
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds the requested route and the view model whose uiState, repository and tracking fields run
 * reads and writes.
 */
internal class LoadStopsCoroutine(
    private val initialRoute: BusRoute,
    private val owner: RouteDetailViewModel,
) {

    /**
     * The alight-target observer is launched in the given scope. The ETA refresh goes into the
     * view model's own scope, so it does not depend on this scope.
     */
    suspend fun run(scope: CoroutineScope) {
        val stateFlow = owner.uiState
        val repo = owner.repository
        val route = initialRoute
        try {
            // KMB routes with a saved entry are resolved to their aligned sibling when one exists
            val effectiveRoute = if (route.company == BusCompany.KMB &&
                runCatching { repo.findSavedRoute(route) }.getOrNull() != null
            ) {
                // A failing saved-route lookup counts as not saved here, and a null sibling keeps
                // the requested route.
                repo.alignedSibling(route) ?: route
            } else {
                route
            }
            val companyCode = effectiveRoute.company.code
            val routeNumber = effectiveRoute.routeNumber
            val bound = effectiveRoute.bound
            // The view is recorded under the effective route, so a KMB route resolved to its
            // sibling is recorded under the sibling's bound.
            owner.recordRouteView(companyCode, routeNumber, bound)
            // The alight marks follow the targets stored under the route shown, until a new load.
            scope.launch { owner.observeAlightTargets(companyCode, routeNumber, bound) }

            // Unlike the check above, this saved-route lookup is not wrapped, so a failure here
            // ends in the catch block as a network error.
            val stops = if (effectiveRoute.company == BusCompany.KMB && repo.findSavedRoute(effectiveRoute) == null) {
                repo.getMergedKmbRouteStops(effectiveRoute)
            } else {
                repo.getRouteStops(effectiveRoute)
            }

            if (stops.isEmpty()) {
                // Clear loading and report that the route has no stops
                while (true) {
                    // The loop retries until no other writer has changed the state between the
                    // read and the write, so no concurrent update is lost.
                    val s = stateFlow.value
                    if (stateFlow.compareAndSet(s, s.copy(
                                isLoading = false,
                        errorRes = R.string.route_detail_error_no_stops,
                        isRefreshing = false,
                    ))) {
                        break
                    }
                }
                return
            }

            // The user position is read once, so every stop distance uses the same snapshot.
            val userLat = stateFlow.value.userLat
            val userLng = stateFlow.value.userLng

            val enriched = stops.map { stop: BusStop ->
                val distKm = BusRepository.distanceKm(userLat, userLng, stop.lat, stop.lng)
                stop.copy(distanceKm = distKm)
            }

            // Skipped stops are checked against the requested route, not the effective one. The
            // key adds seq to the stop id, so a stop visited twice, e.g. A1 at seq 1 and seq 20,
            // yields A1#1 or A1#20. The key is null if every stop is skipped.
            val nearestStopId = enriched.filter { stop ->
                !BusRepository.isSkippedStop(route.company.code, route.routeNumber, stop.stopId, stop.seq)
            }.minByOrNull { it.distanceKm }?.let { "${it.stopId}#${it.seq}" }

            // The marks are read under the route shown, under which the screen stores them.
            val favStopIds = repo.getFavoriteStopIds(
                company = companyCode,
                routeNumber = routeNumber,
                direction = bound,
            )

            // First and last are chosen by seq, not by list order.
            val first = enriched.minByOrNull { it.seq }
            val last = enriched.maxByOrNull { it.seq }

            // A null list means the routes could not be loaded. The opposite-bound check below
            // then assumes the opposite bound exists.
            val allRoutes = runCatching { repo.getAllRoutes() }.getOrNull()

            val nonCircularRoute = repo.findNonCircularRoute(route.company, route.routeNumber, route.bound)
            // A route is circular if the first stop IS the last stop (same stop id + same nameTc).
            val isCircular = (first != null && last != null) && (first.stopId == last.stopId) && (first.nameTc == last.nameTc)
            // ...or if its destination is marked as circular
            val destText = (nonCircularRoute?.destTc ?: "") + (nonCircularRoute?.destEn ?: "") + (nonCircularRoute?.destSc ?: "")
            // The markers are searched in the joined destinations of all three languages. This
            // text is empty when no non-circular route was found.
            val isCircularRoute = destText.contains("(CIRCULAR)", ignoreCase = true) || destText.contains("(循環線)") || destText.contains("(循环线)")
            val showAsCircular = isCircular || isCircularRoute
            val oppositeBound = reverseDirection(route.bound)

            val unavailableRouteIds = if (allRoutes != null) {
                runCatching { repo.getUnavailableRouteIds(allRoutes) }.getOrDefault(emptySet())
            } else {
                emptySet()
            }

            // Unknown when the route list could not be loaded
            val hasOppositeBound = allRoutes == null || allRoutes.any {
                it.routeNumber.equals(route.routeNumber, ignoreCase = true) &&
                    it.company == route.company &&
                    it.bound.equals(oppositeBound, ignoreCase = true) &&
                    !unavailableRouteIds.contains(it.id)
            }

            // Circular routes and routes without an available opposite bound are single-direction.
            // Otherwise only MTR routes in specialRouteNumbers are. For example, a non-circular
            // KMB route with an opposite bound gives false.
            val isSingleDirection = if (!showAsCircular && hasOppositeBound) {
                route.company == BusCompany.MTR &&
                    specialRouteNumbers.contains(route.routeNumber.uppercase(Locale.ROOT))
            } else {
                true
            }

            // Destination names come from the last stop unless a circular route has its own
            val (destTc, destEn, hasDestNames) = if (showAsCircular && nonCircularRoute != null) {
                // For circular routes the route's own destination wins, then the last stop's name,
                // then the requested route's name. hasDestNames follows the resulting Chinese
                // name.
                val tc = nonCircularRoute.destTc.takeIf { it.isNotEmpty() } ?: last?.nameTc ?: route.destTc
                val en = nonCircularRoute.destEn.takeIf { it.isNotEmpty() } ?: last?.nameEn ?: route.destEn
                Triple(tc, en, tc.isNotEmpty())
            } else {
                Triple(
                    last?.nameTc?.takeIf { it.isNotEmpty() } ?: route.destTc,
                    last?.nameEn?.takeIf { it.isNotEmpty() } ?: route.destEn,
                    (last?.nameTc ?: "").isNotEmpty(),
                )
            }
            val destScCandidate = if (showAsCircular && nonCircularRoute != null) {
                nonCircularRoute.destSc.takeIf { it.isNotBlank() } ?: last?.nameSc ?: route.destSc
            } else {
                last?.nameSc ?: route.destSc
            }
            // A blank simplified name is derived from the traditional one, so destSc is never left
            // blank.
            val destSc = destScCandidate?.takeIf { it.isNotBlank() } ?: TextConverter.toSimplified(destTc)
            // Without a traditional destination name, the route's existing direction text is kept
            // as the label.
            val destLabel = if (hasDestNames) {
                LangPrefs.localize(destTc, destSc, destEn)
            } else {
                route.directionText
            }

            // The origin follows the first stop, falling back to the requested route's names.
            val origSc = (first?.nameSc ?: route.origSc)?.takeIf { it.isNotBlank() }
                ?: TextConverter.toSimplified(first?.nameTc ?: route.origTc)
            val origTc = first?.nameTc ?: route.origTc
            val origEn = first?.nameEn ?: route.origEn

            // The shown route keeps the effective route's identity but takes the names derived
            // above.
            val displayRoute = effectiveRoute.copy(
                originTc = origTc,
                originEn = origEn,
                originSc = origSc,
                destTc = destTc,
                destEn = destEn,
                destSc = destSc,
                directionText = destLabel,
            )

            // A fare load failure is only logged, and buildFaresBySeq still runs with whatever
            // fares it can reach.
            runCatching { FareRepository.getFares() }.exceptionOrNull()?.let { e ->
                Log.w("ROUTE_DETAIL", "fare load failed: ${e.message}")
            }
            val faresBySeq = owner.buildFaresBySeq(effectiveRoute, enriched)

            while (true) {
                val s = stateFlow.value
                // isRouteSaved is queried again on each retry. hasSectionFare is true when more
                // than one distinct fare exists, e.g. 5.0 at every stop gives false, while 5.0 and
                // 3.2 give true.
                if (stateFlow.compareAndSet(s, s.copy(
                        route = displayRoute,
                        isRouteSaved = repo.findSavedRoute(effectiveRoute) != null,
                        isCircular = showAsCircular,
                        isSingleDirection = isSingleDirection,
                        stops = enriched,
                        nearestStopId = nearestStopId,
                        favoriteStopIds = favStopIds,
                        isLoading = false,
                        isRefreshing = false,
                        faresBySeq = faresBySeq,
                        hasSectionFare = faresBySeq.values.distinct().size > 1,
                    ))) {
                    break
                }
            }

            // Reset GPS tracking state for the newly loaded route
            owner.lastGpsFix = null
            owner.gpsMode = RouteDetailViewModel.GpsMode.TRACKING
            owner.lastGpsFixTimeMs = 0L
            owner.trackedDistanceMeters = 0.0
            owner.isOffRoute = false
            owner.drDistanceMeters = 0.0
            owner.lastSpeedMps = 0.0
            owner.isDwelling = false
            owner.dwellCount = 0
            owner.lastSnapDistanceMeters = 0.0
            owner.lastPassedSeq = 999
            owner.isDrActive = false
            owner.lastRawLocation = null
            DrPositionHolder.clear()
            owner.approachingStop = null
            owner.arrivedStop = null
            owner.departedStop = null

            // Only rebuild the segment tracker when the route changes
            val trackerKey = "${effectiveRoute.company.code}_${effectiveRoute.routeNumber}_${effectiveRoute.bound}"
            // The key joins company, route number and bound. Reloading the same route keeps the
            // tracker and its start time, while the GPS fields above are always reset.
            if (trackerKey != owner.segmentTrackerKey) {
                owner.segmentTrackerKey = trackerKey
                owner.segmentTracker = SegmentTracker(enriched) { effectiveRoute }
                owner.segmentTrackerStartMs = 0L
            }

            // The ETA refresh runs on its own and is not awaited before the stop details load.
            owner.viewModelScope.launch {
                owner.refreshEtas(displayRoute, enriched)
            }

            owner.loadStopsDetail(displayRoute, enriched)

            // When a travel start and end are both chosen, the end is applied again against the
            // newly loaded stops.
            if (stateFlow.value.travelStartId != null && stateFlow.value.travelEndId != null) {
                owner.updateTravelEnd(stateFlow.value.travelEndId!!, true)
            }
        } catch (e: Exception) {
            // A cancelled load (another direction opened) reports nothing.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // Any other exception during loading is reported as a network error and carries its message.
            while (true) {
                val s = stateFlow.value
                if (stateFlow.compareAndSet(s, s.copy(
                        isLoading = false,
                        errorRes = R.string.route_detail_error_network,
                        errorDetail = e.message,
                        isRefreshing = false,
                    ))) {
                    break
                }
            }
        }
    }
}
