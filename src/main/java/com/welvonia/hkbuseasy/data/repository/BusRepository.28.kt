package com.welvonia.hkbuseasy.data.repository

import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.SearchResult
import com.welvonia.hkbuseasy.domain.models.routeId
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.BusCompany
import java.util.Locale
import javax.inject.Inject

class BusRepository @Inject constructor(
    private val kmbApi: KmbApiService,
    private val nlbApi: NlbApiService,
    private val database: AppDatabase,
    private val preferences: kotlin.Lazy<SharedPreferences>
) {

    private var cachedRoutes: java.util.ArrayList<BusRoute>? = null
    private var cachedStops: java.util.ArrayList<com.welvonia.hkbuseasy.domain.models.Stop>? = null
    private var companyColors: Map<String, com.welvonia.hkbuseasy.domain.models.CompanyColor> = emptyMap()

    private var routeCacheOptimized: Map<String, com.welvonia.hkbuseasy.data.offline.OptimizedRouteCacheData>? = null
    /**
     * Access order means each get moves its entry to the end, so reads also change the map. That
     * is why it is wrapped in a synchronized map.
     */
    private val etaCacheOptimized = java.util.Collections.synchronizedMap(java.util.LinkedHashMap<String, com.welvonia.hkbuseasy.data.offline.OptimizedEtaCacheData>(256, 0.75f, true))

    private var routeMap: Map<String, com.welvonia.hkbuseasy.data.offline.OptimizedRouteCacheData>? = null
    private var stopCache: Map<String, BusCompany> = emptyMap()
    private var companyCache: Map<String, BusCompany>? = null
    private var hasLoaded: Boolean = false

    private val mtrStopCache = java.util.LinkedHashMap<String, com.welvonia.hkbuseasy.domain.models.LightRailStation>()
    private val stopCache2 = java.util.LinkedHashMap<String, com.welvonia.hkbuseasy.data.models.CtbRouteStop>()

    private val etaCache = java.util.LinkedHashMap<String, List<BusRoute>>(256, 0.75f, true)

    @Volatile
    private var customStopMap: Map<String, com.welvonia.hkbuseasy.data.models.CtbVariantDrop>? = null

    private val indexRouteMap: kotlin.Lazy<Map<Char, List<BusRoute>>>

    private val noResultEntries: Map<String, java.util.concurrent.atomic.AtomicInteger>

    private val spFavorite: kotlin.Lazy<SharedPreferences>

    /**
     * IDs of route directions seen empty at least twice whose route number
     * still has stops under another bound.
     */
    suspend fun hiddenEmptyDirIds(routes: List<BusRoute>): Set<String> {
        if (routes.isEmpty()) return emptySet()
        val dirMap = loadEmptyRouteDirs()
        if (dirMap.isEmpty()) return emptySet()

        val hidden = dirMap.values
            .filter { it.count >= 2 }
            .map { it.routeId }
            .toSet()

        if (hidden.isEmpty()) return emptySet()

        // Hidden directions are left out here, so a stale direction is hidden only when a
        // direction that stays visible has another bound. If every bound of a route is stale, none
        // is hidden.
        val siblings = routes
            .filter { it.routeId !in hidden }
            .groupBy { buildRouteKey(it.company.code, it.routeNumber) }
            .mapValues { (_, list) -> list.map { normalizeBound(it.bound) }.toSet() }

        val result = mutableSetOf<String>()
        for (staleEntry in dirMap.values) {
            // A single empty sighting is not enough to hide a direction.
            if (staleEntry.count < 2) continue
            val key = buildRouteKey(staleEntry.company, staleEntry.routeNumber)
            val siblingBounds = siblings[key] ?: continue
            if (siblingBounds.isEmpty()) continue
            if (siblingBounds.any { it != staleEntry.bound }) {
                result.add(staleEntry.routeId)
            }
        }
        return result
    }

    /**
     * Searches routes whose number contains the query.
     * Hides inferred-empty route directions when the route number has other bounds.
     */
    suspend fun searchRoutes(query: String, candidates: List<BusRoute>): List<SearchResult> {
        val q = query.trim().uppercase()
        if (q.isEmpty()) return emptyList()
        val hiddenRoutes = hiddenEmptyDirIds(candidates)
        return candidates.asSequence()
            .filter {
                // Both sides are uppercased, so matching ignores case; the query was already
                // trimmed and uppercased above.
                it.routeNumber.uppercase().contains(q) &&
                    it.routeId !in hiddenRoutes
            }
            .map { SearchResult(it, it.company) }
            .distinctBy { routeId(it.route) }
            .sortedWith(
                compareBy<SearchResult> { it.route.routeNumber.uppercase() != q }
                    .thenBy { !it.route.routeNumber.uppercase().startsWith(q) }
                    .then(Comparator { first, second -> first.route.routeNumber.length.compareTo(second.route.routeNumber.length) })
                    .thenBy { it.route.routeNumber }
                    .thenBy { it.route.company.code }
            )
            .toList()
    }

    /** Returns false if the group is protected (system "inbox" group). */
    suspend fun deleteFavoriteGroup(groupId: String): Boolean {
        if (groupId == "inbox") return false
        val dao = database.favoriteGroupDao()
        // Favorites are removed before their group row.
        database.favoriteDao().deleteByGroup(groupId)
        dao.deleteByGroupId(groupId)
        // The remaining non-inbox groups are renumbered 1..n in the order getCount returns them.
        // The inbox group keeps its own value.
        dao.getCount().filter { it.id != "inbox" }.forEachIndexed { i, g -> dao.updateGroup(g.id, i + 1) }
        return true
    }

    fun isStopInCache(company: BusCompany, stopId: String): Boolean {
        // The stop cache is built on first use. An unknown stop ID returns false.
        if (companyCache == null) { getStopCache() }
        return stopCache[stopId] == company
    }

    /** True when no route stops are cached yet. */
    suspend fun isRouteCacheEmpty(): Boolean { return database.routeStopDao().getAllRouteStops() == 0 }

    /** Subset of routes with no fresh cache (older than 24h or absent); all routes if the lookup fails. */
    suspend fun selectStaleRoutes(routes: List<BusRoute>): List<BusRoute> {
        val now = System.currentTimeMillis()
        val freshness = HashMap<String, Long>(routes.size)
        val loaded = runCatching {
            // Chunks of 900 IDs keep each IN query under SQLite's default limit of 999 bound
            // parameters.
            for (chunk in routes.map { it.routeId }.chunked(900)) {
                for (row in database.routeStopDao().getRouteFreshness(chunk)) {
                    freshness[row.routeId] = row.lastCachedAt
                }
            }
        }
        // Any failed chunk discards partial results and treats every route as stale.
        if (loaded.isFailure) return routes
        return routes.filter { route ->
            val last = freshness[route.routeId]
            // 86_400_000 ms is 24 hours. Routes with no freshness row are always stale.
            last == null || (now - last) > 86_400_000L
        }
    }

    /**
     * Caches the CTB variant drop map and clears cached route stops
     * when the stored data version is older than the bundled one.
     */
    suspend fun ensureCtbVariantDrops(): Map<String, com.welvonia.hkbuseasy.data.models.CtbVariantDrop> {
        // This is memoized in a volatile field, so concurrent first callers may both run the load
        // below.
        customStopMap?.let { return it }
        runCatching {
            DataPackSync.openAsset(CTB_VARIANT_STOPS_ASSET)?.bufferedReader()?.use { reader ->
                Gson().fromJson(reader.readText(), object : TypeToken<CtbVariantDropsFile>() {})
            }
        }.onFailure {
            Log.w(TAG, "$CTB_VARIANT_STOPS_ASSET unreadable: ${it.message}")
        }
        val drops = defaultCtbVariantDrops
        customStopMap = drops

        val storedVersion = (preferences.value.getInt(PREF_CTB_VARIANT_DROP_VERSION, 0))
        when {
            storedVersion >= CTB_VARIANT_STOPS_VERSION -> Unit
            // With no stored version, the current version is only recorded and cached stops are
            // kept.
            storedVersion <= 0 -> preferences.value.edit().putInt(PREF_CTB_VARIANT_DROP_VERSION, CTB_VARIANT_STOPS_VERSION).apply()
            else -> {
                // The version below is written even if this clear fails, so the clear is not
                // retried.
                runCatching { database.routeStopDao().deleteAllRouteStops() }.onFailure {
                    Log.w(TAG, "CTB variant cache clear failed: ${it.message}")
                }
                Log.w(
                    TAG, "CTB variant drops v$storedVersion -> v$CTB_VARIANT_STOPS_VERSION: cleared all cached CTB stops"
                )
                preferences.value.edit().putInt(PREF_CTB_VARIANT_DROP_VERSION, CTB_VARIANT_STOPS_VERSION).apply()
            }
        }
        return drops
    }

    /** Routes of other companies indexed under the same route key. */
    suspend fun siblingRoutes(route: BusRoute): List<BusRoute> {
        // The joint index has to be built before etaCache is read, or siblings come back empty.
        ensureJointIndex()
        val key = routeDirectionKey(route.company, route.routeNumber, route.bound)
        return (etaCache[key] ?: emptyList()).filter { it.company != route.company }
    }

    companion object {
        private const val TAG = "BusRepo"
        private const val CTB_VARIANT_STOPS_ASSET = "ctb_variant_stops.json"
        private const val CTB_VARIANT_STOPS_VERSION = 0
        private const val PREF_CTB_VARIANT_DROP_VERSION = "version"
    }
}
