package com.welvonia.hkbuseasy.data.repository

import com.google.gson.Gson
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.GMB_ROUTES_KEYED_BY_ID
import com.welvonia.hkbuseasy.domain.models.GMB_ROUTE_WHITELIST
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.util.TextConverter
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.GmbRouteListResponse
import com.welvonia.hkbuseta.model.BusCompany
import kotlinx.coroutines.flow.first
import java.lang.reflect.Type
import java.util.Locale

class BusRepository {

    private val db = AppDatabase.getDatabase(HKBusApp.instance)
    private val mtrApi = MtrApiService.create()
    private val nlbApi = NlbApiService.create()
    private val settings = SettingsManager(HKBusApp.instance)

    // English origin/destination text per GMB route id, loaded once from the bundled seed
    private var gmbEndpointsEn: Map<String, String>? = null
    private var gmbRoutes: List<BusRoute>? = null
    // "routeNo|bound" -> GMB route id
    private val gmbRouteIds = LinkedHashMap<String, String>()

    suspend fun getRouteStops(route: BusRoute): List<BusStop> {
        if (route.id.endsWith("_CUSTOM")) {
            val customStops = loadCustomStops()[route.routeNo]
            if (customStops.isNullOrEmpty()) return emptyList()
            return customStops.map { stop ->
                BusStop(
                    stop.stopId, stop.nameTc, stop.nameEn, stop.nameTc, stop.lat, stop.lng, stop.seq,
                    stopCode = stop.stopId, routeKey = stop.routeKey
                )
            }
        }

        val routeKey = if (route.company == BusCompany.NLB) {
            "NLB_" + (resolveNlbRouteId(route) ?: route.id.removePrefix("NLB_"))
        } else {
            route.id
        }

        if (route.company == BusCompany.CTB) ensureCtbRouteCache()

        val cached = db.routeStopDao().getStopsForRoute(routeKey)
        if (cached.isNotEmpty()) {
            // Age is taken from the first cached row alone.
            val age = System.currentTimeMillis() - cached.first().cachedAt
            val neverRefresh = settings.stopCacheRefreshMode.first() == "never"
            val withinWeek = age < 604800000L
            val withinHalfHour = age < 1800000L
            // Entries cached before these cut-off times are always fetched again
            val staleCtb = route.company == BusCompany.CTB && cached.first().cachedAt < 1792071115268L
            val staleKmb = route.company == BusCompany.KMB && cached.first().cachedAt < 1791703733000L
            // Cached stops are reused when refresh mode is "never", or when they are at least 30
            // minutes and under a week old. Entries younger than 30 minutes or older than a week
            // are fetched again.
            if (!staleCtb && !staleKmb && (neverRefresh || withinWeek && !withinHalfHour)) {
                markRouteStopsLoaded(route, false)
                return toBusStops(route, cached)
            }
        }

        val fetched = when (route.company) {
            BusCompany.KMB -> fetchKmbRouteStops(route)
            BusCompany.CTB -> fetchCtbRouteStops(route)
            BusCompany.MTR -> fetchMtrRouteStops(route)
            BusCompany.NLB -> fetchNlbRouteStops(route)
            BusCompany.GMB -> fetchGmbRouteStops(route)
        }

        if (fetched.isEmpty()) {
            // Fall back to the cache, however old
            if (cached.isNotEmpty()) {
                markRouteStopsLoaded(route, false)
                return toBusStops(route, cached)
            }
            markRouteStopsLoaded(route, true)
            return emptyList()
        }

        // For non-NLB routes routeKey equals route.id, so rows are always saved under the same key
        // that the cache lookup reads.
        val entityRouteKey = if (route.company != BusCompany.NLB) route.id else routeKey
        // A failed cache write is ignored, and the fetched stops are still returned.
        runCatching {
            saveRouteStops(toRouteStopEntities(fetched, route, entityRouteKey))
        }
        markRouteStopsLoaded(route, false)
        return fetched
    }

