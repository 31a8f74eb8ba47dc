package com.welvonia.hkbuseasy.data.repository

import android.util.Log
import com.welvonia.hkbuseasy.data.local.AppDatabase
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseasy.util.SettingsManager
import com.welvonia.hkbuseta.api.GmbApiService
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class BusRepository(
    val settings: SettingsManager,
    val database: AppDatabase,
    val gmbApi: GmbApiService
) {
    // Fallback head/tail travel minutes per circular route
    val circularTravelByRoute: Map<String, CircularTravel> =
        COLLECTED_TRAVEL_MINUTES_BY_ROUTE.mapValues { CircularTravel(it.value[0], it.value[1]) }

    var cachedMap: Map<String, Any?> = emptyMap()

    val lazyMap: Map<String, Any?> by lazy { emptyMap<String, Any?>() }

    data class CircularTravel(val head: Int, val tail: Int)

    suspend fun backfillCircularCtb(
        routeNum: String,
        stopId: String,
        seq: Int,
        serviceType: String,
        ctbEtas: List<EtaEntry>,
        kmbEtas: List<EtaEntry>,
        ctbRoute: BusRoute,
        kmb: BusRoute?,
        ctbStops: List<BusStop>,
        kmbStops: List<BusStop>
    ): List<EtaEntry> {
        val stopEntries = ctbStops.filter { it.stopId == stopId }
        /**
         * A terminus of a circular route appears twice, once as the lowest and once as the highest
         * seq.
         */
        if (stopEntries.size < 2) return ctbEtas  // stop is not visited twice on this route

        val headSeq = stopEntries.minOf { it.seq }
        val tailSeq = stopEntries.maxOf { it.seq }
        val atHead = seq == headSeq
        val atTail = seq == tailSeq
        if (!atHead && !atTail) return ctbEtas  // not terminus

        // Neighbouring stop: one seq after the head, or one seq before the tail
        val upstreamSeqCtb = if (atHead) seq + 1 else seq - 1
        val ctbUpstreamStop = ctbStops.find { it.seq == upstreamSeqCtb } ?: return ctbEtas
        val kmbUpstreamStop = kmbStops.find { it.seq == upstreamSeqCtb }

        // Get KMB ETA at upstream stop
        val kmbUpstreamEtas = if (kmbUpstreamStop != null && kmb != null) {
            getKmbStopEta(kmb, kmbUpstreamStop.stopId, kmbUpstreamStop.seq)
        } else null

        // Derive travel time between the terminus and the neighbouring stop from the KMB ETAs
        val travelOffset = if (atHead) {
            etaGapMinutes(kmbEtas, kmbUpstreamEtas)
        } else {
            etaGapMinutes(kmbUpstreamEtas, kmbEtas)
        }

        // Use derived offset or fallback to the per-route table
        val arrivalOffset = travelOffset
            ?: circularTravelByRoute[routeNum]?.let { travel ->
                if (atHead) travel.head else travel.tail
            }
            ?: return ctbEtas   // no data

        // Get CTB upstream ETA (drives the backfill)
        val ctbUpstreamEtas = getCtbStopEta(ctbRoute, ctbUpstreamStop.stopId, null) ?: emptyList()

        val result = ctbEtas.toMutableList()
        // Greedy time-window pairing (NOT sequential): each existing ETA takes the closest unused upstream slot
        val usedSlots = BooleanArray(ctbUpstreamEtas.size)
        /**
         * Soonest ETAs pick first, so they get first claim on the nearest slots.
         */
        for (gEta in ctbEtas.sortedBy { it.etaMinutes }) {
            var bestIdx = -1; var bestStart = Int.MAX_VALUE
            for (ci in ctbUpstreamEtas.indices) {
                if (usedSlots[ci]) continue
                // At the head the bus passes the neighbouring stop arrivalOffset minutes after
                // leaving the terminus, so its terminus time is earlier. At the tail it reaches
                // the terminus arrivalOffset minutes after the neighbour. For example, an upstream
                // ETA of 12 with an offset of 5 gives 7 at the head and 17 at the tail.
                val start = if (atHead) ctbUpstreamEtas[ci].etaMinutes - arrivalOffset
                            else ctbUpstreamEtas[ci].etaMinutes + arrivalOffset
                // Slots outside 1 to 240 minutes are neither paired nor added.
                if (start !in 1..240) continue
                val d = abs(gEta.etaMinutes - start)
                // Strict less-than means ties go to the lowest index. There is no distance cap, so
                // an existing ETA claims its nearest free slot however far away it is.
                if (d < bestStart) { bestStart = d; bestIdx = ci }
            }
            if (bestIdx >= 0) usedSlots[bestIdx] = true
        }
        // Unpaired CTB slots = backfilled buses
        for (ci in ctbUpstreamEtas.indices) {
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
        /**
         * This picks out added entries by the "回補" remark, so entries already carrying it are
         * counted too.
         */
        val bfAdded = result.filter { it.remarkTc == "回補" }.map { it.etaMinutes }
        Log.d("JOINT_ETA", "BACKFILL $dir seq=$seq stop=$stopId travel=$arrivalOffset adjCtb=[$bfCtb] existing=[$bfKmb] added=[$bfAdded]")

        return result
    }

    // Fills in coordinates for favourites that were saved without them
    @Suppress("UNCHECKED_CAST")
    suspend fun backfillFavoriteCoordinates() {
        val db = database
        for (fav in db.favoriteDao().getAll()) {
            // Coordinates of exactly 0,0 count as missing.
            if (fav.lat == 0.0 && fav.lng == 0.0) {
                val pair = runCatching {
                    // A failure or null leaves the favourite at 0,0, so a later call tries it
                    // again.
                    getStopCoordinates(fav.stopId) as Pair<Double, Double>?
                }.getOrNull()
                Log.d("BusRepo", "backfill ${fav.stopId} -> $pair")
                if (pair != null) {
                    db.favoriteDao().update(fav.copy(lat = pair.first, lng = pair.second))
                }
            }
        }
    }

    companion object {
        @JvmField
        val sharedFlag = AtomicBoolean(false)

        @JvmField
        val sharedMap: Map<String, Any?> = emptyMap()
    }
}
