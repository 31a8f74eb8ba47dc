/*
 * Estimates bus travel time and per-stop arrival times along an ordered stop list by blending live
 * ETAs, historical samples keyed by stop seq, and great-circle distance. buildTravelChain is the
 * entry point: it fills one seconds value per adjacent stop pair, from the observed gap to the
 * next stop that has a plausible ETA or, failing that, from estimateLegSeconds. It may then shrink
 * the leg the user is on, sum the range and chain epoch arrival times. The helpers work in seconds
 * even where parameters or names say millis, so values passed between them share one unit.
 */
package com.welvonia.hkbuseasy.util

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusStop
import com.welvonia.hkbuseta.model.EtaEntry
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

object TravelTimeEngine {

    /**
     * Minimum allowed upper bound per leg, in seconds: 1200 s is 20 minutes.
     */
    private const val LEG_SAFETY_FLOOR_SECONDS = 1200L
    private const val STOP_DWELL_MIN = 0.3
    /**
     * Kilometres per minute, about 22 km/h; BUS_SPEED_KMM below is 40 km/h.
     */
    private const val SLOW_BUS_SPEED_KMM = 0.36666666666666664
    private const val BUS_SPEED_KMM = 0.6666666666666666
    private const val URBAN_SPEED_KMH = 38.0
    private const val MIN_URBAN_SPEED_KMH = 22.0

    /**
     * Each array has one slot per adjacent stop pair; slot k covers stop k to k+1.
     */
    data class GlobalSegments(
        val sec: LongArray,
        val gap: BooleanArray,
        val clamp: BooleanArray
    )

    data class GpsContext(
        val anchorIdx: Int,
        val userLat: Double,
        val userLng: Double
    )

