package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.ApiClient
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.KmbEta
import com.welvonia.hkbuseta.api.models.MtrBusEta
import com.welvonia.hkbuseta.api.models.MtrBusStop
import com.welvonia.hkbuseta.model.EtaEntry
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import unnamed.MultiSourceSupplier

class BusRepository(private val database: AppDatabase) {

    data class CircularTravel(val head: Int, val tail: Int)

    var loaded: Boolean = false
    private var preloaded: Boolean = false
    private var routes: List<BusRoute>? = null
    private var routeIndex: LinkedHashMap<String, Any?>? = null
    /**
     * Volatile, so a reference assigned on one thread is seen by readers on other threads without
     * locking.
     */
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

    private val kmbApi: KmbApiService = ApiClient.kmbApi
    private val ctbApi: CtbApiService = ApiClient.ctbApi
    private val mtrApi: MtrApiService = ApiClient.mtrApi
    private val nlbApi: NlbApiService = ApiClient.nlbApi
    private val gmbApi: GmbApiService = ApiClient.gmbApi
    private val settings = SettingsManager(HKBusApp.getInstance())
    private var mtrStopCache: Map<String, Any?> = emptyMap()

    // Display names (Traditional Chinese, English, Simplified Chinese) of CTB circular routes
    private val ctbCircularNames: Map<String, Triple<String, String, String>> = mapOf(
        "CTB_797" to Triple("啟德(循環線)", "KAI TAK (CIRCULAR)", "启德(循环线)"),
        "CTB_796X" to Triple("紅磡(循環線)", "HUNG HOM (CIRCULAR)", "红磡(循环线)")
    )
    /**
     * Kotlin's lazy(initializer) defaults to synchronized mode. The supplier runs at most once, on
     * first access, and later reads reuse that value.
     */
    private val stopNameIndex: Lazy<Any?> = lazy(MultiSourceSupplier(7))

    // Display names (Traditional Chinese, English, Simplified Chinese) of KMB circular routes
    private val kmbCircularNames: Map<String, Triple<String, String, String>> = mapOf(
        "K53" to Triple("屯門站(循環線)", "Tuen Mun Station (CIRCULAR)", "屯门站(循环线)"),
        "K53S" to Triple("屯門站(循環線)", "Tuen Mun Station (CIRCULAR)", "屯门站(循环线)"),
        "K54" to Triple("和田邨(循環線)", "Wo Tin Estate (CIRCULAR)", "和田邨(循环线)"),
        "K68" to Triple("元朗工業邨(循環線)", "Yuen Long Industrial Estate (CIRCULAR)", "元朗工业邨(循环线)")
    )
    private val routeStopCache = LinkedHashMap<String, Any?>()
    private val stopLocationIndex: Lazy<Any?> = lazy(MultiSourceSupplier(8))
    private val routeLookup: Lazy<Any?> = lazy(RouteLookupInitializer(this))
    private val jointRouteIndex: Lazy<Any?> = lazy(MultiSourceSupplier(9))
    private val routeVariantIndex: Lazy<Any?> = lazy(MultiSourceSupplier(10))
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
    private val searchRadius: Double = 3.0
    private val etaMutex = Mutex()
    private val circularTravels: Map<String, CircularTravel> = mapOf(
        "S1" to CircularTravel(4, 4),
        "S56" to CircularTravel(2, 3),
        "B3M" to CircularTravel(4, 4)
    )
    private val circularRouteNumbers: Set<String> = setOf("S56", "S1", "R8", "B3M")
    /**
     * Both entries also appear in circularRouteNumbers.
     */
    private val splitCircularRoutes: Set<String> = setOf("S56", "B3M")
    /**
     * One lookup resolves one step only. "K54-D070A" maps to "K54-D070", which is itself a key
     * mapping to "K54-U010".
     */
    private val kmbStopAliases: Map<String, String> = mapOf(
        "K54-D070" to "K54-U010",
        "K54-D060A" to "K54-D060",
        "K54-D030" to "K54-U050",
        "K54-D070A" to "K54-D070"
    )
    private val gmbRouteIndex: Lazy<Any?> = lazy(MultiSourceSupplier(5))
    private val maxNearbyStops: Int = 20
    /**
     * 1200 seconds is 20 minutes.
     */
    private val etaWindowSeconds: Long = 1200L
    private val maxDistanceMeters: Double = 90.0
    /**
     * 600000 ms is 10 minutes.
     */
    private val cacheTtlMillis: Long = 600000L

