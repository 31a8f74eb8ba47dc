package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class BusRepository(
    val kmbApi: KmbApiService,
    val ctbApi: CtbApiService,
    val mtrApi: MtrApiService,
    val nlbApi: NlbApiService,
    val settings: SettingsManager,
) {
    var stopCache: Map<String, Any>? = null
    var routeCache: Map<String, Any>? = null
    val stopCache3 = LinkedHashMap<String, Any>()
    var stopCache4: Map<String, Any>? = null
    lateinit var companyColors: Map<String, Any>
    val etaCache = LinkedHashMap<String, Any>()
    val etaMutex = Mutex()
    val ctbMutex = Mutex()
    var etaCache2: Map<String, Any>? = null
    lateinit var circularTravelByRoute: Map<String, Any>

    /**
     * The result is cached in routeCache even when the loader returns null and it becomes an empty
     * map, so a failed load is not retried on later calls.
     */
    suspend fun loadGmbStopMaster(): Map<String, Any> = routeCache ?: (withContext(Dispatchers.IO) {
        loadGmbStopMasterData()
    } ?: emptyMap()).also { routeCache = it; Log.d("BusRepo", "GMB stop master loaded: ${it.size} stops") }

    /**
     * Returns null when the request fails and an empty list when there are no arrivals, so callers
     * can tell the two apart.
     */
    suspend fun fetchNearbyEtas(route: BusRoute, stop: BusStop): List<Any>? = try {
        when (route.company) {
            // Keeps only rows for this route, direction and stop sequence, then the three soonest.
            BusCompany.KMB -> kmbApi.getStopEta(stop.stopId).data.filter { it.eta != null && it.route == route.routeNumber && it.dir == route.bound && it.seq == stop.seq }.sortedBy { it.eta }.take(3).map { mapKmbEta(it) }
            BusCompany.CTB -> ctbApi.getEta(stop.stopId, route.routeNumber).let { response ->
                // The stop's own direction wins over the route's bound when it is set
                val direction = normalizeDirection(stop.dir.ifEmpty { route.bound })
                response.data.filter { it.eta != null && normalizeDirection(it.dir) == direction }.sortedBy { it.eta }.take(3).map { mapCtbEta(it) }
            }
            BusCompany.MTR, BusCompany.NLB, BusCompany.GMB -> fetchStopEtas(route, stop.stopId, stop.seq) ?: emptyList()
        }
    } catch (e: Exception) {
        Log.w("BusRepo", "ETA fetch failed for ${route.routeNumber}@${stop.stopId}: ${e.message}")
        null
    }

    /**
     * Cached in etaCache2 the same way: a null load is stored as an empty map and is not reloaded.
     */
    suspend fun loadGmbStopRoutes(): Map<String, Any> = etaCache2 ?: (withContext(Dispatchers.IO) {
        loadGmbStopRoutesData()
    } ?: emptyMap()).also { etaCache2 = it; Log.d("BusRepo", "GMB stop-routes loaded: ${it.size} stops") }

    /**
     * Sequence numbers are 1-based positions in the returned list. Missing names become empty
     * strings, and unparsable coordinates become 0.0.
     */
    suspend fun fetchNlbRaw(route: BusRoute, timestampMillis: Long): List<RouteStopEntity> = getNlbNumericRouteId(route).let { nlbId ->
        if (nlbId == null) emptyList()
        else runCatching { nlbApi.getNlbStops(nlbId) }.getOrNull()?.stops?.mapIndexed { i, s -> RouteStopEntity(route.id, "NLB", route.routeNumber, route.bound, route.serviceType, i + 1, s.stopId, s.stopNameC ?: "", s.stopNameE ?: "", s.stopNameS ?: "", s.latitude?.toDoubleOrNull() ?: 0.0, s.longitude?.toDoubleOrNull() ?: 0.0, timestampMillis) } ?: emptyList()
    }

    // KMB expects "outbound"/"inbound" for the O/I bounds; other values are passed through in lower case
    suspend fun loadKmbRouteStops(route: BusRoute): List<BusStop> = try {
        // The bound is upper-cased before the check, so "o" also maps to "outbound". An unparsable
        // seq becomes 0, and missing coordinates become 0.0.
        kmbApi.getRouteStops(route.routeNumber, route.bound.uppercase().let { dir -> if (dir == "O") "outbound" else if (dir == "I") "inbound" else route.bound.lowercase() }, route.serviceType).data.map { stop -> getKmbStop(stop.stop)!!.let { info -> BusStop(stop.stop, info.nameTc, info.nameEn, info.nameSc, info.lat.toDoubleOrNull() ?: 0.0, info.long.toDoubleOrNull() ?: 0.0, stop.seq.toIntOrNull() ?: 0, nameFr = buildStopLabel(info.nameTc, stop.stop)) } }
    } catch (e: Exception) {
        // Any failure, including the !! on a stop that getKmbStop cannot find, empties the whole
        // route rather than dropping one stop.
        emptyList()
    }

    /**
     * All companies receive the same timestamp, taken once per call.
     */
    suspend fun fetchEtasByCompany(route: BusRoute): Any? = System.currentTimeMillis().let { now ->
        when (route.company) {
            BusCompany.KMB -> fetchKmbRaw(route, now)
            BusCompany.CTB -> preloadCtbRoute(route, now)
            BusCompany.MTR -> loadMtrRouteStops(route, now)
            BusCompany.NLB -> fetchNlbRaw(route, now)
            BusCompany.GMB -> fetchGmbRouteStops(route, now)
        }
    }
}
