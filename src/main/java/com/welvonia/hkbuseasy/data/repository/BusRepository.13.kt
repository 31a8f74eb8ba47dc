package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.BusCompany

class BusRepository(
    private val database: AppDatabase,
    private val kmbApi: KmbApiService,
    private val ctbApi: CtbApiService,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService,
    private val gmbApi: GmbApiService,
    private val settings: SettingsManager,
) {

    // MTR stop ids that should be replaced by another id when present in the stop set.
    private val mtrStopAliases: MutableMap<String, String> = mutableMapOf()

    // ---------------------------------------------------------------------------
    // Nearby KMB routes — uses route_stops + DB-only route lookup (no per-route API)
    // ---------------------------------------------------------------------------
    suspend fun findNearbyKmbRoutes(
        lat: Double,
        lng: Double,
        radiusKm: Double,
        kmbRoutes: List<BusRoute>,
    ): List<NearbyRoute> {
        val kmbStops = loadKmbStopCache()
        Log.d("BusRepo", "KMB stop cache: ${kmbStops.size} stops loaded")
        if (kmbStops.isEmpty()) return emptyList()

        val stopMap = kmbStops.associateBy { it.stop }

        // 1. Find nearby KMB stops.
        val nearbyStops = kmbStops.mapNotNull { stop ->
            val sLat = stop.lat.toDoubleOrNull() ?: return@mapNotNull null
            val sLng = stop.long.toDoubleOrNull() ?: return@mapNotNull null
            val dist = haversineDistanceKm(lat, lng, sLat, sLng)
            if (dist <= radiusKm) stop to dist else null
        }.sortedBy { it.second }
        Log.d("BusRepo", "Nearby KMB stops within ${radiusKm}km: ${nearbyStops.size}")
        if (nearbyStops.isEmpty()) return emptyList()

        // 2. Query route_stops for all routes serving those stops (single query).
        //    Each match is (routeNumber, bound, seq, stopId, distKm) — routes with any
        //    matching stop are candidates.
        val stopIds = nearbyStops.map { it.first.stop }
        // A failed query is treated as having no matches, so it ends in the live scan below
        // instead of throwing.
        val tuples = try {
            database.routeStopDao().findStopRouteTuples(stopIds, "KMB")
        } catch (e: Throwable) {
            emptyList()
        }
        val tuplesByStop = tuples.groupBy { it.stopId }
        // When several routes share a routeNumber and bound, associateBy keeps the last, so its
        // origin and destination are used for every match with that key.
        val routeByRouteBound = kmbRoutes.filter { it.company == BusCompany.KMB }
            .associateBy { "${it.routeNumber}_${it.bound}" }

        val matches = mutableListOf<KmbNearbyMatch>()
        for ((stop, dist) in nearbyStops) {
            val stopTuples = tuplesByStop[stop.stop] ?: continue
            for (t in stopTuples) {
                matches += KmbNearbyMatch(t.routeNumber, t.bound, t.seq, stop.stop, dist)
            }
        }
        Log.d("BusRepo", "KMB nearby route-stop matches: ${matches.size}")

        if (matches.isNotEmpty()) {
            val result = matches.mapNotNull { m ->
                val s = stopMap[m.stopId] ?: return@mapNotNull null
                val sLat = s.lat.toDoubleOrNull() ?: return@mapNotNull null
                val sLng = s.long.toDoubleOrNull() ?: return@mapNotNull null
                val base = routeByRouteBound["${m.routeNumber}_${m.bound}"]
                // Routes missing from kmbRoutes are still returned, with empty origin and
                // destination text.
                val destTc = base?.destTc?.takeIf { it.isNotEmpty() } ?: ""
                val destEn = base?.destEn?.takeIf { it.isNotEmpty() } ?: ""
                val destSc = base?.destSc?.takeIf { it.isNotEmpty() } ?: ""
                // Every result uses service type "1", whichever variant the stop tuple came from.
                val routeId = "KMB_${m.routeNumber}_${m.bound}_1"
                val title = LangPrefs.routeTitle(destTc, destSc, destEn, m.routeNumber)
                val busRoute = BusRoute(
                    routeId = routeId,
                    routeNumber = m.routeNumber,
                    company = BusCompany.KMB,
                    bound = m.bound,
                    serviceType = "1",
                    originTc = base?.originTc ?: "",
                    originEn = base?.originEn ?: "",
                    originSc = base?.originSc ?: "",
                    destTc = destTc,
                    destEn = destEn,
                    destSc = destSc,
                    gmbRouteId = title,
                )
                val busStop = BusStop(
                    stopId = m.stopId,
                    nameTc = s.nameTc,
                    nameEn = s.nameEn,
                    nameSc = s.nameSc,
                    lat = sLat,
                    lng = sLng,
                    seq = m.seq,
                    distanceKm = m.dist,
                    stopCode = extractRouteCode(s.nameTc, m.stopId),
                )
                NearbyRoute(busRoute, busStop, m.dist, emptyList(), false, false, null, null)
            }
            Log.d("BusRepo", "KMB nearby: ${result.size} routes (ETA filled separately)")
            return result
        }

        // Fallback: route_stops empty
        Log.d("BusRepo", "KMB route_stops empty — falling back to live scan")
        // Reached whenever no match was built: the query failed, route_stops is empty, or none of
        // the nearby stops appear in it.
        return findNearbyKmbRoutesLive(lat, lng, radiusKm)
    }

    // Looks for a sibling stop on the route, retrying with a wider radius if none is found.
    suspend fun findSiblingStop(
        route: BusRoute,
        stop: BusStop,
        radiusKm: Double,
    ): Pair<BusStop, Double>? {
        val stops = loadRouteStopsForBound(route)
        findNearestSibling(stops, stop, radiusKm)?.let { return it }
        // The retry widens the radius by 1.8 times, so 0.5 km becomes 0.9 km. The stops are loaded
        // only once for both searches.
        return findNearestSibling(stops, stop, radiusKm * 1.8)
    }

    // Resolves an MTR stop id to one present in stopsById, preferring an alias, then a stop at the
    // same coordinates that belongs to the given line.
    fun resolveMtrStopId(
        stopId: String,
        lineCode: String?,
        stopsById: LinkedHashMap<String, *>,
        stopIdsByLine: LinkedHashMap<String, Set<String>>,
    ): String {
        val alias = mtrStopAliases[stopId]
        // An alias is used only if stopsById contains it. Otherwise resolution falls through to
        // the coordinate match.
        if (alias != null && stopsById.containsKey(alias)) return alias

        // Without coordinates for stopId, no match by location is possible, so the id is kept.
        val geo = getLazyMap()[stopId] ?: return stopId
        val coords = geo.lat to geo.lng
        // Coordinates must be exactly equal. The list can include stopId itself and keeps
        // stopsById insertion order.
        val sameLocation = stopsById.keys.toList().filter { id ->
            getLazyMap()[id]?.let { it.lat to it.lng } == coords
        }

        if (lineCode != null) {
            // An id already on the requested line is kept, even if another stop shares its
            // location.
            if ((stopIdsByLine[lineCode] ?: emptySet()).contains(stopId)) return stopId
            return sameLocation.firstOrNull { (stopIdsByLine[lineCode] ?: emptySet()).contains(it) } ?: stopId
        }
        // With no line given, the first stop at the same location wins. This may be a different id
        // than stopId.
        return sameLocation.firstOrNull() ?: stopId
    }

    // Returns the KMB variant of the same route and bound that has more stops than the given one.
    suspend fun fullestKmbVariant(route: BusRoute): BusRoute? {
        if (route.company != BusCompany.KMB) return null

        val variants = getAllRoutes().filter {
            it.company == BusCompany.KMB &&
                it.routeNumber.equals(route.routeNumber, ignoreCase = true) &&
                it.bound == route.bound
        }
        if (variants.size <= 1) return null

        // The given route's own stop count is the baseline, so only a strictly longer variant is
        // returned. A failed stop load counts as 0 stops.
        var bestCount = runCatching { getRouteStops(route) }.getOrNull()?.size ?: 0
        var best: BusRoute? = null
        for (variant in variants) {
            if (variant.routeId == route.routeId) continue
            val count = runCatching { getRouteStops(variant) }.getOrNull()?.size ?: 0
            if (count > bestCount) {
                bestCount = count
                best = variant
            }
        }
        return best
    }
}