    companion object {
        /**
         * 7200 seconds is two hours. Times at or above this are not used as an ETA.
         */
        private const val MTR_ETA_MAX_SEC = 7200

        private var cachedRoutes: MutableList<BusRoute?>? = null

        private val initialized = AtomicBoolean(false)
        private val backgroundPreloadRunning = AtomicBoolean(false)
        private val specialStopKeys: Set<String?> = setOf(
            "CTB|797|003160|20", "CTB|797|003225|21", "CTB|797|002919|22",
            "CTB|797|002928|27", "CTB|797|002929|28", "CTB|797|003329|29",
            "CTB|796X|003160|18", "CTB|796X|003225|19", "CTB|796X|003329|20",
            "KMB|S1|89A83934270E9BFB|11",
            "KMB|S1|E2BB3825832556CA|12",
            "CTB|S1|001858|11",
            "CTB|S1|001860|12"
        )

        private val kRouteNumbers: List<String?> = listOf(
            "506", "K12", "K14", "K17", "K18", "K51", "K51A", "K52", "K52A", "K52P",
            "K53", "K53S", "K54", "K54A", "K58",
            "K65", "K65A", "K66", "K68", "K73", "K74", "K75A", "K75P", "K75S", "K76", "K76S"
        )

        private val specialRouteIds: Set<String?> = setOf("K12", "K14", "K17", "K18")

        private val routeTerminals: Map<String?, Pair<String?, String?>?> = mapOf(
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
            allEtas: MutableList<KmbEta?>?,
            route: BusRoute,
            stopId: String,
            targetStopSeq: Int?
        ): List<EtaEntry> {
            val routeNum = route.routeNumber
            val bound = route.bound
            // ETAs with a null or empty eta string are dropped before any direction or seq
            // matching. A null list or null element throws here.
            val hasAnyEta: MutableList<KmbEta?> = mutableListOf()
            for (candidate in allEtas!!) {
                if (candidate!!.eta != null && !candidate.eta!!.isEmpty()) {
                    hasAnyEta.add(candidate)
                }
            }

            // Diagnostic logging for S1 at this one stop. The list built here does not feed the
            // returned result.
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
            // Any bound other than "O" is treated as inbound, so its opposite is "O".
            val oppositeDir = if (bound == "O") "I" else "O"
            // A null or non-positive targetStopSeq skips seq narrowing. If no ETA matches the seq,
            // all direction-matched ETAs are kept rather than none.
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

            // Logs only when no ETA matched the bound but the feed still returned some.
            if (dirMatched.isEmpty() && hasAnyEta.isNotEmpty()) {
                // This is the same test as allWrongDir, recomputed so the log can say when the
                // fallback was suppressed.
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
                built.add(fe!!.toKmbEtaEntry())
            }

            // Negative minutes are dropped and the rest are sorted soonest first.
            return built
                .filter { it.etaMinutes >= 0 }
                .sortedBy { it.etaMinutes }
        }

        /**
         * Builds a map from lineRef to the set of stop ids where that line appears. Stops with no
         * id or no bus list are skipped. A null list or null element throws.
         */
        private fun groupStopIdsByRoute(mtrStops: MutableList<MtrBusStop?>?): MutableMap<String?, MutableSet<String?>?> {
            val routeToStops: MutableMap<String?, MutableSet<String?>?> = mutableMapOf()
            for (stop in mtrStops!!) {
                val stopId = stop!!.busStopId ?: continue
                val busEtas = stop.bus ?: continue
                // Removes duplicate lineRefs within one stop, so each stop is added once per line.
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

        /**
         * Turns one MTR bus ETA into whole seconds plus a flag. The flag is true only when neither
         * time falls in 1..7199 and at least one is 7200 or more. For example, arrival "8000" with
         * departure "300" gives (300, false), while arrival "8000" with departure "0" gives (0,
         * true).
         */
        private fun parseEtaSeconds(eta: MtrBusEta): Pair<kotlin.Int?, Boolean?> {
            // Text that is missing, unparsable or negative becomes 0. Zero is outside every
            // accepted range below, so it never wins over a valid time.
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
    }
}
