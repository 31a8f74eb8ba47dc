package com.welvonia.hkbuseasy.data.repository

import android.content.Context
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity
import com.welvonia.hkbuseasy.data.local.entities.RouteStopIndexEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.LangPrefs
import com.welvonia.hkbuseta.api.ApiClient
import com.welvonia.hkbuseta.api.CtbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.models.CtbStop
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class BusRepository(context: Context) {

    private val ctbApi: CtbApiService = ApiClient.ctbService
    private val mtrApi: MtrApiService = ApiClient.mtrService
    private val database: AppDatabase = AppDatabase.getInstance(context)

    companion object {
        private var cachedRoutes: List<BusRoute>? = null
        private val kRouteNumbers = listOf(
            "506", "K12", "K14", "K17", "K18", "K51", "K51A", "K52", "K52A", "K52P",
            "K53", "K53S", "K54", "K54A", "K58", "K65", "K65A",
            "K66", "K68", "K73", "K74", "K75A", "K75P", "K75S",
            "K76", "K76S"
        )

        private val backgroundPreloadRunning = AtomicBoolean(false)
    }

    // NLB routes, loaded on demand; null until the first load
    private var cachedRoutes2: ArrayList<BusRoute>? = null

    // NLB numeric route id keyed by "routeNumber|direction"
    private val routeIdByKey = LinkedHashMap<String, String>()

    // ==================== MTR ====================

    private val stopCache2 = mapOf(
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

    private fun buildMtrRoute(line: String, direction: String, destZh: String, destTerm: String): BusRoute {
        // A destination equal to the line code means the API gave none, so a direction label is
        // shown instead. A terminal equal to the line code becomes empty.
        val dest = if (destZh == line) "方向 $direction" else destZh
        val term = if (destTerm == line) "" else destTerm
        val info = stopCache2[line]
        val nameTc = info?.first ?: dest
        val nameEn = info?.second ?: dest
        val nameSc = info?.third ?: dest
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
            LangPrefs.directionText(nameTc, nameSc, nameEn, line)
        )
    }

    // ==================== Unified ====================
    suspend fun getAllRoutes(): List<BusRoute> {
        // This cache lives in the companion, so all instances share it. Once set, even to an empty
        // list after both fetches failed, it is returned until the process ends.
        if (cachedRoutes != null) return cachedRoutes!!

        // Both sources are fetched in parallel. runCatching turns a failed source into an empty
        // list, so one source failing does not drop the other.
        val routes = coroutineScope {
            val mtrDef = async {
                val r = runCatching { mtrApi.getLineStatus() }
                r.getOrNull()?.data?.lineStatus
                    ?.filter { it.status == 1 && !it.route.isNullOrEmpty() }
                    ?.map {
                        val dest = it.destinationZh ?: it.lineCode
                        buildMtrRoute(it.lineCode, it.route!!, dest, it.destinationTerminal ?: dest)
                    } ?: emptyList()
            }

            val ctbDef = async {
                val r = runCatching { ctbApi.getCtbRoutes() }
                // CTB routes with a blank Chinese name are skipped. Each remaining route yields an
                // outbound and an inbound entry with origin and destination swapped. A missing end
                // falls back to the route name.
                r.getOrNull()?.data?.filter { !it.nameCh.isNullOrBlank() }
                    ?.flatMap { r2 ->
                        val o = r2.originCh ?: r2.nameCh.orEmpty()
                        val d = r2.destinationCh ?: r2.nameCh.orEmpty()
                        listOf(
                            BusRoute(
                                routeId = "CTB_${r2.routeNumber}_outbound_1",
                                routeNumber = r2.routeNumber,
                                company = BusCompany.CTB,
                                direction = "outbound", serviceType = "1",
                                origin = o, destination = d,
                                originTc = o, destinationTc = d,
                                displayName = r2.routeNumber
                            ),
                            BusRoute(
                                routeId = "CTB_${r2.routeNumber}_inbound_1",
                                routeNumber = r2.routeNumber,
                                company = BusCompany.CTB,
                                direction = "inbound", serviceType = "1",
                                origin = d, destination = o,
                                originTc = d, destinationTc = o,
                                displayName = r2.routeNumber
                            )
                        )
                    } ?: emptyList()
            }

            // CTB routes come before MTR routes in the result.
            ctbDef.await() + mtrDef.await()
        }

        // Drop any routes the active data pack declares as withdrawn
        // ("$company_$routeNumber" set in DataPackSync).
        val removed = com.welvonia.hkbuseasy.data.sync.DataPackSync.getRemovedRoutes()
        // The key ignores direction and service type, so a listed route is hidden in every
        // direction.
        val filtered = if (removed.isEmpty()) routes else {
            val before = routes.size
            val out = routes.filter { "${it.company}_${it.routeNumber}" !in removed }
            android.util.Log.d("BusRepo", "data pack: hid ${before - out.size} route(s) via removedRoutes=$removed")
            out
        }
        cachedRoutes = filtered
        return filtered
    }


    /**
     * Returns the route whose nearest stop lies closest to the given stop, within maxMeters. On
     * equal distance the earlier route wins. Routes whose stops fail to load are skipped.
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
            val best = stops.minByOrNull {
                haversineDistanceKm(it.lat, it.lng, stop.lat, stop.lng)
            } ?: continue
            // The result is in km, so 0.12 becomes 120 m for comparison with maxMeters.
            val distM = haversineDistanceKm(best.lat, best.lng, stop.lat, stop.lng) * 1000.0
            if (distM <= maxMeters && (closest == null || distM < closest.third)) {
                closest = Triple(route, best, distM)
            }
        }
        return closest?.let { it.first to it.second }
    }

    private suspend fun getCtbStopEta(route: BusRoute, stopId: String, seq: Int?): List<EtaEntry>? {
        return try {
            val raw = ctbApi.getCtbEtaByRoute(stopId, route.routeNumber)
            val wantDir = normalizeBound(route.direction)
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
            // Negative minutes are dropped and the rest are sorted soonest first. Any exception
            // returns null rather than an empty list.
            filtered
                .map { it.toCtbEtaEntry() }
                .filter { it.etaMinutes >= 0 }
                .sortedBy { it.etaMinutes }
        } catch (_: Exception) { null }
    }

    internal suspend fun nlbNumericRouteId(route: BusRoute): String? {
        if (cachedRoutes2 == null) loadNlbRoutes()
        // An id of the form "NLB_<x>" with no further underscore carries the numeric id itself, so
        // "NLB_42" gives "42". Any other id falls back to the "routeNumber|direction" map filled
        // by the load above.
        if (route.routeId.startsWith("NLB_")) {
            val afterPrefix = route.routeId.substringAfter("NLB_")
            if (!afterPrefix.contains("_")) return afterPrefix
        }
        return routeIdByKey["${route.routeNumber}|${route.direction}"]
    }

    /**
     * A cached row whose lat and lng are both 0.0 counts as missing and is fetched again. A
     * fetched stop with both coordinates 0 or unparseable is neither cached nor returned. Any
     * failure yields null.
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
        val favs = database.favoriteDao().findRoute(company, routeNumber, direction)
        return favs.flatMap {
            // A favorite saved at seq 0 matches both the bare stop id and "id#0", while any other
            // seq matches only "id#seq". For stop "A", seq 0 gives {"A", "A#0"} and seq 3 gives
            // {"A#3"}.
            if (it.seq == 0) listOf(it.stopId, "${it.stopId}#0") else listOf("${it.stopId}#${it.seq}")
        }.toSet()
    }

    // ==================== Route-dir stop cache ====================

    suspend fun noteRouteDirStops(route: BusRoute, active: Boolean) {
        withContext(Dispatchers.IO) {
            val stops = getRouteStops(route) ?: return@withContext
            database.routeStopIndexDao().upsertAll(
                stops.mapIndexed { seq, stop ->
                    RouteStopIndexEntity(
                        routeNumber = route.routeNumber, direction = route.direction,
                        company = route.company ?: BusCompany.KMB,
                        stopId = stop.stopId, stopSeq = seq,
                        isActive = active, lastCachedAt = System.currentTimeMillis(),
                    )
                },
            )
        }
    }

}
