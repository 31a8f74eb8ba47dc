package com.welvonia.hkbuseta.model

/**
 * Either check suffices, so a past epoch with positive etaMinutes still counts as live.
 */
fun EtaEntry.isLive(nowMillis: Long = System.currentTimeMillis()): Boolean =
    etaEpochMillis > nowMillis || etaMinutes > 0

fun List<EtaEntry>?.hasBus(nowMillis: Long = System.currentTimeMillis()): Boolean =
    !isNullOrEmpty() && any { it.isLive(nowMillis) }

fun EtaEntry.remainingMinutes(nowMillis: Long): Int {
    return if (etaEpochMillis > 0L) {
        val diff = etaEpochMillis - nowMillis
        // Rounds partial minutes up: 61_000 ms left gives 2, and 1 ms gives 1.
        if (diff <= 0L) 0 else ((diff + 59_999L) / 60_000L).toInt()
    } else {
        etaMinutes.coerceAtLeast(0)
    }
}

/** Remaining minutes for on-screen display; KMB entries are shown one minute earlier. */
fun EtaEntry.displayRemainingMinutes(nowMillis: Long): Int {
    val isKmb = company == BusCompany.KMB
    if (etaEpochMillis > 0L) {
        // KMB times are reduced by one minute before rounding up.
        val truncateMillis = if (isKmb) 60_000L else 0L
        // With 90_000 ms left, KMB shows 1 minute and the others show 2.
        val diff = etaEpochMillis - nowMillis - truncateMillis
        if (diff <= 0L) return 0
        return ((diff + 59_999L) / 60_000L).toInt()
    }
    // Without an epoch time, use the supplied minutes, one fewer for KMB.
    val minutes = etaMinutes.coerceAtLeast(0)
    if (!isKmb) return minutes
    return (minutes - 1).coerceAtLeast(0)
}
