/*
 * Gathers route catalogues for the KMB, CTB, MTR, NLB and GMB operators plus bundled custom
 * routes, resolves each route's stops, finds routes near a point and fetches arrival times.
 * Catalogues and stop masters come from a filesDir cache, then a data-pack shard or asset, then
 * the network, and many live in nullable fields that reset() or refreshCustomRoutesCache clear.
 * Route stops are persisted in Room, which the nearby finders query. ETAs pass through getStopEta
 * and EtaCache, and the KMB and CTB legs of a joint route are merged and deduplicated. The NLB and
 * GMB catalogue loads fill the id maps that nlbNumericRouteId and gmbNumericRouteId read.
 */
package com.welvonia.hkbuseasy.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.dao.FavoriteGroupDao
import com.welvonia.hkbuseasy.data.local.dao.RouteKeyTuple
import com.welvonia.hkbuseasy.data.local.entities.AvgStopCacheEntity
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity
import com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import com.welvonia.hkbuseasy.data.local.entities.MAX_FAVORITE_GROUPS
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.data.sync.CustomRoutesSync
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.FavoriteItem
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.domain.models.SearchResult
import com.welvonia.hkbuseasy.domain.models.gmbRouteNumbers
import com.welvonia.hkbuseasy.domain.models.gmbSpecialRouteIds
import com.welvonia.hkbuseasy.domain.models.routeId
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseasy.util.TextConverter
import com.welvonia.hkbuseta.api.ApiClient
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.overrideBase
import com.welvonia.hkbuseta.api.models.CtbRouteResponse
import com.welvonia.hkbuseta.api.models.CtbRouteStop
import com.welvonia.hkbuseta.api.models.CtbStop
import com.welvonia.hkbuseta.api.models.GmbRouteListResponse
import com.welvonia.hkbuseta.api.models.GmbStopMaster
import com.welvonia.hkbuseta.api.models.GmbStopRouteEntry
import com.welvonia.hkbuseta.api.models.KmbEta
import com.welvonia.hkbuseta.api.models.KmbRouteResponse
import com.welvonia.hkbuseta.api.models.KmbStop
import com.welvonia.hkbuseta.api.models.KmbStopListResponse
import com.welvonia.hkbuseta.api.models.MtrBusEta
import com.welvonia.hkbuseta.api.models.MtrBusRequest
import com.welvonia.hkbuseta.api.models.MtrBusResponse
import com.welvonia.hkbuseta.api.models.MtrBusStop
import com.welvonia.hkbuseta.api.models.MtrStopGeo
import com.welvonia.hkbuseta.api.models.NlbEta
import com.welvonia.hkbuseta.api.models.NlbRoute
import com.welvonia.hkbuseta.api.models.NlbRouteListResponse
import com.welvonia.hkbuseta.cache.EtaCache
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.io.File
import java.lang.reflect.Type
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.Lazy
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One instance owns every in-memory cache below. The nullable fields start empty, are filled on
 * first use and are not locked, except that etaMutex serializes the joint route index build and
 * ctbMutex the joint stop seed. Companion members such as cachedRoutes and the preload flags are
 * shared by all instances.
 */
class BusRepository(val database: AppDatabase) {

    /**
     * Fallback travel time in minutes between a circular route's terminus and its neighbouring
     * stop. head applies when the queried stop is the route's first visit of that stop, tail when
     * it is the last. backfillCircularCtb uses it only when no offset can be derived from live KMB
     * ETAs.
     */
    data class CircularTravel(val head: Int, val tail: Int)

    /**
     * Set to true by ensureJointIndex once jointRouteIndex holds every route, and back to false by
     * syncDataPackNow so that the next call builds the index again.
     */
    var loaded: Boolean = false
    private var preloaded: Boolean = false
    private var routes: List<BusRoute>? = null
    private var routeIndex: LinkedHashMap<String, Any?>? = null
    @Volatile
    private var stopIndex: Map<String, Any?>? = null
    private var routeStops: Map<String, Any?>? = null
    @Volatile
    private var stopNames: Map<String, Any?>? = null
    private var kmbRoutes: ArrayList<Any?>? = null
    private var ctbRoutes: ArrayList<Any?>? = null
    private var kmbStopRoutes: Map<String, Any?>? = null
    private var ctbStopRoutes: Map<String, Any?>? = null
    private var mtrStopRoutes: Map<String, Any?>? = null

    val kmbApi: KmbApiService = ApiClient.kmbService
    val ctbApi: CtbApiService = ApiClient.ctbService
    private val mtrApi: MtrApiService = ApiClient.mtrService
    private val nlbApi: NlbApiService = ApiClient.nlbService
    private val gmbApi: GmbApiService = ApiClient.gmbService
    /**
     * Supplies stopCacheRefreshMode; its value "never" lets getRouteStops serve cached stops of
     * any age once the fixed cut-off checks pass.
     */
    private val settings = SettingsManager(HKBusApp.instance)

