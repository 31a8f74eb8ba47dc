package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.domain.models.NearbyRoute
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.GmbStopMaster
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.io.File
import java.util.Locale

class BusRepository(
    private val database: AppDatabase?,
    private val kmbApi: KmbApiService,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService,
    private val gmbApi: GmbApiService,
    private val settings: SettingsManager?
) {

    // --- Custom Routes OTA ---

    private var customCompanies: Map<String, Any>? = null
    private var customRouteStops: Map<String, Any>? = null

    private var allRoutes: ArrayList<BusRoute>? = null
    private var allStops: ArrayList<BusStop>? = null
    private var routeIdLookup: Map<String, String>? = null
    private var stopIndex: Map<String, BusStop>? = null
    private var gmbMasterStops: Map<Long, GmbStopMaster>? = null

    /**
     * Computed once, on first access, and then reused.
     */
    private val cachedKmbRoutes by lazy { getAllKmbRoutes() }

    /**
     * Access order is on (third argument true), so a read moves an entry to the end and iteration
     * starts at the least recently used key.
     */
    private val etaCache = LinkedHashMap<String, Pair<List<EtaEntry>, Long>>(100, 0.75f, true)
    private val stopCache = LinkedHashMap<String, List<BusStop>>(100, 0.75f, true)

    /**
     * Keeps one entry per company, route number and bound: the closest stop, preferring
     * stops with an upcoming departure and the earliest visit of a stop the route passes twice.
     */
    private fun dedupeNearbyRoutes(routes: List<NearbyRoute>): List<NearbyRoute> {
        if (routes.isEmpty()) return emptyList()
        val byRoute = routes.groupBy { nearby ->
            val route = nearby.route
            "${route.company.code}_${route.routeNumber.uppercase(Locale.ROOT)}_${normalizeBound(route.bound)}"
        }
        return byRoute.values.mapNotNull { group ->
            var candidates = group.filter {
                !isStopHidden(it.route.company.code, it.route.routeNumber, it.stop.stopId, it.stop.seq)
            }
            // A route whose stops are all hidden produces no entry.
            if (candidates.isEmpty()) return@mapNotNull null
            // A stop visited twice on one route: drop the later visit
            if (candidates.groupBy { it.stop.stopId }.values.any { it.size > 1 }) {
                val lastSeqByStop = candidates.groupBy { it.stop.stopId }
                    .filterValues { it.size > 1 }
                    .mapValues { (_, visits) -> visits.maxOf { it.stop.seq } }
                // Stops seen once have no entry in lastSeqByStop, and null never equals a seq, so
                // they stay. For a repeated stop only the visit with the highest seq is dropped.
                candidates = candidates.filter { lastSeqByStop[it.stop.stopId] != it.stop.seq }
            }
            // Prefer stops that still have an upcoming departure
            val upcoming = candidates.filter { nearby ->
                val now = System.currentTimeMillis()
                // An absolute epoch time is compared with now; otherwise the relative minutes
                // count, and 0 minutes does not count as upcoming.
                nearby.etas.any { eta ->
                    if (eta.etaEpochMillis > 0L) eta.etaEpochMillis > now else eta.etaMinutes > 0
                }
            }
            // If no candidate has an upcoming departure, all remaining candidates are kept rather
            // than dropping the route.
            if (upcoming.isNotEmpty()) candidates = upcoming
            candidates.groupBy { it.stop.stopId }
                .map { (_, visits) -> visits.minBy { it.stop.seq } }
                .minByOrNull { it.distance }
        }
    }

    /** Minutes between the earliest ETA of [current] and the earliest of [next], when between 1 and 20. */
    private fun minutesBetween(current: List<EtaEntry>?, next: List<EtaEntry>?): Int? {
        if (current.isNullOrEmpty() || next.isNullOrEmpty()) return null
        // Example: earliest current 3 min, earliest next 10 min, gives 7. A gap of 0, a negative
        // gap or 25 gives null.
        val gap = next.minOf { it.etaMinutes } - current.minOf { it.etaMinutes }
        return if (gap in 1..20) gap else null
    }

    private fun routeBoundKey(company: BusCompany, routeNumber: String, bound: String): String {
        // KMB bounds are flipped
        val dir = when {
            // Example: KMB "1a" with bound "O" gives "1A|I". Other companies go through
            // normalizeBound.
            company == BusCompany.KMB && bound.uppercase(Locale.ROOT) == "O" -> "I"
            company == BusCompany.KMB && bound.uppercase(Locale.ROOT) == "I" -> "O"
            else -> normalizeBound(bound)
        }
        return "${routeNumber.uppercase(Locale.ROOT)}|$dir"
    }

    /** Splits "origin > destination" and strips a trailing parenthesised remark from both parts. */
    private fun splitOriginDestination(text: String?): Pair<String, String> {
        // Example: "A  >  B (x)" collapses to "A > B (x)" and gives ("A", "B"). Text without " > "
        // gives an empty origin. Any parts after the second are ignored.
        val normalized = Regex("\\s+").replace(text ?: "", " ").trim()
        val parts = normalized.split(" > ")
        val (origin, destination) = if (parts.size >= 2) {
            parts[0].trim() to parts[1].trim()
        } else {
            "" to normalized
        }
        // Only a remark at the very end is removed, so "Pier (1) Road" is left as it is.
        val trailingRemark = Regex("\\s*\\([^)]*\\)\\s*$")
        return trailingRemark.replace(origin, "").trim() to trailingRemark.replace(destination, "").trim()
    }

    private fun toBusStops(route: BusRoute, entities: List<RouteStopEntity>): List<BusStop> {
        return entities.map { entity ->
            BusStop(
                entity.stopId, entity.nameTc, entity.nameEn, entity.nameSc,
                entity.lat, entity.lng, entity.seq, 0.0,
                if (route.company == BusCompany.KMB) kmbStopKey(entity.nameTc, entity.stopId) else entity.stopId
            )
        }
    }

    private fun toRouteStopEntities(stops: List<BusStop>, route: BusRoute, routeId: String?): List<RouteStopEntity> {
        // One timestamp is taken for all rows, so every stop of a batch shares the same
        // lastUpdated.
        val now = System.currentTimeMillis()
        val id = routeId ?: route.routeId
        return stops.map { stop ->
            RouteStopEntity(
                routeId = id,
                companyCode = route.company.code,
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
                lastUpdated = now
            )
        }
    }

    private suspend fun fetchGmbRaw(route: BusRoute, now: Long): List<RouteStopEntity> {
        val (routeCode, dir) = gmbRouteKey(route) ?: return emptyList()
        // A failed request gives an empty list instead of throwing.
        val stopsResp = runCatching { gmbApi.getGmbRouteStops(routeCode, dir) }.getOrNull() ?: return emptyList()
        val masterStops = loadGmbStopMaster()
        return stopsResp.data?.routeStops?.mapNotNull { stop ->
            val stopId = stop.stopId ?: return@mapNotNull null
            val seq = stop.stopSeq ?: return@mapNotNull null
            val master = masterStops[stopId]
            RouteStopEntity(
                routeId = route.routeId, companyCode = "GMB",
                routeNumber = route.routeNumber, bound = route.bound, serviceType = route.serviceType,
                seq = seq, stopId = stopId.toString(),
                nameTc = stop.nameTc ?: master?.nameTc ?: "[站 $stopId]",
                nameEn = stop.nameEn ?: master?.nameEn ?: "",
                nameSc = stop.nameSc ?: master?.nameSc ?: "",
                lat = master?.lat ?: 0.0, lng = master?.lng ?: 0.0
            )
        } ?: emptyList()
    }

    private fun loadCustomRoutes(): Map<String, Any> {
        // The result is cached after the first call. This includes the empty maps from a failed
        // load, so a failure is not retried.
        customCompanies?.let { return it }
        val parsed: Pair<Map<String, Any>, Map<String, Any>> = runCatching {
            val file = File(HKBusApp.getInstance().filesDir, "custom_routes.json")
            // Prefer the downloaded copy over the bundled asset
            val json = if (file.exists()) {
                Log.d("BusRepo", "Custom routes: using OTA copy")
                file.readText()
            } else {
                HKBusApp.getInstance().assets.open("custom_routes.json").bufferedReader().use { it.readText() }
            }
            parseCustomRoutes(json)
        }.getOrNull() ?: Pair(emptyMap(), emptyMap())
        customCompanies = parsed.first
        customRouteStops = parsed.second
        Log.d("BusRepo", "Custom routes loaded: ${parsed.first.keys} ${parsed.second}")
        return parsed.first
    }
}
