package com.welvonia.hkbuseasy.data.repository

import android.content.Context
import android.util.Log
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.dao.RouteKeyTuple
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.CtbRouteStop
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// This file shows part of the BusRepository class: the search for CTB routes and
// their nearby stops and ETAs around a point. Members used here that other parts declare:
// suspend fun loadCtbStopCache(): Map<String, CtbStop>
// suspend fun getCtbRouteStops(routeNumber: String, bound: String): List<CtbRouteStop>
// suspend fun getCtbEta(stopId: String, routeNumber: String, bound: String): List<*>
// companion object { fun haversineDistanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double }
class BusRepository(
    context: Context,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService
) {
    private val database = AppDatabase.getInstance(context)

    // ===== Company-specific nearby routes (for ViewModel split) =====

    suspend fun findNearbyCtbRoutes(
        latitude: Double,
        longitude: Double,
        radiusKm: Double,
        allRoutes: List<BusRoute>,
        kmbNearby: List<NearbyRoute>
    ): List<NearbyRoute> {
        val ctbStops = loadCtbStopCache()
        // With no stop cache there is nothing to measure distances against, so the search stops
        // before any DB or network call.
        if (ctbStops.isEmpty()) {
            Log.d("BusRepo", "CTB stop cache empty, cannot find nearby CTB routes")
            return emptyList()
        }

        // stopId -> distance (km), nearest first
        val nearbyStops = ctbStops.values.mapNotNull { stop ->
            val stopLat = stop.lat.toDoubleOrNull() ?: return@mapNotNull null
            val stopLng = stop.long.toDoubleOrNull() ?: return@mapNotNull null
            val dist = haversineDistanceKm(latitude, longitude, stopLat, stopLng)
            // The radius is inclusive, so a stop exactly radiusKm away is kept.
            if (dist <= radiusKm) stop.stop to dist else null
        }.sortedBy { it.second }.toMap()
        Log.d("BusRepo", "Nearby CTB stops within ${radiusKm}km: ${nearbyStops.size}")
        if (nearbyStops.isEmpty()) return emptyList()

        val ctbRoutes = allRoutes.filter {
            // Routes whose id ends with "_CUSTOM" are excluded from all matching.
            it.company == BusCompany.CTB && !it.routeId.endsWith("_CUSTOM")
        }
        if (ctbRoutes.isEmpty()) return emptyList()

        // toMap kept the sorted order, so the stop ids are passed nearest first.
        val nearbyStopIds = nearbyStops.keys.toList()
        // A failed DB query is treated like an empty cache and sends the search to the keyword
        // fallback.
        val candidates: List<RouteKeyTuple> = try {
            database.routeStopDao().findRouteKeysByStops(nearbyStopIds)
        } catch (e: Exception) {
            emptyList()
        }

        val routesToCheck: List<BusRoute> = if (candidates.isNotEmpty()) {
            Log.d("BusRepo", "CTB candidates from local DB: ${candidates.size}")
            // Candidates with no matching non-custom CTB route are dropped, and repeated route
            // keys collapse to one entry.
            candidates.mapNotNull { key ->
                ctbRoutes.firstOrNull { it.routeNumber == key.routeNumber && it.bound == key.bound }
            }.distinctBy { "${it.routeNumber}_${it.bound}" }
        } else {
            Log.d("BusRepo", "CTB route_stops cache empty, using KMB-keyword fallback")
            // Runs of three or more CJK characters taken from nearby stop names and destinations
            val chineseRegex = Regex("[\\u4e00-\\u9fff]{3,}")
            val keywords = kmbNearby.flatMap { nearby ->
                chineseRegex.findAll(nearby.stop.nameTc).map { it.value }.toList() +
                    chineseRegex.findAll(nearby.route.destTc).map { it.value }.toList()
            }.distinct()
            if (keywords.isNotEmpty()) {
                // Routes are ranked by how many keywords appear in their origin or destination.
                // The sort is stable, so distinctBy keeps only the best-scoring bound for each
                // route number.
                ctbRoutes.map { route ->
                    route to keywords.count { kw ->
                        route.originTc.contains(kw) || route.destTc.contains(kw)
                    }
                }.filter { it.second > 0 }
                    .sortedByDescending { it.second }
                    .map { it.first }
                    .distinctBy { it.routeNumber }
            } else {
                emptyList()
            }
        }
        Log.d("BusRepo", "CTB routes to check: ${routesToCheck.size} (from ${ctbRoutes.size})")
        if (routesToCheck.isEmpty()) return emptyList()

        // When several routes share a number, such as both bounds, the last one in the list wins.
        // It is used only as a fallback for names, so a bound mismatch affects only the text.
        val routeByNumber = ctbRoutes.associateBy { it.routeNumber }

        // coroutineScope waits for every lookup; if any getCtbRouteStops call throws, the sibling
        // requests are cancelled and the exception leaves this function.
        val routeStops: List<Triple<String, String, List<CtbRouteStop>>> = coroutineScope {
            val routeStopDeferreds = routesToCheck.map { route ->
                async {
                    Triple(route.routeNumber, route.bound, getCtbRouteStops(route.routeNumber, route.bound))
                }
            }
            routeStopDeferreds.awaitAll()
        }
        Log.d("BusRepo", "CTB route-stops loaded: ${routeStops.size} directions")

        // Destination names from the last stop of each direction
        val destNames = routeStops.associate { (routeNo, dir, stops) ->
            val lastStop = stops.maxByOrNull { it.seq }?.stop?.let { ctbStops[it] }
            "${routeNo}_${dir}" to Triple(
                lastStop?.nameTc?.takeIf { it.isNotEmpty() } ?: "",
                lastStop?.nameEn?.takeIf { it.isNotEmpty() } ?: "",
                lastStop?.nameSc?.takeIf { it.isNotEmpty() } ?: ""
            )
        }
        // Origin names from the first stop of each direction
        val originNames = routeStops.associate { (routeNo, dir, stops) ->
            val firstStop = stops.minByOrNull { it.seq }?.stop?.let { ctbStops[it] }
            "${routeNo}_${dir}" to Triple(
                firstStop?.nameTc?.takeIf { it.isNotEmpty() } ?: "",
                firstStop?.nameEn?.takeIf { it.isNotEmpty() } ?: "",
                firstStop?.nameSc?.takeIf { it.isNotEmpty() } ?: ""
            )
        }

        class RouteStopMatch(
            val routeNumber: String,
            val bound: String,
            val stopId: String,
            val nameTc: String,
            val nameEn: String,
            val nameSc: String,
            val lat: Double,
            val lng: Double,
            val seq: Int,
            val distanceKm: Double
        )

        val matches = mutableListOf<RouteStopMatch>()
        for ((routeNo, dir, stops) in routeStops) {
            for (rs in stops) {
                // Only route stops inside the radius are kept. Stops missing from the cache or
                // with unparsable coordinates are skipped.
                val dist = nearbyStops[rs.stop] ?: continue
                val stopInfo = ctbStops[rs.stop] ?: continue
                val stopLat = stopInfo.lat.toDoubleOrNull() ?: continue
                val stopLng = stopInfo.long.toDoubleOrNull() ?: continue
                matches.add(
                    RouteStopMatch(
                        routeNo, dir, rs.stop,
                        stopInfo.nameTc, stopInfo.nameEn, stopInfo.nameSc,
                        stopLat, stopLng, rs.seq, dist
                    )
                )
            }
        }

        // Keep the two nearest stops of each direction
        val selectedMatches = matches.groupBy { "${it.routeNumber}_${it.bound}" }
            .flatMap { (_, group) -> group.sortedBy { it.distanceKm }.take(2) }
        // Each direction keeps at most two stops. For example, stops at 0.1, 0.3 and 0.2 km keep
        // 0.1 and 0.2. This bounds the ETA requests to two per direction.
        Log.d("BusRepo", "CTB nearby route-stop matches: ${selectedMatches.size}")
        if (selectedMatches.isEmpty()) return emptyList()

        val etaResults = coroutineScope {
            val etaDeferreds = selectedMatches.map { match ->
                async {
                    Triple(
                        match,
                        getCtbEta(match.stopId, match.routeNumber, match.bound),
                        routeByNumber[match.routeNumber]
                    )
                }
            }
            etaDeferreds.awaitAll()
        }

        val results = etaResults.map { (match, etas) ->
            val routeNo = match.routeNumber
            val dir = match.bound
            val route = routeByNumber[routeNo]
            val dest = destNames["${routeNo}_${dir}"]
            // Last-stop names from the route-stop list win. The route's own destination is used
            // only when that name is empty or the direction is unknown.
            val destTc = dest?.first?.takeIf { it.isNotEmpty() }
                ?: route?.destTc?.takeIf { it.isNotEmpty() } ?: ""
            val destEn = dest?.second?.takeIf { it.isNotEmpty() }
                ?: route?.destEn?.takeIf { it.isNotEmpty() } ?: ""
            val destSc = dest?.third?.takeIf { it.isNotEmpty() }
                ?: route?.destSc?.takeIf { it.isNotEmpty() } ?: ""
            // The id hardcodes service type "1", matching the value passed to BusRoute below.
            val routeId = "CTB_${routeNo}_${dir}_1"
            val originTc = originNames["${match.routeNumber}_${match.bound}"]?.first?.takeIf { it.isNotEmpty() }
                ?: route?.originTc ?: ""
            val originEn = originNames["${routeNo}_${dir}"]?.second?.takeIf { it.isNotEmpty() }
                ?: route?.originEn ?: ""
            val originSc = originNames["${routeNo}_${dir}"]?.third?.takeIf { it.isNotEmpty() }
                ?: route?.originSc ?: ""
            val displayName = LangPrefs.displayName(destTc, destSc, destEn, routeNo)
            val nearbyRoute = BusRoute(
                routeId, match.routeNumber, BusCompany.CTB, match.bound, "1",
                originTc, originEn, originSc, destTc, destEn, destSc, displayName
            )
            val stop = BusStop(
                match.stopId, match.nameTc, match.nameEn, match.nameSc,
                match.lat, match.lng, match.seq, match.distanceKm, match.stopId
            )
            // Results follow the grouping order, which is each direction's first match in
            // routeStops. They are not sorted by distance overall.
            NearbyRoute(nearbyRoute, stop, match.distanceKm, etas, false, false, null, null)
        }
        Log.d("BusRepo", "CTB nearby results: ${results.size}")
        for (result in results) {
            val route = result.route
            Log.d("BusRepo", "  CTB ${route.routeNumber} ${route.bound} -> ${route.destTc}")
        }
        return results
    }
}
