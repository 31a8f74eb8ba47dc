/*
 * Turns arrival predictions from several Hong Kong transport operators into EtaEntry lists, each
 * entry holding a minute count and an absolute epoch-millisecond arrival time. KMB, CTB and MTR
 * data are fetched here through ApiClient services, while GMB and NLB responses arrive already
 * fetched. Each path drops entries it cannot place in time and orders what remains. The GMB, NLB
 * and MTR paths keep at most three entries. The companion holds shared time helpers, plus the
 * formatter and zone the NLB path uses to read local timestamps.
 */
package com.welvonia.hkbuseta

import com.welvonia.hkbuseta.api.ApiClient
import com.welvonia.hkbuseta.api.models.GmbEtaResponse
import com.welvonia.hkbuseta.api.models.MtrBusRequest
import com.welvonia.hkbuseta.api.models.NlbEtaResponse
import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class HkBusEtaClient {
    companion object {
        /**
         * Pattern for NLB arrival strings, which carry no zone offset.
         */
        @JvmField
        val timestampFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /**
         * Zone applied to NLB local date-times so they become instants.
         */
        @JvmField
        val hongKongZone: ZoneId = ZoneId.of("Asia/Hong_Kong")

        /**
         * Prefers an ISO-8601 instant that is still in the future, otherwise falls back to the
         * minute count. For example, minutes 5 with a past or unparseable timestamp gives now plus
         * 300000 ms, and minutes -1 gives 0.
         */
        fun computeEtaMillis(minutes: Int, timestamp: String?): Long {
            if (!timestamp.isNullOrEmpty()) {
                try {
                    val epoch = Instant.parse(timestamp).toEpochMilli()
                    if (epoch > System.currentTimeMillis()) return epoch
                } catch (_: Exception) {}
            }
            return if (minutes >= 0) System.currentTimeMillis() + minutes * 60_000L else 0L
        }

        /**
         * Whole minutes until an ISO-8601 instant, truncated: 90 seconds ahead gives 1, and a past
         * instant gives 0. -1 marks a null, empty or unparseable timestamp.
         */
        fun minutesUntil(timestamp: String?): Int {
            if (timestamp.isNullOrEmpty()) return -1
            return try {
                val instant = Instant.parse(timestamp)
                val diff = Duration.between(Instant.now(), instant).toMinutes()
                diff.coerceAtLeast(0).toInt()
            } catch (_: Exception) {
                -1
            }
        }
    }

    /**
     * Requests the KMB feed with all arguments null, then keeps valid entries whose route equals
     * the argument and whose minute count is not negative, ordered by sequence.
     */
    suspend fun fetchKmb(stopId: String): List<EtaEntry> {
        val service = ApiClient.kmbService
        val response = service.getKmbEtaByRoute(null, null, null)
        return response.data.asSequence()
            .filter { it.isValid() }
            .filter { it.route == stopId }
            .map { it.toEtaEntry() }
            .filter { it.etaMinutes >= 0 }
            .sortedBy { it.etaSeq }
            .toList()
    }

    /**
     * Same pipeline as fetchKmb, run against the CTB service.
     */
    suspend fun fetchCtb(stopId: String): List<EtaEntry> {
        val service = ApiClient.ctbService
        val response = service.getCtbEtaByRoute(null, null)
        return response.data.asSequence()
            .filter { it.isValid() }
            .filter { it.route == stopId }
            .map { it.toEtaEntry() }
            .filter { it.etaMinutes >= 0 }
            .sortedBy { it.etaSeq }
            .toList()
    }

    /**
     * The epoch time comes from the timestamp when it parses, else from now plus diff minutes, so
     * diff 4 gives now plus 240000 ms. An entry with neither value is dropped.
     */
    suspend fun fetchGmb(etaResponse: GmbEtaResponse): List<EtaEntry> {
        val etaList = etaResponse.data?.eta.orEmpty()
        val now = System.currentTimeMillis()
        return etaList
            .mapNotNull { eta ->
                val etaMillis = eta.timestamp?.let { timestamp ->
                    runCatching { Instant.parse(timestamp).toEpochMilli() }.getOrNull()
                }
                    ?: eta.diff?.let { now + it * 60_000L }
                    ?: return@mapNotNull null

                // The operator's diff wins over a derived count. Without it, an arrival 150 s
                // ahead becomes 2 minutes, and past times clamp to 0.
                val minutes = eta.diff ?: ((etaMillis - now) / 60_000L).toInt().coerceAtLeast(0)

                EtaEntry(
                    null,
                    BusCompany.GMB,
                    null,
                    "",
                    "",
                    eta.etaSeq ?: 0,
                    eta.timestamp.orEmpty(),
                    minutes.coerceAtLeast(0),
                    etaMillis,
                    eta.remarksTc.orEmpty(),
                    eta.remarksEn.orEmpty(),
                    eta.remarksSc.orEmpty()
                )
            }
            .filter { it.etaMinutes >= 0 }
            .sortedBy { it.etaSeq }
            .take(3)
    }

    /**
     * NLB times are read as Hong Kong local date-times: with now at 10:02:30, an arrival at
     * 10:05:00 gives 150000 ms and 2 minutes. Blank or unparseable times are dropped, then entries
     * are ordered by arrival and cut to three.
     */
    suspend fun fetchNlb(etaResponse: NlbEtaResponse): List<EtaEntry> {
        val now = System.currentTimeMillis()
        return etaResponse.estimatedArrivals.orEmpty()
            .mapIndexedNotNull { index, eta ->
                val etaMillis = eta.estimatedArrivalTime
                    ?.takeIf { it.isNotBlank() }
                    ?.let { timestamp ->
                        runCatching {
                            LocalDateTime.parse(timestamp, timestampFormatter)
                                .atZone(hongKongZone)
                                .toInstant()
                                .toEpochMilli()
                        }.getOrNull()
                    } ?: return@mapIndexedNotNull null

                val minutes = ((etaMillis - now) / 60_000L).toInt().coerceAtLeast(0)
                // Departed buses are dropped only after parsing. Sequence numbers use the original
                // index, so each drop leaves a gap in the numbering.
                if (eta.departed == "1") return@mapIndexedNotNull null

                // Buses flagged with no GPS get a Chinese and an English label in the two remark
                // slots; all others get empty remarks.
                val noGpsLabel = if (eta.noGps == "1") "無GPS資料" else ""
                val noGpsLabelEn = if (eta.noGps == "1") "No GPS data" else ""

                EtaEntry(
                    null,
                    BusCompany.NLB,
                    null,
                    eta.routeVariantName.orEmpty(),
                    eta.routeVariantName.orEmpty(),
                    index + 1,
                    eta.estimatedArrivalTime.orEmpty(),
                    minutes,
                    etaMillis,
                    noGpsLabel,
                    noGpsLabelEn
                )
            }
            .sortedBy { it.etaEpochMillis }
            .take(3)
    }

    /**
     * Uses the first stop entry whose busStopId is null, and returns an empty list when no such
     * entry exists or it is flagged suspended with "1".
     */
    suspend fun fetchMtr(): List<EtaEntry> {
        val service = ApiClient.mtrService
        val response = service.getMtrSchedule(MtrBusRequest(null, null))
        val schedule = response.busStop.orEmpty().firstOrNull { it.busStopId == null }
        if (schedule == null || schedule.isSuspended == "1") return emptyList()
        val now = System.currentTimeMillis()
        return schedule.bus.orEmpty()
            .mapIndexedNotNull { index, bus ->
                val seconds = bus.departureTimeInSecond?.toLongOrNull()
                    ?: bus.arrivalTimeInSecond?.toLongOrNull()
                    ?: return@mapIndexedNotNull null
                // Departure seconds win over arrival seconds, so 150 s gives 2 minutes and an
                // epoch of now plus 150000 ms. A bus with neither value parseable is skipped.
                val minutes = (seconds / 60L).toInt().coerceAtLeast(0)
                EtaEntry(
                    null,
                    BusCompany.MTR,
                    "O",
                    "",
                    "",
                    index + 1,
                    "",
                    minutes,
                    now + seconds * 1000,
                    bus.departureTimeText.orEmpty(),
                    bus.departureTimeText.orEmpty()
                )
            }
            .take(3)
    }
}
