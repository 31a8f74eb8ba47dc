package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.CtbStop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BusRepository(
    private val database: AppDatabase
) {
    private val settings = SettingsManager(database)
    private val nlbApi = NlbApiService()
    private val kmbApi = KmbApiService()
    private val ctbApi = CtbApiService()
    
    private val mtrApi = MtrApiService()
    
    private var stopCache: Map<String, BusStop>? = null
    var cachedRoutes: ArrayList<BusRoute>? = null
        private set
    private var ctbStopCache: Map<String, CtbStop>? = null
    
    private var routeCacheMap: Map<String, List<BusRoute>>? = null

    private var companyRouteIndex: Map<String, List<BusRoute>>? = null
    
    private val mtrServiceTimesByRouteAndTime by lazy {
        MtrEnhancedDataHelper.getServiceTimesByRouteAndTime()
    }
    
    private var etaCache: Map<String, List<com.welvonia.hkbuseasy.domain.models.BusEta>>? = null
    
    private data class MtrStationInfo(
        val stationCode: String,
        val lineCode: String,
        val stationNameTc: String,
        val stationLatitude: String,
        val stationLongitude: String
    )

    private val mtrStationsByCode = mapOf(
        "HOK" to MtrStationInfo("HOK", "AEL", "香港", "22.285259", "114.158295"),
        "KOT" to MtrStationInfo("KOT", "AEL", "九龍", "22.30482", "114.161077"),
        "TSY" to MtrStationInfo("TSY", "AEL", "青衣", "22.352843", "114.107202"),
        "AIR" to MtrStationInfo("AIR", "AEL", "機場", "22.315266", "113.937386"),
        "AWE" to MtrStationInfo("AWE", "AEL", "博覽館", "22.322379", "113.953647")
    )

    private val mtrRouteStopsCache = LinkedHashMap<String, List<BusStop>>()
    
    /**
     * Five stations get real names and coordinates; every other code in the list below gets a stop
     * whose three names are the code itself and whose coordinates are 0.0, 0.0.
     */
    private val stopCache2: Map<String, BusStop> by lazy {
        val stations = mapOf(
            "HOK" to BusStop("HOK", "香港", "Hong Kong", "香港", 22.285259, 114.158295, stopCode = "HOK"),
            "KOT" to BusStop("KOT", "九龍", "Kowloon", "九龙", 22.30482, 114.161077, stopCode = "KOT"),
            "TSY" to BusStop("TSY", "青衣", "Tsing Yi", "青衣", 22.352843, 114.107202, stopCode = "TSY"),
            "AIR" to BusStop("AIR", "機場", "Airport", "机场", 22.315266, 113.937386, stopCode = "AIR"),
            "AWE" to BusStop("AWE", "博覽館", "AsiaWorld-Expo", "博览馆", 22.322379, 113.953647, stopCode = "AWE")
        )
        val codes = listOf(
            "ADM","CAB","EXC","HIK","CEN","HOK","KOT",
            "TSW","TSC","SUN","TCL","TIS","SIH","TUW","TIN","LOP","NOP","YUL","TWW",
            "AWE","TKW","HEO","TKO","POA","LHP","NAC","MEF","OLY","WKS"
        )
        stations.toMutableMap().apply {
            codes.forEach { code ->
                if (!containsKey(code)) {
                    this[code] = BusStop(
                        stopId = code,
                        nameTc = code,
                        nameEn = code,
                        nameSc = code,
                        lat = 0.0,
                        lng = 0.0,
                        stopCode = code
                    )
                } else {
                    val s = this[code]!!
                    // A seeded stop whose Chinese or English name equals its code has all three
                    // names reset to the code. The five named stations never match, so they stay
                    // unchanged.
                    if (s.nameTc == code || s.nameEn == code) {
                        this[code] = s.copy(nameTc = code, nameEn = code, nameSc = code)
                    }
                }
            }
        }
    }

    private var hasLoaded = false

    private val ctbMutex = Mutex()

    suspend fun loadCtbRouteStops(route: BusRoute): List<BusStop> {
        return try {
            // "O" and "I" map to the words the CTB endpoint takes; any other value is passed
            // through lowercased.
            val bound = when (route.bound.uppercase()) {
                "O" -> "outbound"
                "I" -> "inbound"
                else -> route.bound.lowercase()
            }
            val response = ctbApi.getCtbRouteStops(
                route = route.routeNumber,
                bound = bound
            )
            val stopInfoCache = loadCtbStopCache()

            var lastSeenStopId: String? = null
            val result = ArrayList<BusStop>()
            for (rs in response.data) {
                // Only back-to-back repeats are skipped, so a stop that comes back later in the
                // list, as on a loop route, is kept.
                if (rs.stop == lastSeenStopId) {
                    Log.w("BusRepo", "CTB duplicate consecutive stop skipped: ${rs.stop} on ${route.routeNumber}/${route.bound} seq=${rs.seq}")
                    continue
                }
                lastSeenStopId = rs.stop
                // The bulk cache is checked first; the per-stop lookup runs only on a cache miss.
                val stopInfo = stopInfoCache[rs.stop] ?: getCtbStopInfo(rs.stop)
                val busStop = if (stopInfo != null) {
                    BusStop(
                        stopId = rs.stop,
                        nameTc = stopInfo.nameTc,
                        nameEn = stopInfo.nameEn,
                        nameSc = stopInfo.nameSc,
                        lat = stopInfo.lat.toDoubleOrNull() ?: 0.0,
                        lng = stopInfo.long.toDoubleOrNull() ?: 0.0,
                        seq = rs.seq,
                        stopCode = rs.stop
                    )
                } else {
                    // An unresolved stop keeps its place and sequence so later stops do not shift,
                    // but it has 0.0 coordinates.
                    Log.w("BusRepo", "CTB unresolved stop kept as placeholder: ${rs.stop} on ${route.routeNumber}/${route.bound} seq=${rs.seq}")
                    BusStop(
                        stopId = rs.stop,
                        nameTc = "新站未定站名",
                        nameEn = "New stop (name pending)",
                        nameSc = "新站未定站名",
                        lat = 0.0,
                        lng = 0.0,
                        seq = rs.seq,
                        stopCode = rs.stop
                    )
                }
                result.add(busStop)
            }

            // Stops listed for this route/bound variant are removed and the rest renumbered from 1
            val variantStops = loadCtbVariantStops()
            // The key uses the uppercased bound, for example route "1" bound "o" gives "1_O".
            val variantKey = route.routeNumber + "_" + route.bound.uppercase()
            val drop = variantStops[variantKey]
            if (drop.isNullOrEmpty()) {
                result
            } else {
                val before = result.size
                val filtered = result.filter { it.stopId !in drop }
                // Sequence numbers are rewritten only when something was actually removed;
                // otherwise the API's seq values are kept.
                if (filtered.size == before) {
                    result
                } else {
                    Log.w(
                            "BusRepo",
                            "CTB variant stops dropped on ${route.routeNumber}/${route.bound}: $before -> ${filtered.size} (${drop.joinToString()})"
                    )
                    // Dropping stop 2 of 4 gives seq values 1, 2, 3 instead of 1, 3, 4.
                    filtered
                        .mapIndexed { index, stop -> stop.copy(seq = index + 1) }
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun ensureJointSeed() {
        // This check skips the lock on later calls. The second check inside the lock stops a
        // caller that waited on the lock from seeding again.
        if (hasLoaded) return
        ctbMutex.withLock {
            if (hasLoaded) return
            try {
                val jsonData = DataPackSync.openAsset("joint_stops.json").bufferedReader(Charsets.UTF_8).use { it.readText() }
                val gson = com.google.gson.Gson()
                val listType = object : com.google.gson.reflect.TypeToken<List<com.welvonia.hkbuseasy.data.local.entities.JointStopEntity>>() {}.type
                val jointStops = gson.fromJson<List<com.welvonia.hkbuseasy.data.local.entities.JointStopEntity>>(jsonData, listType)
                // The table is wiped and refilled only when the asset has rows, so an empty asset
                // leaves existing data in place.
                if (jointStops.isNotEmpty()) {
                    val jointStopDao = database.jointStopDao()
                    jointStopDao.deleteAll()
                    jointStopDao.insertAll(jointStops)
                    Log.d("JOINT_SEED", "seeded ${jointStops.size} joint-stop rows across ${jointStops.map { it.routeNumber }.distinct().size} routes")
                }
            } catch (t: Throwable) {
                Log.w("JOINT_SEED", "failed: ${t.message}")
            }
            // This is set even after a failure, so seeding is attempted at most once per
            // repository instance.
            hasLoaded = true
        }
    }

    suspend fun loadCtbRoutes(): List<BusRoute> {
        // This local shadows the cachedRoutes property.
        val cachedRoutes = withContext(Dispatchers.IO) { loadCtbRoutesFromCache(this@BusRepository) }
        if (cachedRoutes != null) {
            return cachedRoutes
        }
        
        val assetRoutes = withContext(Dispatchers.IO) { loadCtbRoutesFromAsset() }
        if (assetRoutes != null) {
            return assetRoutes
        }
        
        return try {
            val response = ctbApi.getCtbRoutes()
            Log.d("BusRepo", "CTB routes loaded from API: ${response.data.size}")
            // The raw response is cached before conversion. One CTB entry may expand to several
            // BusRoute objects.
            saveCtbRouteCache(response)
            
            val busRoutes = ArrayList<BusRoute>()
            for (ctbRoute in response.data) {
                busRoutes.addAll(ctbRoute.toCtbBusRoutes())
            }
            busRoutes
        } catch (e: Exception) {
            Log.e("BusRepo", "CTB route loading failed: ${e.message}")
            emptyList()
        }
    }

}
