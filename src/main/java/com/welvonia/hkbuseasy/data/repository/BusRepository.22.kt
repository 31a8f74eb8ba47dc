package com.welvonia.hkbuseasy.data.repository

import android.content.Context
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.NlbEta
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

// NLB arrival lookup, favourite group renaming, route segment sampling, alight target
// reordering and full route list assembly.
// Members used here but declared elsewhere in the class or file:
// suspend fun loadGmbRoutes(): List<BusRoute>
// suspend fun loadKmbRoutes(): List<BusRoute>
// fun loadAllRoutes(): ArrayList<BusRoute>
// suspend fun loadNlbRoutes(): List<BusRoute>
// suspend fun getNlbNumericRouteId(route: BusRoute): String?
// suspend fun loadCtbRoutes(): List<BusRoute>
// companion: fun minutesUntil(iso: String): Int
// companion: fun etaMillisFromMinutes(minutes: Int, iso: String): Long
// top level: timestampFormatter
class BusRepository(context: Context) {

    // ── Variable declarations ─────────────────────────────────────────────────────
    private val kmbApi: KmbApiService
    private val mtrApi: MtrApiService
    private val nlbApi: NlbApiService
    private val database: AppDatabase

    // ── Functions that use these variables ────────────────────────────────────────

    suspend fun renameFavoriteGroup(groupId: String, newName: String): Boolean {
        // The inbox group can never be renamed, and a blank name after trimming is rejected.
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
        // Samples are comma separated; pieces that are not numbers are dropped, so "120,95,x"
        // gives [120, 95]. If two entities share a fromSeq, the later one wins.
        return entities.associate { e ->
            e.fromSeq to (e.samples.split(',').mapNotNull { s -> s.toLongOrNull() })
        }
    }

    suspend fun reorderAlights(alightIds: ArrayList<String>) {
        val dao = database.alightTargetDao()
        alightIds.forEachIndexed { index, id ->
            val parts = id.split("_", limit = 3)
            // Ids need at least two underscores. For "a_b_c_d" this gives first "a", middle "b_c"
            // and last "d".
            if (parts.size == 3) {
                // The middle part runs up to the last underscore, the rest follows it
                val first = parts[0]
                val lastSeparator = id.lastIndexOf('_')
                val middle = id.substring(first.length + 1, lastSeparator)
                val last = id.substring(lastSeparator + 1)
                // The list position is passed as the index.
                dao.deleteStop(first, middle, last, index)
            }
        }
    }

    suspend fun buildFullRouteList(): List<BusRoute> {
        // Each source that throws falls back to an empty list, so one failing operator never
        // empties the whole list. The result order is KMB, CTB, MTR, NLB, then GMB.
        val kmb = runCatching { loadKmbRoutes() }.getOrElse { emptyList() }
        val ctb = runCatching { loadCtbRoutes() }.getOrElse { emptyList() }
        val mtr = runCatching { loadAllRoutes() }.getOrElse { emptyList() }
        val nlb = runCatching { loadNlbRoutes() }.getOrElse { emptyList() }
        val gmb = runCatching { loadGmbRoutes() }.getOrElse { emptyList() }
        return kmb + ctb + mtr + nlb + gmb
    }

    /**
     * A failure anywhere returns null, while a missing route id or no estimates returns an empty
     * list, so callers can tell an error from "no buses".
     */
    suspend fun getNlbStopEta(route: BusRoute, stopId: String): List<EtaEntry>? {
        return try {
            val numericRouteId = getNlbNumericRouteId(route) ?: return emptyList()
            val etas = nlbApi.getNlbEta(numericRouteId, stopId)
            val estimates = etas.estimatedArrivals ?: return emptyList()
            val nowMillis = System.currentTimeMillis()
            val results = mutableListOf<Triple<NlbEta, Int, Long>>()
            for (entry in estimates) {
                val estimatedIso = entry.estimatedArrivalTime
                if (estimatedIso.isNullOrEmpty()) {
                    continue
                }
                // The feed's time has no zone, so it is read as Hong Kong local time and turned
                // into a UTC ISO instant.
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
                // Arrivals up to 30 seconds in the past are still kept; anything older, or
                // unparseable, is dropped.
                if (etaMillis == null || etaMillis <= nowMillis - 30_000L) {
                    continue
                }
                val minutes = minutesUntil(parsedIso)
                val millis = etaMillisFromMinutes(minutes, parsedIso)
                results.add(Triple(entry, minutes, millis))
            }
            // Keeps the three soonest arrivals, numbered from 1 in time order.
            results.sortedBy { it.third }
                .take(3)
                .mapIndexed { index, triple ->
                    val eta = triple.first
                    EtaEntry(
                        routeNumber = route.routeNumber,
                        company = BusCompany.NLB,
                        bound = route.bound,
                        destinationTc = route.destTc,
                        destinationEn = route.destEn,
                        seq = index + 1,
                        timestamp = eta.estimatedArrivalTime ?: "",
                        minutesAway = triple.second,
                        etaTimeMillis = triple.third,
                        remarkTc = if (eta.noGps == "1") "預定班次" else "",
                        remarkEn = if (eta.noGps == "1") "Scheduled" else "",
                        remarkSc = if (eta.noGps == "1") "预定班次" else "",
                        destinationSc = route.destSc
                    )
                }
        } catch (e: Exception) {
            null
        }
    }
}
