package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.MtrBusRequest
import com.welvonia.hkbuseta.api.models.MtrBusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Members used here but declared elsewhere in the class:
//   fun normalizeBound(bound: String): String
//   suspend fun loadGmbStopMaster(): Map<Long, GmbStopMaster>
//   suspend fun loadKmbStopCache(): List<KmbStop>
//   suspend fun getKmbStopInfo(stopId: String): KmbStop
//   fun getStopGeo(index: Int, stopId: String): MtrStopGeo
//   suspend fun gmbRouteKey(route: BusRoute): Pair<Long, Int>?
//   val mtrStopCache: LinkedHashMap<String, List<MtrBusStop>>
//   val lazyRouteIndex: Lazy<Map<String, Map<String, List<MtrBusStop>>>>
//   var cachedRoutes: ArrayList<BusRoute>?
class BusRepository(
    private val kmbApi: KmbApiService,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService,
    private val gmbApi: GmbApiService,
) {
    /**
     * Build KMB route stops for [route]. Returns an empty list on any failure.
     */
    suspend fun loadKmbRouteStops(route: BusRoute, timestamp: Long): List<RouteStopEntity> {
        return try {
            // The API gets the normalized bound, but the stored rows keep route.bound exactly as
            // given.
            val apiStops = kmbApi.getKmbRouteStops(route.routeNumber, normalizeBound(route.bound), route.serviceType).data
            // Index the stop master by stop id
            val stopCache = loadKmbStopCache().associateBy { it.stop }
            val result = apiStops.map { rs ->
                // Warn when the stop id is not in the cached stop master, then look it up on its own
                val unresolved = stopCache[rs.stop] == null
                if (unresolved) {
                    Log.w("BusRepo", "PRELOAD-KMB UNRESOLVED IN MASTER: route=${route.routeNumber} bound=${route.bound} svc=${route.serviceType} seq=${rs.seq} stop=${rs.stop}")
                }
                // A stop missing from the master costs one extra lookup. If that lookup throws,
                // the whole route falls to the catch and returns empty.
                val detail = stopCache[rs.stop] ?: getKmbStopInfo(rs.stop)
                // A seq that does not parse becomes 0, and coordinates that do not parse become
                // 0.0. Such stops are kept, not dropped.
                RouteStopEntity(
                    routeId = route.routeId,
                    company = "KMB",
                    routeNumber = route.routeNumber,
                    bound = route.bound,
                    serviceType = route.serviceType,
                    sequenceNumber = rs.seq.toIntOrNull() ?: 0,
                    stopId = rs.stop,
                    nameTc = detail.nameTc,
                    nameEn = detail.nameEn,
                    nameSc = detail.nameSc,
                    latitude = detail.lat.toDoubleOrNull() ?: 0.0,
                    longitude = detail.long.toDoubleOrNull() ?: 0.0,
                    cachedAt = timestamp,
                )
            }
            // Warn when no stops were built although the API returned some, or the stop master is empty
            if (result.isEmpty() && (apiStops.isNotEmpty() || stopCache.isEmpty())) {
                // map gives one row per API stop, so this fires only when both the API list and
                // the stop master are empty.
                Log.w("BusRepo", "PRELOAD-KMB EMPTY: route=${route.routeNumber} bound=${route.bound} svc=${route.serviceType} apiStops=${apiStops.size} cacheSize=${stopCache.size} result=${result.size}")
            }
            result
        } catch (t: Exception) {
            Log.e("BusRepo", "PRELOAD-KMB FAIL: route=${route.routeNumber} bound=${route.bound} err=${t.message}")
            emptyList()
        }
    }

    /** Build GMB route stops for [route]. Returns an empty list on any failure. */
    suspend fun loadGmbRouteStops(route: BusRoute): List<BusStop> {
        return try {
            // Resolve the GMB route id and route sequence for this route
            val routeKey = gmbRouteKey(route) ?: return emptyList()
            val (realRouteId, routeSeq) = routeKey
            val resp = gmbApi.getGmbRouteStops(realRouteId, routeSeq)
            val stopMaster = loadGmbStopMaster()
            // The stop master is loaded before this check, so it is read even when the response
            // has no stops.
            val routeStops = resp.data?.routeStops ?: return emptyList()
            routeStops.mapIndexedNotNull { i, rs ->
                val sid = rs.stopId ?: return@mapIndexedNotNull null
                // A missing stopSeq falls back to the original index. Entries skipped above still
                // take a position: if index 1 has no id, index 2 gets sequence 3.
                val seq = rs.stopSeq ?: (i + 1)
                val geo = stopMaster[sid]
                BusStop(
                    stopId = sid.toString(),
                    nameTc = rs.nameTc ?: geo?.nameTc ?: "[站 $sid]",
                    nameEn = rs.nameEn ?: geo?.nameEn ?: "",
                    nameSc = rs.nameSc ?: geo?.nameSc ?: "",
                    latitude = geo?.lat ?: 0.0,
                    longitude = geo?.lng ?: 0.0,
                    sequence = seq,
                    company = sid.toString(),
                )
            }
        } catch (e: Exception) {
            Log.w("BusRepo", "GMB route-stops fetch failed for ${route.routeNumber}: ${e.message}")
            emptyList()
        }
    }

    /**
     * MTR route stops from the static route index. The live schedule is fetched once per route
     * into the stop cache, which keeps the indexed stops when the schedule has none.
     */
    suspend fun loadMtrRouteStops(route: BusRoute, timestamp: Long): List<RouteStopEntity> {
        val bound = route.bound.uppercase()
        val indexed = lazyRouteIndex.value[route.routeNumber]?.get(bound) ?: emptyList()
        // Once a route has an entry, the schedule is never fetched again. A failed fetch stores
        // the indexed list, so it is not retried.
        if (!mtrStopCache.containsKey(route.routeNumber)) {
            val resp = fetchMtrSchedule(route.routeNumber)
            val data = resp?.busStop?.takeIf { it.isNotEmpty() }
            mtrStopCache[route.routeNumber] = data ?: indexed
        }
        // Returned stops always come from the index; the fetched schedule only fills mtrStopCache.
        return indexed.mapIndexedNotNull { index, rs ->
            val stopId = rs.busStopId ?: return@mapIndexedNotNull null
            // index counts entries skipped for a null id, so sequence numbers can have gaps.
            val geo = getStopGeo(index, stopId)
            RouteStopEntity(
                routeId = route.routeId,
                company = "MTR",
                routeNumber = route.routeNumber,
                bound = route.bound,
                serviceType = route.serviceType,
                sequenceNumber = index + 1,
                stopId = stopId,
                nameTc = geo.nameTc,
                nameEn = geo.nameEn,
                nameSc = geo.nameTc,
                latitude = geo.lat,
                longitude = geo.lng,
                cachedAt = timestamp,
            )
        }
    }

    /** Load the GMB routes, from the in-memory cache or else from file. */
    suspend fun loadGmbRoutes(): List<BusRoute> {
        // A cached list is returned even when it is empty.
        cachedRoutes?.let { return it }
        // This function never stores into cachedRoutes itself.
        return loadGmbRoutesFromFile() ?: emptyList()
    }

    /** Read and parse the GMB route file on the IO dispatcher. */
    private suspend fun loadGmbRoutesFromFile(): List<BusRoute>? = withContext(Dispatchers.IO) {
        loadList(
            filename = "gmb_routes.json",
            cache = cachedRoutes,
            parser = { json ->
                val array = org.json.JSONArray(json)
                (0 until array.length()).map { idx ->
                    val obj = array.getJSONObject(idx)
                    // A missing routeId or routeNumber throws JSONException. Blank fare and times
                    // become null, and bound defaults to "O".
                    BusRoute(
                        routeId = obj.getString("routeId"),
                        routeNumber = obj.getString("routeNumber"),
                        company = "GMB",
                        routeNameTc = obj.optString("routeNameTc", ""),
                        routeNameEn = obj.optString("routeNameEn", ""),
                        routeNameSc = obj.optString("routeNameSc", ""),
                        origin = obj.optString("origin", ""),
                        destination = obj.optString("destination", ""),
                        originTc = obj.optString("originTc", ""),
                        destTc = obj.optString("destTc", ""),
                        originEn = obj.optString("originEn", ""),
                        destEn = obj.optString("destEn", ""),
                        fullFare = obj.optString("fullFare", "").takeIf { it.isNotEmpty() },
                        firstBusTime = obj.optString("firstBusTime", "").takeIf { it.isNotEmpty() },
                        lastBusTime = obj.optString("lastBusTime", "").takeIf { it.isNotEmpty() },
                        nightBusAvailable = obj.optBoolean("nightBusAvailable", false),
                        bound = obj.optString("bound", "O"),
                    )
                }
            },
        )
    }

    /** Fetch the raw MTR bus schedule for a route (null on any failure). */
    suspend fun fetchMtrSchedule(routeNumber: String): MtrBusResponse? {
        // runCatching turns any Throwable from the call into null.
        return kotlin.runCatching {
            mtrApi.getMtrSchedule(MtrBusRequest(language = "zh", routeName = routeNumber))
        }.getOrNull()
    }

}
