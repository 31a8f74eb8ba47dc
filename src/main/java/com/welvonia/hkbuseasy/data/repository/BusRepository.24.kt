package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.CtbStop
import com.welvonia.hkbuseta.api.models.NlbRoute
import com.welvonia.hkbuseta.api.models.NlbRouteListResponse
import com.welvonia.hkbuseta.model.BusCompany

// This excerpt of the class BusRepository covers stop lookup by id and by coordinates,
// reordering of favourites, and building the NLB route list. Members it uses that are
// declared in other parts of the class:
// fun parseRouteTitle(s: String): Pair<String, String>
// suspend fun loadCtbStopCache(): Map<String, CtbStop>
class BusRepository(
    private val database: AppDatabase,
    private val kmbApi: KmbApiService,
    private val ctbApi: CtbApiService,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService
) {

    // CTB stops keyed by stop id, or null until loaded
    private var cachedCtbRouteMap: LinkedHashMap<String, CtbStop>? = null
    // NLB routes from the last buildNlbBusRouteList call
    private var cachedRoutes2 = ArrayList<BusRoute>()
    // Map from NLB routeKey ("routeNo|bound") → routeId, built by buildNlbBusRouteList.
    private val routeIdByKey = LinkedHashMap<String, String>()

    // ── Get specific stop by ID ───────────────────────────────────────────────

    suspend fun getStopById(stopId: String): BusStop? {
        // A blank id returns null before any database or network lookup is made.
        if (stopId.isBlank()) return null

        // 1. Check local route-stop cache
        val cached = runCatching {
             // A database error is swallowed here, so a failed lookup falls through to the KMB and
             // then the CTB API instead of aborting.
             database.routeStopDao().findByStopId(stopId)
        }.getOrNull()
        if (cached != null) return BusStop(cached.stopId, cached.nameTc, cached.nameEn, cached.nameSc, cached.lat, cached.lng, cached.seq)

        // 2. Try KMB API
        val kmbStop = runCatching {
            val res = kmbApi.getKmbStop(stopId)
            res.data.takeIf { it.lat.isNotBlank() && it.long.isNotBlank() }?.let {
                BusStop(stopId, it.nameTc, it.nameEn, it.nameSc, it.lat.toDouble(), it.long.toDouble())
            }
        }.getOrNull()
        if (kmbStop != null) return kmbStop

        // 3. Try CTB API
        return runCatching {
            val res = ctbApi.getCtbStop(stopId)
            res.data.takeIf { it.lat.isNotBlank() && it.long.isNotBlank() }?.let {
                BusStop(stopId, it.nameTc, it.nameEn, it.nameSc, it.lat.toDouble(), it.long.toDouble())
            }
        }.getOrNull()
    }

    suspend fun reorderFavorites(orderedFavoriteIds: ArrayList<String>) {
        orderedFavoriteIds.forEachIndexed { index, id ->
            val parts = id.split("_", limit = 3)
            // Ids without three parts are skipped, but the index still advances, so stored
            // positions can have gaps.
            if (parts.size == 3) {
                database.favoriteDao().updatePosition(parts[0], parts[1], parts[2], index)
            }
        }
    }

    fun buildNlbBusRouteList(nlbResponse: NlbRouteListResponse): ArrayList<BusRoute> {
        val nlbFiltered = nlbResponse.routes.filter {
            (it.specialRoute == null || it.specialRoute == 0) &&
            (it.overnightRoute == null || it.overnightRoute == 0)
        }
        // Take only the first 2 variants per routeNo (sorted by numeric routeId, then routeId)
        val deduped = nlbFiltered
            .groupBy { it.routeNo }
            .flatMap { (_, variants) ->
                variants.sortedWith(compareBy<NlbRoute> { it.routeId.toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it.routeId }).take(2)
            }
        // Determine outbound/inbound solely by routeId ordering within each routeNo:
        // First variant (lower routeId) = outbound (O), second = inbound (I).
        val nlbBoundMap = deduped
            .groupBy { it.routeNo }
            .flatMap { (_, variants) ->
                variants.sortedBy { it.routeId }.mapIndexed { i, r -> r.routeId to (if (i % 2 == 0) "O" else "I") }
            }.toMap()
        val result = deduped.map { r ->
            val bound = nlbBoundMap[r.routeId] ?: "O"
            val (origC, destC) = parseRouteTitle(r.routeNameC)
            val (origS, destS) = parseRouteTitle(r.routeNameS)
            val (origE, destE) = parseRouteTitle(r.routeNameE)
            BusRoute(
                routeId = "NLB_${r.routeId}",
                routeNumber = r.routeNo,
                company = BusCompany.NLB,
                bound = bound,
                serviceType = "1",
                origTc = origC, origEn = origE, origSc = origS,
                destTc = destC, destEn = destE, destSc = destS,
                localizedName = LangPrefs.localizedRouteName(destC, destS, destE, routeNo = r.routeNo)
            )
        }
        // Keeps only the first route for each routeNumber and bound pair, in the order deduped
        // produced.
        val list = ArrayList(result.distinctBy {
            "${it.routeNumber}_${it.bound}"
        })
        cachedRoutes2 = list
        // The map is cleared first so keys from an earlier response don't outlive it. It is
        // rebuilt from the same list that is cached and returned.
        routeIdByKey.clear()
        for (br in list) {
            // Strips the prefix added when the BusRoute was built, giving back the raw NLB
            // routeId.
            val rid = br.routeId.removePrefix("NLB_")
            routeIdByKey["${br.routeNumber}|${br.bound}"] = rid
        }
        return list
    }

    suspend fun getStopCoordinates(stopId: String): Pair<Double, Double>? {
        // Try the CTB stop map first
        val cachedMap = cachedCtbRouteMap ?: loadCtbStopCache()
        val stopFromMap = cachedMap[stopId]
        if (stopFromMap != null) {
            // Unparseable values become 0.0. Only the pair (0.0, 0.0) counts as missing, so one
            // zero coordinate is still returned.
            val lat = stopFromMap.lat.toDoubleOrNull() ?: 0.0
            val lng = stopFromMap.long.toDoubleOrNull() ?: 0.0
            if (lat != 0.0 || lng != 0.0) return Pair(lat, lng)
        }

        // Try SQLite cached stops
        val dbEntity = database.cachedStopDao().findByStopId(stopId)
        if (dbEntity != null && (dbEntity.lat != 0.0 || dbEntity.lng != 0.0)) {
            return Pair(dbEntity.lat, dbEntity.lng)
        }

        // Fall back to the KMB stop detail API, then to the CTB one
        try {
            val resp = kmbApi.getKmbStop(stopId)
            val lat = resp.data.lat.toDoubleOrNull() ?: 0.0
            val lng = resp.data.long.toDoubleOrNull() ?: 0.0
            // Results are written to the stop cache only when usable, so later calls are answered
            // by that cache.
            if (lat != 0.0 || lng != 0.0) {
                // Cache in SQLite
                database.cachedStopDao().insertAll(listOf(CachedStopEntity(
                    stopId, "KMB", resp.data.nameTc, resp.data.nameEn, resp.data.nameSc, lat, lng)))
                return Pair(lat, lng)
            }
        } catch (_: Exception) { }

        // CTB is the last source. A failure or zero coordinates here returns null.
        return try {
            val resp = ctbApi.getCtbStop(stopId)
            val lat = resp.data.lat.toDoubleOrNull() ?: 0.0
            val lng = resp.data.long.toDoubleOrNull() ?: 0.0
            if (lat != 0.0 || lng != 0.0) {
                database.cachedStopDao().insertAll(listOf(CachedStopEntity(
                    stopId, "CTB", resp.data.nameTc, resp.data.nameEn, resp.data.nameSc, lat, lng)))
                Pair(lat, lng)
            } else null
        } catch (_: Exception) { null }
    }
}
