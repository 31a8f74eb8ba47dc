package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.KmbApiService
import com.welvonia.hkbuseta.api.MtrApiService
import com.welvonia.hkbuseta.api.NlbApiService
import com.welvonia.hkbuseta.api.models.MtrBusStop
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Excerpt of BusRepository: the MTR bus arrival lookups for a route and for a single stop,
// with the stop matching they rely on. It uses these members declared in other parts:
// groupStopIdsByRoute(List), parseEtaSeconds(MtrBusEta), fetchMtrSchedule(String),
// pickClosestRouteKey(String, LinkedHashMap), resolveMtrStopId(String, String, LinkedHashMap, LinkedHashMap),
// getLazyMap()
class BusRepository(
    private val database: AppDatabase,
    private val kmbApi: KmbApiService,
    private val mtrApi: MtrApiService,
    private val nlbApi: NlbApiService,
    private val settings: SettingsManager
) {
    companion object {
        private val specialRouteIds = setOf("K12", "K14", "K17", "K18")
    }

    private var cachedStops: ArrayList<BusStop>? = null
    private var cachedRoutes: ArrayList<BusRoute>? = null

    // 每條 MTR 路線號碼最近一次取得嘅站點資料
    private val mtrStopCache = LinkedHashMap<String, List<MtrBusStop>>()

    // 按站點序列取得 MTR 巴士 ETA；K65 / K65A 會另外寫診斷日誌。
    suspend fun getMtrEtasForRoute(
        route: BusRoute,
        stopEtas: List<BusStop>
    ): Map<String, List<EtaEntry>> {
        val mtrResponse = fetchMtrSchedule(route.routeNumber) ?: return emptyMap()
        // A null status counts as success. Any other value besides "0" yields no ETAs.
        if (mtrResponse.status != null && mtrResponse.status != "0") return emptyMap()

        val busStops = mtrResponse.busStop ?: return emptyMap()
        if (busStops.isEmpty()) return emptyMap()

        val routeNumber = route.routeNumber
        val direction = route.direction
        // Stores the latest stop data for this route number, which getMtrStopEta reads before
        // fetching.
        mtrStopCache[routeNumber] = busStops

        val stopMap = busStops.associateBy { it.busStopId }
        val routesMap = groupStopIdsByRoute(busStops)
        val dirOj = pickClosestRouteKey(routeNumber, routesMap)
        // With a single route key, dirIj falls back to dirOj, so both bounds read the same
        // journey.
        val dirIj = routesMap.keys.firstOrNull { it != dirOj } ?: dirOj
                if (routeNumber == "K65" || routeNumber == "K65A") Log.d("K65_DIAG", "$routeNumber bound=$direction oj=$dirOj ij=$dirIj")

        // One timestamp is shared by every stop, so all arrivals in this result are relative to
        // the same instant.
        val currentTs = System.currentTimeMillis()
        val result = mutableMapOf<String, List<EtaEntry>>()

        // Keying by stopId and seq keeps separate entries when the same stop appears twice in the
        // sequence.
        stopEtas.forEach { stopInfo ->
            val key = "${stopInfo.stopId}#${stopInfo.seq}"

            // Only direction "I", in any case, maps to dirIj. Null or any other value maps to
            // dirOj.
            val mtrDirection = if (direction?.uppercase(Locale.ROOT) == "I") dirIj else dirOj

            val targetStopId = resolveMtrStopId(
                selectedStopId = stopInfo.stopId,
                mtrDirection = mtrDirection,
                stopsMap = stopMap,
                routesMap = routesMap
            )

            val stopSchedule = stopMap[targetStopId]
            if ((routeNumber == "K65" || routeNumber == "K65A") && stopInfo.seq == 1) {
                Log.d("K65_DIAG", "$routeNumber bound=$direction dirJourney=$mtrDirection stop1 asset=${stopInfo.stopId} feed=$targetStopId buses=${stopSchedule?.bus?.map { it.lineRef }}")
            }
            val otherDir = routesMap.keys.firstOrNull { it != mtrDirection }
            val selectedLatLng = targetStopId?.let { getLazyMap()[it] }
            val otherTerminals = if (otherDir != null && selectedLatLng != null) routesMap[otherDir] ?: emptyList() else emptyList()
            val selectedGeo = selectedLatLng?.let { Pair(it.lat, it.lng) }
            // True only when another stop of the other direction has exactly the same lat/lng pair
            // as the selected stop. A missing coordinate or a single direction leaves it false.
            val isWorkday = otherDir != null && otherTerminals.filter { it != targetStopId }.any { tid -> getLazyMap()[tid]?.let { Pair(it.lat, it.lng) } == selectedGeo }
            // When isWorkday holds, the stop's schedule is used only if one of its buses carries a
            // lineRef equal to mtrDirection. Otherwise the stop gets an empty list.
            val applicable = stopSchedule?.takeIf { !isWorkday || it.bus?.any { b -> b.lineRef == mtrDirection } == true }

            val etas = applicable?.bus?.take(3)?.mapIndexed { index, bus ->
                val (seconds, isDeparted) = parseEtaSeconds(bus)
                // A departed bus arrives "now". Otherwise, for example, 150 seconds gives now plus
                // 150000 ms.
                val arrivalTime = currentTs + if (isDeparted) 0L else seconds * 1000L
                // Integer division truncates: 119 seconds shows 1 minute.
                val displayMin = if (isDeparted) 0 else seconds / 60
                EtaEntry(
                    routeNumber = route.routeNumber,
                    company = BusCompany.MTR,
                    direction = route.direction,
                    origin = "",
                    destination = "",
                    seq = index + 1,
                    eta = arrivalTime.let { java.time.Instant.ofEpochMilli(it).toString() },
                    minutesLeft = displayMin,
                    etaTimestamp = arrivalTime,
                    remarkEn = bus.departureTimeText ?: "",
                    remarkZh = bus.departureTimeText ?: "",
                    remarkCh = bus.departureTimeText ?: "",
                    "",
                    ""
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
        // Any exception yields null, which callers can tell apart from an empty list meaning no
        // arrivals.
        return try {
            // The cached schedule is used when present, with no refetch. A non-"0" status returns
            // an empty list without caching.
            val schedule = mtrStopCache[route.routeNumber] ?: fetchMtrSchedule(route.routeNumber)?.let {
                if (it.status != "0" && it.status != null) return emptyList()
                it.busStop ?: emptyList()
            }?.also {
                mtrStopCache[route.routeNumber] = it
            } ?: return emptyList()

            val stopMap = schedule.associateBy { it.busStopId }
            val routesMap = groupStopIdsByRoute(schedule)
            val dirOj = pickClosestRouteKey(route.routeNumber, routesMap)
            val dirIj = routesMap.keys.firstOrNull { it != dirOj } ?: dirOj

            val mtrDirection = if (route.direction?.uppercase(Locale.ROOT) == "I") dirIj else dirOj
            val targetStopId = resolveMtrStopId(
                selectedStopId = stopId,
                mtrDirection = mtrDirection,
                stopsMap = stopMap,
                routesMap = routesMap
            )
            // Unlike the route version, an unmatched stop returns an empty list here.
            val stopSchedule = schedule.firstOrNull { it.busStopId == targetStopId } ?: return emptyList()
            val otherDir = routesMap.keys.firstOrNull { it != mtrDirection }
            val selectedLatLng = getLazyMap()[targetStopId]
            val otherTerminals = if (otherDir != null && selectedLatLng != null) routesMap[otherDir] ?: emptyList() else emptyList()
            val selectedGeo = selectedLatLng?.let { Pair(it.lat, it.lng) }
            val isWorkday = otherDir != null && otherTerminals.filter { it != targetStopId }.any { tid -> getLazyMap()[tid]?.let { Pair(it.lat, it.lng) } == selectedGeo }

            // Verify bus directions
            if (stopSchedule.bus?.any { it.lineRef == mtrDirection } != true && isWorkday) return emptyList()
            val busList = stopSchedule.bus ?: return emptyList()

            busList.take(3).mapIndexed { index, bus ->
                val (seconds, isDeparted) = parseEtaSeconds(bus)
                // Each bus reads the clock separately, so entries may differ by a few
                // milliseconds.
                val arrivalTime = System.currentTimeMillis() + if (isDeparted) 0L else seconds * 1000L
                val displayMin = if (isDeparted) 0 else seconds / 60
                EtaEntry(
                    routeNumber = route.routeNumber,
                    company = BusCompany.MTR,
                    direction = route.direction,
                    origin = "",
                    destination = "",
                    seq = index + 1,
                    eta = arrivalTime.let { java.time.Instant.ofEpochMilli(it).toString() },
                    minutesLeft = displayMin,
                    etaTimestamp = arrivalTime,
                    remarkEn = bus.departureTimeText ?: "",
                    remarkZh = bus.departureTimeText ?: "",
                    remarkCh = bus.departureTimeText ?: "",
                    "",
                    ""
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Lookups run concurrently. Results keep the input order, with null wherever a lookup threw.
     */
    suspend fun refreshNearbyEtas(nearby: List<Pair<BusRoute, String>>) = coroutineScope {
        nearby.map { (route, stopId) -> async { getMtrStopEta(route, stopId) } }.awaitAll()
    }
}
