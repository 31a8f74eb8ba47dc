package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.models.CtbStop

class BusRepository(
    private val db: AppDatabase,
    private val ctbApi: CtbApiService,
    private val mtrApi: MtrApiService,
) {

    /**
     * Stops missing from the CTB stop cache are dropped, so the result can be shorter than the API
     * list. Any failure yields an empty list, the same as a route with no stops.
     */
    suspend fun preloadCtbRoute(route: BusRoute, v: Long): List<RouteStopEntity> {
        return try {
            val ctbResponse = ctbApi.getCtbRouteStops(route.routeNumber, normalizeBound(route.bound))
            val ctbStops = ctbResponse.data
            val expectedSeqCount = ctbStops.size
            val stopCache = loadCtbStopCache()
            val stopCacheSize = stopCache.size
            val result = ctbStops.mapNotNull { ctbStop ->
                val stop = stopCache[ctbStop.stop] ?: return@mapNotNull null
                // Unparseable coordinates become 0.0 instead of dropping the stop.
                val lat = stop.lat.toDoubleOrNull() ?: 0.0
                val lng = stop.long.toDoubleOrNull() ?: 0.0
                RouteStopEntity(
                    routeId = route.routeId,
                    company = "CTB",
                    routeNumber = route.routeNumber,
                    bound = route.bound,
                    serviceType = route.serviceType,
                    seq = ctbStop.seq,
                    stopId = ctbStop.stop,
                    nameTc = stop.nameTc,
                    nameEn = stop.nameEn,
                    nameSc = stop.nameSc,
                    lat = lat,
                    lng = lng,
                    lastUpdated = v
                )
            }

            // Warn only when an empty result is unexpected: the API returned stops but none
            // matched the cache, or the cache itself is empty.
            if (result.isEmpty() && (expectedSeqCount > 0 || stopCacheSize == 0)) {
                android.util.Log.w("BusRepo",
                    "PRELOAD-CTB EMPTY: route=${route.routeNumber} bound=${route.bound} apiStops=$expectedSeqCount cacheSize=$stopCacheSize result=${result.size}")
            }

            result
        } catch (e: Exception) {
            android.util.Log.e("BusRepo",
                "PRELOAD-CTB FAIL: route=${route.routeNumber} bound=${route.bound}", e)
            emptyList()
        }
    }

    /**
     * Memo for loadCtbStopCache. Once set, later calls return it without touching the asset, Room
     * or the network.
     */
    private var cachedRouteMap: Map<String, CtbStop>? = null

    /**
     * Sources are tried in order: local asset, then Room, then the bulk API. The first one that
     * succeeds is memoized. If every source fails, the empty map is not memoized, so the next call
     * tries all three again.
     */
    suspend fun loadCtbStopCache(): Map<String, CtbStop> {
        cachedRouteMap?.let { return it }

        // 0. Local asset (OTA download or bundled)
        try {
            android.util.Log.d("BusRepo", "Loading CTB stop cache from local asset...")
            // Used only to report the source and size in the log below.
            val ota = DataPackSync.findOtaAsset("ctb_stops.json")
            val assetStream = DataPackSync.openAsset("ctb_stops.json") ?: HKBusApp.getInstance().assets.open("ctb_stops.json")
            val response = assetStream.bufferedReader().use { it.readText() }
                .let { com.google.gson.Gson().fromJson(it, object : com.google.gson.reflect.TypeToken<com.welvonia.hkbuseta.api.models.CtbStopListResponse>() {}.type) as com.welvonia.hkbuseta.api.models.CtbStopListResponse }
            // If stop ids repeat, associateBy keeps the last entry.
            val map = response.data.associateBy { it.stop }
            android.util.Log.d("BusRepo", "CTB stop cache loaded: ${map.size} stops from ${if (ota != null) "OTA (${ota.length()} B)" else "bundled asset"}")
            cachedRouteMap = map
            return map
        } catch (e: Exception) {
            android.util.Log.e("BusRepo", "CTB stop asset load failed: ${e.message}")
        }

        // 1. Room
        try {
            val dbStops = db.cachedStopDao().getAllStops()
            // An empty table is treated like a miss, so the code falls through to the API.
            if (dbStops.isNotEmpty()) {
                val map = dbStops.associateBy({ it.stopId }) { stop ->
                    CtbStop(
                        stop.stopId,
                        stop.nameTc, stop.nameEn,
                        stop.lat.toString(), stop.lng.toString(),
                        stop.nameTc, ""
                    )
                }
                android.util.Log.d("BusRepo", "CTB stop cache from Room: ${map.size} stops")
                cachedRouteMap = map
                return map
            }
        } catch (e: Exception) {
            android.util.Log.e("BusRepo", "CTB stop Room cache failed: ${e.message}")
        }

        // 2. Bulk API fallback
        return try {
            android.util.Log.d("BusRepo", "Loading CTB stop cache (bulk API)...")
            val response = ctbApi.getCtbStops()
            val map = response.data.associateBy { it.stop }
            android.util.Log.d("BusRepo", "CTB stop cache loaded from API: ${map.size} stops")
            // The memo is set before the Room backfill. If insertAll throws, this call returns an
            // empty map, but later calls return the memoized API map.
            cachedRouteMap = map
            // Backfill Room
            db.cachedStopDao().insertAll(map.values.map { s ->
                CachedStopEntity(stopId = s.stop, company = "CTB",
                    nameTc = s.nameTc, nameEn = s.nameEn, nameSc = s.nameSc,
                    lat = s.lat.toDoubleOrNull() ?: 0.0, lng = s.long.toDoubleOrNull() ?: 0.0)
            })
            map
        } catch (e: Exception) {
            android.util.Log.e("BusRepo", "CTB bulk stop API failed: ${e.message}")
            emptyMap()
        }
    }

    /**
     * Fills the KMB/CTB pairing maps from joint stop pairs in Room.
     *
     * Returns true if at least one pair was linked.
     */
    private suspend fun tryLoadJointFromDb(
        route: BusRoute,
        kmbStops: List<BusStop>, ctbStops: List<BusStop>,
        pairedKmb: MutableMap<String, BusStop>,
        pairedCtb: MutableMap<String, BusStop>
    ): Boolean {
        val tag = "JOINT_ETA"
        val pairs = db.jointStopDao().findByRouteStop(route.routeNumber, route.bound)
        if (pairs.isEmpty()) return false

        // Lookup: stopId → first BusStop with that id
        val kmbLookup = kmbStops.groupBy { it.stopId }.mapValues { it.value.first() }
        // Repeated stop ids resolve to their first BusStop, so a loop route pairs against its
        // first visit.
        val ctbLookup = ctbStops.groupBy { it.stopId }.mapValues { it.value.first() }

        // Duplicate diagnostics: stopIds with multiple BusStop entries per company
        val kmbDups = kmbStops.groupBy { it.stopId }.filter { (_, v) -> v.size > 1 }
        val ctbDups = ctbStops.groupBy { it.stopId }.filter { (_, v) -> v.size > 1 }
        if (kmbDups.isNotEmpty() || ctbDups.isNotEmpty()) {
            android.util.Log.d(tag, "DUPLICATE-STOPIDS: route=${route.routeNumber} " +
                "kmbDupes=${kmbDups.map { (id, stops) -> "$id→seq${stops.map { it.seq }}" }} " +
                "ctbDupes=${ctbDups.map { (id, stops) -> "$id→seq${stops.map { it.seq }}" }}")
        }

        var linked = 0
        val debugDetails = mutableListOf<String>()
        for (pair in pairs) {
            // Pairs without a sibling id cannot be linked and are not listed among the skipped
            // pairs.
            if (pair.siblingStopId.isEmpty()) continue
            val kmbStop = kmbLookup[pair.stopId]
            val ctbStop = ctbLookup[pair.siblingStopId]
            if (kmbStop != null && ctbStop != null) {
                // Composite keys (stopId#seq): the KMB key uses the pair's seq,
                // the CTB key uses the sibling's seq.
                val kmbKey = "${pair.stopId}#${pair.seq}"
                val ctbKey = "${pair.siblingStopId}#${pair.siblingSeq}"
                // The copy carries the CTB sibling's seq rather than the seq from the CTB stop
                // list.
                val ctbDisplay = ctbStop.copy(seq = pair.siblingSeq)
                pairedKmb[kmbKey] = ctbDisplay
                pairedCtb[ctbKey] = kmbStop
                // Plain key fallback
                pairedKmb[pair.stopId] = ctbDisplay
                pairedCtb[pair.siblingStopId] = kmbStop
                linked++
            } else {
                debugDetails.add("seq=${pair.seq} kmb=${pair.stopId}(${if(kmbStop!=null)"ok" else "MISSING"}) ctb=${pair.siblingStopId}(${if(ctbStop!=null)"ok" else "MISSING"})")
            }
        }
        android.util.Log.d(tag, "PAIRING(DB): route=${route.routeNumber} kmb=${pairedKmb.size} ctb=${pairedCtb.size} pairs=${linked}${if (debugDetails.isNotEmpty()) " SKIPPED=${debugDetails}" else ""}")
        // Callers get false both when Room has no pairs and when no pair could be matched to the
        // given stops.
        return linked > 0
    }

}
