/*
 * Keeps one process-wide last position that any thread may write, read or clear.
 */
package com.welvonia.hkbuseasy.util

/**
 * 進程內共用的最後 DR 位置快取（lat/lng + fix 時戳 + heading）。
 * 超過 8 秒的位置視為過期。
 */
object DrPositionHolder {
    data class Pos(
        val lat: Double,
        val lng: Double,
        val stampMs: Long,
        val bearing: Float?,
    )

    @Volatile
    var latest: Pos? = null

    fun clear() {
        latest = null
    }

    fun getFreshPos(): Pos? {
        val p = latest ?: return null
        // The stamp must be wall-clock epoch milliseconds; a fix exactly 8000 ms old still passes.
        return if (System.currentTimeMillis() - p.stampMs <= 8000L) p else null
    }
}