    suspend fun reorderFavoriteGroups(groupIds: List<String>) {
        val dao = db.favoriteGroupDao()
        // Sort orders are cleared first, so the inbox keeps the reset value and other groups take
        // their 1-based list position.
        dao.resetSortOrders()
        groupIds.forEachIndexed { index, id ->
            // The inbox group keeps its fixed place
            if (id != "inbox") {
                dao.updateSortOrder(id, index + 1)
            }
        }
    }

    fun parseGmbRoutes(response: GmbRouteListResponse): List<BusRoute> {
        // The seed is parsed once only. A read or parse failure is stored as an empty map, so the
        // asset is not opened again and routes get blank English endpoints.
        val endpoints = gmbEndpointsEn ?: runCatching {
            val json = HKBusApp.instance.assets.open("gmb_timetable_seed.json").bufferedReader().use { it.readText() }
            val type: Type = GmbEndpointsTypeToken().type
            val seeds = Gson().fromJson<Map<String, TimetableSeed>>(json, type)
            seeds.mapNotNull { (key, seed) ->
                val routeId = key.removePrefix("GMB_")
                val text = seed.endpointsEn
                if (text != null && !text.isBlank()) routeId to text else null
            }.toMap()
        }.getOrDefault(emptyMap()).also { gmbEndpointsEn = it }

        val routes = response.routes.mapNotNull { route ->
            val nameC = route.routeNameC
            val (origTc, destTc) = if (nameC != null && !nameC.isBlank()) {
                val parts = nameC.split(">")
                if (parts.size < 2) {
                    "" to ""
                } else {
                    // Only the first ">" splits the name, so "A > B > C" gives origin "A" and
                    // destination "B > C".
                    parts[0].trim() to parts.drop(1).joinToString(">").trim()
                }
            } else {
                "" to ""
            }
            if (origTc.isEmpty() && destTc.isEmpty()) return@mapNotNull null

            // Only dir 2 is inbound, and every other value counts as outbound.
            val bound = if (route.dir == 2) "I" else "O"
            val endpointText = endpoints[route.routeId]
            // Text without "↔" gives blank English names. For "X ↔ Y" on an inbound route, the
            // origin is "Y" and the destination is "X".
            val (origEn, destEn) = if (endpointText != null && !endpointText.isBlank() && endpointText.contains("\u2194")) {
                val names = endpointText.split("\u2194").map { it.trim() }
                val first = names.getOrElse(0) { "" }
                val second = names.getOrElse(1) { "" }
                // The seed text runs in the outbound direction
                if (bound == "I") second to first else first to second
            } else {
                "" to ""
            }

            val origSc = TextConverter.toSimplified(origTc)
            val destSc = TextConverter.toSimplified(destTc)
            BusRoute(
                "GMB_${route.routeId}", route.routeNo, BusCompany.GMB, bound, "1",
                origTc, origEn, origSc, destTc, destEn, destSc,
                LangPrefs.localizedDest(destTc, destSc, destEn, route.routeNo)
            )
        }

        val filtered = routes.filter { route ->
            val allowedIds = GMB_ROUTE_WHITELIST[route.routeNo.uppercase(Locale.ROOT)]
            allowedIds == null || allowedIds.contains(route.id.removePrefix("GMB_"))
        }

        // distinctBy keeps the first route per key. Whitelisted-by-id route numbers keep every id,
        // while others keep one route per number and bound.
        val deduped = filtered.distinctBy { route ->
            if (GMB_ROUTES_KEYED_BY_ID.contains(route.routeNo.uppercase(Locale.ROOT))) {
                "${route.id}_${route.bound}"
            } else {
                "${route.routeNo}_${route.bound}"
            }
        }

        gmbRoutes = deduped
        // The map is rebuilt on every parse. When routes keyed by id share a number and bound, the
        // last one wins.
        gmbRouteIds.clear()
        deduped.forEach { route ->
            gmbRouteIds["${route.routeNo}|${route.bound}"] = route.id.removePrefix("GMB_")
        }
        return deduped
    }

}

class GmbEndpointsTypeToken : com.google.gson.reflect.TypeToken<Map<String, TimetableSeed>>()
