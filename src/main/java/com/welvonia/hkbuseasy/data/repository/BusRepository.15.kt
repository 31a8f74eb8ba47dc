package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.time.OffsetDateTime

class BusRepository(
    private val database: AppDatabase,
    private val kmbApi: KmbApiService,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService,
    private val gmbApi: GmbApiService
) {

    companion object {
        val specialRouteIds = setOf(
            "K12",
            "K14",
            "K17",
            "K18"
        )
    }

    // ──────────────────────────────────────────────────────────────────────────
    //  KMB ETA
    // ──────────────────────────────────────────────────────────────────────────

    suspend fun getKmbStopEta(route: BusRoute, stopId: String, stopSeq: Int?): List<EtaEntry>? {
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
        return try {
            kmbApi.getKmbEta(stopId).data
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
            // No route key yields an empty list, not null, so callers can tell "no data" from a
            // failed fetch.
            val (routeId, routeSeq) = gmbRouteKey(route) ?: return emptyList()
            // A zero or negative stopSeq counts as missing, and an unresolved one falls back to 1.
            val seq = if (stopSeq != null && stopSeq > 0) stopSeq
            else gmbResolveStopSeq(routeId, routeSeq, stopId) ?: 1
            val response = gmbApi.getRouteStopEta(routeId, routeSeq, seq)
            // One captured time keeps every entry's minutes relative to the same instant.
            val now = System.currentTimeMillis()
            val etas = response.data?.eta ?: return emptyList()
            etas.mapNotNull { eta ->
                // Prefer the absolute timestamp; fall back to the minute offset.
                val etaMillis = eta.timestamp?.let {
                    try {
                        // Needs ISO-8601 with an offset; anything else falls back to diff.
                        OffsetDateTime.parse(it).toInstant().toEpochMilli()
                    } catch (e: Exception) {
                        null
                    }
                } ?: run {
                    // An entry with neither a parseable timestamp nor a diff is dropped.
                    val diff = eta.diff ?: return@mapNotNull null
                    // The offset counts minutes from now, so a diff of 3 gives now + 180000 ms.
                    diff.toInt() * 60000L + now
                }
                // Division truncates toward zero and past arrivals clamp to 0, so 150000 ms ahead
                // shows 2 minutes and 30000 ms late shows 0.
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
        // Empty input returns without touching the database.
        if (routes.isEmpty()) return
        val routesGrouped = routes.groupBy { it.routeId }
        for ((routeId, stops) in routesGrouped) {
            // Grouping runs one delete and one insert per route, with maxSeq taken over that
            // route's stops only.
            val maxSeq = stops.maxOf { it.seq }
            // Failures of either DAO call are ignored.
            runCatching { database.routeStopDao().deleteRouteStop(routeId, maxSeq) }
            runCatching { database.routeStopDao().insertRouteStops(stops) }
        }
    }

}
