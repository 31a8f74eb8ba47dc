package com.welvonia.hkbuseasy.domain.models

import com.welvonia.hkbuseta.model.BusCompany
import com.welvonia.hkbuseta.model.EtaEntry

// ── GMB special routes ────────────────────────────────────────────────────────
// GMB routes whose keys use the route id, keyed by route number.

val gmbSpecialRouteIds: Map<String, Set<String>> = mapOf("16" to setOf("2004629", "2006641"))

val gmbRouteNumbers: Set<String> = gmbSpecialRouteIds.keys

/** Stable unique key for a route: "{company}_{routeNumber}_{bound}", plus "_{destTc}" for special GMB routes */
fun routeKey(route: BusRoute): String = buildRouteKey(
    company = route.company.code,
    routeNumber = route.routeNumber,
    bound = route.bound,
    destTc = route.destTc
)

fun buildRouteKey(company: String, routeNumber: String, bound: String, destTc: String): String {
    // Short and long bound spellings map to one letter; any other value passes through unchanged.
    val b = when (bound.lowercase()) {
        "i", "inbound" -> "I"
        "o", "outbound" -> "O"
        else -> bound
    }
    // Only listed GMB route numbers get the destination suffix, keeping variants with different
    // destinations apart.
    val suffix = if (company.equals("GMB", ignoreCase = true) && routeNumber.uppercase() in gmbRouteNumbers) {
        "_$destTc"
    } else {
        ""
    }
    return "${company}_${routeNumber}_$b$suffix"
}

/**
 * Route id key: "{company}_{wildcard}_{bound}"
 * wildcard = routeNumber, or the route id for special GMB routes
 */
fun routeId(route: BusRoute): String {
    val wildcard = if (route.company.code.equals("GMB", ignoreCase = true) &&
        route.routeNumber.uppercase() in gmbRouteNumbers) {
        route.routeId
    } else {
        route.routeNumber
    }
    return "${route.company.code}_${wildcard}_${route.bound}"
}

/** Whether ETA entry indicates bus is "arriving". */
fun isArriving(entry: EtaEntry, nowMillis: Long): Boolean {
    val isKmb = entry.company == BusCompany.KMB
    // A non-positive epoch means none was given, so the minutes field is used instead.
    if (entry.etaEpochMillis > 0L) {
        val remainingMs = entry.etaEpochMillis - nowMillis
        val adjustedMs = remainingMs - if (isKmb) 60_000L else 0L
        if (isKmb) {
            // KMB: arriving once the adjusted time has passed
            return adjustedMs <= 0L
        }
        // CTB/GMB: 1-30s remaining
        return adjustedMs in 1L..30_000L
    }
    // etaMinutes: KMB values are one minute ahead, so subtract 1
    if (isKmb) {
        // For KMB, etaMinutes of 1 or less counts as arriving.
        return (entry.etaMinutes - 1) <= 0
    }
    // CTB/GMB: not arriving without an epoch time
    return false
}

/** Convert EtaEntry to minutes remaining (0 = arriving now) */
fun minutesUntil(entry: EtaEntry, nowMillis: Long): Int {
    val isKmb = entry.company == BusCompany.KMB
    if (entry.etaEpochMillis > 0L) {
        val remainingMs = entry.etaEpochMillis - nowMillis
        // KMB times are treated as one minute late, so 90 s remaining counts as 30 s.
        val adjustedMs = remainingMs - if (isKmb) 60_000L else 0L
        if (adjustedMs <= 0L) return 0
        // Rounds up to whole minutes: 61,000 ms gives 2, and 1 ms gives 1.
        return ((adjustedMs + 59_999L) / 60_000L).toInt()
    }
    // etaMinutes: KMB values are one minute ahead, so subtract 1
    var mins = entry.etaMinutes.coerceAtLeast(0)
    if (isKmb) {
        mins -= 1
        if (mins < 0) mins = 0
    }
    return mins
}

/** The same rules as isArriving(entry, nowMillis) and minutesUntil(entry, nowMillis), called on the entry. */
@JvmName("entryIsArriving")
fun EtaEntry.isArriving(nowMillis: Long): Boolean = isArriving(this, nowMillis)

@JvmName("entryMinutesUntil")
fun EtaEntry.minutesUntil(nowMillis: Long): Int = minutesUntil(this, nowMillis)
