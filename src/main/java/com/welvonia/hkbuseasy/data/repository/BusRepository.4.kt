package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.sync.CustomRoutesSync
import com.welvonia.hkbuseasy.data.sync.DataPackSync
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.gmbRouteNumbers
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.CtbRouteResponse
import com.welvonia.hkbuseta.api.models.KmbRouteResponse
import com.welvonia.hkbuseta.api.models.NlbRouteListResponse
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BusRepository {
    val kmbApi = KmbApiService.create()
    val ctbApi = CtbApiService.create()
    val mtrApi = MtrApiService.create()
    val nlbApi = NlbApiService.create()
    val database = AppDatabase.getDatabase(HKBusApp.getInstance())

    lateinit var itemList: ArrayList<Any?>

    lateinit var lookupMap: Map<String, Any?>

    val stopCache = mutableMapOf<String, Any>()

    val mtrStopCache = LinkedHashMap<String, List<String>>()

    /** Counts how many stops, ordered by the trailing number of their ids, sit at the expected coordinates. */
    fun mtrOutboundJourneyScore(expected: ArrayList<Pair<Double?, Double?>>, stopIds: Set<String>): Int {
        // Stops with no geo entry are dropped. Ids with no trailing digits get position 0 and sort
        // first. Trailing numbers sort numerically, so ids ending 10, 2, 3 become 2, 3, 10.
        val ordered = stopIds.mapNotNull { stopId ->
            val geo = mtrStopGeoMap()[stopId] ?: return@mapNotNull null
            val position = Regex("(\\d+)$").find(stopId)?.groupValues?.get(1)?.toIntOrNull() ?: 0
            position to (geo.lat to geo.lng)
        }.sortedBy { it.first }.map { it.second }
        // Compares index by index up to the shorter list, using exact Double equality on both
        // coordinates.
        val count = minOf(ordered.size, expected.size)
        var matches = 0
        for (index in 0 until count) {
            if (ordered[index] == expected[index]) {
                matches++
            }
        }
        return matches
    }

    fun refreshKmbStopCacheInBackground(scope: CloseableCoroutineScope) {
        scope.launch {
            refreshKmbStopCache()
        }
    }

    /** Starts background refreshes of the custom routes, the data pack and the route catalogue. */
    fun refreshRouteCatalogInBackground(scope: CloseableCoroutineScope) {
        CustomRoutesSync.refreshInBackground(scope) { refreshCustomRoutesCache() }
        // The KMB stop cache refresh is chained to run after the data pack refresh.
        DataPackSync.refreshInBackground(scope) { refreshKmbStopCacheInBackground(scope) }
        scope.launch(Dispatchers.IO) { refreshRouteCatalog() }
    }

    /**
     * Entries with a real timestamp sort first, then by minutes, and the result is re-sorted the
     * same way. Each candidate is compared only with the last entry kept for its company. Example:
     * 5 and 7 minutes are 120 s apart, so 7 is dropped; 5 and 9 are 240 s apart, so both stay.
     */
    fun deduplicateMergedEtas(etas: ArrayList<EtaEntry>): List<EtaEntry> {
        // A list of zero or one entries is returned as the same instance, not a sorted copy.
        if (etas.size <= 1) return etas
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

            // Epoch millis are compared only when both entries have them; otherwise whole minutes
            // are used, so the difference is a multiple of 60 s.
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

        return result.sortedWith(compareByDescending<EtaEntry> { it.etaEpochMillis > 0L }.thenBy { it.etaMinutes })
    }

    companion object {

        var cachedRoutes: List<BusRoute>? = null

        val initialized = AtomicBoolean(false)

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
            // Example: "K75A" gives [75] and "12a34" gives [12, 34]. A digit run beyond Int range
            // makes toInt throw.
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
            // Ambiguity is judged by distinct ids, so repeated entries with the same id still
            // allow a match.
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
                // The English marker matches case-insensitively; the other two markers match
                // exactly.
                val destText = (route.destEn ?: "") + (route.destTc ?: "") + (route.destSc ?: "")
                destText.contains("(CIRCULAR)", ignoreCase = true) ||
                    destText.contains("(\u5faa\u74b0\u7dda)") ||
                    destText.contains("(\u5faa\u73af\u7ebf)")
            }
        }

        /**
         * Example: "007" gives "7"; "000" and "" give "0".
         */
        fun stripLeadingZeros(value: String): String = value.trimStart('0').ifEmpty { "0" }

        /** Reads the custom routes JSON into the stops and the company of each route. */
        fun parseCustomRoutes(json: String): Pair<Map<String, List<CustomStop>>, Map<String, BusCompany>> {
            // Gson reads JSON numbers in an untyped Map as Double, hence the Number casts below.
            // The input may be a bare map or an object with a "routes" map.
            val root = Gson().fromJson(json, TypeToken.get(Map::class.java)) as? Map<*, *>
                ?: return Pair(emptyMap(), emptyMap())
            val routes = root["routes"] as? Map<*, *> ?: root
            val stopsByRoute = LinkedHashMap<String, List<CustomStop>>()
            val companyByRoute = LinkedHashMap<String, BusCompany>()
            for ((key, value) in routes) {
                // Values that are not lists and items that are not objects are skipped. Missing
                // fields fall back to defaults such as dir "O" and coordinates 0.0.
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
                    // A key with a leading '_' has separator 0, so it stays whole and counts as
                    // CTB.
                    val company = if (separator > 0) {
                        BusCompany.fromCode(routeKey.substring(0, separator))
                    } else {
                        BusCompany.CTB
                    }
                    if (separator > 0) {
                        routeKey = routeKey.substring(separator + 1)
                    }
                    // An unknown company prefix drops the route. Equal route numbers from
                    // different companies overwrite each other, and the later key wins.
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
            // Example: with a 1000-byte asset, 799 bytes is rejected and 800 is accepted. A
            // fallback size of 0 or less skips this check.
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
            // A blank id is replaced by a generated one with the suffix "_1", matching the service
            // type "1" passed below. An unknown company code returns null.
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
            // 86,400,000 ms is 24 hours. A file modified exactly 24 hours ago already counts as
            // stale.
            return !file.exists() || (System.currentTimeMillis() - file.lastModified()) >= 86_400_000L
        }

        fun saveCtbRouteCache(response: CtbRouteResponse) {
            // Write failures are swallowed, and an existing cache file is overwritten.
            runCatching {
                val filesDir = HKBusApp.getInstance().filesDir
                File(filesDir, "ctb_route_list_cache.json").writeText(Gson().toJson(response))
            }
        }

        fun findGmbRoute(routeId: Long, direction: Int, routes: List<BusRoute>): BusRoute? {
            // Only direction 2 means inbound; every other value is treated as outbound.
            val bound = if (direction == 2) "I" else "O"
            return routes.firstOrNull { it.id == "GMB_$routeId" && it.bound == bound }
        }

        fun saveKmbRouteCache(response: KmbRouteResponse) {
            runCatching {
                val filesDir = HKBusApp.getInstance().filesDir
                File(filesDir, "kmb_route_list_cache.json").writeText(Gson().toJson(response))
            }
        }

        fun saveNlbRouteCache(response: NlbRouteListResponse) {
            runCatching {
                val filesDir = HKBusApp.getInstance().filesDir
                File(filesDir, "nlb_route_list_cache.json").writeText(Gson().toJson(response))
            }
        }
    }
}
