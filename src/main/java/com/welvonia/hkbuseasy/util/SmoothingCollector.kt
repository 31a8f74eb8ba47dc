package com.welvonia.hkbuseasy.util

import android.location.Location
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

private const val METERS_PER_DEG_LAT = 111_320.0

/**
 * Null and rejected fixes are swallowed; accepted ones go downstream smoothed. Filter state lives
 * in LocationHelper.smoother, not in this instance.
 */
internal class SmoothingCollector(
    private val collector: FlowCollector<Location>,
) : FlowCollector<Location?> {

    override suspend fun emit(value: Location?) {
        val smoothed = smooth(value) ?: return
        collector.emit(smoothed)
    }

    private fun smooth(location: Location?): Location? {
        if (location == null) return null
        val s = LocationHelper.smoother
        val tag = "GPS_SMOOTH"
        val now = System.currentTimeMillis()

        // ── Stale-seed guard: reject a very old fix as the first seed ─────
        val ageMs = now - location.time
        // Applies only before seeding; once seeded, old fixes fall through to the dt check.
        if (!s.initialized && ageMs > 60_000L) {
            Log.d(tag, "DROP-SEED age=${"%.0f".format(ageMs / 1000.0)}s " +
                "raw=${"%.5f".format(location.latitude)},${"%.5f".format(location.longitude)}" +
                " (stale-seed guard)")
            return null
        }

        // ── Accuracy gate: reject bad fixes ─────────────────────────────
        val acc = if (location.hasAccuracy() && location.accuracy > 0f)
            // Missing or non-positive accuracy counts as infinite, so the 50 m gate always drops
            // it.
            location.accuracy else Float.MAX_VALUE
        if (acc > 50f) {
            Log.d(tag, "DROP acc=${"%.1f".format(acc)}m " +
                "raw=${"%.5f".format(location.latitude)},${"%.5f".format(location.longitude)}" +
                " (max=50)")
            return null
        }

        // ── Unstick: reset the filter when nothing was accepted for 15s ──
        if (s.initialized && now - s.lastTimeMillis > 15_000L) {
            val stallDur = now - s.lastTimeMillis
            Log.d(tag, "UNSTICK no-accept ${"%.0f".format(stallDur / 1000.0)}s → reset")
            s.initialized = false
            // After the reset a stale fix must not become the new seed.
            if (ageMs > 60_000L) {
                Log.d(tag, "DROP-SEED age=${"%.0f".format(ageMs / 1000.0)}s (post-unstick)")
                return null
            }
        }

        // ── Seed ────────────────────────────────────────────────────────
        val t = location.time
        if (!s.initialized) {
            s.smoothedX = location.latitude
            s.smoothedY = location.longitude
            s.varianceX = 0.0
            s.varianceY = 0.0
            s.lastTimeMillis = t
            s.initialized = true
            Log.d(tag, "SEED acc=${"%.1f".format(acc)}m " +
                "pos=${"%.5f".format(s.smoothedX)},${"%.5f".format(s.smoothedY)}")
            return Location(location).apply { latitude = s.smoothedX; longitude = s.smoothedY }
        }

        val dt = (t - s.lastTimeMillis) / 1000.0
        // Duplicate or out-of-order fix: re-emit the last smoothed position and leave the state
        // untouched.
        if (dt <= 0) {
            Log.d(tag, "STALE dt=${"%.3f".format(dt)}s " +
                "re-emit=${"%.5f".format(s.smoothedX)},${"%.5f".format(s.smoothedY)}")
            return Location(location).apply { latitude = s.smoothedX; longitude = s.smoothedY }
        }

        // ── Time-based exponential alpha (tau = 2s) ─────────────────────
        // Maps dt → [0, 1); weighted by accuracy below and used to blend
        // the accepted fix into the smoothed position.
        val alpha = 1.0 - kotlin.math.exp(-dt * 1000.0 / 2000.0)

        // ── Predict: dead-reckon from last smoothed state ───────────────
        val predLat = s.smoothedX + s.varianceX * dt / METERS_PER_DEG_LAT
        val cosPredLat = cos(Math.toRadians(s.smoothedX))
        // A longitude degree shrinks by cos(lat); at 22.3° it is about 103 km.
        val predLon = s.smoothedY + s.varianceY * dt / (METERS_PER_DEG_LAT * cosPredLat)

        // Innovation: raw deviation from prediction in metres
        val evLat = (location.latitude - predLat) * METERS_PER_DEG_LAT
        val evLon = (location.longitude - predLon) * METERS_PER_DEG_LAT * cosPredLat
        // Capping the divisor at 3s keeps long gaps from diluting speed: 90 m over 10s reads 30
        // m/s, not 9.
        val implied = hypot(evLat, evLon) / min(dt, 3.0)

        // ── Jump detection: short gaps by implied speed, long gaps by distance ──
        val fresh = t - s.lastTimeMillis <= 3000L
        if (implied > 25.0) {
            if (fresh) {
                // Fresh fix with unrealistic speed → reject
                Log.d(tag, "DROP speed=${"%.1f".format(implied)}m/s " +
                    "raw=${"%.5f".format(location.latitude)},${"%.5f".format(location.longitude)}" +
                    " pred=${"%.5f".format(predLat)},${"%.5f".format(predLon)}" +
                    " dt=${"%.2f".format(dt)}s (cap=3)")
                return null
            } else {
                // Long gap since the last accept: reject only if the jump is
                // farther than plausible (distance capped at 300 m)
                val estSpeed = hypot(s.varianceX, s.varianceY)
                // With estSpeed 0, v is 25 m/s; dt=10s allows 250 m, dt=20s is capped at 300 m.
                val v = max(max(estSpeed, 2.5) * 3.0, 25.0)
                val maxD = (v * dt).coerceAtMost(300.0)
                val dist = hypot(evLat, evLon)
                if (dist > maxD) {
                    // Re-track: snap the smoothed position to the prediction
                    s.smoothedX = predLat; s.smoothedY = predLon
                    Log.d(tag, "DROP starve-jump=${"%.0f".format(dist)}m (>${"%.0f".format(maxD)}m, " +
                        "estSpd=${"%.1f".format(estSpeed)}m/s) " +
                        "raw=${"%.5f".format(location.latitude)},${"%.5f".format(location.longitude)}" +
                        " pred=${"%.5f".format(predLat)},${"%.5f".format(predLon)}" +
                        " dt=${"%.2f".format(dt)}s")
                    return null
                }
            }
        }

        // ── Importance-weighted exponential moving average ───────────
        val importance = (25.0 / acc.toDouble()).coerceIn(0.25, 1.0)
        var effA = alpha * importance
        // Floor keeps every accepted fix pulling at least 15% toward the raw position.
        if (effA < 0.15) effA = 0.15

        val oldX = s.smoothedX
        val oldY = s.smoothedY
        s.smoothedX = predLat + (location.latitude - predLat) * effA
        s.smoothedY = predLon + (location.longitude - predLon) * effA

        // 有可靠的 GPS speed 和 bearing（0–30 m/s）時，直接用它們設定速度；
        // 否則從位置差推算，並限制在 ±30 m/s。
        if (location.hasSpeed() && location.speed in 0f..30f && location.hasBearing()) {
            // Bearing runs clockwise from north, so cos gives the north (latitude) part and sin
            // the east part.
            val brg = Math.toRadians(location.bearing.toDouble())
            s.varianceX = location.speed * cos(brg)
            s.varianceY = location.speed * sin(brg)
        } else {
            s.varianceX = ((s.smoothedX - oldX) * METERS_PER_DEG_LAT / dt).coerceIn(-30.0, 30.0)
            s.varianceY = ((s.smoothedY - oldY) * METERS_PER_DEG_LAT * cos(
                Math.toRadians(oldX)
            ) / dt).coerceIn(-30.0, 30.0)
        }
        // Advances only on seed or accept; drops and re-emits never move it.
        s.lastTimeMillis = t

        Log.d(tag, "ACCEPT acc=${"%.1f".format(acc)}m " +
            "raw=${"%.5f".format(location.latitude)},${"%.5f".format(location.longitude)}" +
            " → sm=${"%.5f".format(s.smoothedX)},${"%.5f".format(s.smoothedY)}" +
            " dt=${"%.2f".format(dt)}s imp=${"%.1f".format(implied)}m/s α=${"%.2f".format(effA)}")
        return Location(location).apply { latitude = s.smoothedX; longitude = s.smoothedY }
    }
}
