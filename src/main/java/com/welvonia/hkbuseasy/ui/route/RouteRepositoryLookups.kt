package com.welvonia.hkbuseasy.ui.route

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.data.repository.alightStopIds
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import kotlinx.coroutines.flow.Flow

// The route screen's names for repository lookups, each pointed at the member that does the work.

/**
 * The jointly run partner of route (the other operator's leg) when the favourites hold stops saved
 * on it, or null: a route with such a saved entry is shown as that partner, whose stops were saved.
 */
suspend fun BusRepository.findSavedRoute(route: BusRoute): BusRoute? =
    alignedSibling(route)?.takeIf { getFavoriteStopIds(it.company.code, it.routeNumber, it.bound).isNotEmpty() }

/** The listed route of this company, number and bound (its destination tells whether it is circular). */
fun BusRepository.findNonCircularRoute(company: BusCompany, routeNumber: String, bound: String): BusRoute? =
    findRoute(company, routeNumber, bound)

/** Route directions learned to have no stops, hidden from lists. */
suspend fun BusRepository.getUnavailableRouteIds(routes: List<BusRoute>): Set<String> = hiddenEmptyDirIds(routes)

/** True when the custom routes replace the operator's route of this number. */
fun BusRepository.isCustomRoute(company: BusCompany, routeNumber: String): Boolean =
    isOriginalRouteModifiedOrDeleted(company, routeNumber)

/** The other operator's leg of a jointly run KMB+CTB route, or null. */
suspend fun BusRepository.findJointPartner(route: BusRoute): BusRoute? = alignedSibling(route)

/** ETAs keyed "stopId#seq": MTR bus in one schedule call, the others stop by stop. */
suspend fun BusRepository.fetchEtasForStops(route: BusRoute, stops: List<BusStop>): Map<String, List<EtaEntry>> =
    if (route.company == BusCompany.MTR) {
        getMtrEtasForRoute(route, stops)
    } else {
        stops.associate { "${it.stopId}#${it.seq}" to (getStopEta(route, it.stopId, it.seq) ?: emptyList()) }
    }

suspend fun BusRepository.learnSegmentsFromEtas(route: BusRoute, stops: List<BusStop>, etaByStop: HashMap<String, List<EtaEntry>>) =
    learnSegments(route, stops, etaByStop)

/** Learned stop-to-stop travel samples (seconds) by the from-stop's seq. */
suspend fun BusRepository.getLearnedFacts(routeNumber: String, company: BusCompany, bound: String): Map<Int, List<Long>> =
    getRouteSegSamples(routeNumber, company, bound)

/** The "stopId#seq" keys of this route direction's alight targets, re-emitted on every change. */
fun BusRepository.getAlightStopIdsFlow(company: String, routeNumber: String, bound: String): Flow<Set<String>> =
    database.alightTargetDao().observeByRouteDirection(company, routeNumber, bound).alightStopIds()

fun BusRepository.Companion.distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double =
    haversineDistanceKm(lat1, lng1, lat2, lng2)

/** Stops the bus passes without calling (special stop keys), never taken as the nearest stop. */
fun BusRepository.Companion.isSkippedStop(company: String, routeNumber: String, stopId: String, seq: Int): Boolean =
    containsRouteKey(company, routeNumber, stopId, seq)