    // Display names (Traditional Chinese, English, Simplified Chinese) of CTB circular routes
    private val ctbCircularNames: Map<String, Triple<String, String, String>> = mapOf(
        "CTB_797" to Triple("啟德(循環線)", "KAI TAK (CIRCULAR)", "启德(循环线)"),
        "CTB_796X" to Triple("紅磡(循環線)", "HUNG HOM (CIRCULAR)", "红磡(循环线)")
    )
    /**
     * Created on first use; refreshRouteCatalog is its caller here. A connection must open within
     * 15 s, each read may wait up to 45 s, and OkHttp retries a failed connection before the call
     * fails.
     */
    val httpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(45L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    // Display names (Traditional Chinese, English, Simplified Chinese) of KMB circular routes
    private val kmbCircularNames: Map<String, Triple<String, String, String>> = mapOf(
        "K53" to Triple("屯門站(循環線)", "Tuen Mun Station (CIRCULAR)", "屯门站(循环线)"),
        "K53S" to Triple("屯門站(循環線)", "Tuen Mun Station (CIRCULAR)", "屯门站(循环线)"),
        "K54" to Triple("和田邨(循環線)", "Wo Tin Estate (CIRCULAR)", "和田邨(循环线)"),
        "K68" to Triple("元朗工業邨(循環線)", "Yuen Long Industrial Estate (CIRCULAR)", "元朗工业邨(循环线)")
    )
    private val routeStopCache = LinkedHashMap<String, Any?>()
    /**
     * MTR station id to coordinates and names, read from mtr_bus_stops.json on first access. Lazy
     * keeps its first value, so an unreadable file leaves an empty map for the life of this
     * instance.
     */
    private val stopLocationIndex: Lazy<Map<String, MtrStopGeo>> = lazy { readMtrStopGeo() }
    /**
     * Route number to upper-case direction to the static stop list from the same file;
     * loadMtrRouteStops reads it and uses an empty list for unknown routes.
     */
    private val lazyRouteIndex: Lazy<Map<String, Map<String, List<MtrBusStop>>>> = lazy { readMtrStaticStopsByRoute() }
    /**
     * Holds only the version number that ensureCtbVariantDrops compares with
     * CTB_VARIANT_STOPS_VERSION to decide whether cached route stops must be cleared.
     */
    private val preferences: Lazy<SharedPreferences> =
        lazy { HKBusApp.instance.getSharedPreferences("ctb_variant_drops", Context.MODE_PRIVATE) }
    private val etaCache = LinkedHashMap<String, Any?>()
    private val etaFetchTimes = LinkedHashMap<String, Any?>()

    // Brand colour per operator
    private val companyColors: Map<String, String> = mapOf(
        "KMB" to "#E60012",
        "CTB" to "#FFBE02",
        "MTR" to "#1565C0",
        "NLB" to "#007B31",
        "GMB" to "#02A853"
    )
    private val stopEtaCache = LinkedHashMap<String, Any?>()
    private val loadMutex = Mutex()
    /**
     * Largest sum, in kilometres, of the two terminus gaps that alignedSibling accepts before
     * rejecting a same-numbered route of the other joint operator.
     */
    private val searchRadius: Double = 3.0
    /**
     * Locks the one-time build in ensureJointIndex so two callers do not both fill
     * jointRouteIndex.
     */
    private val etaMutex = Mutex()
    /**
     * Minutes between terminus and neighbour stop for circular routes, looked up by route number
     * in backfillCircularCtb; for S56 a head visit uses 2 and a tail visit 3.
     */
    private val circularTravels: Map<String, CircularTravel> = mapOf(
        "S1" to CircularTravel(4, 4),
        "S56" to CircularTravel(2, 3),
        "B3M" to CircularTravel(4, 4)
    )
    private val circularRouteNumbers: Set<String> = setOf("S56", "S1", "R8", "B3M")
    private val splitCircularRoutes: Set<String> = setOf("S56", "B3M")
    /**
     * Checked first by resolveMtrStopId: a key found here is replaced by its value when that value
     * exists in the current schedule's stop map.
     */
    private val kmbStopAliases: Map<String, String> = mapOf(
        "K54-D070" to "K54-U010",
        "K54-D060A" to "K54-D060",
        "K54-D030" to "K54-U050",
        "K54-D070A" to "K54-D070"
    )
    /**
     * Number of newest travel-time samples learnSegments keeps per segment; older ones are dropped
     * by takeLast.
     */
    private val maxNearbyStops: Int = 20
    /**
     * Upper limit in seconds (20 minutes) for a learned segment's estimated duration, and the
     * floor of the second limit each sample must pass.
     */
    private val etaWindowSeconds: Long = 1200L
    /**
     * Used as a speed limit in learnSegments: the shortest accepted sample for d km is d / (90 /
     * 60) × 60 seconds, so 1.5 km needs at least 60 seconds.
     */
    private val maxDistanceMeters: Double = 90.0
    /**
     * Ten minutes: learnSegments does not rewrite a segment whose samples were stored less than
     * this long ago.
     */
    private val cacheTtlMillis: Long = 600000L


    /**
     * Loads the five operator catalogues concurrently; if any loader throws, coroutineScope
     * cancels the rest and the exception reaches the caller. The finished list is also stored in
     * the companion's cachedRoutes, which findRoute and findCircularRoute read.
     */
    suspend fun getAllRoutes(): List<BusRoute> = coroutineScope {
        // Each async starts at once, so the five loads overlap; the await order below only fixes
        // the order of the combined list.
        val kmbDeferred = async { loadKmbRoutes() }
        val ctbDeferred = async { loadCtbRoutes() }
        val mtrDeferred = async { loadAllRoutes() }
        val nlbDeferred = async { loadNlbRoutes() }
        val gmbDeferred = async { loadGmbRoutes() }

        // KMB numbers in specialRouteIds (K12, K14, K17, K18) are removed; those numbers are also
        // in kRouteNumbers, so the MTR loader supplies them instead.
        val kmbRoutes = kmbDeferred.await()
            .filter { it.routeNumber !in specialRouteIds }
            .toMutableList()
        // The filtered KMB list is reused as the accumulator for every other operator's routes, so
        // the result keeps operator order.
        kmbRoutes.addAll(ctbDeferred.await())      // include CTB routes
        kmbRoutes.addAll(mtrDeferred.await())      // include MTR routes
        kmbRoutes.addAll(nlbDeferred.await())      // include NLB routes
        kmbRoutes.addAll(gmbDeferred.await())      // include GMB green minibus routes

        // Remove original routes that have been modified or deleted
        val customData = loadCustomRoutes()
        // isOriginalRouteModifiedOrDeleted compares only company and route number, so every bound
        // and service type of a replaced route is removed, not just one direction.
        val filteredRoutes = if (customData.isNotEmpty()) {
            kmbRoutes.filterNot {
                isOriginalRouteModifiedOrDeleted(it.company, it.routeNumber)
            }
        } else {
            kmbRoutes
        }

        // Append custom routes; keys without a known company or routes that cannot be built are skipped
        val customRoutes = customData.keys.mapNotNull { routeKey ->
            val company: BusCompany = customRouteCompanies?.get(routeKey) ?: return@mapNotNull null
            // customRouteCompanies was filled by the loadCustomRoutes call above, and the !!
            // cannot fail because routeKey comes from customData's own keys.
            buildCustomRoute(company, routeKey, customData[routeKey]!!)
        }
        // Order is KMB, CTB, MTR, NLB, GMB, then custom routes. Routes the data pack withdraws
        // ("<company>_<routeNumber>") are hidden in every direction.
        val removed = DataPackSync.loadRemovedRoutes()
        (filteredRoutes + customRoutes).filter { "${it.company}_${it.routeNumber}" !in removed }.also { cachedRoutes = it }
    }

    /** Counts how many stops, ordered by the trailing number of their ids, sit at the expected coordinates. */
    fun mtrOutboundJourneyScore(expected: ArrayList<Pair<Double?, Double?>>, stopIds: Set<String>): Int {
        // Stops missing from the MTR geo map are skipped. The position is the trailing digit run
        // read as a number, so an id ending in 10 sorts after one ending in 2; ids without
        // trailing digits get 0 and sort first.
        val ordered = stopIds.mapNotNull { stopId ->
            val geo = getMtrStopGeoMap()[stopId] ?: return@mapNotNull null
            val position = Regex("(\\d+)$").find(stopId)?.groupValues?.get(1)?.toIntOrNull() ?: 0
            position to (geo.lat to geo.lng)
        }.sortedBy { it.first }.map { it.second }
        // Only the first min(stops, expected) positions are compared, and a match needs exactly
        // equal latitude and longitude; an expected pair holding a null never matches. With 5
        // ordered stops and 3 expected points, at most 3 can match.
        val count = minOf(ordered.size, expected.size)
        var matches = 0
        for (index in 0 until count) {
            if (ordered[index] == expected[index]) {
                matches++
            }
        }
        return matches
    }

    fun refreshKmbStopCacheInBackground(scope: CoroutineScope) {
        // Runs the suspend overload in the given scope, so cancelling that scope cancels the
        // refresh.
        scope.launch {
            refreshKmbStopCacheInBackground()
        }
    }

    /** Starts background refreshes of the custom routes, the data pack and the route catalogue. */
    fun refreshRouteCatalogInBackground(scope: CoroutineScope) {
        // When new custom routes are installed, the callback drops the parsed routes and
        // cachedRoutes so the next getAllRoutes reads the new file.
        CustomRoutesSync.refreshInBackground(scope) { refreshCustomRoutesCache() }
        // An installed shard clears the caches it replaces and applies the pack to Room on IO;
        // the KMB stop cache refresh is chained to run after it.
        DataPackSync.refreshInBackground(scope) { reset(); scope.launch(Dispatchers.IO) { syncDataPackNow() }; refreshKmbStopCacheInBackground(scope) }
        // Fetches the CTB catalogue alongside the two syncs; refreshRouteCatalog keeps it only if
        // it passes isCatalogueValid.
        scope.launch(Dispatchers.IO) { refreshRouteCatalog() }
    }

    /**
     * Merges ETAs of both operators at a joint stop. Each candidate is compared only with the most
     * recently kept entry of the same company, so entries of different companies never merge.
     * Example, all with timestamps: KMB 5, 6 and 12 minutes → 6 is within 180 s of 5 and dropped,
     * 12 is 360 s from 5 and kept.
     */
    fun deduplicateMergedEtas(etas: ArrayList<EtaEntry>): List<EtaEntry> {
        // Lists of zero or one entry are returned unchanged and unsorted.
        if (etas.size <= 1) return etas
        // Entries with a real epoch time come first, then ascending minutes; comparing with the
        // last kept entry only works because of this order.
        val sorted = etas.sortedWith(compareByDescending<EtaEntry> { it.etaEpochMillis > 0L }.thenBy { it.etaMinutes })
        val result = ArrayList<EtaEntry>()
        val seen = LinkedHashMap<BusCompany, EtaEntry>()

        // Always keep the first ETA per company
        for (candidate in sorted) {
            val existing = seen[candidate.company]
            if (existing == null) {
                result.add(candidate)
                seen[candidate.company] = candidate
                continue
            }

            // Epoch millis are compared when both entries have them; otherwise whole minutes are
            // used, so minute-only ETAs of 4 and 7 differ by 180 s and count as duplicates.
            val diffSec = if (existing.etaEpochMillis > 0L && candidate.etaEpochMillis > 0L) {
                Math.abs(candidate.etaEpochMillis - existing.etaEpochMillis) / 1000L
            } else {
                Math.abs((candidate.etaMinutes - existing.etaMinutes) * 60L)
            }

            if (diffSec <= 180) {
                // Duplicate within 3 min — prefer entry with real timestamp
                if (candidate.etaEpochMillis > 0L && existing.etaEpochMillis <= 0L) {
                    val idx = result.indexOf(existing)
                    if (idx >= 0) result[idx] = candidate
                    seen[candidate.company] = candidate
                }
            } else {
                // Further apart: a separate bus, keep both
                result.add(candidate)
                seen[candidate.company] = candidate
            }
        }

        // The output uses the same order as the sort above.
        return result.sortedWith(compareByDescending<EtaEntry> { it.etaEpochMillis > 0L }.thenBy { it.etaMinutes })
    }


    // --- Custom Routes OTA ---

    private var customRouteStops: Map<String, List<CustomStop>>? = null
    /**
     * Route key (route number without the company prefix) to operator, filled together with
     * customRouteStops by loadCustomRoutes and cleared with it by refreshCustomRoutesCache.
     */
    private var customRouteCompanies: Map<String, BusCompany>? = null

    private var allRoutes: ArrayList<BusRoute>? = null
    private var allStops: ArrayList<BusStop>? = null
    private var routeIdLookup: Map<String, String>? = null
    private var gmbMasterStops: Map<Long, GmbStopMaster>? = null


    /**
     * Keeps one entry per company, route number and bound: the closest stop, preferring
     * stops with an upcoming departure and the earliest visit of a stop the route passes twice.
     */
    fun dedupeNearbyRoutes(routes: List<NearbyRoute>): List<NearbyRoute> {
        if (routes.isEmpty()) return emptyList()
        // The key is company code, upper-cased route number and normalized bound, so all service
        // types of one direction share a group and each group yields at most one entry.
        val byRoute = routes.groupBy { nearby ->
            val route = nearby.route
            "${route.company.code}_${route.routeNumber.uppercase(Locale.ROOT)}_${normalizeBound(route.bound)}"
        }
        return byRoute.values.mapNotNull { group ->
            var candidates = group.filter {
                // containsRouteKey rejects the exact company|route|stop|seq combinations listed in
                // specialStopKeys, so those stop visits never appear as nearby.
                !containsRouteKey(it.route.company.code, it.route.routeNumber, it.stop.stopId, it.stop.seq)
            }
            // A group whose every stop visit was excluded produces nothing rather than an empty
            // entry.
            if (candidates.isEmpty()) return@mapNotNull null
            // A stop visited twice on one route: drop the later visit
            if (candidates.groupBy { it.stop.stopId }.values.any { it.size > 1 }) {
                val lastSeqByStop = candidates.groupBy { it.stop.stopId }
                    .filterValues { visits -> visits.any { it.stop.seq != visits[0].stop.seq } }
                    .mapValues { (_, visits) -> visits.maxOf { it.stop.seq } }
                // Stops seen at one seq only (once, or by several service types) have no entry in
                // lastSeqByStop, and null never equals a seq, so they stay. For a stop visited at
                // several seqs only the visits with the highest seq are dropped.
                candidates = candidates.filter { lastSeqByStop[it.stop.stopId] != it.stop.seq }
            }
            // Prefer stops that still have an upcoming departure
            val upcoming = candidates.filter { nearby ->
                val now = System.currentTimeMillis()
                // An ETA counts as upcoming when its epoch time is still ahead, or, without an
                // epoch time, when it is more than zero minutes away.
                nearby.etaList.any { eta ->
                    if (eta.etaEpochMillis > 0L) eta.etaEpochMillis > now else eta.etaMinutes > 0
                }
            }
            // If no stop has an upcoming departure, the full candidate list is kept, so the route
            // still appears with stale or empty ETAs.
            if (upcoming.isNotEmpty()) candidates = upcoming
            // Per stop the lowest-seq visit is kept, then the nearest stop wins; candidates is
            // non-empty here, so a value is always found.
            candidates.groupBy { it.stop.stopId }
                .map { (_, visits) -> visits.minBy { it.stop.seq } }
                .minByOrNull { it.nearestStopDistanceKm }
        }
    }

    /** Minutes between the earliest ETA of [current] and the earliest of [next], when between 1 and 20. */
    private fun minutesBetween(current: List<EtaEntry>?, next: List<EtaEntry>?): Int? {
        if (current.isNullOrEmpty() || next.isNullOrEmpty()) return null
        // Compares the earliest ETA of each list: current [3, 8] and next [6] give 3; a gap of 0,
        // a negative gap or one over 20 gives null.
        val gap = next.minOf { it.etaMinutes } - current.minOf { it.etaMinutes }
        return if (gap in 1..20) gap else null
    }

    /**
     * Builds "ROUTE|DIR" with the route number upper-cased; KMB "1a" with bound "O" yields "1A|I",
     * while other companies keep their normalized bound.
     */
    private fun routeBoundKey(company: BusCompany, routeNumber: String, bound: String): String {
        // KMB bounds are flipped
        val dir = when {
            company == BusCompany.KMB && bound.uppercase(Locale.ROOT) == "O" -> "I"
            company == BusCompany.KMB && bound.uppercase(Locale.ROOT) == "I" -> "O"
            else -> normalizeBound(bound)
        }
        return "${routeNumber.uppercase(Locale.ROOT)}|$dir"
    }

    /** Splits "origin > destination" and strips a trailing parenthesised remark from both parts. */
    private fun splitOriginDestination(text: String?): Pair<String, String> {
        // Whitespace runs collapse to one space first, so "A  >  B" still splits on " > ". Text
        // without " > " becomes the destination with an empty origin, and parts after the second
        // are ignored. Example: "A > B (via C)" → origin "A", destination "B".
        val normalized = Regex("\\s+").replace(text ?: "", " ").trim()
        val parts = normalized.split(" > ")
        val (origin, destination) = if (parts.size >= 2) {
            parts[0].trim() to parts[1].trim()
        } else {
            "" to normalized
        }
        val trailingRemark = Regex("\\s*\\([^)]*\\)\\s*$")
        return trailingRemark.replace(origin, "").trim() to trailingRemark.replace(destination, "").trim()
    }

    /**
     * Maps cached rows back to stops with distance 0.0. KMB rows get their stop code from
     * extractTrailingRouteCode on the Chinese name and id; other companies reuse the stop id, as
     * their live loaders do.
     */
    private fun toBusStops(route: BusRoute, entities: List<RouteStopEntity>): List<BusStop> {
        return entities.map { entity ->
            BusStop(
                entity.stopId, entity.nameTc, entity.nameEn, entity.nameSc,
                entity.lat, entity.lng, entity.seq, 0.0,
                if (route.company == BusCompany.KMB) extractTrailingRouteCode(entity.nameTc, entity.stopId) else entity.stopId
            )
        }
    }

    /**
     * An explicit routeId overrides route.routeId; getRouteStops uses this to store NLB rows under
     * "NLB_<numeric id>". All rows share one cachedAt, which getRouteStops reads from the first
     * cached row to judge the whole route's age.
     */
    private fun toRouteStopEntities(stops: List<BusStop>, route: BusRoute, routeId: String?): List<RouteStopEntity> {
        val now = System.currentTimeMillis()
        val id = routeId ?: route.routeId
        return stops.map { stop ->
            RouteStopEntity(
                routeId = id,
                company = route.company.code,
                routeNumber = route.routeNumber,
                bound = route.bound,
                serviceType = route.serviceType,
                seq = stop.seq,
                stopId = stop.stopId,
                nameTc = stop.nameTc,
                nameEn = stop.nameEn,
                nameSc = stop.nameSc,
                lat = stop.lat,
                lng = stop.lng,
                cachedAt = now
            )
        }
    }

    /**
     * Preload form of loadGmbRouteStops producing Room rows. A missing route key or failed request
     * gives an empty list, rows without stop id or seq are skipped, names fall back from the
     * route-stop response to the stop master to a "[站 id]" placeholder, and coordinates come only
     * from the master, else 0.0.
     */
    private suspend fun fetchGmbRaw(route: BusRoute, now: Long): List<RouteStopEntity> {
        val (routeCode, dir) = gmbRouteKey(route) ?: return emptyList()
        val stopsResp = runCatching { gmbApi.getGmbRouteStops(routeCode, dir) }.getOrNull() ?: return emptyList()
        val masterStops = loadGmbStopMaster()
        return stopsResp.data?.routeStops?.mapNotNull { stop ->
            val stopId = stop.stopId ?: return@mapNotNull null
            val seq = stop.stopSeq ?: return@mapNotNull null
            val master = masterStops[stopId]
            RouteStopEntity(
                routeId = route.routeId, company = "GMB",
                routeNumber = route.routeNumber, bound = route.bound, serviceType = route.serviceType,
                seq = seq, stopId = stopId.toString(),
                nameTc = stop.nameTc ?: master?.nameTc ?: "[站 $stopId]",
                nameEn = stop.nameEn ?: master?.nameEn ?: "",
                nameSc = stop.nameSc ?: master?.nameSc ?: "",
                lat = master?.lat ?: 0.0, lng = master?.lng ?: 0.0
            )
        } ?: emptyList()
    }

    private fun loadCustomRoutes(): Map<String, List<CustomStop>> {
        // Parsed once; a failed read caches empty maps too, so nothing is retried until
        // refreshCustomRoutesCache clears both fields.
        customRouteStops?.let { return it }
        val parsed: Pair<Map<String, List<CustomStop>>, Map<String, BusCompany>> = runCatching {
            // Any exception, including a malformed file, falls through getOrNull to the empty pair
            // below.
            val file = File(HKBusApp.instance.filesDir, "custom_routes.json")
            // Prefer the downloaded copy over the bundled asset
            val json = if (file.exists()) {
                Log.d("BusRepo", "Custom routes: using OTA copy")
                file.readText()
            } else {
                HKBusApp.instance.assets.open("custom_routes.json").bufferedReader().use { it.readText() }
            }
            parseCustomRoutes(json)
        }.getOrNull() ?: Pair(emptyMap(), emptyMap())
        // Both maps are replaced together, so stops and companies always come from the same parse.
        customRouteStops = parsed.first
        customRouteCompanies = parsed.second
        Log.d("BusRepo", "Custom routes loaded: ${parsed.first.keys} ${parsed.second}")
        return parsed.first
    }

    var itemList: List<Any?>? = null
    var linkedMap: LinkedHashMap<Any?, Any?>? = null

    @Volatile
    var volatileMap: Map<Any?, Any?>? = null
    var itemArray: ArrayList<Any?>? = null
    var primaryMap: Map<Any?, Any?>? = null
    var secondaryMap: Map<Any?, Any?>? = null
    var extraMap: Map<Any?, Any?>? = null
    var indexMap: Map<Any?, Any?>? = null
    val linkedCache = LinkedHashMap<Any?, Any?>()
    val lookupMap: MutableMap<Any?, Any?> = LinkedHashMap()
    val orderedCache = LinkedHashMap<Any?, Any?>()
    val mutex = Mutex()
    val otherMutex = Mutex()
    val itemSet: MutableSet<Any?> = LinkedHashSet()

    /**
     * Pre-fetches ETAs for the routes near the last saved location and stores
     * them in [EtaCache]. Skipped when no location has been saved yet.
     * Any failure is logged and swallowed.
     */
    suspend fun warmNearbyEtaCache() {
        val app = HKBusApp.instance
        val ctx = app.applicationContext
        val eta = EtaCache
        // The saved location is a triple of latitude, longitude and radius; its third value is
        // passed to every finder below as their radius argument.
        val loc = eta.loadLastLocation(ctx) ?: run {
            Log.d(TAG, "warmNearbyEtaCache: no last location, skip")
            return
        }
        val latSaved = loc.first
        val lngSaved = loc.second
        val radiusM = loc.third
        try {
            // One route list is shared by all finders, so each operator is matched against the
            // same catalogue.
            val all = getAllRoutes()

            // KMB + CTB filtered by nearby
            val kmbNearby = findNearbyKmbRoutes(latSaved, lngSaved, radiusM.toDouble(), all)
            // Its result is not kept: findNearbyCtbRoutes fetches its own ETAs through getStopEta,
            // which already writes them into EtaCache.
            findNearbyCtbRoutes(latSaved, lngSaved, radiusM.toDouble(), all, kmbNearby)

            // MTR + NLB: filter by stop distance
            val mtrNearby = findNearbyByCompanyStops(BusCompany.MTR, latSaved, lngSaved, radiusM.toDouble(), all)
            val nlbNearby = findNearbyByCompanyStops(BusCompany.NLB, latSaved, lngSaved, radiusM.toDouble(), all)

            val gmbNearby = findNearbyGmbRoutes(latSaved, lngSaved, radiusM.toDouble(), all)

            // Custom routes are not in the `all` list.
            val customNearby = findNearbyCustomRoutes(latSaved, lngSaved, radiusM.toDouble())

            // Fill ETAs for each list in turn.
            fillCompanyEtas(kmbNearby)
            fillCompanyEtas(mtrNearby)
            fillCompanyEtas(nlbNearby)
            fillCompanyEtas(gmbNearby)
            fillCompanyEtas(customNearby)

            // Persist the refreshed ETA cache to disk.
            eta.saveEtaCache(ctx)
            Log.d(TAG, "warmNearbyEtaCache: refreshed ${eta.etaEntries.size} entries")
        } catch (e: Throwable) {
            // Catching Throwable also catches coroutine cancellation, so a cancelled warm-up is
            // logged here and does not rethrow.
            Log.w(TAG, "warmNearbyEtaCache failed: " + e.message)
        }
    }
    /**
     * Build KMB route stops for [route]. Returns an empty list on any failure.
     */
    suspend fun loadKmbRouteStops(route: BusRoute, timestamp: Long): List<RouteStopEntity> {
        // Preload path: returns Room rows rather than stops and resolves names from the in-memory
        // KMB stop master first.
        return try {
            val apiStops = kmbApi.getKmbRouteStops(route.routeNumber, normalizeBound(route.bound), route.serviceType).data
            // Index the stop master by stop id
            val stopCache = loadKmbStopCache().associateBy { it.stop }
            val result = apiStops.map { rs ->
                // Warn when the stop id is not in the cached stop master, then look it up on its own
                val unresolved = stopCache[rs.stop] == null
                if (unresolved) {
                    Log.w("BusRepo", "PRELOAD-KMB UNRESOLVED IN MASTER: route=${route.routeNumber} bound=${route.bound} svc=${route.serviceType} seq=${rs.seq} stop=${rs.stop}")
                }
                // getKmbStopInfo tries Room, the stop master and the network, and finally returns
                // a placeholder with "0" coordinates, so a lookup miss does not drop the stop;
                // unparsable coordinates or seq become 0.
                val detail = stopCache[rs.stop] ?: getKmbStopInfo(rs.stop)
                RouteStopEntity(
                    routeId = route.routeId,
                    company = "KMB",
                    routeNumber = route.routeNumber,
                    bound = route.bound,
                    serviceType = route.serviceType,
                    seq = rs.seq.toIntOrNull() ?: 0,
                    stopId = rs.stop,
                    nameTc = detail.nameTc,
                    nameEn = detail.nameEn,
                    nameSc = detail.nameSc,
                    lat = detail.lat.toDoubleOrNull() ?: 0.0,
                    lng = detail.long.toDoubleOrNull() ?: 0.0,
                    cachedAt = timestamp,
                )
            }
            // Warn when no stops were built although the API returned some, or the stop master is empty
            if (result.isEmpty() && (apiStops.isNotEmpty() || stopCache.isEmpty())) {
                Log.w("BusRepo", "PRELOAD-KMB EMPTY: route=${route.routeNumber} bound=${route.bound} svc=${route.serviceType} apiStops=${apiStops.size} cacheSize=${stopCache.size} result=${result.size}")
            }
            result
        } catch (t: Exception) {
            Log.e("BusRepo", "PRELOAD-KMB FAIL: route=${route.routeNumber} bound=${route.bound} err=${t.message}")
            // Any failure, including the route-stops request, yields an empty list, which
            // prefetchRoute reports to noteRouteDirStops as an empty direction.
            emptyList()
        }
    }

    /** Build GMB route stops for [route]. Returns an empty list on any failure. */
    suspend fun loadGmbRouteStops(route: BusRoute): List<BusStop> {
        // The route key lookup and the request both run inside the try, so any failure, as well as
        // a missing key, returns an empty list.
        return try {
            // Resolve the GMB route id and route sequence for this route
            val routeKey = gmbRouteKey(route) ?: return emptyList()
            // routeSeq is 1 for outbound and 2 for inbound, as gmbRouteKey derives it from the
            // bound.
            val (realRouteId, routeSeq) = routeKey
            val resp = gmbApi.getGmbRouteStops(realRouteId, routeSeq)
            val stopMaster = loadGmbStopMaster()
            val routeStops = resp.data?.routeStops ?: return emptyList()
            routeStops.mapIndexedNotNull { i, rs ->
                val sid = rs.stopId ?: return@mapIndexedNotNull null
                // When the API omits stopSeq, the 1-based position in the response is used, so the
                // third entry becomes seq 3.
                val seq = rs.stopSeq ?: (i + 1)
                val geo = stopMaster[sid]
                BusStop(
                    stopId = sid.toString(),
                    nameTc = rs.nameTc ?: geo?.nameTc ?: "[站 $sid]",
                    nameEn = rs.nameEn ?: geo?.nameEn ?: "",
                    nameSc = rs.nameSc ?: geo?.nameSc ?: "",
                    lat = geo?.lat ?: 0.0,
                    lng = geo?.lng ?: 0.0,
                    seq = seq,
                    stopCode = sid.toString(),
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
        // The static index is keyed by route number and upper-case bound, so a lower-case "o"
        // still finds the outbound list.
        val bound = route.bound.uppercase()
        val indexed = lazyRouteIndex.value[route.routeNumber]?.get(bound) ?: emptyList()
        // The live schedule is fetched only the first time a route number is seen here;
        // getMtrStopEta and getMtrEtasForRoute overwrite this entry after each successful fetch.
        if (!mtrStopCache.containsKey(route.routeNumber)) {
            val resp = fetchMtrSchedule(route.routeNumber)
            val data = resp?.busStop?.takeIf { it.isNotEmpty() }
            mtrStopCache[route.routeNumber] = data ?: indexed
        }
        // Rows always come from the static index, not the schedule, with seq as the 1-based
        // position; stops without an id are skipped.
        return indexed.mapIndexedNotNull { index, rs ->
            val stopId = rs.busStopId ?: return@mapIndexedNotNull null
            // Unknown stations get getStopGeo's generated name at coordinates 0,0 rather than
            // being dropped.
            val geo = getStopGeo(index, stopId)
            RouteStopEntity(
                routeId = route.routeId,
                company = "MTR",
                routeNumber = route.routeNumber,
                bound = route.bound,
                serviceType = route.serviceType,
                seq = index + 1,
                stopId = stopId,
                nameTc = geo.nameTc,
                nameEn = geo.nameEn,
                nameSc = geo.nameTc,
                lat = geo.lat,
                lng = geo.lng,
                cachedAt = timestamp,
            )
        }
    }

    /** Load the GMB routes, from the in-memory cache or else from file. */
    suspend fun loadGmbRoutes(): List<BusRoute> {
        // gmbRoutes is set by parseGmbRoutes; when loadGmbRoutesFromFile yields null, the caller
        // gets an empty list.
        gmbRoutes?.let { return it }
        return loadGmbRoutesFromFile() ?: emptyList()
    }

    /** Fetch the raw MTR bus schedule for a route (null on any failure). */
    suspend fun fetchMtrSchedule(routeNumber: String): MtrBusResponse? {
        // Asks for Chinese text; any exception, including a network error, becomes null.
        return kotlin.runCatching {
            mtrApi.getMtrSchedule(MtrBusRequest(language = "zh", routeName = routeNumber))
        }.getOrNull()
    }

    /**
     * GMB stop master keyed by numeric stop id, filled by loadGmbStopMaster.
     */
    var routeCache: Map<Long, GmbStopMaster>? = null
    val stopCache3 = LinkedHashMap<String, Any>()
    var stopCache4: Map<String, Any>? = null
    /**
     * Serializes ensureJointSeed so the joint-stops table is replaced at most once per instance.
     */
    val ctbMutex = Mutex()
    /**
     * GMB stop id to the routes and directions serving it, filled by loadGmbStopRoutes.
     */
    var gmbStopRoutes: Map<Long, List<GmbStopRouteEntry>>? = null

    /**
     * Memoized without a lock; a null from loadGmbStopMasterMap is stored as an empty map, so a
     * failed load is not retried in this instance.
     */
    suspend fun loadGmbStopMaster(): Map<Long, GmbStopMaster> = routeCache ?: (withContext(Dispatchers.IO) {
        loadGmbStopMasterMap()
    } ?: emptyMap()).also { routeCache = it; Log.d("BusRepo", "GMB stop master loaded: ${it.size} stops") }

    /**
     * Direct fetch that bypasses EtaCache for KMB and CTB, while MTR, NLB and GMB go through
     * getStopEta and its cache, with null turned into an empty list. Any exception returns null;
     * an empty list means the request succeeded with no buses.
     */
    suspend fun fetchNearbyEtas(route: BusRoute, stop: BusStop): List<EtaEntry>? = try {
        when (route.company) {
            // The stop-wide KMB response lists every route at the stop, so it is narrowed to this
            // route, the exact bound letter and the stop's seq, and the three earliest by eta text
            // are kept.
            BusCompany.KMB -> kmbApi.getKmbEta(stop.stopId).data.filter { it.eta != null && it.route == route.routeNumber && it.dir == route.bound && it.seq == stop.seq }.sortedBy { it.eta }.take(3).map { it.toEtaEntry() }
            BusCompany.CTB -> ctbApi.getCtbEtaByRoute(stop.stopId, route.routeNumber).let { response ->
                // The stop's own direction wins over the route's bound when it is set
                val direction = normalizeBound(stop.dir.ifEmpty { route.bound })
                response.data.filter { it.eta != null && normalizeBound(it.dir) == direction }.sortedBy { it.eta }.take(3).map { it.toEtaEntry() }
            }
            BusCompany.MTR, BusCompany.NLB, BusCompany.GMB -> getStopEta(route, stop.stopId, stop.seq) ?: emptyList()
        }
    } catch (e: Exception) {
        Log.w("BusRepo", "ETA fetch failed for ${route.routeNumber}@${stop.stopId}: ${e.message}")
        null
    }

    /**
     * Cached in gmbStopRoutes the same way: a null load is stored as an empty map and is not reloaded.
     */
    suspend fun loadGmbStopRoutes(): Map<Long, List<GmbStopRouteEntry>> = gmbStopRoutes ?: (withContext(Dispatchers.IO) {
        loadGmbStopRoutesMap()
    } ?: emptyMap()).also { gmbStopRoutes = it; Log.d("BusRepo", "GMB stop-routes loaded: ${it.size} stops") }

    /**
     * NLB preload: the numeric id comes from nlbNumericRouteId, seq is the 1-based position in the
     * response, and a missing id or failed request gives an empty list.
     */
    suspend fun fetchNlbRaw(route: BusRoute, timestampMillis: Long): List<RouteStopEntity> = nlbNumericRouteId(route).let { nlbId ->
        if (nlbId == null) emptyList()
        else runCatching { nlbApi.getNlbStops(nlbId) }.getOrNull()?.stops?.mapIndexed { i, s -> RouteStopEntity(route.id, "NLB", route.routeNumber, route.bound, route.serviceType, i + 1, s.stopId, s.stopNameC ?: "", s.stopNameE ?: "", s.stopNameS ?: "", s.latitude?.toDoubleOrNull() ?: 0.0, s.longitude?.toDoubleOrNull() ?: 0.0, timestampMillis) } ?: emptyList()
    }

    // KMB expects "outbound"/"inbound" for the O/I bounds; other values are passed through in lower case
    suspend fun loadKmbRouteStops(route: BusRoute): List<BusStop> = try {
        // Each stop is resolved one at a time through getKmbStopInfo (Room, stop master, network);
        // any exception from the route request or a lookup empties the whole list, and
        // getRouteStops then falls back to its cache.
        kmbApi.getKmbRouteStops(route.routeNumber, route.bound.uppercase().let { dir -> if (dir == "O") "outbound" else if (dir == "I") "inbound" else route.bound.lowercase() }, route.serviceType).data.map { stop -> getKmbStopInfo(stop.stop).let { info -> BusStop(stop.stop, info.nameTc, info.nameEn, info.nameSc, info.lat.toDoubleOrNull() ?: 0.0, info.long.toDoubleOrNull() ?: 0.0, stop.seq.toIntOrNull() ?: 0, stopCode = extractTrailingRouteCode(info.nameTc, stop.stop)) } }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Returns the route-stop rows that prefetchRoute persists, with one timestamp for every row of
     * the call so the route's cache age is consistent.
     */
    suspend fun fetchEtasByCompany(route: BusRoute): List<RouteStopEntity> = System.currentTimeMillis().let { now ->
        when (route.company) {
            BusCompany.KMB -> loadKmbRouteStops(route, now)
            BusCompany.CTB -> preloadCtbRoute(route, now)
            BusCompany.MTR -> loadMtrRouteStops(route, now)
            BusCompany.NLB -> fetchNlbRaw(route, now)
            BusCompany.GMB -> fetchGmbRaw(route, now)
        }
    }
    /** Origin and destination terminal names of one direction of an MTR route. */
    data class MtrDirInfo(val origTc: String, val destTc: String)

    suspend fun loadKmbRoutes(): List<BusRoute> {
        /**
         * Sources are tried in order: filesDir cache, bundled asset, network; the first non-null
         * source wins even if its list is empty.
         */
        loadKmbRoutesFromCache()?.let { return it }
        // Then try the bundled assets
        loadKmbRoutesFromAsset()?.let { return it }
        return try {
            Log.d("BusRepo", "Loading KMB routes from network...")
            val response = kmbApi.getKmbRoutes()
            // The raw response is written to the cache file before mapping; saveKmbRouteCache
            // ignores write failures.
            saveKmbRouteCache(response)
            Log.d("BusRepo", "KMB routes loaded: ${response.data.size}")
            response.data.map { it.toBusRoute() }
        } catch (e: Exception) {
            Log.e("BusRepo", "KMB route loading failed: ${e.message}")
            emptyList()
        }
    }

    // ==================== STOP LOADING ====================

    suspend fun loadKmbStopCache(): List<KmbStop> {
        // Checked again inside the IO block because another caller may have filled cachedStopList
        // meanwhile. An empty read is not stored, so later calls retry.
        cachedStopList?.let { return it }
        return withContext(Dispatchers.IO) {
            cachedStopList ?: readKmbStopListCache()
        }
    }

    // ==================== MTR STOP LOADING ====================

    internal suspend fun loadMtrRouteStops(busRoute: BusRoute): List<BusStop> {
        // BusStop form of the Room-row overload above, with the same static-index rows and
        // one-time schedule fetch; the whole body is in the try, so any failure returns an empty
        // list.
        return try {
            val bound = busRoute.bound.uppercase()
            val stops = lazyRouteIndex.value[busRoute.routeNumber]?.get(bound) ?: emptyList()
            if (!mtrStopCache.containsKey(busRoute.routeNumber)) {
                val resp = fetchMtrSchedule(busRoute.routeNumber)
                mtrStopCache[busRoute.routeNumber] = resp?.busStop?.takeIf { it.isNotEmpty() } ?: stops
            }
            stops.mapIndexed { i, s ->
                val id = s.busStopId ?: return@mapIndexed null
                val info = getStopGeo(i, id)
                // MtrStopGeo is built in this class with Traditional Chinese and English names
                // only, so nameTc also fills the Simplified slot.
                BusStop(id, info.nameTc, info.nameEn, info.nameTc, info.lat, info.lng, i + 1, stopCode = id)
            }.filterNotNull()
        } catch (_: Exception) { emptyList() }
    }

    // ==================== HELPERS ====================

    fun loadAllRoutes(): ArrayList<BusRoute> {
        // Builds MTR feeder bus routes for each number in kRouteNumbers, one per direction listed
        // in mtr_bus_stops.json.
        val routes = ArrayList<BusRoute>()
        for (rNum in kRouteNumbers) {
            // Prefer the direction data; fall back to the terminal pair of the route
            val dirs = lazyHelper.value[rNum]
            val dirPairs = if (dirs != null && dirs.isNotEmpty()) {
                dirs.map { (dir, info) ->
                    buildMtrRoute(rNum, dir, info.destTc, info.origTc)
                }
            } else {
                // Without direction data the routeTerminals pair is used: the first terminal is
                // the O destination and the second its origin, swapped for I. A number missing
                // from both gets Pair(rNum, rNum), which buildMtrRoute turns into destination "方向
                // O" or "方向 I" with an empty origin.
                val terminals = routeTerminals[rNum] ?: Pair(rNum, rNum)
                listOf(buildMtrRoute(rNum, "O", terminals.first, terminals.second), buildMtrRoute(rNum, "I", terminals.second, terminals.first))
            }
            routes.addAll(dirPairs)
        }
        // Keep the first route for each route number and direction text
        val seen = HashSet<String>()
        // seen.add returns false for a repeat, so only the first route per number and direction
        // text survives.
        return routes.filterTo(ArrayList()) { seen.add("${it.routeNumber}_${it.directionText}") }
    }

    // ==================== COMPANY STOP NEARBY ====================

    suspend fun findNearbyByCompanyStops(
        company: BusCompany,
        lat: Double, lng: Double, radiusKm: Double,
        allRoutes: List<BusRoute>,
    ): List<NearbyRoute> {
        // Finder for operators whose stops are read from Room route_stops: every cached row is
        // loaded and filtered in memory, and the first row of each stop id supplies its name and
        // coordinates.
        val code = company.code
        val stops = try {
            database.routeStopDao().getAllRouteStops().filter { it.company == code }.distinctBy { it.stopId }
        } catch (_: Throwable) { emptyList() }
        if (stops.isEmpty()) return emptyList()

        // Distances are in km; stops beyond radiusKm are dropped and the rest sorted nearest
        // first, which also orders the output.
        val nearbyStops = stops.map { it to haversineDistanceKm(lat, lng, it.lat, it.lng) }
            .filter { it.second <= radiusKm }
            .sortedBy { it.second }
        if (nearbyStops.isEmpty()) return emptyList()

        val stopIds = nearbyStops.map { it.first.stopId }
        // One query returns the route, bound and seq of every cached route passing any nearby
        // stop; a DAO failure yields no matches.
        val tuples = try { database.routeStopDao().findStopRouteTuples(ArrayList(stopIds), code) }
        catch (_: Throwable) { emptyList() }
        val tuplesByStop = tuples.groupBy { it.stopId }

        val companyRoutes = allRoutes.filter { it.company == company }
        // Tuples whose routeNumber_bound has no route in allRoutes are skipped below, so only
        // catalogue routes appear.
        val routeIndex = companyRoutes.associateBy { "${it.routeNumber}_${it.bound}" }
        val stopIndex = nearbyStops.associateBy { it.first.stopId }
        val closestRouteDists = ArrayList<CompanyNearbyMatch>()
        for ((stop, d) in nearbyStops) {
            val routeList = tuplesByStop[stop.stopId] ?: continue
            for (tuple in routeList) {
                closestRouteDists.add(CompanyNearbyMatch(tuple.routeNumber, tuple.bound, tuple.seq, stop.stopId, d))
            }
        }
        if (closestRouteDists.isEmpty()) return emptyList()

        // One NearbyRoute per stop and route visit, with no ETAs yet; nothing is merged here, so a
        // route passing three nearby stops appears three times.
        val result = ArrayList<NearbyRoute>()
        for (m in closestRouteDists) {
            val sd = stopIndex[m.stopId] ?: continue
            val route = routeIndex["${m.routeNumber}_${m.bound}"] ?: continue
            result.add(NearbyRoute(
                route,
                BusStop(m.stopId,
                    sd.first.nameTc, sd.first.nameEn, sd.first.nameSc,
                    sd.first.lat, sd.first.lng,
                    m.seq,
                    m.dist,
                    stopCode = m.stopId),
                m.dist,
                emptyList(), false, false, null, null,
            ))
        }
        return result
    }


    /**
     * Loads the stops of an NLB route. Returns an empty list when the route id
     * cannot be resolved or the request fails.
     */
    suspend fun loadNlbRouteStops(route: BusRoute): List<BusStop> {
        // The route id comes from nlbNumericRouteId, which loads the NLB catalogue first if
        // needed; seq is the 1-based position, names default to empty strings and coordinates to
        // 0.0.
        return try {
            val routeId = nlbNumericRouteId(route) ?: return emptyList()
            val response = nlbApi.getNlbStops(routeId)
            response.stops.mapIndexed { index, stop ->
                BusStop(
                    stop.stopId,
                    stop.stopNameC ?: "",
                    stop.stopNameE ?: "",
                    stop.stopNameS ?: "",
                    stop.latitude?.toDoubleOrNull() ?: 0.0,
                    stop.longitude?.toDoubleOrNull() ?: 0.0,
                    index + 1,
                    stopCode = stop.stopId,
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    // ===== Company-specific nearby routes (for ViewModel split) =====

    suspend fun findNearbyCtbRoutes(
        latitude: Double,
        longitude: Double,
        radiusKm: Double,
        allRoutes: List<BusRoute>,
        kmbNearby: List<NearbyRoute>
    ): List<NearbyRoute> {
        // Nearby stops are taken from the CTB stop master, not Room; Room is only asked which
        // routes serve them.
        val ctbStops = loadCtbStopCache()
        if (ctbStops.isEmpty()) {
            Log.d("BusRepo", "CTB stop cache empty, cannot find nearby CTB routes")
            return emptyList()
        }

        // stopId -> distance (km), nearest first
        val nearbyStops = ctbStops.values.mapNotNull { stop ->
            val stopLat = stop.lat.toDoubleOrNull() ?: return@mapNotNull null
            val stopLng = stop.long.toDoubleOrNull() ?: return@mapNotNull null
            val dist = haversineDistanceKm(latitude, longitude, stopLat, stopLng)
            if (dist <= radiusKm) stop.stop to dist else null
        }.sortedBy { it.second }.toMap()
        // Stops whose coordinates fail to parse were dropped; toMap keeps insertion order, so
        // nearbyStops iterates nearest first.
        Log.d("BusRepo", "Nearby CTB stops within ${radiusKm}km: ${nearbyStops.size}")
        if (nearbyStops.isEmpty()) return emptyList()

        // Custom CTB routes, whose ids end in "_CUSTOM", are excluded.
        val ctbRoutes = allRoutes.filter {
            it.company == BusCompany.CTB && !it.routeId.endsWith("_CUSTOM")
        }
        if (ctbRoutes.isEmpty()) return emptyList()

        val nearbyStopIds = nearbyStops.keys.toList()
        val candidates: List<RouteKeyTuple> = try {
            // Route-key tuples for every cached CTB route passing a nearby stop; a DAO failure
            // leads to the keyword fallback below.
            database.routeStopDao().findRoutesByStopIds(nearbyStopIds, "CTB")
        } catch (e: Exception) {
            emptyList()
        }

        // Each tuple is mapped to the first catalogue route with the same number and bound, and
        // duplicates collapse to one route per direction.
        val routesToCheck: List<BusRoute> = if (candidates.isNotEmpty()) {
            Log.d("BusRepo", "CTB candidates from local DB: ${candidates.size}")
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
            // Routes are ranked by how many keywords occur in their Chinese origin or destination,
            // so a route matching two keywords comes before one matching one; distinctBy then
            // keeps only the best-ranked direction of each route number.
            if (keywords.isNotEmpty()) {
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

        // Keyed by route number only, so the last direction of each number wins; the ETA step
        // below therefore copies the route with the match's own bound.
        val routeByNumber = ctbRoutes.associateBy { it.routeNumber }

        // Each chosen direction's stop list is loaded concurrently through CtbRouteStopsLoader; a
        // null result counts as no stops, and an exception cancels the whole scope.
        val routeStops: List<Triple<String, String, List<CtbRouteStop>>> = coroutineScope {
            val routeStopDeferreds = routesToCheck.map { route ->
                async {
                    Triple(route.routeNumber, route.bound, CtbRouteStopsLoader(route, this@BusRepository)()?.third.orEmpty())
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
        // A stop of the route counts only if it is in the nearby set and its master entry has
        // parsable coordinates.
        for ((routeNo, dir, stops) in routeStops) {
            for (rs in stops) {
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
        Log.d("BusRepo", "CTB nearby route-stop matches: ${selectedMatches.size}")
        if (selectedMatches.isEmpty()) return emptyList()

        // ETAs for up to two stops per direction are fetched concurrently through getStopEta, so
        // they also land in EtaCache; an exception becomes an empty list, and at most three ETAs
        // are kept.
        val etaResults = coroutineScope {
            val etaDeferreds = selectedMatches.map { match ->
                async {
                    Triple(
                        match,
                        routeByNumber[match.routeNumber]?.let { route ->
                            runCatching { getStopEta(route.copy(bound = match.bound), match.stopId, null) }.getOrNull()
                        }.orEmpty().take(3),
                        routeByNumber[match.routeNumber]
                    )
                }
            }
            etaDeferreds.awaitAll()
        }

        // Names prefer the first or last stop of the loaded stop list, then the catalogue route;
        // the id is always "CTB_<route>_<bound>_1" with service type 1.
        val results = etaResults.map { (match, etas) ->
            val routeNo = match.routeNumber
            val dir = match.bound
            val route = routeByNumber[routeNo]
            val dest = destNames["${routeNo}_${dir}"]
            val destTc = dest?.first?.takeIf { it.isNotEmpty() }
                ?: route?.destTc?.takeIf { it.isNotEmpty() } ?: ""
            val destEn = dest?.second?.takeIf { it.isNotEmpty() }
                ?: route?.destEn?.takeIf { it.isNotEmpty() } ?: ""
            val destSc = dest?.third?.takeIf { it.isNotEmpty() }
                ?: route?.destSc?.takeIf { it.isNotEmpty() } ?: ""
            val routeId = "CTB_${routeNo}_${dir}_1"
            val originTc = originNames["${match.routeNumber}_${match.bound}"]?.first?.takeIf { it.isNotEmpty() }
                ?: route?.originTc ?: ""
            val originEn = originNames["${routeNo}_${dir}"]?.second?.takeIf { it.isNotEmpty() }
                ?: route?.originEn ?: ""
            val originSc = originNames["${routeNo}_${dir}"]?.third?.takeIf { it.isNotEmpty() }
                ?: route?.originSc ?: ""
            // localize receives Traditional, Simplified, then English.
            val displayName = LangPrefs.localize(destTc, destSc, destEn)
            val nearbyRoute = BusRoute(
                routeId, match.routeNumber, BusCompany.CTB, match.bound, "1",
                originTc, originEn, originSc, destTc, destEn, destSc, displayName
            )
            val stop = BusStop(
                match.stopId, match.nameTc, match.nameEn, match.nameSc,
                match.lat, match.lng, match.seq, match.distanceKm, match.stopId
            )
            NearbyRoute(nearbyRoute, stop, match.distanceKm, etas, false, false, null, null)
        }
        Log.d("BusRepo", "CTB nearby results: ${results.size}")
        for (result in results) {
            val route = result.route
            Log.d("BusRepo", "  CTB ${route.routeNumber} ${route.bound} -> ${route.destTc}")
        }
        return results
    }
    /**
     * MTR route id to direction to station ids in seq order, read once; pickClosestRouteKey takes
     * the "O" list from it.
     */
    val dbLazy: Lazy<Map<String, Map<String, List<String>>>> = lazy {
        readMtrRouteStopIds()
    }

    /** Loads NLB routes from the local cache, then the bundled asset, then the network. */
    suspend fun loadNlbRoutes(): List<BusRoute> {
        // Try the local cache first
        loadNlbRoutesFromCache()?.let { return it }
        // Fallback: the bundled asset
        loadNlbRoutesFromAsset()?.let { return it }
        // Last resort: live fetch
        val response = try {
            // Any network failure ends in an empty list; the response is only cached on success.
            nlbApi.getNlbRoutes()
        } catch (e: Throwable) {
            null
        } ?: return emptyList()
        // buildNlbBusRouteList stores nlbRoutes and routeIdByKey on every path, including the
        // cache and asset loaders, and nlbNumericRouteId depends on them.
        saveNlbRouteCache(response)
        return buildNlbBusRouteList(response)
    }

    /** Finds custom-route stops within [radius] of the given point. */
    fun findNearbyCustomRoutes(lat: Double, lng: Double, radius: Double): List<NearbyRoute> {
        // Custom routes are not in the Room tables, so their stops are scanned directly from the
        // parsed custom route file.
        val customRoutes = loadCustomRoutes()
        if (customRoutes.isEmpty()) return emptyList()

        val results = mutableListOf<NearbyRoute>()
        // Every stop within the radius yields its own entry, so a route passing two nearby stops
        // appears twice.
        for ((routeKey, stops) in customRoutes) {
            val company = customRouteCompanies?.get(routeKey) ?: continue
            // The route object is rebuilt per route key; its destination comes from the last stop
            // or from ctbCircularNames.
            val route = buildCustomRoute(company, routeKey, stops)
            for (stop in stops) {
                val dist = BusRepository.haversineDistanceKm(lat, lng, stop.lat, stop.lng)
                if (dist > radius) continue
                // seq carries origSeq, not seq, and dir carries the stop's direction from the
                // custom file.
                val busStop = BusStop(
                    stopId = stop.stopId, nameTc = stop.name,
                    nameEn = stop.nameEn, nameSc = stop.name,
                    lat = stop.lat, lng = stop.lng,
                    seq = stop.origSeq, distanceKm = dist,
                    stopCode = stop.stopId, dir = stop.dir
                )
                results.add(NearbyRoute(route, busStop, dist, emptyList(), false, false, null, null))
            }
        }
        return results
    }

    /** Finds nearby GMB routes from the bundled data, falling back to the routes' own stops. */
    suspend fun findNearbyGmbRoutes(
        lat: Double, lng: Double, radius: Double, gmbRoutes: List<BusRoute>
    ): List<NearbyRoute> {
        // The bundled GMB stop and stop-route tables are tried first; Room's GMB route stops are
        // used only when those find nothing.
        val assetResults = findNearbyGmbRoutesFromAsset(lat, lng, radius)
        if (assetResults.isNotEmpty()) return assetResults
        // The list passed in may hold every operator's routes; findNearbyByCompanyStops keeps only
        // GMB routes from it.
        return findNearbyByCompanyStops(BusCompany.GMB, lat, lng, radius, gmbRoutes)
    }

    suspend fun findNearbyGmbRoutesFromAsset(lat: Double, lng: Double, radius: Double): List<NearbyRoute> {
        // Either table missing or empty disables this path, as does an empty GMB catalogue.
        val stopMasters = loadGmbStopMaster()
        val stopRoutes = loadGmbStopRoutes()
        if (stopMasters.isEmpty() || stopRoutes.isEmpty()) return emptyList()
        val gmbRoutes = loadGmbRoutes()
        if (gmbRoutes.isEmpty()) return emptyList()

        // Enabled stops with coordinates inside the radius, nearest first
        val nearbyStops = stopMasters.values.mapNotNull { master ->
            if (master.enabled == false || master.lat == 0.0 || master.lng == 0.0) return@mapNotNull null
            // Distance in km from the query point; disabled stops and stops with a 0.0 coordinate
            // were skipped on the line before.
            val dist = BusRepository.haversineDistanceKm(lat, lng, master.lat, master.lng)
            if (dist <= radius) master to dist else null
        }.sortedBy { it.second }
        if (nearbyStops.isEmpty()) return emptyList()

        val results = mutableListOf<NearbyRoute>()
        for ((master, dist) in nearbyStops) {
            val entries = stopRoutes[master.stopId] ?: continue
            for (entry in entries) {
                // findGmbRoute matches id "GMB_<routeId>" and turns direction 2 into bound I, any
                // other value into O; entries for routes not in the catalogue are skipped.
                val route = findGmbRoute(entry.routeId, entry.dir, gmbRoutes) ?: continue
                // The stop master has no per-route position, so seq is 0 here.
                val busStop = BusStop(
                    stopId = master.stopId.toString(), nameTc = master.nameTc ?: "",
                    nameEn = master.nameEn ?: "", nameSc = master.nameSc ?: "",
                    lat = master.lat, lng = master.lng,
                    seq = 0, distanceKm = dist,
                    stopCode = master.stopId.toString()
                )
                results.add(NearbyRoute(route, busStop, dist, emptyList(), false, false, null, null))
            }
        }
        return results
    }

    /** Picks the direction whose stops best match the route's "O" stop list. */
    fun pickClosestRouteKey(
        route: String,
        dirRouteMap: Map<String?, Set<String?>?>
    ): String? {
        // No candidates gives null; a single candidate is returned without scoring.
        if (dirRouteMap.isEmpty()) return null
        if (dirRouteMap.size == 1) return dirRouteMap.keys.first()

        val db = dbLazy.value
        val entry = db[route]
        // Without a static outbound list for the route, the first lineRef wins.
        val outbound = entry?.get("O") ?: return dirRouteMap.keys.first()

        val coords = outbound.mapNotNull { mid ->
            getMtrStopGeoMap()[mid]?.let { it.lat to it.lng }
        }
        if (coords.isEmpty()) return dirRouteMap.keys.first()

        // Each candidate lineRef scores the number of static outbound stops lying within 100 m of
        // any of its stops; the highest score wins and ties go to the earlier key. Example: ten
        // outbound stops, lineRef A near eight and B near two → A.
        return dirRouteMap.maxByOrNull { (_, stops) ->
            coords.count { ib ->
                stops.orEmpty().any { kb ->
                    val geo = getMtrStopGeoMap()[kb] ?: return@any false
                    BusRepository.haversineDistanceKm(ib.first, ib.second, geo.lat, geo.lng) * 1000 < 100
                }
            }
        }?.key ?: dirRouteMap.keys.first()
    }


    // ---------------------------------------------------------------------------
    // Nearby KMB routes — uses route_stops + DB-only route lookup (no per-route API)
    // ---------------------------------------------------------------------------
    suspend fun findNearbyKmbRoutes(
        lat: Double,
        lng: Double,
        radiusKm: Double,
        kmbRoutes: List<BusRoute>,
    ): List<NearbyRoute> {
        // The KMB stop master supplies stop positions; Room only says which routes serve them.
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
        // One DAO query covers all nearby stop ids; a failure is treated as an empty table and
        // leads to the live scan below.
        val tuples = try {
            database.routeStopDao().findStopRouteTuples(stopIds, "KMB")
        } catch (e: Throwable) {
            emptyList()
        }
        val tuplesByStop = tuples.groupBy { it.stopId }
        // Catalogue routes by number_bound supply origin and destination names; a match with no
        // catalogue route still appears, with empty names.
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
                val destTc = base?.destTc?.takeIf { it.isNotEmpty() } ?: ""
                val destEn = base?.destEn?.takeIf { it.isNotEmpty() } ?: ""
                val destSc = base?.destSc?.takeIf { it.isNotEmpty() } ?: ""
                // The id and serviceType are fixed to service type 1.
                val routeId = "KMB_${m.routeNumber}_${m.bound}_1"
                val title = LangPrefs.localize(destTc, destSc, destEn)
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
                    directionText = title,
                )
                // The stop code comes from extractTrailingRouteCode, as toBusStops does for cached
                // KMB rows.
                val busStop = BusStop(
                    stopId = m.stopId,
                    nameTc = s.nameTc,
                    nameEn = s.nameEn,
                    nameSc = s.nameSc,
                    lat = sLat,
                    lng = sLng,
                    seq = m.seq,
                    distanceKm = m.dist,
                    stopCode = extractTrailingRouteCode(s.nameTc, m.stopId),
                )
                NearbyRoute(busRoute, busStop, m.dist, emptyList(), false, false, null, null)
            }
            Log.d("BusRepo", "KMB nearby: ${result.size} routes (ETA filled separately)")
            return result
        }

        // Fallback: route_stops empty
        Log.d("BusRepo", "KMB route_stops empty — falling back to live scan")
        // Reached only when no nearby stop has a cached KMB route row.
        return findNearbyKmbRoutesLive(lat, lng, radiusKm)
    }

    // Looks for a sibling stop on the route, retrying with a wider radius if none is found.
    suspend fun findSiblingStop(
        route: BusRoute,
        stop: BusStop,
        radiusKm: Double,
    ): Pair<BusRoute, BusStop>? {
        // siblingRoutes returns other operators' routes with the same number and bound from the
        // joint index.
        val stops = siblingRoutes(route)
        nearestSibling(stops, stop, radiusKm)?.let { return it }
        // radiusKm is forwarded as nearestSibling's maxMeters, so getMergedStopEta's 100.0 means
        // 100 m, then 180 m on the retry.
        return nearestSibling(stops, stop, radiusKm * 1.8)
    }

    // Resolves an MTR stop id to one present in stopsById, preferring an alias, then a stop at the
    // same coordinates that belongs to the given line.
    fun resolveMtrStopId(
        stopId: String,
        lineCode: String?,
        stopsById: Map<String?, *>,
        stopIdsByLine: Map<String?, Set<String?>?>,
    ): String {
        // An alias wins only if its target exists in this schedule's stop map.
        val alias = kmbStopAliases[stopId]
        if (alias != null && stopsById.containsKey(alias)) return alias

        // Without coordinates for the stop there is nothing to compare, so the id is returned
        // unchanged.
        val geo = getMtrStopGeoMap()[stopId] ?: return stopId
        val coords = geo.lat to geo.lng
        // Candidates are schedule stop ids at exactly the same latitude and longitude.
        val sameLocation = stopsById.keys.filterNotNull().filter { id ->
            getMtrStopGeoMap()[id]?.let { it.lat to it.lng } == coords
        }

        if (lineCode != null) {
            // With a lineRef, the stop is kept if that line serves it, else the first same-place
            // stop served by that line, else the original id.
            if ((stopIdsByLine[lineCode] ?: emptySet()).contains(stopId)) return stopId
            return sameLocation.firstOrNull { (stopIdsByLine[lineCode] ?: emptySet()).contains(it) } ?: stopId
        }
        // Without a lineRef, any same-place stop is taken, in the schedule map's key order.
        return sameLocation.firstOrNull() ?: stopId
    }

    // Returns the KMB variant of the same route and bound that has more stops than the given one.
    suspend fun fullestKmbVariant(route: BusRoute): BusRoute? {
        // Only KMB has service-type variants here; other companies get null.
        if (route.company != BusCompany.KMB) return null

        val variants = getAllRoutes().filter {
            it.company == BusCompany.KMB &&
                it.routeNumber.equals(route.routeNumber, ignoreCase = true) &&
                it.bound == route.bound
        }
        if (variants.size <= 1) return null

        // The route's own stop count is the bar; a variant needs strictly more stops, and the
        // first of equal-count variants wins. Each count may cost a network fetch through
        // getRouteStops.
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

    // NLB routes, loaded on demand; null until the first load
    private var nlbRoutes: ArrayList<BusRoute>? = null

    // NLB numeric route id keyed by "routeNumber|direction"
    private val routeIdByKey = LinkedHashMap<String, String>()

    // ==================== MTR ====================

    private val mtrLineNames = mapOf(
        "TWL" to Triple("荃灣線", "Tsuen Wan Line", "荃湾线"),
        "ISL" to Triple("港島線", "Island Line", "港岛线"),
        "TKL" to Triple("將軍澳線", "Tseung Kwan O Line", "将军澳线"),
        "EAL" to Triple("東鐵線", "East Rail Line", "东铁线"),
        "TML" to Triple("屯馬線", "Tuen Ma Line", "屯马线"),
        "KTL" to Triple("觀塘線", "Kwun Tong Line", "观塘线"),
        "SIL" to Triple("南港島線", "South Island Line", "南港岛线"),
        "TCL" to Triple("東涌線", "Tung Chung Line", "东涌线"),
        "DRL" to Triple("迪士尼線", "Disneyland Resort Line", "迪士尼线"),
        "AEL" to Triple("機場快綫", "Airport Express", "机场快线"),
    )

    /**
     * Builds one MTR route. destZh equal to the line number means no terminal name was found, so
     * the destination reads "方向 <direction>"; destTerm equal to the line gives an empty origin.
     * When mtrLineNames has the line, its names replace the destination in all three languages.
     */
    private fun buildMtrRoute(line: String, direction: String, destZh: String, destTerm: String): BusRoute {
        val dest = if (destZh == line) "方向 $direction" else destZh
        val term = if (destTerm == line) "" else destTerm
        val info = mtrLineNames[line]
        val nameTc = info?.first ?: dest
        val nameEn = info?.second ?: dest
        val nameSc = info?.third ?: dest
        // The origin uses one text for all three languages; the id follows
        // "MTR_<line>_<direction>_1".
        return BusRoute(
            "MTR_${line}_${direction}_1",
            line,
            BusCompany.MTR,
            direction,
            "1",
            term,
            term,
            term,
            nameTc,
            nameEn,
            nameSc,
            LangPrefs.localize(nameTc, nameSc, nameEn)
        )
    }

    /**
     * Scans every given route and loads its stops through getRouteStops, so each route may cost a
     * Room read or a network call.
     */
    suspend fun nearestSibling(
        allRoutes: List<BusRoute>,
        stop: BusStop,
        maxMeters: Double
    ): Pair<BusRoute, BusStop>? {
        var closest: Triple<BusRoute, BusStop, Double>? = null

        for (route in allRoutes) {
            val stops = runCatching {
                getRouteStops(route)
            }.getOrNull() ?: continue
            // The route's stop nearest to the given stop is its candidate; failed or empty stop
            // lists are skipped.
            val best = stops.minByOrNull {
                haversineDistanceKm(it.lat, it.lng, stop.lat, stop.lng)
            } ?: continue
            val distM = haversineDistanceKm(best.lat, best.lng, stop.lat, stop.lng) * 1000.0
            // Only a strictly smaller distance replaces the current best, so the earlier route
            // wins ties.
            if (distM <= maxMeters && (closest == null || distM < closest.third)) {
                closest = Triple(route, best, distM)
            }
        }
        return closest?.let { it.first to it.second }
    }

    private suspend fun getCtbStopEta(route: BusRoute, stopId: String, seq: Int?): List<EtaEntry>? {
        return try {
            val raw = ctbApi.getCtbEtaByRoute(stopId, route.routeNumber)
            // The route's direction is normalized so it compares with each entry's normalized dir.
            val wantDir = normalizeBound(route.direction)
            // Entries without an eta string are dropped before any filtering.
            val allEntries = raw.data.filter { !it.eta.isNullOrEmpty() }
            if (route.routeNumber == "S1" && stopId == "001860") {
                android.util.Log.d("JOINT_ETA", "S1_CTB_RAW: filterSeq=$seq totalResp=${raw.data.size} n=${allEntries.size} [${allEntries.joinToString("|") { "seq=${it.seq} dir=${normalizeBound(it.dir)} co=${it.co} eta=${it.eta}" }}] wantDir=$wantDir")
            }
            // A requested stop sequence replaces the direction filter
            val filtered = allEntries
                .filter { normalizeBound(it.dir) == wantDir }
                .let { entries ->
                    if (seq != null) allEntries.filter { it.seq == seq }
                    else entries
                }
            // Negative minutes are dropped and the rest sorted soonest first; any exception
            // returns null, which getStopEta does not cache.
            filtered
                .map { it.toEtaEntry() }
                .filter { it.etaMinutes >= 0 }
                .sortedBy { it.etaMinutes }
        } catch (_: Exception) { null }
    }

    /**
     * Resolves the numeric NLB route id the NLB API expects.
     */
    internal suspend fun nlbNumericRouteId(route: BusRoute): String? {
        // The catalogue load fills routeIdByKey, the lookup used on the last line.
        if (nlbRoutes == null) loadNlbRoutes()
        // An id of the form "NLB_<id>" with no further underscore already carries the numeric id,
        // e.g. "NLB_42" → "42".
        if (route.routeId.startsWith("NLB_")) {
            val afterPrefix = route.routeId.substringAfter("NLB_")
            if (!afterPrefix.contains("_")) return afterPrefix
        }
        return routeIdByKey["${route.routeNumber}|${route.direction}"]
    }

    /**
     * Returns CTB stop details or null. A Room row is used only when its coordinates are not both
     * 0.0; otherwise the stop API is asked.
     */
    private suspend fun getCtbStopInfo(stopId: String) =
        database.cachedStopDao().findByStopId(stopId)?.let {
            if (it.lat != 0.0 || it.lng != 0.0) {
                CtbStop(
                    stopId, it.nameTc, it.nameEn,
                    it.lat.toString(), it.lng.toString(), it.nameSc, ""
                )
            } else null
        } ?: try {
            // A found stop with real coordinates is stored in Room for next time; a
            // coordinate-less answer or a failure gives null, which loadCtbRouteStops turns into a
            // placeholder stop.
            ctbApi.getCtbStop(stopId).data.let { stop ->
                val lat = stop.lat.toDoubleOrNull() ?: 0.0
                val lng = stop.long.toDoubleOrNull() ?: 0.0
                if (lat != 0.0 || lng != 0.0) {
                    database.cachedStopDao().insertAll(listOf(
                        CachedStopEntity(stopId, "CTB", stop.nameTc, stop.nameEn, stop.nameSc, lat, lng)))
                    stop
                } else null
            }
        } catch (_: Exception) { null }

    // ==================== Favorites ====================

    suspend fun getFavoriteStopIds(company: String, routeNumber: String, direction: String): Set<String> {
        // Favourites of one route direction, returned as match keys.
        val favs = database.favoriteDao().findRoute(company, routeNumber, direction)
        return favs.flatMap {
            // A seq of 0 matches both the plain stop id and "id#0"; otherwise only "id#seq". A
            // favourite at stop X with seq 4 yields {"X#4"}; one saved with seq 0 yields {"X",
            // "X#0"}.
            if (it.seq == 0) listOf(it.stopId, "${it.stopId}#0") else listOf("${it.stopId}#${it.seq}")
        }.toSet()
    }



    // ──────────────────────────────────────────────────────────────────────────
    //  KMB ETA
    // ──────────────────────────────────────────────────────────────────────────

    suspend fun getKmbStopEta(route: BusRoute, stopId: String, stopSeq: Int?): List<EtaEntry>? {
        // Asks for this route and service type at the stop, then filterKmbEtas narrows by bound
        // and seq; any failure returns null.
        return try {
            val response = kmbApi.getKmbEtaByRoute(stopId, route.routeNumber, route.serviceType)
            filterKmbEtas(response.data, route, stopId, stopSeq)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Batch-fetch KMB ETA for all routes at [stopId] in a single network call.
     * Returns null on failure.
     */
    suspend fun getKmbStopEtaBatch(stopId: String): List<EtaEntry>? {
        // Every route at the stop is returned unfiltered, so callers must match route and bound
        // themselves.
        return try {
            kmbApi.getKmbEta(stopId).data.map { it.toEtaEntry() }
        } catch (e: Exception) {
            null
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    //  GMB ETA
    // ──────────────────────────────────────────────────────────────────────────

    /**
     * Fetches GMB ETA for [route] at [stopId]. When [stopSeq] is missing or not positive,
     * the stop sequence is resolved from the route key (defaulting to 1).
     * Returns an empty list when no route key or ETA data is available, null on failure.
     */
    suspend fun getGmbStopEta(route: BusRoute, stopId: String, stopSeq: Int?): List<EtaEntry>? {
        return try {
            val (routeId, routeSeq) = gmbRouteKey(route) ?: return emptyList()
            // Resolving the seq costs an extra route-stops request; if the stop is not on the
            // route, the first stop's seq 1 is used.
            val seq = if (stopSeq != null && stopSeq > 0) stopSeq
            else gmbResolveStopSeq(routeId, routeSeq, stopId) ?: 1
            val response = gmbApi.getGmbEta(routeId, routeSeq, seq)
            val now = System.currentTimeMillis()
            val etas = response.data?.eta ?: return emptyList()
            etas.mapNotNull { eta ->
                // Prefer the absolute timestamp; fall back to the minute offset.
                val etaMillis = eta.timestamp?.let {
                    try {
                        OffsetDateTime.parse(it).toInstant().toEpochMilli()
                    } catch (e: Exception) {
                        null
                    }
                } ?: run {
                    val diff = eta.diff ?: return@mapNotNull null
                    // diff is in whole minutes, so a diff of 4 becomes now + 240 000 ms.
                    diff.toInt() * 60000L + now
                }
                // Minutes are floored and never negative: an ETA 150 s ahead shows 2, one already
                // passed shows 0.
                val minutes = ((etaMillis - now) / 60000L).toInt().coerceAtLeast(0)
                EtaEntry(
                    route.routeNumber,
                    BusCompany.GMB,
                    route.direction,
                    route.destTc,
                    route.destEn,
                    eta.etaSeq ?: 0,
                    eta.timestamp ?: "",
                    minutes,
                    etaMillis,
                    eta.remarksTc ?: "",
                    eta.remarksEn ?: "",
                    eta.remarksSc ?: "",
                    route.destSc
                )
            }
        } catch (e: Exception) {
            Log.w("BusRepo", "GMB ETA fetch failed for ${route.routeNumber}@$stopId: ${e.message}")
            null
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    //  Route stop persistence
    // ──────────────────────────────────────────────────────────────────────────

    suspend fun persistRouteStops(routes: List<RouteStopEntity>) {
        // Rows are grouped per route so each route's rows are replaced together.
        if (routes.isEmpty()) return
        val routesGrouped = routes.groupBy { it.routeId }
        for ((routeId, stops) in routesGrouped) {
            // deleteRouteStop receives the highest seq among the new rows of the route before they
            // are inserted.
            val maxSeq = stops.maxOf { it.seq }
            // Failures of either DAO call are ignored.
            runCatching { database.routeStopDao().deleteRouteStop(routeId, maxSeq) }
            runCatching { database.routeStopDao().insertRouteStops(stops) }
        }
    }


    /**
     * Preloads data for the route directions that changed since the last preload.
     *
     * [onProgress] is invoked with `(doneCount, totalRoutes)` while the changed routes are prefetched.
     */
    suspend fun preloadAllRoutes(
        mode: PreloadMode = PreloadMode.FOREGROUND,
        onProgress: ((done: Int, total: Int) -> Unit)? = null,
    ): PreloadSummary {
        val background = mode == PreloadMode.BACKGROUND
        // Each mode guards only its own re-entrancy; a background preload is also skipped while
        // the foreground flag ([initialized]) is set.
        val gate = if (background) backgroundPreloadRunning else initialized
        // A background request while a foreground preload holds initialized returns an empty
        // summary at once.
        if (background && initialized.get()) return PreloadSummary(0, 0)
        // compareAndSet claims the flag; a second caller of the same mode finds it set and gets an
        // empty summary.
        if (!gate.compareAndSet(false, true)) return PreloadSummary(0, 0)

        // Holds the summary set at the end of a full run; the early returns inside try give their
        // own summary, and finally still clears the flag.
        val reference = AtomicReference(PreloadSummary(0, 0))
        try {
            // Load the in-memory stop caches; failures are ignored.
            runCatching { loadKmbStopCache() }
            runCatching { loadCtbStopCache() }
            // Sync the bundled timetable seed, then apply the installed data pack; failures are ignored.
            runCatching { TimetableRepository(database).syncFromSeed() }
            runCatching { TimetableRepository(database).applyInstalledDataPack() }

            // Sequential catalogue load in which a failing operator contributes nothing, so a
            // partial list is still preloaded.
            val routes = buildFullRouteList()
            if (routes.isEmpty()) return PreloadSummary(0, 0)

            // Diff: only the directions that changed since the last preload are refreshed.
            val stale = selectStaleRoutes(routes)
            val refreshed = stale.size
            val skipped = routes.size - refreshed
            if (refreshed == 0) {
                // Nothing changed since the last preload — skip the prefetch work.
                Log.d("BusRepo", "PRELOAD diff: nothing stale (refreshed=0 skipped=$skipped)")
                return PreloadSummary(0, skipped)
            }
            Log.d("BusRepo", "PRELOAD diff: refreshing $refreshed of ${routes.size} routes (skipped=$skipped)")

            // ETA prefetch loop with bounded parallelism (lower in background). A failing route is
            // recorded instead of aborting the sweep; a shared counter drives the progress callback.
            val done = AtomicInteger(0)
            // Stale routes run in chunks of 12 (4 in background), each chunk awaited before the
            // next starts, so 30 stale routes run as 12, 12 and 6.
            val parallel = if (background) 4 else 12
            val failed = mutableListOf<BusRoute>()

            coroutineScope {
                for (chunk in stale.chunked(parallel)) {
                    chunk.map { route ->
                        async {
                            try {
                                prefetchRoute(route)
                            } catch (e: Exception) {
                                // The list is kept under a lock because several asyncs may add to
                                // it at once.
                                synchronized(failed) { failed.add(route) }
                            }
                            // The fetchers catch a cancellation themselves, so a cancelled
                            // preload ends here, before its progress is reported.
                            ensureActive()
                            onProgress?.invoke(done.incrementAndGet(), refreshed)
                        }
                    }.awaitAll()
                }
            }

            // refreshed counts every stale route attempted, including any that failed.
            reference.set(PreloadSummary(refreshed = refreshed, skipped = skipped))
        } finally {
            // Reset this mode's flag on every exit path.
            gate.set(false)
        }
        return reference.get()
    }

    /**
     * Room is checked first with no coordinate test, unlike getCtbStopInfo; then the in-memory
     * master by linear search; then the stop API, whose answer is stored in Room. The placeholder
     * at the end is not stored.
     */
    suspend fun getKmbStopInfo(stopId: String): com.welvonia.hkbuseta.api.models.KmbStop {
        database.cachedStopDao().findByStopId(stopId)?.let {
            return com.welvonia.hkbuseta.api.models.KmbStop(
                stop = stopId,
                nameEn = it.nameEn,
                nameTc = it.nameTc,
                nameSc = it.nameSc,
                lat = it.lat.toString(),
                long = it.lng.toString()
            )
        }
        val kmbFound = loadKmbStopCache().firstOrNull { it.stop == stopId }
        if (kmbFound != null) return kmbFound
        try {
            val detail = kmbApi.getKmbStop(stopId).data
            database.cachedStopDao().insertAll(listOf(CachedStopEntity(
                stopId = stopId,
                company = "KMB",
                nameTc = detail.nameTc,
                nameEn = detail.nameEn,
                nameSc = detail.nameSc,
                lat = detail.lat.toDoubleOrNull() ?: 0.0,
                lng = detail.long.toDoubleOrNull() ?: 0.0,
            )))
            return detail
        } catch (e: Exception) { }
        // Placeholder when the stop can be neither found nor fetched.
        return com.welvonia.hkbuseta.api.models.KmbStop(
            stop = stopId,
            nameEn = "New stop (name pending)",
            nameTc = "新站未定站名",
            nameSc = "新站未定站名",
            lat = "0",
            long = "0"
        )
    }

    
    // Preload the CTB stop cache
    suspend fun preloadCtbStopCache() {
        loadCtbStopCache()
    }

    /**
     * Add a stop to favorites
     */
    suspend fun addFavorite(item: FavoriteItem): Long {
        // Check for exact match
        val favoriteDao = database.favoriteDao()
        // The same stop and seq under the requested bound returns the existing id instead of
        // adding a duplicate.
        val sameRoute = favoriteDao.findRoute(
            item.company.code,
            item.routeNumber,
            item.bound,
        )
        
        var existing = sameRoute.firstOrNull { it.stopId == item.stopId && it.seq == item.seq }
        if (existing != null) {
            return existing.id
        }

        // Also check the same company and route under any bound
        val existingByStop = favoriteDao.findByStop(item.company.code, item.routeNumber)
        // A favourite with the same stop and seq under another bound also counts as existing, so
        // one stop visit is favourited once per route.
        existing = existingByStop.firstOrNull { it.stopId == item.stopId && it.seq == item.seq }
        if (existing != null) {
            return existing.id
        }

        // Look up the stop's coordinates
        val coords = try { getStopCoordinates(item.stopId) } catch (_: Throwable) { null }
        val lat = coords?.first ?: 0.0
        val lng = coords?.second ?: 0.0
        val addedAt = System.currentTimeMillis()

        // Position at end
        val maxPos = database.favoriteDao().getMaxPosition()
        // Appended after the current highest position.
        val favEntity = FavoriteEntity(
            company = item.company.code,
            routeNumber = item.routeNumber,
            bound = item.bound,
            serviceType = item.serviceType,
            stopId = item.stopId,
            stopNameTc = item.stopNameTc,
            stopNameEn = item.stopNameEn,
            stopNameSc = item.stopNameSc,
            destTc = item.destTc,
            destEn = item.destEn,
            destSc = item.destSc,
            originTc = item.originTc,
            originEn = item.originEn,
            originSc = item.originSc,
            seq = item.seq,
            lat = lat,
            lng = lng,
            createdAt = addedAt,
            position = maxPos + 1,
        )
        database.favoriteDao().upsert(favEntity)
        // Returns the id held by the entity object passed to upsert.
        return favEntity.id
    }

    /**
     * Builds one ordered stop list for a KMB route number and bound by slotting the extra stops of
     * every service type into service type 1's order; other companies get their plain stops.
     */
    suspend fun getMergedKmbRouteStops(route: BusRoute): List<BusStop> {
        if (route.company != BusCompany.KMB) return getRouteStops(route)

        val siblings = getAllRoutes().filter {
            it.company == BusCompany.KMB &&
                it.routeNumber.equals(route.routeNumber, ignoreCase = true) &&
                it.bound == route.bound
        }
        // Each service type's stops are fetched; the key strips leading zeros, so "01" and "1"
        // share a key, and types with no stops are skipped.
        val legsByGroup = siblings.mapNotNull { sibling ->
            val seqs = runCatching { getRouteStops(sibling) }.getOrDefault(emptyList())
            if (seqs.isEmpty()) null else stripLeadingZeros(sibling.serviceType) to seqs
        }.toMap()

        if (legsByGroup.isEmpty()) return emptyList()
        // With a single usable service type no merge is needed.
        if (legsByGroup.size == 1) return legsByGroup.values.first()

        // The stops of the other service types are slotted into service type 1's order
        // between the shared stops; without a usable ordering the result stays null.
        val ordered = legsByGroup.mapValues { (_, legSeqs) -> legSeqs.map { it.seq to it.stopId } }
        // Service types are visited in text order, which also orders stops inserted at the same
        // place.
        val opGroups = ordered.keys.sortedBy { it }
        val backbone = ordered["1"]?.map { it.second }
        val chain: Pair<List<Pair<String, String>>?, List<String>> = if (backbone == null) {
            null to listOf("no_st1")
        } else {
            // rank gives each backbone stop its index; backbone A, B, C gives 0, 1, 2.
            val rank = backbone.withIndex().associate { (index, stopId) -> stopId to index }
            val routeA = mutableMapOf<Int, MutableList<Pair<String, String>>>()
            val qualityFlags = mutableListOf<String>()
            for (opGroup in opGroups) {
                if (opGroup == "1") continue
                val stopIds = ordered.getValue(opGroup).map { it.second }
                val ranks = stopIds.mapNotNull { rank[it] }.toMutableList()
                // Shared stops must appear in backbone order; a type that visits them out of order
                // is flagged and the whole merge is abandoned.
                if (ranks != ranks.sorted()) {
                    qualityFlags += "st$opGroup:non_monotonic"
                    continue
                }
                if (ranks.isEmpty()) {
                    qualityFlags += "st$opGroup:no_shared_stop"
                    continue
                }
                // Non-shared stops are buffered until the next shared stop and inserted before it.
                // Example: backbone A, B, C and type 2 stops A, X, C, Y: X waits and is placed
                // before C; Y follows the last anchor C and goes to index 3, after the backbone.
                // The chain becomes A, B, X, C, Y.
                var prevAnchor = ranks.first()
                val tail = mutableListOf<Pair<String, String>>()
                for ((_, stopId) in ordered.getValue(opGroup)) {
                    val anchor = rank[stopId]
                    if (anchor != null) {
                        routeA.getOrPut(anchor) { mutableListOf() }.addAll(tail)
                        tail.clear()
                        prevAnchor = anchor
                    } else {
                        tail.add(opGroup to stopId)
                    }
                }
                // Stops after the last shared stop go right after that anchor's backbone position.
                routeA.getOrPut(prevAnchor + 1) { mutableListOf() }.addAll(tail)
            }
            when {
                qualityFlags.isNotEmpty() -> null to qualityFlags
                else -> {
                    val chainStops = mutableListOf<Pair<String, String>>()
                    for (r in backbone.indices) {
                        // At each backbone index the inserted stops come first, sorted by service
                        // type text, then the backbone stop itself.
                        routeA[r]?.let { chainStops.addAll(it.sortedBy { entry -> entry.first }) }
                        chainStops.add("1" to backbone[r])
                    }
                    routeA[backbone.size]?.let { chainStops.addAll(it.sortedBy { entry -> entry.first }) }
                    chainStops to emptyList()
                }
            }
        }

        // Without a merge, the requested service type's own stops are returned, else type 1's,
        // else any type's.
        val merged = chain.first ?: return legsByGroup[stripLeadingZeros(route.serviceType)]
            ?: legsByGroup["1"]
            ?: legsByGroup.values.first()
        // Each chain entry is looked up in its own service type's list, then in any list; seq is
        // renumbered from 1, and dir holds the service type for inserted stops and "" for backbone
        // stops.
        return merged.mapIndexedNotNull { index, (serviceGroup, stopId) ->
            val stopInGroup = legsByGroup[serviceGroup]?.firstOrNull { it.stopId == stopId }
            val stop = stopInGroup ?: legsByGroup.values.flatten().firstOrNull { it.stopId == stopId }
            if (stop != null) {
                stop.copy(
                    seq = index + 1,
                    dir = if (serviceGroup == "1") "" else serviceGroup,
                )
            } else null
        }
    }

    /** Create a new custom group. Returns null if already at the limit (8) or the name is blank. */
    suspend fun addFavoriteGroup(name: String): FavoriteGroupEntity? {
        val dao: FavoriteGroupDao = database.favoriteGroupDao()
        // The highest position stands in for the group count, with the inbox at 0: groups at 0 to
        // 3 give 3, and the new group takes position 4.
        val maxPos = dao.getMaxPosition()
        if ((maxPos ?: 0) >= MAX_FAVORITE_GROUPS) return null
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return null
        // User groups get a "user_<uuid>" id, a prefix the inbox and preset ids do not use.
        val uuid = java.util.UUID.randomUUID().toString()
        val groupId = "user_$uuid"
        val pos = (maxPos ?: 0) + 1
        val entity = FavoriteGroupEntity(
            id = groupId,
            name = trimmed,
            position = pos,
            isLocked = false,
            createdAt = System.currentTimeMillis()
        )
        dao.upsert(entity)
        return entity
    }

    /**
     * Fetch ETAs for a route/stop, merging in the ETAs of the matching stop on the
     * aligned sibling route.
     *
     * Falls back to primary-only when no sibling stop is found.
     */
    suspend fun getMergedStopEta(route: BusRoute, stop: BusStop): List<EtaEntry>? {
        // The primary leg is fetched first and returned alone when no sibling stop is found or the
        // search throws.
        val primary = getStopEta(route, stop.stopId, stop.sequence)
        val aligned = try { findSiblingStop(route, stop, 100.0) } catch (e: Throwable) { null } ?: run {
            Log.d("MERGE_SYNC", "NO_SIBLING route=${route.company}/${route.routeNumber}/${route.direction} stop=${stop.stopId} name=${stop.nameTc} → returning primary=${primary?.size ?: "null"}")
            return primary
        }
        // The sibling's ETAs go through getStopEta as well, so both legs are cached separately.
        val secondary = getStopEta(aligned.first, aligned.second.stopId, aligned.second.sequence)
        // A null leg counts as missing; an empty secondary keeps primary as is; an empty primary
        // with a non-empty secondary still runs through deduplicateMergedEtas.
        val result = when {
            primary == null && secondary == null -> null
            primary == null -> secondary
            secondary.isNullOrEmpty() -> primary
            else -> {
                // Merge and deduplicate.
                val merged = ArrayList(primary + secondary)
                deduplicateMergedEtas(merged)
            }
        }
        // Diagnostics are logged only for the first two stops of the route.
        if (stop.sequence <= 2) {
            val sEtas = result?.take(3)?.map { "${it.company}:${it.etaMinutes}m" }
            Log.d("MERGE_SYNC", "route=${route.company}/${route.routeNumber}/${route.direction} seq=${stop.sequence} primary(${primary?.size}) + sib(${aligned.first.company}/${aligned.second.stopId}) secondary(${secondary?.size}) = result(${result?.size}) | result_etas=${sEtas}")
        }
        return result
    }

    /** Preloads the KMB stop cache. */
    suspend fun preloadKmbStopCache() {
        loadKmbStopCache()
    }

    /**
     * Find the other joint operator's (KMB/CTB) route with the same number whose terminus
     * stops lie nearest to this route's terminus stops. Returns null when the best match
     * is farther away than [searchRadius]; falls back to a sibling whose stops
     * could not be loaded when no sibling could be scored.
     */
    suspend fun alignedSibling(route: BusRoute): BusRoute? {
        val jointCompanies = setOf(BusCompany.KMB, BusCompany.CTB)
        // Only KMB and CTB are treated as joint operators; other companies return null at once.
        if (route.company !in jointCompanies) return null

        val allRoutes = getAllRoutes()

        // Siblings: other joint operator, same route number.
        val siblingCandidates = allRoutes
            .filter { it.routeNumber.equals(route.routeNumber, ignoreCase = true)
                    && it.company != route.company
                    && it.company in jointCompanies }

        if (siblingCandidates.isEmpty()) return null

        // Stops are ordered by sequence, so the first and last are the termini.
        val myStops = (try { getRouteStops(route) } catch (e: Throwable) { null })
            ?.sortedBy { it.sequence } ?: emptyList()
        // When this route's own stops cannot be loaded there is nothing to score, so the first
        // candidate is returned unchecked.
        if (myStops.isEmpty()) return siblingCandidates.firstOrNull()
        val myFirst = myStops.first()
        val myLast = myStops.last()

        var best: BusRoute? = null
        var bestScore = Double.MAX_VALUE
        var bestStopCount = -1
        var fallback: BusRoute? = null
        for (sib in siblingCandidates) {
            val sibStops = (try { getRouteStops(sib) } catch (e: Throwable) { null })
                ?.sortedBy { it.sequence } ?: emptyList()
            if (sibStops.isEmpty()) {
                // Remember the first sibling whose stops could not be loaded.
                if (fallback == null) fallback = sib
                continue
            }
            // The score is the sum of both terminus gaps in km: first stops 0.3 km apart and last
            // stops 0.5 km apart score 0.8.
            val score =
                haversineDistanceKm(myFirst.latitude, myFirst.longitude, sibStops.first().latitude, sibStops.first().longitude) +
                haversineDistanceKm(myLast.latitude, myLast.longitude, sibStops.last().latitude, sibStops.last().longitude)
            // A clearly nearer pair of termini wins; within 1.5 km the route with more stops wins.
            if (score < bestScore - 1.5 || (abs(score - bestScore) <= 1.5 && sibStops.size > bestStopCount)) {
                bestScore = score
                best = sib
                bestStopCount = sibStops.size
            }
        }
        if (best == null) {
            // Every sibling failed to load, so the first failed one is returned without a distance
            // check.
            best = fallback
        } else if (bestScore > searchRadius) {
            // A best score above searchRadius (3 km) is treated as not joint, and null is
            // returned.
            Log.w("JOINT_ETA", "alignedSibling: REJECTED namesake ${best.company}/${best.routeNumber}/${best.direction} for ${route.company}/${route.routeNumber}/${route.direction} — terminus gap ${"%.2f".format(bestScore)}km > ${searchRadius}km (not joint)")
            best = null
        }
        if (best != null && best === fallback) {
            Log.w("JOINT_ETA", "alignedSibling: using FALLBACK sibling (CTB stops failed to load) for ${route.routeNumber}")
        }
        Log.d("JOINT_ETA", "alignedSibling: ${route.company}/${route.routeNumber}/${route.direction} → ${best?.company}/${best?.routeNumber}/${best?.direction} score=${"%.2f".format(bestScore)}km")
        return best
    }

    /**
     * Cleared by reset when a data pack is installed.
     */
    var cachedStops: ArrayList<BusStop>? = null

    // 每條 MTR 路線號碼最近一次取得嘅站點資料
    private val mtrStopCache = LinkedHashMap<String, List<MtrBusStop>>()

    // 按站點序列取得 MTR 巴士 ETA；K65 / K65A 會另外寫診斷日誌。
    suspend fun getMtrEtasForRoute(
        route: BusRoute,
        stopEtas: List<BusStop>
    ): Map<String, List<EtaEntry>> {
        // One schedule request covers every stop of the route; a null response, a non-"0" status
        // or no stops gives an empty map.
        val mtrResponse = fetchMtrSchedule(route.routeNumber) ?: return emptyMap()
        if (mtrResponse.status != null && mtrResponse.status != "0") return emptyMap()

        val busStops = mtrResponse.busStop ?: return emptyMap()
        if (busStops.isEmpty()) return emptyMap()

        val routeNumber = route.routeNumber
        val direction = route.direction
        // Stores the latest stop data for this route number, which getMtrStopEta falls back to
        // when its own fetch fails.
        mtrStopCache[routeNumber] = busStops

        val stopMap = busStops.associateBy { it.busStopId }
        // lineRef to the stop ids it serves, built from the buses listed at each stop.
        val routesMap = groupStopIdsByRoute(busStops)
        // The outbound lineRef is the one whose stops best match the static outbound stop
        // positions; inbound is any other lineRef, or the same one when the schedule has only one.
        val dirOj = pickClosestRouteKey(routeNumber, routesMap)
        val dirIj = routesMap.keys.firstOrNull { it != dirOj } ?: dirOj
                if (routeNumber == "K65" || routeNumber == "K65A") Log.d("K65_DIAG", "$routeNumber bound=$direction oj=$dirOj ij=$dirIj")

        val currentTs = System.currentTimeMillis()
        val result = mutableMapOf<String, List<EtaEntry>>()

        // Each requested stop gets an entry keyed "stopId#seq", even when empty.
        stopEtas.forEach { stopInfo ->
            val key = "${stopInfo.stopId}#${stopInfo.seq}"

            val mtrDirection = if (direction?.uppercase(Locale.ROOT) == "I") dirIj else dirOj

            // Maps the asset stop id to the schedule's id for the chosen lineRef, through an alias
            // or identical coordinates.
            val targetStopId = resolveMtrStopId(
                stopInfo.stopId,
                mtrDirection,
                stopMap,
                routesMap
            )

            val stopSchedule = stopMap[targetStopId]
            if ((routeNumber == "K65" || routeNumber == "K65A") && stopInfo.seq == 1) {
                Log.d("K65_DIAG", "$routeNumber bound=$direction dirJourney=$mtrDirection stop1 asset=${stopInfo.stopId} feed=$targetStopId buses=${stopSchedule?.bus?.map { it.lineRef }}")
            }
            val otherDir = routesMap.keys.firstOrNull { it != mtrDirection }
            val selectedLatLng = targetStopId?.let { getMtrStopGeoMap()[it] }
            // otherTerminals stays empty when there is no other lineRef or the target stop has no
            // coordinates, which turns the shared check off.
            val otherTerminals = if (otherDir != null && selectedLatLng != null) routesMap[otherDir] ?: emptyList() else emptyList()
            val selectedGeo = selectedLatLng?.let { Pair(it.lat, it.lng) }
            val sharedWithOtherDir = otherDir != null && otherTerminals.filter { it != targetStopId }.any { tid -> getMtrStopGeoMap()[tid]?.let { Pair(it.lat, it.lng) } == selectedGeo }
            // When sharedWithOtherDir holds, the stop's schedule is used only if one of its buses carries a
            // lineRef equal to mtrDirection. Otherwise the stop gets an empty list.
            val applicable = stopSchedule?.takeIf { !sharedWithOtherDir || it.bus?.any { b -> b.lineRef == mtrDirection } == true }

            // At most three buses are used. A bus 330 s away arrives at now + 330 000 ms and shows
            // 5 minutes; a bus without usable times shows 0 minutes at the current time.
            val etas = applicable?.bus?.take(3)?.mapIndexed { index, bus ->
                val (seconds, isDeparted) = parseEtaSeconds(bus)
                val arrivalTime = currentTs + if (isDeparted) 0L else seconds * 1000L
                val displayMin = if (isDeparted) 0 else seconds / 60
                EtaEntry(
                    routeNumber = route.routeNumber,
                    company = BusCompany.MTR,
                    bound = route.direction,
                    destTc = "",
                    destEn = "",
                    etaSeq = index + 1,
                    etaTime = arrivalTime.let { java.time.Instant.ofEpochMilli(it).toString() },
                    etaMinutes = displayMin,
                    etaEpochMillis = arrivalTime,
                    remarkEn = bus.departureTimeText ?: "",
                    remarkTc = bus.departureTimeText ?: "",
                    remarkSc = bus.departureTimeText ?: "",
                    destSc = "",
                    dataTimestamp = ""
                )
            } ?: emptyList()

            result[key] = etas
        }
        return result
    }

    suspend fun getMtrStopEta(
        route: BusRoute,
        stopId: String,
    ): List<EtaEntry>? {
        return try {
            // A fresh schedule is fetched each time; the cached one is used only when the fetch
            // fails. A non-"0" status returns an empty list without caching.
            val schedule = fetchMtrSchedule(route.routeNumber)?.let {
                // A non-null status other than "0" returns an empty list without touching the
                // cache.
                if (it.status != "0" && it.status != null) return emptyList()
                it.busStop ?: emptyList()
            }?.also {
                mtrStopCache[route.routeNumber] = it
            } ?: mtrStopCache[route.routeNumber] ?: return emptyList()

            val stopMap = schedule.associateBy { it.busStopId }
            val routesMap = groupStopIdsByRoute(schedule)
            val dirOj = pickClosestRouteKey(route.routeNumber, routesMap)
            val dirIj = routesMap.keys.firstOrNull { it != dirOj } ?: dirOj

            val mtrDirection = if (route.direction?.uppercase(Locale.ROOT) == "I") dirIj else dirOj
            val targetStopId = resolveMtrStopId(
                stopId,
                mtrDirection,
                stopMap,
                routesMap
            )
            // The resolved id must exist in the schedule; otherwise the stop has no ETAs.
            val stopSchedule = schedule.firstOrNull { it.busStopId == targetStopId } ?: return emptyList()
            val otherDir = routesMap.keys.firstOrNull { it != mtrDirection }
            val selectedLatLng = getMtrStopGeoMap()[targetStopId]
            val otherTerminals = if (otherDir != null && selectedLatLng != null) routesMap[otherDir] ?: emptyList() else emptyList()
            val selectedGeo = selectedLatLng?.let { Pair(it.lat, it.lng) }
            val sharedWithOtherDir = otherDir != null && otherTerminals.filter { it != targetStopId }.any { tid -> getMtrStopGeoMap()[tid]?.let { Pair(it.lat, it.lng) } == selectedGeo }

            // Verify bus directions
            if (stopSchedule.bus?.any { it.lineRef == mtrDirection } != true && sharedWithOtherDir) return emptyList()
            // A stop entry without a bus list has no ETAs.
            val busList = stopSchedule.bus ?: return emptyList()

            // Same conversion as getMtrEtasForRoute, but the current time is read per bus.
            busList.take(3).mapIndexed { index, bus ->
                val (seconds, isDeparted) = parseEtaSeconds(bus)
                val arrivalTime = System.currentTimeMillis() + if (isDeparted) 0L else seconds * 1000L
                val displayMin = if (isDeparted) 0 else seconds / 60
                EtaEntry(
                    routeNumber = route.routeNumber,
                    company = BusCompany.MTR,
                    bound = route.direction,
                    destTc = "",
                    destEn = "",
                    etaSeq = index + 1,
                    etaTime = arrivalTime.let { java.time.Instant.ofEpochMilli(it).toString() },
                    etaMinutes = displayMin,
                    etaEpochMillis = arrivalTime,
                    remarkEn = bus.departureTimeText ?: "",
                    remarkTc = bus.departureTimeText ?: "",
                    remarkSc = bus.departureTimeText ?: "",
                    destSc = "",
                    dataTimestamp = ""
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Fetches MTR ETAs for each (route, stop) pair concurrently; results keep input order, a
     * failed fetch leaves null in its slot, and every pair goes through getMtrStopEta whatever the
     * route's company.
     */
    suspend fun refreshNearbyEtas(nearby: List<Pair<BusRoute, String>>) = coroutineScope {
        nearby.map { (route, stopId) -> async { getMtrStopEta(route, stopId) } }.awaitAll()
    }
    var cachedMap: Map<String, Any?> = emptyMap()

    val lazyMap: Map<String, Any?> by lazy { emptyMap<String, Any?>() }

    /**
     * For a circular CTB route whose terminus is visited twice, adds buses projected from the
     * neighbouring stop's CTB ETAs that the terminus feed does not show.
     */
    suspend fun backfillCircularCtb(
        routeNum: String,
        stopId: String,
        seq: Int,
        serviceType: String,
        ctbEtas: List<EtaEntry>,
        kmbEtas: List<EtaEntry>?,
        ctbRoute: BusRoute,
        kmb: BusRoute?,
        ctbStops: List<BusStop>,
        kmbStops: List<BusStop>
    ): List<EtaEntry> {
        val stopEntries = ctbStops.filter { it.stopId == stopId }
        if (stopEntries.size < 2) return ctbEtas  // stop is not visited twice on this route

        // The first visit is the head and the last the tail; a stop visited three times is only
        // handled at those two.
        val headSeq = stopEntries.minOf { it.seq }
        val tailSeq = stopEntries.maxOf { it.seq }
        val atHead = seq == headSeq
        val atTail = seq == tailSeq
        if (!atHead && !atTail) return ctbEtas  // not terminus

        // Neighbouring stop: one seq after the head, or one seq before the tail
        val upstreamSeqCtb = if (atHead) seq + 1 else seq - 1
        // The neighbour seq is seq + 1 at the head and seq − 1 at the tail; KMB stops are matched
        // by the same seq number.
        val ctbUpstreamStop = ctbStops.find { it.seq == upstreamSeqCtb } ?: return ctbEtas
        val kmbUpstreamStop = kmbStops.find { it.seq == upstreamSeqCtb }

        // Get KMB ETA at upstream stop
        val kmbUpstreamEtas = if (kmbUpstreamStop != null && kmb != null) {
            // KMB ETAs exist only when a KMB route and stop list were passed; getStopEta passes
            // neither, so there the offset comes from circularTravels.
            getKmbStopEta(kmb, kmbUpstreamStop.stopId, kmbUpstreamStop.seq)
        } else null

        // Derive travel time between the terminus and the neighbouring stop from the KMB ETAs
        val travelOffset = if (atHead) {
            // At the head the neighbour comes later, so the offset is neighbour minus terminus; at
            // the tail the order flips. KMB 4 minutes at the head and 7 at the neighbour give 3.
            minutesBetween(kmbEtas, kmbUpstreamEtas)
        } else {
            minutesBetween(kmbUpstreamEtas, kmbEtas)
        }

        // Use derived offset or fallback to the per-route table
        val arrivalOffset = travelOffset
            ?: circularTravels[routeNum]?.let { travel ->
                if (atHead) travel.head else travel.tail
            }
            ?: return ctbEtas   // no data

        // Get CTB upstream ETA (drives the backfill)
        val ctbUpstreamEtas = getCtbStopEta(ctbRoute, ctbUpstreamStop.stopId, null) ?: emptyList()

        val result = ctbEtas.toMutableList()
        // Greedy time-window pairing (NOT sequential): each existing ETA takes the closest unused upstream slot
        val usedSlots = BooleanArray(ctbUpstreamEtas.size)
        // Existing ETAs are paired soonest first; each takes the unused upstream projection
        // closest in minutes, however far, and projections outside 1 to 240 minutes are ignored.
        for (gEta in ctbEtas.sortedBy { it.etaMinutes }) {
            var bestIdx = -1; var bestStart = Int.MAX_VALUE
            for (ci in ctbUpstreamEtas.indices) {
                if (usedSlots[ci]) continue
                // Projection onto this stop: at the head a bus due at the neighbour in x minutes
                // is at the terminus at x − offset; at the tail it reaches the terminus at x +
                // offset.
                val start = if (atHead) ctbUpstreamEtas[ci].etaMinutes - arrivalOffset
                            else ctbUpstreamEtas[ci].etaMinutes + arrivalOffset
                if (start !in 1..240) continue
                val d = abs(gEta.etaMinutes - start)
                if (d < bestStart) { bestStart = d; bestIdx = ci }
            }
            if (bestIdx >= 0) usedSlots[bestIdx] = true
        }
        // Unpaired CTB slots = backfilled buses
        for (ci in ctbUpstreamEtas.indices) {
            // Example at the tail with offset 3: neighbour ETAs 2, 9, 15 project to 5, 12, 18;
            // existing 5 and 12 take the first two, so one bus at 18 minutes is added as
            // backfilled.
            if (usedSlots[ci]) continue
            val start = if (atHead) ctbUpstreamEtas[ci].etaMinutes - arrivalOffset
                        else ctbUpstreamEtas[ci].etaMinutes + arrivalOffset
            if (start !in 1..240) continue
            val u = ctbUpstreamEtas[ci]
            result += EtaEntry(u.routeNumber, BusCompany.CTB, serviceType, u.destTc, u.destEn,
                u.etaSeq, "", start, etaMillisFromMinutes(start, ""), "回補",
                "backfilled", "", u.destSc, "")
        }

        val dir = if (atHead) "HEAD" else "TAIL"
        val bfCtb = ctbUpstreamEtas.map { it.etaMinutes }
        val bfKmb = ctbEtas.map { it.etaMinutes }
        val bfAdded = result.filter { it.remarkTc == "回補" }.map { it.etaMinutes }
        Log.d("JOINT_ETA", "BACKFILL $dir seq=$seq stop=$stopId travel=$arrivalOffset adjCtb=[$bfCtb] existing=[$bfKmb] added=[$bfAdded]")

        return result
    }

    // Fills in coordinates for favourites that were saved without them
    @Suppress("UNCHECKED_CAST")
    suspend fun backfillFavoriteCoordinates() {
        val db = database
        for (fav in db.favoriteDao().getAll()) {
            if (fav.lat == 0.0 && fav.lng == 0.0) {
                val pair = runCatching {
                    getStopCoordinates(fav.stopId) as Pair<Double, Double>?
                }.getOrNull()
                Log.d("BusRepo", "backfill ${fav.stopId} -> $pair")
                if (pair != null) {
                    db.favoriteDao().update(fav.copy(lat = pair.first, lng = pair.second))
                }
            }
        }
    }

    lateinit var stopRouteIndex: Map<*, *>

    lateinit var loadedRoutes: ArrayList<BusRoute>
    lateinit var loadedStops: ArrayList<*>

    suspend fun pushFavorites(
        favorites: List<Long>,
    ) {
        if (favorites.isNotEmpty()) {
            database.favoriteDao().deleteByIds(favorites)
        }
    }

    fun buildCustomRoute(
        company: BusCompany,
        routeNo: String,
        stops: List<CustomStop>,
    ): BusRoute {
        val origin =
            stops.firstOrNull()?.name?.takeIf { it.isNotEmpty() } ?: routeNo
        val destination =
            stops.lastOrNull()?.name?.takeIf { it.isNotEmpty() } ?: routeNo
        val key = "${company.code}_$routeNo"
        val circular = ctbCircularNames[key]
        val bracket = circular?.first ?: destination
        val full = circular?.second ?: destination
        val dest = circular?.third ?: destination
        val dest2 = LangPrefs.localize(bracket, dest, full)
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
        if (companies.isEmpty()) {
            return "[]"
        }
        val stopMeta = LinkedHashMap<String, NearbyStopMeta>()
        val stopChips = LinkedHashMap<String, MutableList<NearbyRouteChip>>()

        runCatching {
            val tuples = database.routeStopDao().getStopsInBounds(minLat, maxLat, minLng, maxLng)
            for (tuple in tuples) {
                // 沒有座標的站不顯示
                if (tuple.lat == 0.0 && tuple.lng == 0.0) continue
                if (stopMeta[tuple.stopId] == null) {
                    stopMeta[tuple.stopId] =
                        NearbyStopMeta(tuple.lat, tuple.lng, tuple.nameTc, tuple.nameEn, tuple.nameSc)
                }
                val chips = stopChips.getOrPut(tuple.stopId) { ArrayList() }
                // 去掉目的地尾部括號內的 2–6 位代碼
                val dest = tuple.destTc?.let {
                    Regex("\\s*\\([A-Z0-9]{2,6}\\)$").replace(it, "").trim()
                } ?: ""
                chips.add(NearbyRouteChip(tuple.company, tuple.routeNumber, tuple.bound, tuple.seq, dest, ""))
            }
        }

        runCatching {
            val stopMaster = loadGmbStopMaster()
            val stopRoutes = loadGmbStopRoutes()
            if (stopMaster.isEmpty() || stopRoutes.isEmpty()) return@runCatching
            val routes = loadGmbRoutes()
            if (routes.isEmpty()) return@runCatching
            for ((_, stop) in stopMaster) {
                if (stop.enabled == false ||
                    stop.lat < minLat || stop.lat > maxLat ||
                    stop.lng < minLng || stop.lng > maxLng
                ) {
                    continue
                }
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
                    chips.add(NearbyRouteChip("GMB", route.routeNumber, route.bound, -1, route.destTc, route.id))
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
                        traditional == null -> chip.company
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
            stops.add(NearbyStopJson(stopId, meta.lat, meta.lng, meta.tc, meta.en, meta.sc, routes))
        }
        return gson.toJson(stops)
    }


    suspend fun renameFavoriteGroup(groupId: String, newName: String): Boolean {
        if (groupId == "inbox") return false
        val name = newName.trim()
        if (name.isEmpty()) return false
        database.favoriteGroupDao().rename(groupId, name)
        return true
    }

    suspend fun getRouteSegSamples(
        routeNumber: String,
        company: BusCompany,
        bound: String
    ): Map<Int, List<Long>> {
        val entities = database.avgStopCacheDao().findByRouteDirection(routeNumber, company.name, bound)
        return entities.associate { e ->
            e.fromSeq to (e.samples.split(',').mapNotNull { s -> s.toLongOrNull() })
        }
    }

    suspend fun reorderAlights(alightIds: ArrayList<String>) {
        val dao = database.alightTargetDao()
        alightIds.forEachIndexed { index, id ->
            val parts = id.split("_", limit = 3)
            if (parts.size == 3) {
                // The middle part runs up to the last underscore, the rest follows it
                val first = parts[0]
                val lastSeparator = id.lastIndexOf('_')
                val middle = id.substring(first.length + 1, lastSeparator)
                val last = id.substring(lastSeparator + 1)
                dao.updatePosition(first, middle, last, index)
            }
        }
    }

    suspend fun buildFullRouteList(): List<BusRoute> {
        val kmb = runCatching { loadKmbRoutes() }.getOrElse { emptyList() }
        val ctb = runCatching { loadCtbRoutes() }.getOrElse { emptyList() }
        val mtr = runCatching { loadAllRoutes() }.getOrElse { emptyList() }
        val nlb = runCatching { loadNlbRoutes() }.getOrElse { emptyList() }
        val gmb = runCatching { loadGmbRoutes() }.getOrElse { emptyList() }
        return kmb + ctb + mtr + nlb + gmb
    }

    suspend fun getNlbStopEta(route: BusRoute, stopId: String): List<EtaEntry>? {
        return try {
            val numericRouteId = nlbNumericRouteId(route) ?: return emptyList()
            val etas = nlbApi.getNlbEta(numericRouteId, stopId)
            val estimates = etas.estimatedArrivals ?: return emptyList()
            val nowMillis = System.currentTimeMillis()
            val results = mutableListOf<Triple<NlbEta, Int, Long>>()
            for (entry in estimates) {
                val estimatedIso = entry.estimatedArrivalTime
                if (estimatedIso.isNullOrEmpty()) {
                    continue
                }
                val parsedIso = try {
                    LocalDateTime.parse(estimatedIso, timestampFormatter)
                        .atZone(ZoneId.of("Asia/Hong_Kong"))
                        .toInstant()
                        .toString()
                } catch (_: Exception) {
                    null
                }
                if (parsedIso == null) {
                    continue
                }
                val etaMillis = try {
                    Instant.parse(parsedIso).toEpochMilli()
                } catch (e: Throwable) {
                    null
                }
                if (etaMillis == null || etaMillis <= nowMillis - 30_000L) {
                    continue
                }
                val minutes = minutesUntil(parsedIso)
                val millis = etaMillisFromMinutes(minutes, parsedIso)
                results.add(Triple(entry, minutes, millis))
            }
            results.sortedBy { it.third }
                .take(3)
                .mapIndexed { index, triple ->
                    val eta = triple.first
                    EtaEntry(
                        routeNumber = route.routeNumber,
                        company = BusCompany.NLB,
                        bound = route.bound,
                        destTc = route.destTc,
                        destEn = route.destEn,
                        etaSeq = index + 1,
                        etaTime = eta.estimatedArrivalTime ?: "",
                        etaMinutes = triple.second,
                        etaEpochMillis = triple.third,
                        remarkTc = if (eta.noGps == "1") "預定班次" else "",
                        remarkEn = if (eta.noGps == "1") "Scheduled" else "",
                        remarkSc = if (eta.noGps == "1") "预定班次" else "",
                        destSc = route.destSc
                    )
                }
        } catch (e: Exception) {
            null
        }
    }

    // English origin/destination text per GMB route id, loaded once from the bundled seed
    private var gmbEndpointsEn: Map<String, String>? = null
    private var gmbRoutes: List<BusRoute>? = null
    // "routeNo|bound" -> GMB route id
    private val gmbRouteIds = LinkedHashMap<String, String>()

    suspend fun getRouteStops(route: BusRoute): List<BusStop> {
        if (route.id.endsWith("_CUSTOM")) {
            val customStops = loadCustomRoutes()[route.routeNumber]
            if (customStops.isNullOrEmpty()) return emptyList()
            return customStops.map { stop ->
                BusStop(
                    stop.stopId, stop.name, stop.nameEn, stop.name, stop.lat, stop.lng, stop.seq,
                    stopCode = stop.stopId, dir = stop.dir
                )
            }
        }

        val routeKey = if (route.company == BusCompany.NLB) {
            "NLB_" + (nlbNumericRouteId(route) ?: route.id.removePrefix("NLB_"))
        } else {
            route.id
        }

        if (route.company == BusCompany.CTB) ensureCtbVariantDrops()

        val cached = database.routeStopDao().getStopsForRoute(routeKey)
        if (cached.isNotEmpty()) {
            val age = System.currentTimeMillis() - cached.first().cachedAt
            val neverRefresh = settings.stopCacheRefreshMode.first() == "never"
            val withinWeek = age < 604800000L
            val withinHalfHour = age < 1800000L
            // Entries cached before these cut-off times are always fetched again
            val staleCtb = route.company == BusCompany.CTB && cached.first().cachedAt < 1792071115268L
            val staleKmb = route.company == BusCompany.KMB && cached.first().cachedAt < 1791703733000L
            if (!staleCtb && !staleKmb && (neverRefresh || withinWeek && !withinHalfHour)) {
                noteRouteDirStops(route, false)
                return toBusStops(route, cached)
            }
        }

        val fetched = when (route.company) {
            BusCompany.KMB -> loadKmbRouteStops(route)
            BusCompany.CTB -> loadCtbRouteStops(route)
            BusCompany.MTR -> loadMtrRouteStops(route)
            BusCompany.NLB -> loadNlbRouteStops(route)
            BusCompany.GMB -> loadGmbRouteStops(route)
        }

        if (fetched.isEmpty()) {
            // Fall back to the cache, however old
            if (cached.isNotEmpty()) {
                noteRouteDirStops(route, false)
                return toBusStops(route, cached)
            }
            noteRouteDirStops(route, true)
            return emptyList()
        }

        val entityRouteKey = if (route.company != BusCompany.NLB) route.id else routeKey
        runCatching {
            persistRouteStops(toRouteStopEntities(fetched, route, entityRouteKey))
        }
        noteRouteDirStops(route, false)
        return fetched
    }

    suspend fun reorderFavoriteGroups(groupIds: List<String>) {
        val dao = database.favoriteGroupDao()
        dao.resetSortOrders()
        groupIds.forEachIndexed { index, id ->
            // The inbox group keeps its fixed place
            if (id != "inbox") {
                dao.updateSortOrder(id, index + 1)
            }
        }
    }

    fun parseGmbRoutes(response: GmbRouteListResponse): List<BusRoute> {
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
                    parts[0].trim() to parts.drop(1).joinToString(">").trim()
                }
            } else {
                "" to ""
            }
            if (origTc.isEmpty() && destTc.isEmpty()) return@mapNotNull null

            val bound = if (route.dir == 2) "I" else "O"
            val endpointText = endpoints[route.routeId]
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
                LangPrefs.localize(destTc, destSc, destEn)
            )
        }

        val filtered = routes.filter { route ->
            val allowedIds = gmbSpecialRouteIds[route.routeNo.uppercase(Locale.ROOT)]
            allowedIds == null || allowedIds.contains(route.id.removePrefix("GMB_"))
        }

        val deduped = filtered.distinctBy { route ->
            if (gmbRouteNumbers.contains(route.routeNo.uppercase(Locale.ROOT))) {
                "${route.id}_${route.bound}"
            } else {
                "${route.routeNo}_${route.bound}"
            }
        }

        gmbRoutes = deduped
        gmbRouteIds.clear()
        deduped.forEach { route ->
            gmbRouteIds["${route.routeNo}|${route.bound}"] = route.id.removePrefix("GMB_")
        }
        return deduped
    }


    // ── Get specific stop by ID ───────────────────────────────────────────────

    suspend fun getStopById(stopId: String): BusStop? {
        if (stopId.isBlank()) return null

        // 1. Check local route-stop cache
        val cached = runCatching {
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
            val (origC, destC) = splitOriginDestination(r.routeNameC)
            val (origS, destS) = splitOriginDestination(r.routeNameS)
            val (origE, destE) = splitOriginDestination(r.routeNameE)
            BusRoute(
                routeId = "NLB_${r.routeId}",
                routeNumber = r.routeNo,
                company = BusCompany.NLB,
                bound = bound,
                serviceType = "1",
                originTc = origC, originEn = origE, originSc = origS,
                destTc = destC, destEn = destE, destSc = destS,
                directionText = LangPrefs.localize(destC, destS, destE)
            )
        }
        val list = ArrayList(result.distinctBy {
            "${it.routeNumber}_${it.bound}"
        })
        nlbRoutes = list
        routeIdByKey.clear()
        for (br in list) {
            val rid = br.routeId.removePrefix("NLB_")
            routeIdByKey["${br.routeNumber}|${br.bound}"] = rid
        }
        return list
    }

    suspend fun getStopCoordinates(stopId: String): Pair<Double, Double>? {
        // Try the CTB stop map first
        val cachedMap = cachedRouteMap ?: loadCtbStopCache()
        val stopFromMap = cachedMap[stopId]
        if (stopFromMap != null) {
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
            if (lat != 0.0 || lng != 0.0) {
                // Cache in SQLite
                database.cachedStopDao().insertAll(listOf(CachedStopEntity(
                    stopId, "KMB", resp.data.nameTc, resp.data.nameEn, resp.data.nameSc, lat, lng)))
                return Pair(lat, lng)
            }
        } catch (_: Exception) { }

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
    fun getStopGeo(index: Int, stopId: String): MtrStopGeo {
        // 找不到站點資料時，以站序生成預設名稱
        return getMtrStopGeoMap()[stopId] ?: MtrStopGeo(
            lat = 0.0, lng = 0.0,
            nameTc = "第 ${index + 1} 站",
            nameEn = "Stop ${index + 1}"
        )
    }
    /** 需按 seq 查 ETA 的路線號碼 */
    private val seqRouteNumbers = mutableSetOf<String>()
    // ETA 少於 3 班時需用站點資料補全的路線號碼
    private val ignoredRouteKeys = setOf(
        "GMB_68X_1_normal"
    )
    private val gson = Gson()
    suspend fun resolveFavoriteSeq(fav: FavoriteEntity): Int {
        val comp = BusCompany.fromCode(fav.company) ?: return 0
        val routeKey = "${fav.company}_${fav.routeNumber}_${fav.bound}_${fav.serviceType}"
        val route = BusRoute(
            routeId = routeKey,
            routeNumber = fav.routeNumber,
            company = comp,
            bound = fav.bound,
            serviceType = fav.serviceType,
            originTc = fav.originTc,
            originEn = fav.originEn,
            originSc = fav.originSc,
            destTc = fav.destTc,
            destEn = fav.destEn,
            destSc = fav.destSc,
            directionText = LangPrefs.localize(fav.destTc, fav.destSc, fav.destEn)
        )
        return try {
            val stops = getRouteStops(route)
            stops.find { it.stopId == fav.stopId }?.seq ?: 0
        } catch (e: Throwable) { 0 }
    }
    // ==================== ETA ====================
    // 按公司查某站 ETA：先查 EtaCache，取得結果後寫回 cache。
    suspend fun getStopEta(route: BusRoute, stopId: String, seq: Int?): List<EtaEntry>? {
        // seq 非 null 且路線在 seqRouteNumbers 時才按 seq 查
        val needsCtb = seq != null && route.routeNumber in seqRouteNumbers
        val cacheSeq = if (needsCtb) seq else null
        val normBound = normalizeBound(route.bound)
        // The cache key holds the company and the normalized bound: computeJointEtas asks the
        // other operator's leg at this stop id too, which must not read this leg's ETAs.
        EtaCache.getEtas(stopId, "${route.company.code}_${route.routeNumber}", normBound, cacheSeq)?.let { return it }
        val results = when (route.company) {
            BusCompany.KMB -> getKmbStopEta(route, stopId, seq)
            BusCompany.CTB -> {
                if (seq != null && route.routeNumber in seqRouteNumbers) {
                    val direct = getCtbStopEta(route, stopId, seq)
                    if (route.routeNumber !in ignoredRouteKeys || direct == null || direct.size >= 3) {
                        direct
                    } else {
                        // 班次不足 3 班 → 以排序後的站點資料補全
                        val navStops = getRouteStops(route).sortedBy { it.seq }
                        backfillCircularCtb(
                            route.routeNumber, stopId, seq, route.bound,
                            direct, null, route, null, navStops, emptyList()
                        )
                    }
                } else {
                    getCtbStopEta(route, stopId, null)
                }
            }
            BusCompany.MTR -> getMtrStopEta(route, stopId)
            BusCompany.NLB -> getNlbStopEta(route, stopId)
            BusCompany.GMB -> getGmbStopEta(route, stopId, seq)
        }
        // 寫 cache（結果非 null 才寫）
        if (results != null) {
            EtaCache.putEtas(stopId, "${route.company.code}_${route.routeNumber}", normBound, cacheSeq, results)
        }
        return results
    }

	// ============================================
	// Joint ETA
	// ============================================

	/**
	 * Computes up to three ETAs per active stop of a joint KMB/CTB route, keyed by "stopId#seq".
	 *
	 * KMB and CTB stops are paired from the joint-stops table when available, otherwise by a
	 * minimum-cost alignment of the two stop lists.
	 */
	suspend fun computeJointEtas(
		kmbRoute: BusRoute,
		ctbRoute: BusRoute,
		activeStops: List<BusStop>
	): Map<String, List<EtaEntry>> {
		val TAG = "JOINT_ETA"
		var pairedCtbRoute = ctbRoute // may be rewritten by the CTB bound fix

		val kmbStops = runCatching { getRouteStops(kmbRoute) }.getOrNull() ?: emptyList()
		var ctbStops = runCatching { getRouteStops(ctbRoute) }.getOrNull() ?: emptyList()

		if (kmbStops.isEmpty() || ctbStops.isEmpty()) {
			android.util.Log.w(TAG, "computeJointEtas: one side has no stops! kmb=${kmbStops.size} ctb=${ctbStops.size}")
		}

		// CTB-STOPS-FALLBACK: when the CTB side has no stops, synthesize them from the
		// seeded joint-stops table (sibling stop id and seq only).
		if (ctbStops.isEmpty()) {
			ensureJointSeed()
			val jointStops = database.jointStopDao()
				.getAll().filter { it.routeNumber == kmbRoute.routeNumber && it.bound == kmbRoute.bound }
			val synthesized = jointStops
				.filter { it.siblingStopId.isNotEmpty() }
				.map { stop ->
					BusStop(
						stop.siblingStopId,
						"",                              // no name
						"", "",
						0.0, 0.0,                        // no coords
						stop.siblingSeq,
						stopCode = stop.siblingStopId
					)
				}
				.distinctBy { "${it.stopId}#${it.seq}" }
			ctbStops = synthesized
			android.util.Log.w(TAG, "CTB-stops-fallback: synthesized ${ctbStops.size} CTB stops from ${jointStops.size} DB seed rows")
		}

		val kmbSorted = kmbStops.sortedBy { it.seq }
		val ctbSorted = ctbStops.sortedBy { it.seq }

		val kmbToCtb = mutableMapOf<String, BusStop>()
		val ctbToKmb = mutableMapOf<String, BusStop>()

		// Try the joint-stops table first; otherwise align the two stop lists below.
		ensureJointSeed()
		val dbHit = tryLoadJointFromDb(kmbRoute, kmbStops, ctbStops, kmbToCtb, ctbToKmb)
		if (dbHit) {
			// Use the sibling bound stored in the seed rows when it differs from the CTB route's bound.
			val siblingEntity = database.jointStopDao()
				.getAll().firstOrNull { it.routeNumber == kmbRoute.routeNumber && it.bound == kmbRoute.bound }
			val siblingBound = siblingEntity?.siblingBound?.takeIf { it.isNotEmpty() }
			if (siblingBound != null && siblingBound != ctbRoute.bound) {
				android.util.Log.d(TAG, "CTB-bound-fix: ${ctbRoute.bound} → $siblingBound (route=${kmbRoute.routeNumber})")
				pairedCtbRoute = ctbRoute.copy(bound = siblingBound)
			}
		} else if (kmbSorted.isNotEmpty() && ctbSorted.isNotEmpty()) {
			// Needleman-Wunsch global alignment of the two stop lists:
			//   gap penalty:    450m per skipped stop
			//   substitution:   haversine distance in metres
			// Complexity: O(|KMB| × |CTB|).
			val GAP_PENALTY = 450.0
			val m = kmbSorted.size
			val n = ctbSorted.size
			val cost = Array(m + 1) { DoubleArray(n + 1) { Double.MAX_VALUE / 4 } }
			val dir = Array(m + 1) { CharArray(n + 1) { ' ' } }
			cost[0][0] = 0.0
			for (i in 1..m) { cost[i][0] = cost[i - 1][0] + GAP_PENALTY; dir[i][0] = 'U' }
			for (j in 1..n) { cost[0][j] = cost[0][j - 1] + GAP_PENALTY; dir[0][j] = 'L' }
			for (i in 1..m) {
				val kmb = kmbSorted[i - 1]
				for (j in 1..n) {
					val ctb = ctbSorted[j - 1]
					val dist = haversineDistanceKm(kmb.lat, kmb.lng, ctb.lat, ctb.lng) * 1000.0
					val dCost = cost[i - 1][j - 1] + dist
					val uCost = cost[i - 1][j] + GAP_PENALTY
					val lCost = cost[i][j - 1] + GAP_PENALTY
					val best = minOf(dCost, uCost, lCost)
					cost[i][j] = best
					dir[i][j] = when {
						best == dCost -> 'D'
						best == uCost -> 'U'
						else -> 'L'
					}
				}
			}
			// Reconstruct alignment from (m, n) back to (0, 0)
			var i = m; var j = n
			var paired = 0; var gapKmb = 0; var gapCtb = 0
			while (i > 0 || j > 0) {
				when (dir[i][j]) {
					'D' -> {
						val kmb = kmbSorted[i - 1]
						val ctb = ctbSorted[j - 1]
						kmbToCtb["${kmb.stopId}#${kmb.seq}"] = ctb
						ctbToKmb["${ctb.stopId}#${ctb.seq}"] = kmb
						paired++
						i--; j--
					}
					'U' -> {
						val kmb = kmbSorted[i - 1]
						android.util.Log.d(TAG, "GAP-KMB seq=${kmb.seq} ${kmb.nameTc}")
						gapKmb++
						i--
					}
					else -> {
						val ctb = ctbSorted[j - 1]
						android.util.Log.d(TAG, "GAP-CTB seq=${ctb.seq} ${ctb.nameTc}")
						gapCtb++
						j--
					}
				}
			}
			android.util.Log.d(TAG, "PAIRING(NW): kmb=$m ctb=$n → $paired paired (gaps: KMB=$gapKmb CTB=$gapCtb) cost=${String.format("%.0f", cost[m][n])}m")
		} else {
			android.util.Log.w(TAG, "PAIRING(NW): skipped, empty side kmb=${kmbSorted.size} ctb=${ctbSorted.size}")
		}

		// ── CIRCULAR detection ──────────────────────────────────────────
		// KMB stop IDs that appear more than once mark a circular route.
		val kmbIdCounts = kmbStops.groupingBy { it.stopId }.eachCount()
		val kmbDupIds = kmbIdCounts.filterValues { it > 1 }.keys
		// CTB stop IDs paired with KMB stops whose IDs are repeated.
		val circularCtbIds = kmbToCtb.entries
			.filter { kmbDupIds.contains(it.key.substringBefore('#')) }
			.map { it.value.stopId }.toSet()
		if (circularCtbIds.isNotEmpty()) {
			android.util.Log.d(TAG, "CIRCULAR-CTB-IDS: $circularCtbIds (kmbDupIds=$kmbDupIds)")
		}

		// === COMPUTE ETAs IN PARALLEL ===
		val result = mutableMapOf<String, List<EtaEntry>>()
		coroutineScope {
			val jobs = activeStops.map { kmbStop ->
				async {
					val kmbKey = "${kmbStop.stopId}#${kmbStop.seq}"
					val partnerCtb = kmbToCtb[kmbKey] ?: return@async null
					val kmbEtas = runCatching { getStopEta(kmbRoute, kmbStop.stopId, kmbStop.seq) }
						.getOrNull()?.take(3) ?: emptyList()
					// CTB stops on a circular loop are not fetched separately
					val ctbEtas = if (circularCtbIds.contains(partnerCtb.stopId)) emptyList()
					else runCatching { getStopEta(pairedCtbRoute, partnerCtb.stopId, partnerCtb.seq) }
						.getOrNull()?.take(3) ?: emptyList()
					kmbKey to deduplicateMergedEtas(ArrayList(kmbEtas + ctbEtas)).take(3)
				}
			}
			jobs.awaitAll().filterNotNull().forEach { (key, etas) -> result[key] = etas }
		}
		// Fill stops the parallel pass left out: query the owning route and the other
		// route at the same stop, then merge.
		var fallbackCount = 0
		activeStops.forEach { stop ->
			val key = "${stop.stopId}#${stop.seq}"
			if (result.containsKey(key)) return@forEach
			val ownerIsKmb = kmbStops.any { it.stopId == stop.stopId }
			fallbackCount++
			val owningRoute = if (ownerIsKmb) kmbRoute else ctbRoute
			val ownerEtas = runCatching { getStopEta(owningRoute, stop.stopId, stop.seq) }
				.getOrNull()?.take(3) ?: emptyList()
			val otherRoute = if (ownerIsKmb) ctbRoute else kmbRoute
			val otherEtas = runCatching { getStopEta(otherRoute, stop.stopId, stop.seq) }
				.getOrNull()?.take(3) ?: emptyList()
			val merged = when {
				ownerEtas.isEmpty() && otherEtas.isEmpty() -> emptyList()
				ownerEtas.isEmpty() -> otherEtas
				otherEtas.isEmpty() -> ownerEtas
				else -> deduplicateMergedEtas(ArrayList(ownerEtas + otherEtas)).take(3)
			}
			result[key] = merged
			if (fallbackCount <= 3) {
				val described = merged.map { "${it.company}:${it.etaMinutes}" }
				android.util.Log.d(TAG, "FALLBACK stop=${stop.stopId} name=${stop.nameTc} ownerKMB=$ownerIsKmb ownerRaw=${ownerEtas.size} otherRaw=${otherEtas.size} → $described")
			}
		}
		if (fallbackCount > 0) {
			android.util.Log.w(TAG, "$fallbackCount stops used FALLBACK (no sibling match in computeJointEtas)")
		}
		// Monotonic correction is disabled.
		android.util.Log.d(TAG, "computeJointEtas DONE: ${result.size} entries, 0 monotonic corrections (disabled)")
		return result
	}

    // ==================== GMB route id ====================

    /** 取得 GMB 數字 route id：優先用 gmbRouteId，其次從 "GMB_{id}" 形式的 routeId 取出，最後查 "路線號|bound" 對照表 */
    suspend fun gmbNumericRouteId(route: BusRoute): String? {
        if (route.gmbRouteId.isNotBlank()) return route.gmbRouteId
        if (gmbRoutes == null) {
            loadGmbRoutes()
        }
        if (route.routeId.startsWith("GMB_")) {
            val id = route.routeId.removePrefix("GMB_")
            if (!id.contains("_")) return id
        }
        return gmbRouteIds["${route.routeNumber}|${route.bound}"]
    }

    /** 取得時間表使用的 route id；非 GMB 為 "{company}_{routeNumber}"，GMB 為 "GMB_{id}" */
    suspend fun resolveTimetableRouteId(company: String, routeNumber: String, bound: String, gmbRouteId: String): String {
        if (!company.equals("GMB", ignoreCase = true)) return "${company}_$routeNumber"
        if (gmbRouteId.isNotBlank()) return "GMB_$gmbRouteId"
        if (gmbRoutes == null) {
            loadGmbRoutes()
        }
        val id = gmbRouteIds["$routeNumber|$bound"] ?: return "GMB_$routeNumber"
        return "GMB_$id"
    }

    // ==================== 收藏方向糾正 ====================

    /**
     * 修正收藏的起訖站名與方向。
     *
     * NLB：從 nlbRoutesCache 找出路線號與 bound 相同的路線，站名不一致時更新。
     *
     * CTB 特殊路線（REVERSED_ROUTES）bound 為 "O" 時改為 "I"，並對調起訖站名。
     *
     * 其餘路線：讀取路線站點，以最小 / 最大 seq 的站作為起訖站。
     */
    suspend fun correctFavoriteDirections(favorites: ArrayList<FavoriteEntity>) {
        if (favorites.isEmpty()) return

        val corrected = ArrayList<FavoriteEntity>()

        for (fav in favorites) {
            val company = BusCompany.fromCode(fav.company) ?: continue

            if (company == BusCompany.NLB) {
                // NLB : 從 nlbRoutesCache 查詢路線號與 bound 相同的路線
                if (nlbRoutes == null) {
                    loadNlbRoutes()
                }
                val apiRoute = nlbRoutes?.firstOrNull {
                    it.routeNumber == fav.routeNumber && it.bound == fav.bound
                }
                if (apiRoute != null) {
                    // 僅當站名不一致時才更新（bound 已由查詢條件確保一致）
                    if (apiRoute.destTc != fav.destTc || apiRoute.originTc != fav.originTc) {
                        corrected.add(
                            fav.copy(
                                destTc = apiRoute.destTc,
                                destEn = apiRoute.destEn,
                                destSc = apiRoute.destSc,
                                originTc = apiRoute.originTc,
                                originEn = apiRoute.originEn,
                                originSc = apiRoute.originSc
                            )
                        )
                    }
                }
                continue
            }

            // CTB 特殊路線：bound 改為 I，並對調 dest、origin
            if (company == BusCompany.CTB && reversedRoutes.contains(fav.routeNumber) && fav.bound == "O") {
                corrected.add(
                    fav.copy(
                        bound = "I",
                        destTc = fav.originTc,
                        destEn = fav.originEn,
                        destSc = fav.originSc,
                        originTc = fav.destTc,
                        originEn = fav.destEn,
                        originSc = fav.destSc
                    )
                )
                continue
            }

            // 其餘路線 : 讀取站點，用 min/max seq 確定起訖站
            // 構造臨時 BusRoute 以呼叫 getRouteStops
            val route = BusRoute(
                routeId = "${fav.company}_${fav.routeNumber}_${fav.bound}_${fav.serviceType}",
                routeNumber = fav.routeNumber,
                company = company,
                bound = fav.bound,
                serviceType = fav.serviceType,
                "", "", "", "", "", "", ""
            )
            val stops = runCatching { getRouteStops(route) }.getOrNull()
            if (!stops.isNullOrEmpty()) {
                val origin = stops.minByOrNull { it.seq }
                val dest = stops.maxByOrNull { it.seq }
                val newDestTc = dest?.nameTc ?: continue
                val newOriginTc = origin?.nameTc ?: ""
                // 僅當站名與收藏不一致時才更新
                if (newDestTc != fav.destTc || newOriginTc != fav.originTc) {
                    corrected.add(
                        fav.copy(
                            destTc = newDestTc,
                            destEn = dest?.nameEn ?: fav.destEn,
                            destSc = dest?.nameSc ?: fav.destSc,
                            originTc = newOriginTc,
                            originEn = origin?.nameEn ?: fav.originEn,
                            originSc = origin?.nameSc ?: fav.originSc
                        )
                    )
                }
            }
        }

        if (corrected.isNotEmpty()) {
            database.favoriteDao().upsertAll(corrected)
        }
    }

    /**
     * 從 GMB API 取得路線站點，回傳指定站點的 stop seq；找不到或呼叫失敗時回傳 null。
     */
    suspend fun gmbResolveStopSeq(routeId: Long, serviceType: Int, stopId: String) = runCatching {
        gmbApi.getGmbRouteStops(routeId, serviceType).data?.routeStops?.find { it.stopId?.toString() == stopId }?.stopSeq
    }.getOrNull()

    // ==================== 調試用 ====================

    /** 返回自訂路線起訖站名（首尾站名皆非空時） */
    fun getTerminalNames(routeKey: String): Pair<String, String>? {
        val stops = loadCustomRoutes()[routeKey] ?: return null
        val start = stops.firstOrNull()?.name?.takeIf { it.isNotEmpty() }
        val end = stops.lastOrNull()?.name?.takeIf { it.isNotEmpty() }
        if (start != null && end != null) {
            return start to end
        }
        return null
    }

    /** 從備份資料還原收藏（用於 debug） */
    suspend fun debugRestoreFavorites(favs: List<FavoriteEntity>) {
        database.favoriteDao().clearAll()
        database.favoriteDao().upsertAll(favs)
    }

    /** 從 BusRoute 取得 GMB 數字 route id 與 route seq（bound 為 I 時為 2，否則為 1） */
    suspend fun gmbRouteKey(route: BusRoute): Pair<Long, Int>? {
        val routeId = gmbNumericRouteId(route)
        val routeIdLong = routeId?.toLongOrNull() ?: return null
        val sv = if (route.bound.uppercase() == "I") 2 else 1
        return routeIdLong to sv
    }

    private var stopCache: Map<String, BusCompany> = emptyMap()
    private var companyCache: Map<String, BusCompany>? = null

    @Volatile
    var customStopMap: Map<String, List<String>>? = null

    /**
     * IDs of route directions seen empty at least twice whose route number
     * still has stops under another bound.
     */
    suspend fun hiddenEmptyDirIds(routes: List<BusRoute>): Set<String> {
        if (routes.isEmpty()) return emptySet()
        val dirMap = ensureEmptyDirCache()
        if (dirMap.isEmpty()) return emptySet()

        val hidden = dirMap.values
            .filter { it.count >= 2 }
            .map { it.routeId }
            .toSet()

        if (hidden.isEmpty()) return emptySet()

        val siblings = routes
            .filter { it.routeId !in hidden }
            .groupBy { buildRouteKey(it.company.code, it.routeNumber) }
            .mapValues { (_, list) -> list.map { normalizeBound(it.bound) }.toSet() }

        val result = mutableSetOf<String>()
        for (staleEntry in dirMap.values) {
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
        database.favoriteDao().deleteByGroup(groupId)
        dao.deleteByGroupId(groupId)
        dao.getAll().first().filter { it.id != "inbox" }.forEachIndexed { i, g -> dao.updateGroup(g.id, i + 1) }
        return true
    }

    fun isStopInCache(company: BusCompany, stopId: String): Boolean {
        if (companyCache == null) { getStopCache() }
        return stopCache[stopId] == company
    }

    /** True when no route stops are cached yet. */
    suspend fun isRouteCacheEmpty(): Boolean { return database.routeStopDao().getAllRouteStops().isEmpty() }

    /** Subset of routes with no fresh cache (older than 24h or absent); all routes if the lookup fails. */
    suspend fun selectStaleRoutes(routes: List<BusRoute>): List<BusRoute> {
        val now = System.currentTimeMillis()
        val freshness = HashMap<String, Long>(routes.size)
        val loaded = runCatching {
            for (chunk in routes.map { it.routeId }.chunked(900)) {
                for (row in database.routeStopDao().getRouteFreshness(chunk)) {
                    freshness[row.routeId] = row.lastCachedAt
                }
            }
        }
        if (loaded.isFailure) return routes
        return routes.filter { route ->
            val last = freshness[route.routeId]
            last == null || (now - last) > 86_400_000L
        }
    }

    /**
     * Caches the CTB variant drop map and clears cached route stops
     * when the stored data version is older than the bundled one.
     */
    suspend fun ensureCtbVariantDrops(): Map<String, List<String>> {
        customStopMap?.let { return it }
        val parsed = runCatching {
            DataPackSync.openShard(CTB_VARIANT_STOPS_ASSET)?.bufferedReader()?.use { reader ->
                Gson().fromJson(reader.readText(), object : TypeToken<Map<String, List<String>>>() {})
            }
        }.onFailure {
            Log.w(TAG, "$CTB_VARIANT_STOPS_ASSET unreadable: ${it.message}")
        }.getOrNull()
        val drops = parsed ?: emptyMap()
        customStopMap = drops

        val storedVersion = (preferences.value.getInt(PREF_CTB_VARIANT_DROP_VERSION, 0))
        when {
            storedVersion >= CTB_VARIANT_STOPS_VERSION -> Unit
            storedVersion <= 0 -> preferences.value.edit().putInt(PREF_CTB_VARIANT_DROP_VERSION, CTB_VARIANT_STOPS_VERSION).apply()
            else -> {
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
        // The joint index has to be built before it is read, or siblings come back empty.
        ensureJointIndex()
        val key = buildRouteKey(route.routeNumber, route.bound)
        return (jointRouteIndex[key] ?: emptyList()).filter { it.company != route.company }
    }


    private val jointRouteIndex = LinkedHashMap<String, MutableList<BusRoute>>()

    @Volatile
    private var emptyRouteDirs: MutableMap<String, EmptyRouteDirEntity>? = null

    suspend fun ensureEmptyDirCache(): MutableMap<String, EmptyRouteDirEntity> {
        emptyRouteDirs?.let { return it }
        val rows = withContext(Dispatchers.IO) {
            database.emptyRouteDirDao().getAll()
        }
        val result = Collections.synchronizedMap(LinkedHashMap<String, EmptyRouteDirEntity>())
        for (row in rows) {
            result[row.routeId] = row
        }
        emptyRouteDirs = result
        return result
    }

    suspend fun lastRouteCacheUpdateMs(): Long {
        return database.runCatching {
                val dao = this.routeStopDao()
                dao.lastUpdatedAt()
            }.getOrNull() ?: 0L
    }

    suspend fun ensureFavoriteGroups() {
        val favoriteGroupDao = database.favoriteGroupDao()
        if (favoriteGroupDao.getCount() != 0) return
        // Seed the default groups on first run
        val presets = listOf(
            FavoriteGroupEntity(
                id = "inbox",
                name = "藏館",
                presetKey = "inbox",
                position = 0,
                isLocked = true,
                createdAt = 0L
            ),
            FavoriteGroupEntity(
                id = "preset_work",
                name = "上班",
                presetKey = "work",
                position = 1,
                createdAt = 1L
            ),
            FavoriteGroupEntity(
                id = "preset_home",
                name = "下班",
                presetKey = "home",
                position = 2,
                createdAt = 2L
            ),
            FavoriteGroupEntity(
                id = "preset_north",
                name = "北上",
                presetKey = "north",
                position = 3,
                createdAt = 3L
            )
        )
        for (preset in presets) {
            favoriteGroupDao.upsert(preset)
        }
    }

    suspend fun learnSegments(route: BusRoute, stops: List<BusStop>, etaByStop: HashMap<String, List<EtaEntry>>) {
        if (stops.size < 2) return

        val validEtaCount = stops.count { stop -> etaByStop["${stop.stopId}#${stop.seq}"]?.any { it.etaEpochMillis > 0 } ?: false }
        if ((stops.size - validEtaCount) * 2 >= stops.size) return

        val segmentDurations = mutableMapOf<Int, MutableList<Long>>()
        val lastOrd = stops.lastIndex

        for (index in 0 until lastOrd) {
            val currentEtas = etaByStop["${stops[index].stopId}#${stops[index].seq}"] ?: continue
            val nextEtas = etaByStop["${stops[index + 1].stopId}#${stops[index + 1].seq}"]
                ?: continue
            val currentValid = currentEtas.mapNotNull { if (it.etaEpochMillis > 0) it.etaEpochMillis else null }.sorted()
            val nextValid = nextEtas.mapNotNull { if (it.etaEpochMillis > 0) it.etaEpochMillis else null }.sorted()
            if (currentValid.isEmpty() || nextValid.isEmpty()) continue

            // Estimated travel time in seconds between current and next stop
            val currentStop = stops[index]
            val nextStop = stops[index + 1]
            val haversine = haversineDistanceKm(
                currentStop.lat, currentStop.lng,
                nextStop.lat, nextStop.lng
            )
            val estimatedMinutes = (haversine / 0.36666666666666664 + 0.3) * 60.0
            val estimated = estimatedMinutes.toLong()
            val maxAllowed = etaWindowSeconds
            val cappedEstimated = if (estimated > maxAllowed) maxAllowed else estimated

            // Lower bound from the maximum speed
            val timeFactor = haversineDistanceKm(
                stops[index].lat, stops[index].lng,
                stops[index + 1].lat, stops[index + 1].lng
            )
            val minimumReasonableDelta = (timeFactor / (maxDistanceMeters / 60.0) * 60.0).toLong()

            var matchIndex = 0
            for (sample in currentValid) {
                while (matchIndex < nextValid.size && nextValid[matchIndex] <= sample) {
                    matchIndex++
                }
                if (matchIndex >= nextValid.size) break

                val delta = (nextValid[matchIndex] - sample) / 1000L
                matchIndex++
                if (delta <= 0) continue

                // guard: too long compared to the upper bounds
                val nextIdx = index + 1
                val ttlCap = 4 * cappedEstimated + 180L
                val haversine2 = haversineDistanceKm(
                    stops[index].lat, stops[index].lng,
                    stops[nextIdx].lat, stops[nextIdx].lng
                )
                val estimatedMinutes2 = (haversine2 / 0.36666666666666664 + 0.3) * 60.0
                // The limit is never below etaWindowSeconds. A sample must pass both this limit and ttlCap
                // to be kept.
                val est2 = max(etaWindowSeconds, estimatedMinutes2.toLong())
                if (delta > est2 || delta > ttlCap) continue

                // too short
                if (delta < minimumReasonableDelta) continue

                val seq = stops[index].seq
                val samples = segmentDurations.getOrPut(seq) { mutableListOf() }
                samples.add(delta)
            }
        }

        if (segmentDurations.isEmpty()) return
        // write samples to database
        val now = System.currentTimeMillis()
        val avgStopCacheDao = database.avgStopCacheDao()
        val existingEntries = avgStopCacheDao.findByRouteDirection(route.routeNumber, route.company.name, route.bound)
        val existingMap = LinkedHashMap(existingEntries.associateBy { it.fromSeq })
        val updates = ArrayList<AvgStopCacheEntity>()

        for ((fromSeq, samples) in segmentDurations) {
            val existing = existingMap[fromSeq]
            // A segment written less than cacheTtlMillis ago is skipped, and this run's samples
            // for it are discarded rather than kept for later.
            if (existing != null && now - existing.lastLearnMs < cacheTtlMillis) continue
            val existingSamples = existing?.samples?.split(',')?.mapNotNull(String::toLongOrNull) ?: emptyList()
            // Only the newest maxNearbyStops values survive. With a limit of 5, 3 stored plus 4 new
            // keeps the last 5.
            val combined = (existingSamples + samples).takeLast(maxNearbyStops)
            updates.add(AvgStopCacheEntity(
                routeNumber = route.routeNumber,
                company = route.company.name,
                bound = route.bound,
                fromSeq = fromSeq,
                toSeq = fromSeq + 1,
                samples = combined.joinToString(","),
                lastLearnMs = now
            ))
        }

        if (updates.isNotEmpty()) {
            database.avgStopCacheDao().insertAll(updates)
        }
    }

    suspend fun syncDataPackNow(invoker: () -> Unit) {
        // Run the sync once, force it
        DataPackSync.syncOnce(force = true) { reset() }

        // Reset the in-memory state on the IO dispatcher
        withContext(Dispatchers.IO) {
            reset()
            loaded = false
        }

        invoker()
    }

    suspend fun ensureJointIndex() {
        if (loaded) return
        etaMutex.withLock {
            if (loaded) return

            val allRoutes = getAllRoutes()
            val routeMap = LinkedHashMap<String, MutableList<BusRoute>>()
            for (route in allRoutes) {
                val key = buildRouteKey(route.routeNumber, route.bound)
                routeMap.getOrPut(key) { mutableListOf() }.add(route)
            }
            jointRouteIndex.putAll(routeMap)
            loaded = true
        }
    }
    private var ctbStopCache: Map<String, CtbStop>? = null
    
    private var routeCacheMap: Map<String, List<BusRoute>>? = null

    private var companyRouteIndex: Map<String, List<BusRoute>>? = null
    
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
    
    private var hasLoaded = false

    suspend fun loadCtbRouteStops(route: BusRoute): List<BusStop> {
        return try {
            val bound = when (route.bound.uppercase()) {
                "O" -> "outbound"
                "I" -> "inbound"
                else -> route.bound.lowercase()
            }
            val response = ctbApi.getCtbRouteStops(
                route = route.routeNumber,
                dir = bound
            )
            val stopInfoCache = loadCtbStopCache()

            var lastSeenStopId: String? = null
            val result = ArrayList<BusStop>()
            for (rs in response.data) {
                if (rs.stop == lastSeenStopId) {
                    Log.w("BusRepo", "CTB duplicate consecutive stop skipped: ${rs.stop} on ${route.routeNumber}/${route.bound} seq=${rs.seq}")
                    continue
                }
                lastSeenStopId = rs.stop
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
            val variantStops = ensureCtbVariantDrops()
            val variantKey = route.routeNumber + "_" + route.bound.uppercase()
            val drop = variantStops[variantKey]
            if (drop.isNullOrEmpty()) {
                result
            } else {
                val before = result.size
                val filtered = result.filter { it.stopId !in drop }
                if (filtered.size == before) {
                    result
                } else {
                    Log.w(
                            "BusRepo",
                            "CTB variant stops dropped on ${route.routeNumber}/${route.bound}: $before -> ${filtered.size} (${drop.joinToString()})"
                    )
                    filtered
                        .mapIndexed { index, stop -> stop.copy(seq = index + 1) }
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun ensureJointSeed() {
        if (hasLoaded) return
        ctbMutex.withLock {
            if (hasLoaded) return
            try {
                val jsonData = DataPackSync.openShard("joint_stops.json")!!.bufferedReader(Charsets.UTF_8).use { it.readText() }
                val gson = com.google.gson.Gson()
                val listType = object : com.google.gson.reflect.TypeToken<List<com.welvonia.hkbuseasy.data.local.entities.JointStopEntity>>() {}.type
                val jointStops = gson.fromJson<List<com.welvonia.hkbuseasy.data.local.entities.JointStopEntity>>(jsonData, listType)
                if (jointStops.isNotEmpty()) {
                    val jointStopDao = database.jointStopDao()
                    jointStopDao.deleteAll()
                    jointStopDao.insertAll(jointStops)
                    Log.d("JOINT_SEED", "seeded ${jointStops.size} joint-stop rows across ${jointStops.map { it.routeNumber }.distinct().size} routes")
                }
            } catch (t: Throwable) {
                Log.w("JOINT_SEED", "failed: ${t.message}")
            }
            hasLoaded = true
        }
    }

    suspend fun loadCtbRoutes(): List<BusRoute> {
        val cachedRoutes = withContext(Dispatchers.IO) { loadCtbRoutesFromCache() }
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
            saveCtbRouteCache(response)
            
            val busRoutes = ArrayList<BusRoute>()
            for (ctbRoute in response.data) {
                busRoutes.addAll(ctbRoute.toBusRoutes())
            }
            busRoutes
        } catch (e: Exception) {
            Log.e("BusRepo", "CTB route loading failed: ${e.message}")
            emptyList()
        }
    }


    suspend fun preloadCtbRoute(route: BusRoute, v: Long): List<RouteStopEntity> {
        return try {
            val ctbResponse = ctbApi.getCtbRouteStops(route.routeNumber, normalizeBound(route.bound))
            val ctbStops = ctbResponse.data
            val expectedSeqCount = ctbStops.size
            val stopCache = loadCtbStopCache()
            val stopCacheSize = stopCache.size
            val result = ctbStops.mapNotNull { ctbStop ->
                val stop = stopCache[ctbStop.stop] ?: return@mapNotNull null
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
                    cachedAt = v
                )
            }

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

    private var cachedRouteMap: Map<String, CtbStop>? = null

    suspend fun loadCtbStopCache(): Map<String, CtbStop> {
        cachedRouteMap?.let { return it }

        // 0. Local asset (OTA download or bundled)
        try {
            android.util.Log.d("BusRepo", "Loading CTB stop cache from local asset...")
            val ota = DataPackSync.findOtaAsset("ctb_stops.json")
            val assetStream = DataPackSync.openShard("ctb_stops.json") ?: HKBusApp.instance.assets.open("ctb_stops.json")
            val response = assetStream.bufferedReader().use { it.readText() }
                .let { com.google.gson.Gson().fromJson(it, object : com.google.gson.reflect.TypeToken<com.welvonia.hkbuseta.api.models.CtbStopListResponse>() {}.type) as com.welvonia.hkbuseta.api.models.CtbStopListResponse }
            val map = response.data.associateBy { it.stop }
            android.util.Log.d("BusRepo", "CTB stop cache loaded: ${map.size} stops from ${if (ota != null) "OTA (${ota.length()} B)" else "bundled asset"}")
            cachedRouteMap = map
            return map
        } catch (e: Exception) {
            android.util.Log.e("BusRepo", "CTB stop asset load failed: ${e.message}")
        }

        // 1. Room
        try {
            val dbStops = database.cachedStopDao().getAllStops()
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
            cachedRouteMap = map
            // Backfill Room
            database.cachedStopDao().insertAll(map.values.map { s ->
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
        val pairs = database.jointStopDao().getAll().filter { it.routeNumber == route.routeNumber && it.bound == route.bound }
        if (pairs.isEmpty()) return false

        // Lookup: stopId → first BusStop with that id
        val kmbLookup = kmbStops.groupBy { it.stopId }.mapValues { it.value.first() }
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
            if (pair.siblingStopId.isEmpty()) continue
            val kmbStop = kmbLookup[pair.stopId]
            val ctbStop = ctbLookup[pair.siblingStopId]
            if (kmbStop != null && ctbStop != null) {
                // Composite keys (stopId#seq): the KMB key uses the pair's seq,
                // the CTB key uses the sibling's seq.
                val kmbKey = "${pair.stopId}#${pair.seq}"
                val ctbKey = "${pair.siblingStopId}#${pair.siblingSeq}"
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
        return linked > 0
    }

    /**
     * Terminal names of each MTR route direction, read from mtr_bus_stops.json on first access
     * only, then reused.
     */
    val lazyHelper: Lazy<Map<String, Map<String, MtrDirInfo>>> = lazy { loadMtrBusStops() }

    data class NearbyStopMeta(
        val lat: Double,
        val lng: Double,
        val tc: String,
        val en: String,
        val sc: String
    )

    data class CustomStop(
        val seq: Int,
        val dir: String,
        val origSeq: Int,
        val stopId: String,
        val lat: Double,
        val lng: Double,
        val name: String,
        val nameEn: String
    )

    data class CompanyNearbyMatch(
        val routeNumber: String,
        val bound: String,
        val seq: Int,
        val stopId: String,
        val dist: Double
    )

    data class NearbyRouteChip(
        val company: String,
        val routeNo: String,
        val bound: String,
        val serviceType: Int,
        val dest: String,
        val routeId: String
    )

    data class NearbyRouteJson(
        @SerializedName("c") val c: String,
        @SerializedName("rn") val rn: String,
        @SerializedName("b") val b: String,
        @SerializedName("col") val col: String,
        @SerializedName("cn") val cn: String,
        @SerializedName("seq") val seq: Int,
        @SerializedName("d") val d: String,
        @SerializedName("rid") val rid: String,
        @SerializedName("e") val e: Int = -1
    )

    data class NearbyStopJson(
        @SerializedName("id") val id: String,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
        @SerializedName("tc") val tc: String,
        @SerializedName("en") val en: String,
        @SerializedName("sc") val sc: String,
        @SerializedName("routes") val routes: List<NearbyRouteJson>
    )

    data class KmbNearbyMatch(val routeNumber: String, val bound: String, val seq: Int, val stopId: String, val dist: Double)


    /** Station id to its location and names from mtr_bus_stops.json; empty when it cannot be read. */
    private fun readMtrStopGeo(): Map<String, MtrStopGeo> = try {
        val root = readMtrBusStopsJson()
        val byStationId = root.getAsJsonObject("byStationId")
        // A station without "lat" or "lng" throws and empties the whole map.
        byStationId?.entrySet()?.associate { (id, value) ->
            val station = value.asJsonObject
            id to MtrStopGeo(
                station.get("lat").asDouble,
                station.get("lng").asDouble,
                station.get("nameTc")?.asString ?: "",
                station.get("nameEn")?.asString ?: "",
            )
        } ?: emptyMap()
    } catch (e: Exception) {
        emptyMap()
    }

    /** Route id to direction to station ids ordered by seq; empty when the data cannot be read. */
    private fun readMtrRouteStopIds(): Map<String, Map<String, List<String>>> = try {
        readMtrStopRows().mapValues { (_, directions) ->
            directions.mapValues { (_, stops) -> stops.sortedBy { it.second }.map { it.first } }
        }
    } catch (e: Throwable) {
        emptyMap()
    }

    /** Route id to direction to stops sorted by seq; empty when the data cannot be read. */
    private fun readMtrStaticStopsByRoute(): Map<String, Map<String, List<MtrBusStop>>> = try {
        readMtrStopRows().mapValues { (_, directions) ->
            directions.mapValues { (_, stops) ->
                stops.sortedBy { it.second }.map { MtrBusStop(busStopId = it.first, bus = emptyList(), seq = it.second) }
            }
        }
    } catch (e: Throwable) {
        emptyMap()
    }

    /**
     * Route id to direction to (first, last) station names: a direction runs from its lowest-seq
     * station to its highest-seq one, and a station id gives way to its geo entry's nameTc.
     * Empty when the data cannot be read.
     */
    private fun loadMtrBusStops(): Map<String, Map<String, MtrDirInfo>> = try {
        readMtrStopRows().mapValues { (_, directions) ->
            directions.mapValues { (_, stops) ->
                // On equal seq the station listed earliest wins.
                val first = stops.minBy { it.second }.first
                val last = stops.maxBy { it.second }.first
                MtrDirInfo(getMtrStopGeoMap()[first]?.nameTc ?: first, getMtrStopGeoMap()[last]?.nameTc ?: last)
            }
        }
    } catch (e: Throwable) {
        emptyMap()
    }

    /** The "stops" rows of mtr_bus_stops.json as route id to direction to (station id, seq), in file order. */
    private fun readMtrStopRows(): Map<String, Map<String, List<Pair<String, Int>>>> {
        val grouped = LinkedHashMap<String, LinkedHashMap<String, MutableList<Pair<String, Int>>>>()
        for (element in readMtrBusStopsJson().getAsJsonArray("stops") ?: return grouped) {
            val stop = element.asJsonObject
            // Rows that lack stationId, routeId or direction are skipped; a missing seq counts as 0.
            val stationId = stop.get("stationId")?.asString ?: continue
            val routeId = stop.get("routeId")?.asString ?: continue
            val direction = stop.get("direction")?.asString ?: continue
            val seq = stop.get("seq")?.asInt ?: 0
            grouped.getOrPut(routeId) { LinkedHashMap() }.getOrPut(direction) { ArrayList() }.add(stationId to seq)
        }
        return grouped
    }

    private fun readMtrBusStopsJson(): JsonObject =
        DataPackSync.openShard("mtr_bus_stops.json")!!.bufferedReader(Charsets.UTF_8).use {
            Gson().fromJson(it.readText(), JsonObject::class.java)
        }

    fun getMtrStopGeoMap(): Map<String, MtrStopGeo> = stopLocationIndex.value

    /** True when the custom routes replace the operator's route of this number. */
    fun isOriginalRouteModifiedOrDeleted(company: BusCompany, routeNumber: String): Boolean {
        loadCustomRoutes()
        return customRouteCompanies?.get(routeNumber) == company
    }

    /** The route of this company, number and bound in the route list that getAllRoutes built last. */
    fun findRoute(company: BusCompany, routeNumber: String, bound: String): BusRoute? =
        cachedRoutes?.firstOrNull {
            it.company == company && it.routeNumber.equals(routeNumber, ignoreCase = true) && it.bound == bound
        }

    /** Ids of the routes (company, number and bound) that have a saved favourite. */
    suspend fun getFavoriteRouteIds(routes: List<BusRoute>): Set<String> {
        val saved = database.favoriteDao().getAll().map { "${it.company}_${it.routeNumber}_${it.bound}" }.toSet()
        return routes.filter { "${it.company.code}_${it.routeNumber}_${it.bound}" in saved }.map { it.id }.toSet()
    }

    /** Drops the loaded custom routes and the route list built from them, so the next read takes the newly installed file. */
    private fun refreshCustomRoutesCache() {
        customRouteStops = null
        customRouteCompanies = null
        cachedRoutes = null
    }

    /** Drops the caches that an installed data pack replaces. */
    private fun reset() {
        cachedRoutes = null
        cachedStops = null
        cachedRouteMap = null
        customStopMap = null
    }

    /** Fetches the CTB route catalogue and keeps it as the route list cache when it is complete. */
    private suspend fun refreshRouteCatalog() {
        val body = withContext(Dispatchers.IO) {
            runCatching {
                val request = Request.Builder()
                    .url(overrideBase("https://rt.data.gov.hk/v1/transport/citybus-nwfb/", "ctb") + "route/ctb")
                    .build()
                httpClient.value.newCall(request).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else null
                }
            }.getOrNull()
        } ?: return
        val response = runCatching { Gson().fromJson(body, CtbRouteResponse::class.java) }.getOrNull() ?: return
        val assetBytes = runCatching { HKBusApp.instance.assets.open(CTB_ROUTES_ASSET).use { it.available() } }.getOrDefault(0)
        if (isCatalogueValid(body.length, "CTB", assetBytes)) saveCtbRouteCache(response)
    }

    private fun loadCtbRoutesFromCache(): List<BusRoute>? {
        val cacheFile = File(HKBusApp.instance.filesDir, "ctb_route_list_cache.json")
        if (!cacheFile.exists()) return null
        return try {
            Gson().fromJson(cacheFile.readText(), CtbRouteResponse::class.java).data.flatMap { it.toBusRoutes() }
        } catch (_: Throwable) { null }
    }

    private fun loadCtbRoutesFromAsset(): List<BusRoute>? = try {
        val json = DataPackSync.openShard(CTB_ROUTES_ASSET)!!.bufferedReader().use { it.readText() }
        Gson().fromJson(json, CtbRouteResponse::class.java).data.flatMap { it.toBusRoutes() }
    } catch (e: Throwable) {
        null
    }

    private fun loadNlbRoutesFromCache(): List<BusRoute>? {
        val cacheFile = File(HKBusApp.instance.filesDir, "nlb_route_list_cache.json")
        if (!cacheFile.exists()) return null
        return try {
            buildNlbBusRouteList(Gson().fromJson(cacheFile.readText(), NlbRouteListResponse::class.java))
        } catch (_: Throwable) { null }
    }

    private fun loadNlbRoutesFromAsset(): List<BusRoute>? = try {
        val json = DataPackSync.openShard(NLB_ROUTES_ASSET)!!.bufferedReader().use { it.readText() }
        buildNlbBusRouteList(Gson().fromJson(json, NlbRouteListResponse::class.java))
    } catch (e: Throwable) {
        null
    }

    /** The KMB stop master held in memory; RefreshKmbStopCacheInBackground replaces it weekly. */
    var cachedStopList: List<KmbStop>? = null

    /** Reads the KMB stop master from filesDir/kmb_stop_list_cache.json, else fetches and stores it. */
    private suspend fun readKmbStopListCache(): List<KmbStop> {
        val cacheFile = File(HKBusApp.instance.filesDir, "kmb_stop_list_cache.json")
        val stops = runCatching { Gson().fromJson(cacheFile.readText(), KmbStopListResponse::class.java).data }.getOrNull()
            ?: runCatching { kmbApi.getKmbStops() }.getOrNull()?.also { response ->
                runCatching { cacheFile.writeText(Gson().toJson(response)) }
            }?.data
            ?: return emptyList()
        if (stops.isNotEmpty()) cachedStopList = stops
        return stops
    }

    /** Builds the stop -> company map of isStopInCache from the KMB and CTB stop lists already loaded. */
    private fun getStopCache() {
        stopCache = cachedStopList.orEmpty().associate { it.stop to BusCompany.KMB } +
            cachedRouteMap.orEmpty().mapValues { BusCompany.CTB }
        companyCache = stopCache
    }

    /** Fetches one route's stops into route_stops and notes a direction that came back empty. */
    private suspend fun prefetchRoute(route: BusRoute) {
        val rows = fetchEtasByCompany(route)
        noteRouteDirStops(route, emptyOnly = rows.isEmpty())
        persistRouteStops(rows)
    }
    companion object {
        private const val MTR_ETA_MAX_SEC = 7200

        private val specialStopKeys: Set<String?> = setOf(
            "CTB|797|003160|20", "CTB|797|003225|21", "CTB|797|002919|22",
            "CTB|797|002928|27", "CTB|797|002929|28", "CTB|797|003329|29",
            "CTB|796X|003160|18", "CTB|796X|003225|19", "CTB|796X|003329|20",
            "KMB|S1|89A83934270E9BFB|11",
            "KMB|S1|E2BB3825832556CA|12",
            "CTB|S1|001858|11",
            "CTB|S1|001860|12"
        )

        private val routeTerminals: Map<String, Pair<String, String>> = mapOf(
            "506" to Pair("屯門碼頭", "屯門站"),
            "K12" to Pair("大埔墟站", "八號花園"),
            "K17" to Pair("富善邨", "大埔墟站"),
            "K18" to Pair("廣福邨", "大埔墟站"),
            "K51" to Pair("大欖", "富泰"),
            "K51A" to Pair("大欖", "富泰"),
            "K52" to Pair("龍鼓灘", "屯門站"),
            "K52A" to Pair("龍鼓灘", "屯門站"),
            "K53" to Pair("掃管笏", "屯門站"),
            "K54" to Pair("青海圍", "屯門站"),
            "K54A" to Pair("青海圍", "屯門站"),
            "K58" to Pair("青山灣", "屯門站"),
            "K65" to Pair("元朗(福康街)", "流浮山"),
            "K65A" to Pair("元朗(福康街)", "流浮山"),
            "K66" to Pair("朗屏", "大棠黃泥墩村"),
            "K68" to Pair("元朗(東)", "元朗(西)"),
            "K73" to Pair("元朗(西)", "天富"),
            "K74" to Pair("凹頭", "天富"),
            "K75A" to Pair("濕地公園", "元朗(西)"),
            "K75P" to Pair("洪水橋", "天慈"),
            "K75S" to Pair("天盛苑", "洪水橋巴士廠"),
            "K76" to Pair("天水圍站", "天恒"),
            "K76S" to Pair("天水圍站", "天恒")
        )

        private fun filterKmbEtas(
            allEtas: List<KmbEta?>?,
            route: BusRoute,
            stopId: String,
            targetStopSeq: Int?
        ): List<EtaEntry> {
            val routeNum = route.routeNumber
            val bound = route.bound
            val hasAnyEta: MutableList<KmbEta?> = mutableListOf()
            for (candidate in allEtas!!) {
                if (candidate!!.eta != null && !candidate.eta!!.isEmpty()) {
                    hasAnyEta.add(candidate)
                }
            }

            if (routeNum == "S1" && stopId == "E2BB3825832556CA") {
                Log.d(
                    "JOINT_ETA",
                    "S1_KMB_RAW: stopSeq="
                            + targetStopSeq
                            + " n="
                            + hasAnyEta.size
                            + " ["
                            + hasAnyEta.joinToString("|") { it: KmbEta? ->
                        it!!.dir + ":seq=" + it.etaSeq + ":eta=" + it.eta
                    }
                            + "]"
                )
                val dirMatchedS1: MutableList<KmbEta?> = mutableListOf()
                for (k in hasAnyEta) {
                    if (k!!.dir == bound) dirMatchedS1.add(k)
                }
                val filtered2: MutableList<KmbEta?> =
                    if ((targetStopSeq?.toInt() ?: -1) > 0 && dirMatchedS1.isNotEmpty()) {
                        if (dirMatchedS1.any { it: KmbEta? -> it!!.seq == targetStopSeq }) {
                            dirMatchedS1.filter { it: KmbEta? -> it!!.seq == targetStopSeq }.toMutableList()
                        } else {
                            dirMatchedS1
                        }
                    } else {
                        dirMatchedS1
                    }
                Log.d(
                    "JOINT_ETA",
                    "S1_KMB_FILTERED: stopSeq="
                            + targetStopSeq
                            + " n="
                            + filtered2.size
                            + " ["
                            + filtered2.joinToString("|") { it: KmbEta? ->
                        it!!.dir + ":seq=" + it.etaSeq + ":eta=" + it.eta
                    }
                            + "]"
                )
            }

            // Primary filter: match by dir, then by seq == targetStopSeq
            val dirMatched: MutableList<KmbEta?> = mutableListOf()
            for (check in hasAnyEta) {
                if (check!!.dir == bound) dirMatched.add(check)
            }
            val filtered: MutableList<KmbEta?>
            val oppositeDir = if (bound == "O") "I" else "O"
            if ((targetStopSeq?.toInt() ?: -1) > 0 && dirMatched.isNotEmpty()) {
                // Narrow to the ETAs whose seq matches the target stop, if any do
                if (dirMatched.any { it: KmbEta? -> it!!.seq == targetStopSeq }) {
                    filtered = dirMatched.filter { it: KmbEta? -> it!!.seq == targetStopSeq }.toMutableList()
                } else {
                    filtered = dirMatched
                }
            } else if (dirMatched.isEmpty() && hasAnyEta.isNotEmpty()) {
                // Suppress dir fallback ONLY when ALL returned ETAs are from opposite direction
                val allWrongDir: Boolean = hasAnyEta.none { it: KmbEta? -> it!!.dir != oppositeDir }
                filtered = if (allWrongDir) mutableListOf() else hasAnyEta
            } else {
                filtered = dirMatched
            }

            if (dirMatched.isEmpty() && hasAnyEta.isNotEmpty()) {
                val ghostSuppressed = !hasAnyEta.any { it: KmbEta? -> it!!.dir != oppositeDir }
                Log.d(
                    "JOINT_ETA", "KMB dir-fallback @stop=" + stopId +
                            " route=" + routeNum + "/" + bound +
                            " rawCount=" + hasAnyEta.size +
                            " rawDirs=" + hasAnyEta.map { it: KmbEta? -> it!!.dir + "|seq" + it.etaSeq } +
                            (if (ghostSuppressed) " GHOST_SUPPRESSED(all_opposite_dir)" else "")
                )
            }

            val built: MutableList<EtaEntry> = mutableListOf()
            for (fe in filtered) {
                built.add(fe!!.toEtaEntry())
            }

            return built
                .filter { it.etaMinutes >= 0 }
                .sortedBy { it.etaMinutes }
        }

        private fun groupStopIdsByRoute(mtrStops: List<MtrBusStop?>?): MutableMap<String?, MutableSet<String?>?> {
            val routeToStops: MutableMap<String?, MutableSet<String?>?> = mutableMapOf()
            for (stop in mtrStops!!) {
                val stopId = stop!!.busStopId ?: continue
                val busEtas = stop.bus ?: continue
                val seen: MutableSet<String?> = mutableSetOf()
                for (eta in busEtas) {
                    val lineRef = eta!!.lineRef
                    if (lineRef != null) seen.add(lineRef)
                }
                for (lineRef in seen) {
                    routeToStops.getOrPut(
                        lineRef
                    ) { mutableSetOf<String?>() }!!.add(stopId)
                }
            }
            return routeToStops
        }

        private fun parseEtaSeconds(eta: MtrBusEta): Pair<kotlin.Int, Boolean> {
            val arrivalSec = eta.arrivalTimeInSecond?.toIntOrNull()?.takeIf { it >= 0 } ?: 0
            val departSec = eta.departureTimeInSecond?.toIntOrNull()?.takeIf { it >= 0 } ?: 0

            return when {
                // Both valid and under max → use arrival
                arrivalSec in 1..<MTR_ETA_MAX_SEC && departSec in 1..<MTR_ETA_MAX_SEC ->
                    Pair(arrivalSec, false)

                // Arrival valid and under max → use arrival
                arrivalSec in 1..<MTR_ETA_MAX_SEC -> Pair(arrivalSec, false)

                // Departure valid and under max → use departure
                departSec in 1..<MTR_ETA_MAX_SEC -> Pair(departSec, false)

                // Neither valid but both under max → 0
                arrivalSec < MTR_ETA_MAX_SEC && departSec < MTR_ETA_MAX_SEC ->
                    Pair(0, false)

                // Either exceeds max → 0, flagged
                else -> Pair(0, true)
            }
        }

        val kRouteNumbers = listOf(
            "506",
            "K12", "K14", "K17", "K18",
            "K51", "K51A",
            "K52", "K52A", "K52P", "K53", "K53S", "K54", "K54A",
            "K58",
            "K65", "K65A", "K66", "K68",
            "K73", "K74",
            "K75A", "K75P", "K75S",
            "K76", "K76S",
        )

        /** Splits the text into its runs of digits, as numbers. */
        fun extractNumbers(text: String): ArrayList<Int> {
            val numbers = ArrayList<Int>()
            var digits = StringBuilder()
            for (ch in text) {
                if (Character.isDigit(ch)) {
                    digits.append(ch)
                } else if (digits.isNotEmpty()) {
                    numbers.add(digits.toString().toInt())
                    digits = StringBuilder()
                }
            }
            if (digits.isNotEmpty()) {
                numbers.add(digits.toString().toInt())
            }
            return numbers
        }

        fun findCircularRoute(company: BusCompany, routeNumber: String, destination: String): BusRoute? {
            val routes = cachedRoutes ?: return null
            if (company == BusCompany.GMB && gmbRouteNumbers.contains(routeNumber.uppercase(Locale.ROOT))) {
                val ids = routes
                    .filter { it.company == company && it.routeNumber.equals(routeNumber, ignoreCase = true) }
                    .map { it.id }
                // Several GMB routes share this number, so none is picked
                if (ids.toSet().size > 1) return null
            }
            return routes.firstOrNull { route ->
                if (route.company != company || !route.routeNumber.equals(routeNumber, ignoreCase = true)) {
                    return@firstOrNull false
                }
                val destText = (route.destEn ?: "") + (route.destTc ?: "") + (route.destSc ?: "")
                destText.contains("(CIRCULAR)", ignoreCase = true) ||
                    destText.contains("(\u5faa\u74b0\u7dda)") ||
                    destText.contains("(\u5faa\u73af\u7ebf)")
            }
        }

        fun stripLeadingZeros(value: String): String = value.trimStart('0').ifEmpty { "0" }

        /** Reads the custom routes JSON into the stops and the company of each route. */
        fun parseCustomRoutes(json: String): Pair<Map<String, List<CustomStop>>, Map<String, BusCompany>> {
            val root = Gson().fromJson(json, TypeToken.get(Map::class.java)) as? Map<*, *>
                ?: return Pair(emptyMap(), emptyMap())
            val routes = root["routes"] as? Map<*, *> ?: root
            val stopsByRoute = LinkedHashMap<String, List<CustomStop>>()
            val companyByRoute = LinkedHashMap<String, BusCompany>()
            for ((key, value) in routes) {
                val stops = (value as? List<*>)?.mapNotNull { item ->
                    val stop = item as? Map<*, *> ?: return@mapNotNull null
                    CustomStop(
                        (stop["seq"] as? Number)?.toInt() ?: 0,
                        stop["dir"]?.toString() ?: "O",
                        (stop["origSeq"] as? Number)?.toInt() ?: 0,
                        stop["stopId"]?.toString() ?: "",
                        (stop["lat"] as? Number)?.toDouble() ?: 0.0,
                        (stop["lng"] as? Number)?.toDouble() ?: 0.0,
                        stop["name"]?.toString() ?: "",
                        stop["name_en"]?.toString() ?: ""
                    )
                } ?: emptyList()
                if (stops.isNotEmpty()) {
                    var routeKey = key.toString()
                    // Keys look like "<company>_<route>"; without a prefix the route is CTB
                    val separator = routeKey.indexOf('_')
                    val company = if (separator > 0) {
                        BusCompany.fromCode(routeKey.substring(0, separator))
                    } else {
                        BusCompany.CTB
                    }
                    if (separator > 0) {
                        routeKey = routeKey.substring(separator + 1)
                    }
                    if (company != null && routeKey.isNotEmpty()) {
                        stopsByRoute[routeKey] = stops
                        companyByRoute[routeKey] = company
                    }
                }
            }
            return Pair(stopsByRoute, companyByRoute)
        }

        /** True if the parsed catalogue is not empty and not much smaller than the asset copy. */
        fun isCatalogueValid(bytes: Int, sourceName: String, localFallbackBytes: Int): Boolean {
            if (bytes <= 0) {
                Log.w("BusRepo", "$sourceName catalogue rejected: empty payload")
                return false
            }
            if (localFallbackBytes > 0 && bytes < localFallbackBytes * 0.8) {
                Log.w("BusRepo", "$sourceName catalogue rejected: $bytes vs asset $localFallbackBytes")
                return false
            }
            return true
        }

        fun boundToDirection(bound: String): String {
            return when (bound.uppercase(Locale.ROOT)) {
                "O" -> "outbound"
                "I" -> "inbound"
                else -> bound.lowercase(Locale.ROOT)
            }
        }

        fun buildRoute(companyCode: String, routeNumber: String, bound: String, routeId: String): BusRoute? {
            val company = BusCompany.fromCode(companyCode) ?: return null
            val id = if (!routeId.isBlank()) {
                routeId
            } else if (company == BusCompany.GMB) {
                "GMB_${routeNumber}_${bound}_1"
            } else {
                "${company.code}_${routeNumber}_${bound}_1"
            }
            return BusRoute(id, routeNumber, company, bound, "1", "", "", "", "", "", "", "")
        }

        /** True if the file is missing or older than a day. */
        fun isCacheStale(file: File): Boolean {
            return !file.exists() || (System.currentTimeMillis() - file.lastModified()) >= 86_400_000L
        }

        fun saveCtbRouteCache(response: CtbRouteResponse) {
            runCatching {
                val filesDir = HKBusApp.instance.filesDir
                File(filesDir, "ctb_route_list_cache.json").writeText(Gson().toJson(response))
            }
        }

        fun findGmbRoute(routeId: Long, direction: Int, routes: List<BusRoute>): BusRoute? {
            val bound = if (direction == 2) "I" else "O"
            return routes.firstOrNull { it.id == "GMB_$routeId" && it.bound == bound }
        }

        fun saveKmbRouteCache(response: KmbRouteResponse) {
            runCatching {
                val filesDir = HKBusApp.instance.filesDir
                File(filesDir, "kmb_route_list_cache.json").writeText(Gson().toJson(response))
            }
        }

        fun saveNlbRouteCache(response: NlbRouteListResponse) {
            runCatching {
                val filesDir = HKBusApp.instance.filesDir
                File(filesDir, "nlb_route_list_cache.json").writeText(Gson().toJson(response))
            }
        }
        private const val TAG = "BusRepo"

        var sharedList: List<Any?>? = null
        val specialRouteIds = setOf(
            "K12",
            "K14",
            "K17",
            "K18"
        )
        /** Set while a foreground preload runs; background preloads are skipped meanwhile. */
        val initialized = AtomicBoolean(false)

        /** Reentrancy flag for the background preload — separate from [initialized]. */
        private val backgroundPreloadRunning = AtomicBoolean(false)
        @JvmField
        var cachedRoutes: List<BusRoute>? = null
        @JvmField
        val sharedFlag = AtomicBoolean(false)

        @JvmField
        val sharedMap: Map<String, Any?> = emptyMap()
        private val SPECIAL_ROUTE_IDS = setOf("K12","K14","K17","K18")
        private const val CTB_VARIANT_STOPS_ASSET = "ctb_variant_stops.json"
        private const val CTB_VARIANT_STOPS_VERSION = 0
        private const val PREF_CTB_VARIANT_DROP_VERSION = "version"
        private const val CTB_ROUTES_ASSET = "ctb_routes.json"
        private const val NLB_ROUTES_ASSET = "nlb_routes.json"
        internal var allRoutesSnapshot: List<BusRoute>? = null
        /** 解析 ISO 时间为毫秒；失败或已过则按分钟数推算，分钟数为负则返回 0 */
        fun etaMillisFromMinutes(minutes: Int, iso: String?): Long {
            if (!iso.isNullOrEmpty()) {
                try {
                    val millis = Instant.parse(iso).toEpochMilli()
                    if (millis > System.currentTimeMillis()) return millis
                } catch (e: Exception) {}
            }
            return if (minutes >= 0) System.currentTimeMillis() + minutes * 60_000L else 0L
        }

        fun minutesUntil(iso: String?): Int {
            if (iso.isNullOrEmpty()) return -1
            try {
                val diff = Duration.between(Instant.now(), Instant.parse(iso)).toMinutes()
                return if (diff < 0) 0 else diff.toInt()
            } catch (e: Exception) {
                return -1
            }
        }

        fun haversineDistanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                    Math.sin(dLng / 2) * Math.sin(dLng / 2)
            val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            return 6371.0 * c
        }

        /** 键 "company|rn|stopId|seq" 是否在集合 V 中 */
        fun containsRouteKey(company: String, rn: String, stopId: String, seq: Int): Boolean {
            return specialStopKeys.contains(
                StringBuilder()
                    .append(company).append("|")
                    .append(rn).append("|")
                    .append(stopId).append("|")
                    .append(seq)
                    .toString()
            )
        }
    }
}

class GmbEndpointsTypeToken : com.google.gson.reflect.TypeToken<Map<String, TimetableSeed>>()

