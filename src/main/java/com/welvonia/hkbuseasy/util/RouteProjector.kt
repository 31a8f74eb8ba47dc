package com.welvonia.hkbuseasy.util

import com.welvonia.hkbuseasy.data.repository.BusRepository
import com.welvonia.hkbuseasy.domain.models.BusRoute
import com.welvonia.hkbuseasy.domain.models.BusStop
import kotlin.math.cos

/**
 * Snaps a position onto a route's line, here the chain of its stops in seq order: how far along
 * the line (metres) the nearest point lies and how far off the line the position is.
 */
class RouteProjector private constructor(
    private val points: List<Pair<Double, Double>>,
    /** Where the line comes from ("stops": straight legs between stops). */
    val quality: String,
) {
    data class Projection(val alongMeters: Double, val distanceFromRoute: Double, val atEnd: Boolean)

    private val legStartMeters: DoubleArray = DoubleArray(points.size).also { acc ->
        for (i in 1 until points.size) {
            acc[i] = acc[i - 1] + 1000.0 * BusRepository.haversineDistanceKm(
                points[i - 1].first, points[i - 1].second, points[i].first, points[i].second
            )
        }
    }

    val lengthMeters: Double get() = legStartMeters.last()

    /** Null when the line has no leg. */
    fun project(lat: Double, lng: Double): Projection? {
        if (points.size < 2) return null
        var best: Projection? = null
        for (i in 0 until points.size - 1) {
            val (aLat, aLng) = points[i]
            val (bLat, bLng) = points[i + 1]
            // Local flat metres around the leg start are close enough over one leg.
            val mPerLng = 111_320.0 * cos(Math.toRadians(aLat))
            val bx = (bLng - aLng) * mPerLng; val by = (bLat - aLat) * 110_574.0
            val px = (lng - aLng) * mPerLng; val py = (lat - aLat) * 110_574.0
            val len2 = bx * bx + by * by
            val t = if (len2 <= 0.0) 0.0 else ((px * bx + py * by) / len2).coerceIn(0.0, 1.0)
            val dx = px - t * bx; val dy = py - t * by
            val off = Math.sqrt(dx * dx + dy * dy)
            if (best == null || off < best.distanceFromRoute) {
                val along = legStartMeters[i] + t * Math.sqrt(len2)
                best = Projection(along, off, i == points.size - 2 && t >= 1.0)
            }
        }
        return best
    }

    companion object {
        /** Null when fewer than two stops have coordinates. */
        fun create(route: BusRoute, stops: List<BusStop>): RouteProjector? {
            val points = stops.sortedBy { it.seq }.filter { it.lat != 0.0 || it.lng != 0.0 }.map { it.lat to it.lng }
            return if (points.size < 2) null else RouteProjector(points, "stops")
        }
    }
}
