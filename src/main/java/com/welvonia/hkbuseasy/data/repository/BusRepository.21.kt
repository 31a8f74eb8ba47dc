package com.welvonia.hkbuseasy.data.repository

import com.google.gson.Gson
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicBoolean

class BusRepository(
    val database: AppDatabase,
    val kmbApi: KmbApiService,
    val ctbApi: CtbApiService,
    val mtrApi: MtrApiService,
    val nlbApi: NlbApiService,
    val gmbApi: GmbApiService,
    val settings: SettingsManager,
) {
    lateinit var stopRouteIndex: Map<*, *>
    var loaded = false
    val loadMutex = Mutex()
    lateinit var companyCache: Map<*, *>
    lateinit var routeCache: Map<*, *>
    lateinit var etaCache: Map<*, *>
    lateinit var stopCache: Map<*, *>
    val SEARCH_RADIUS: Double
    val circularRouteNames: Map<String, Triple<String?, String?, String?>>
    val companyColors: Map<String, String>

    lateinit var loadedRoutes: ArrayList<BusRoute>
    lateinit var loadedStops: ArrayList<*>

    val lazyHelper: Lazy<*>
    val firstLazy: Lazy<*>
    val lazyRouteIndex: Lazy<*>
    val stopCache2: Map<*, *>
    val stopCache3: LinkedHashMap<*, *>
    var hasLoaded = false
    val stopCache4: LinkedHashMap<*, *>

    suspend fun pushFavorites(
        favorites: ArrayList<FavoriteRouteEntry>,
    ) {
        // An empty list skips the DAO call.
        if (favorites.isNotEmpty()) {
            database.favoriteDao().insertAll(favorites)
        }
    }

    fun buildCustomRoute(
        company: BusCompany,
        routeNo: String,
        stops: List<CustomStop>,
    ): BusRoute {
        // A missing or empty first or last stop name falls back to the route number.
        val origin =
            stops.firstOrNull()?.name?.takeIf { it.isNotEmpty() } ?: routeNo
        val destination =
            stops.lastOrNull()?.name?.takeIf { it.isNotEmpty() } ?: routeNo
        val key = "${company.code}_$routeNo"
        val circular = circularRouteNames[key]
        // Each part of a circular-route entry overrides separately; a null part falls back to the
        // last stop's name.
        val bracket = circular?.first ?: destination
        val full = circular?.second ?: destination
        val dest = circular?.third ?: destination
        val dest2 = LangPrefs.pick(bracket, dest, full, routeNo)
        return BusRoute(
            "${company.code}_${routeNo}_CUSTOM",
            routeNo,
            company,
            "O",
            "1",
            origin,
            origin,
            origin,
            bracket,
            full,
            dest,
            dest2,
        )
    }

    // ── 地圖附近路線 ──

    suspend fun getNearbyStopsInView(
        minLat: Double,
        maxLat: Double,
        minLng: Double,
        maxLng: Double,
        companies: Set<String>,
    ): String {
        // With no companies selected nothing could pass the filter, so the lookups are skipped.
        if (companies.isEmpty()) {
            return "[]"
        }
        val stopMeta = LinkedHashMap<String, NearbyStopMeta>()
        val stopChips = LinkedHashMap<String, MutableList<NearbyRouteChip>>()

        // Each source sits in its own runCatching, so a failure in one keeps the other's results
        // and any chips added before the error; errors are swallowed.
        runCatching {
            val tuples = database.routeStopDao().getStopsInBounds(minLat, maxLat, minLng, maxLng)
            for (tuple in tuples) {
                // 沒有座標的站不顯示
                if (tuple.lat == 0.0 && tuple.lng == 0.0) continue
                // The first row for a stop supplies its coordinates and names; later rows only add
                // route chips.
                if (stopMeta[tuple.stopId] == null) {
                    stopMeta[tuple.stopId] =
                        NearbyStopMeta(tuple.lat, tuple.lng, tuple.nameTc, tuple.nameEn, tuple.nameSc)
                }
                val chips = stopChips.getOrPut(tuple.stopId) { ArrayList() }
                // 去掉目的地尾部括號內的 2–6 位代碼
                val dest = tuple.destName?.let {
                    // Drops a trailing bracketed code of 2–6 capitals or digits plus the spaces
                    // before it, e.g. "Central (AB12)" becomes "Central"; brackets elsewhere in
                    // the name stay.
                    Regex("\\s*\\([A-Z0-9]{2,6}\\)$").replace(it, "").trim()
                } ?: ""
                chips.add(NearbyRouteChip(tuple.company, tuple.routeNo, tuple.bound, tuple.serviceType, dest, ""))
            }
        }

        runCatching {
            val stopMaster = loadGmbStopMaster()
            val stopRoutes = loadGmbStopRoutes()
            if (stopMaster.isEmpty() || stopRoutes.isEmpty()) return@runCatching
            val routes = loadGmbRoutes()
            if (routes.isEmpty()) return@runCatching
            for ((_, stop) in stopMaster) {
                // Only an explicit false disables a stop, so null counts as enabled; the bounds
                // are inclusive.
                if (stop.enabled == false ||
                    stop.lat < minLat || stop.lat > maxLat ||
                    stop.lng < minLng || stop.lng > maxLng
                ) {
                    continue
                }
                // The prefix keeps minibus stop ids from colliding with franchised stop ids in the
                // shared maps.
                val key = "GMB_" + stop.stopId
                if (stopMeta[key] == null) {
                    stopMeta[key] = NearbyStopMeta(
                        stop.lat,
                        stop.lng,
                        stop.nameTc ?: "",
                        stop.nameEn ?: "",
                        stop.nameSc ?: "",
                    )
                }
                val chips = stopChips.getOrPut(key) { ArrayList() }
                for (entry in stopRoutes[stop.stopId] ?: emptyList()) {
                    val route = findGmbRoute(entry.routeId, entry.dir, routes) ?: continue
                    // Minibus chips carry -1 as service type and the route id; database chips
                    // carry an empty route id.
                    chips.add(NearbyRouteChip("GMB", route.routeNo, route.bound, -1, route.destTc, route.id))
                }
            }
        }

        val gson = Gson()
        val chipOrder = compareBy<NearbyRouteChip>({ it.company }, { it.routeNo })
        val stops = ArrayList<NearbyStopJson>()
        for ((stopId, meta) in stopMeta) {
            // 最多輸出 400 個站
            if (stops.size >= 400) break
            val chips = stopChips[stopId] ?: continue
            val visible = chips.filter { it.company in companies }
            if (visible.isEmpty()) continue
            // The first chip per company, route and bound wins, keeping its service type and
            // destination. Sorting compares strings, so "K12" comes before "K5".
            val routes = visible
                .distinctBy { "${it.company}_${it.routeNo}_${it.bound}" }
                .sortedWith(chipOrder)
                .map { chip ->
                    val color = companyColors[chip.company] ?: "#616161"
                    val traditional = when (chip.company) {
                        "CTB" -> "城巴"
                        "GMB" -> "小巴"
                        "KMB" -> "九巴"
                        "MTR" -> "港鐵巴"
                        "NLB" -> "嶼巴"
                        else -> null
                    }
                    val label = when {
                        // Unknown companies are labelled with their raw code.
                        traditional == null -> chip.company
                        // Only the NLB and MTR labels differ in simplified script; the others are
                        // the same characters.
                        LangPrefs.mode == LangPrefs.Mode.SIMPLIFIED -> when (chip.company) {
                            "NLB" -> "屿巴"
                            "MTR" -> "港铁巴"
                            else -> traditional
                        }
                        else -> traditional
                    }
                    NearbyRouteJson(
                        chip.company,
                        chip.routeNo,
                        chip.bound,
                        color,
                        label,
                        chip.serviceType,
                        chip.dest,
                        chip.routeId,
                    )
                }
            stops.add(NearbyStopJson(stopId, meta.lat, meta.lng, meta.nameTc, meta.nameEn, meta.nameSc, routes))
        }
        return gson.toJson(stops)
    }

    companion object {
        @JvmField
        val backgroundPreloadRunning = AtomicBoolean(false)

        @JvmField
        val kRouteNumbers =
            listOf(
                "506",
                "K12",
                "K14",
                "K17",
                "K18",
                "K51",
                "K51A",
                "K52",
                "K52A",
                "K52P",
                "K53",
                "K53S",
                "K54",
                "K54A",
                "K58",
                "K65",
                "K65A",
                "K66",
                "K68",
                "K73",
                "K74",
                "K75A",
                "K75P",
                "K75S",
                "K76",
                "K76S",
            )
    }
}