    /**
     * arrivalAt holds one epoch-millis value per stop from the lower index to the higher,
     * inclusive.
     */
    data class TravelChain(
        val totalMs: Long,
        val hadGap: Boolean,
        val hadClamp: Boolean,
        val arrivedNow: Boolean,
        val arrivalAt: LongArray
    )

/** Upper bound in seconds for travelling from stop `i` to stop `j` at a slow bus speed. */
fun segmentTravelMillis(i: Int, j: Int, stops: List<BusStop>): Long {
    /**
     * The result is in seconds. For example, one leg of 2 km gives (0.3 + 2 / 0.3667) × 60 ≈ 345
     * s, so the 1200 s floor wins.
     */
    val legs = (j - i).coerceAtLeast(1)
    return max(
        legs * LEG_SAFETY_FLOOR_SECONDS,
        ((legs * STOP_DWELL_MIN + estimateDistanceKm(i, j, stops) / SLOW_BUS_SPEED_KMM) * 60.0).toLong()
    )
}

/** Projects arrival times between `from` and `to`; null when the indices are invalid or no live ETA exists at the start. */
fun buildTravelChain(
    stops: List<BusStop>,
    etasByKey: Map<String, List<EtaEntry>>,
    etasBySeq: Map<Int, List<Long>>,
    from: Int,
    to: Int,
    gps: GpsContext?
): TravelChain? {
    // The range runs from the smaller index to the larger, so the two indices may come in either
    // order.
    if (from < 0 || to < 0 || from == to || stops.isEmpty()) return null
    val lo = min(from, to)
    val hi = max(from, to)
    if (hi >= stops.size) return null

    // A user already at or past the last stop gets an empty chain flagged as arrived, before any
    // ETA lookup.
    if (gps != null && gps.anchorIdx >= hi) return TravelChain(0L, false, false, true, longArrayOf())

    // The earliest live ETA at the leg start anchors the arrival chain.
    val legStartEntry = etasByKey["${stops[lo].stopId}#${stops[lo].seq}"]
        ?.filter { it.etaEpochMillis > 0L }?.minByOrNull { it.etaEpochMillis } ?: return null
    // All segments of the route are computed, not just lo..hi, because an observed interval can
    // start before lo and span into the range.
    val segSeconds = LongArray(stops.size - 1)
    val segGap = BooleanArray(stops.size - 1)
    val clamps = BooleanArray(stops.size - 1)
    var idx = 0
    while (idx < stops.size - 1) {
        val anchorMs = etasByKey["${stops[idx].stopId}#${stops[idx].seq}"]
            ?.filter { it.etaEpochMillis > 0L }?.minByOrNull { it.etaEpochMillis }?.etaEpochMillis
        if (anchorMs == null) {
            segGap[idx] = true
            segSeconds[idx] = estimateLegSeconds(stops, idx, etasBySeq)
            idx++; continue
        }
        // nextInterval stays -1 unless an accepted observation is found; observed records that
        // some probe had a usable ETA even if it was rejected.
        var nextInterval = -1; var capSeconds = 0L; var observed = false
        for (probe in (idx + 1) until stops.size) {
            // Minimum plausible travel time at 40 km/h; an ETA earlier than this at the probe stop
            // cannot belong to the same bus.
            val legMs = ((estimateDistanceKm(idx, probe, stops) / BUS_SPEED_KMM) * 60_000.0).toLong()
            val earliestAt = anchorMs + legMs
            val obsMs = etasByKey["${stops[probe].stopId}#${stops[probe].seq}"]
                ?.filter { it.etaEpochMillis > anchorMs && it.etaEpochMillis >= earliestAt }
                ?.minByOrNull { it.etaEpochMillis }?.etaEpochMillis ?: continue
            capSeconds = ((obsMs - anchorMs) / 1000L)
            // An observed interval outside [1 s, upper bound] is discarded and the leg is clamped to the estimate.
            if (capSeconds in 1L..segmentTravelMillis(idx, probe, stops)) nextInterval = probe else capSeconds = 0L
            observed = true
            // Only the first stop with a candidate ETA is considered, whether it is accepted or
            // not.
            break
        }
        if (nextInterval >= 0) {
            val span = nextInterval - idx
            if (span == 1) {
                val segMs = segmentTravelMillis(idx, idx + 1, stops)
                val distSeconds = ((estimateDistanceKm(idx, idx + 1, stops) / BUS_SPEED_KMM) * 60_000.0).toLong() / 1000L
                segSeconds[idx] = pickArrivalEstimate(
                    capSeconds, etasBySeq[stops[idx].seq] ?: emptyList(),
                    estimateLegTime(stops[idx], stops[idx + 1], segMs), distSeconds.coerceAtLeast(1L), segMs
                )
            } else {
                segGap[idx] = true
                // The observed interval is spread evenly, with the remainder going to the first
                // segments: 100 s over 3 segments gives 34, 33, 33.
                val each = capSeconds / span; val extra = capSeconds - each * span
                for (off in 0 until span) { segSeconds[idx + off] = each + if (off < extra) 1L else 0L; segGap[idx + off] = true }
            }
            // The loop always advances, since nextInterval is greater than idx.
            idx = nextInterval
        } else if (observed) { clamps[idx] = true; segGap[idx] = true; segSeconds[idx] = estimateLegSeconds(stops, idx, etasBySeq); idx++ }
        else { segGap[idx] = true; segSeconds[idx] = estimateLegSeconds(stops, idx, etasBySeq); idx++ }
    }
    // graph wraps the same arrays, so the GPS scaling below is also seen through graph.sec.
    val graph = GlobalSegments(segSeconds, segGap, clamps)

    // Scale the current leg by how far the user already is between its two stops.
    if (gps != null && gps.anchorIdx in 0 until stops.size - 1) {
        val ax = gps.anchorIdx
        val toAnchorKm = BusRepository.haversineDistanceKm(
            gps.userLat, gps.userLng, stops[ax].lat, stops[ax].lng
        )
        val chordKm = BusRepository.haversineDistanceKm(
            gps.userLat, gps.userLng, stops[ax + 1].lat, stops[ax + 1].lng
        ) + toAnchorKm
        if (chordKm > 1e-4) {
            // Keeps only the fraction still ahead. A user 0.2 km past the anchor stop and 0.6 km
            // from the next leaves 0.2 / 0.8 covered, so 75% of the leg remains.
            segSeconds[ax] = (segSeconds[ax] * (1.0 - (toAnchorKm / chordKm).coerceIn(0.0, 1.0))).toLong()
        }
    }
    var total = 0L
    var gap = false
    var clamped = false
    for (seg in lo until hi) {
        total += graph.sec[seg]
        if (graph.gap[seg]) gap = true
        if (graph.clamp[seg]) clamped = true
    }
    val arrivalAt = LongArray(hi - lo + 1)
    // The chain starts from the earliest live ETA at the lower stop, then adds each segment's
    // seconds in millis.
    arrivalAt[0] = legStartEntry.etaEpochMillis
    for (k in 1 until arrivalAt.size)
        arrivalAt[k] = arrivalAt[k - 1] + segSeconds[lo + k - 1] * 1000L
    return TravelChain(total * 1000L, gap, clamped, false, arrivalAt)
}

/**
 * Estimates one leg from historical samples alone, bounded below by the 40 km/h time and above by
 * segmentTravelMillis, with estimateLegTime as the fallback.
 */
fun estimateLegSeconds(stops: List<BusStop>, i: Int, etasBySeq: Map<Int, List<Long>>): Long {
    val j = i + 1
    val legMs = segmentTravelMillis(i, j, stops)
    val distSeconds = ((estimateDistanceKm(i, j, stops) / BUS_SPEED_KMM) * 60_000.0)
        .toLong() / 1000L
    return pickArrivalEstimate(
        null, etasBySeq[stops[i].seq] ?: emptyList(),
        estimateLegTime(stops[i], stops[j], legMs),
        distSeconds.coerceAtLeast(1L), legMs
    )
}

fun estimateLegTime(from: BusStop, to: BusStop, upperMs: Long): Long {
    val km = BusRepository.haversineDistanceKm(from.lat, from.lng, to.lat, to.lng)
    // Legs over 4 km assume the faster speed; shorter ones use 22 km/h. 0.3 minutes of dwell is
    // added to either.
    val speed = if (km > 4.0) URBAN_SPEED_KMH else MIN_URBAN_SPEED_KMH
    val predicted = ((km / (speed / 60.0) + STOP_DWELL_MIN) * 60.0).toLong()
    return if (predicted > upperMs) upperMs else predicted
}

/** Mean of the p30–p70 slice of the samples within [lowerMs, upperMs]; `capMs` wins when it lies inside that slice. Without samples, `capMs` (if in range) or else `fallbackMs`. */
fun pickArrivalEstimate(capMs: Long?, raw: List<Long>, fallbackMs: Long, lowerMs: Long, upperMs: Long): Long {
    // Samples outside the bounds are dropped before trimming. Ten samples give trim 3 and keep
    // sorted indices 3 to 6. Three samples give trim 0 and keep all of them.
    val band = raw.filter { it >= lowerMs && it <= upperMs }
    val cap = capMs?.takeIf { it in lowerMs..upperMs }
    if (band.isEmpty()) return cap ?: fallbackMs
    val sorted = band.sorted()
    var estimate = sorted
    val trim = (estimate.size * 0.3).toInt()
    if (estimate.size > 2) {
        val end = estimate.size - trim
        val start = trim + 1
        estimate = estimate.subList(trim, if (end < start) start else end)
    }
    // This is a guard that restores the full sorted list if trimming ever leaves nothing.
    if (estimate.isEmpty()) estimate = sorted
    val lo = estimate.first()
    val hi = estimate.last()
    val mean = (estimate.sum().toDouble() / estimate.size).roundToLong()
    return if (cap == null || cap < lo || cap > hi) mean else cap
}

/**
 * The distance is summed along consecutive stops rather than as a straight line. It is 0 when j is
 * not greater than i.
 */
fun estimateDistanceKm(i: Int, j: Int, stops: List<BusStop>): Double {
    var total = 0.0
    var k = i
    while (k < j) {
        total += BusRepository.haversineDistanceKm(
            stops[k].lat, stops[k].lng,
            stops[k + 1].lat, stops[k + 1].lng
        )
        k++
    }
    return total
}
} // TravelTimeEngine
