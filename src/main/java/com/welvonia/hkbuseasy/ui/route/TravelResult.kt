package com.welvonia.hkbuseasy.ui.route

import com.welvonia.hkbuseasy.domain.models.BusStop

/**
 * One resolved bus leg between two stops.
 */
data class TravelResult(
    val startStop: BusStop,
    val endStop: BusStop,
    val travelMinutes: Int,    // whole minutes riding bus
    val travelSeconds: Int,
    val stopCount: Int,
    val nextBusWaitMinutes: Int,
    /** True when [travelMinutes] is an estimate rather than schedule data. */
    val isEstimate: Boolean,
    val unknown: Boolean = false,
    /** Arrival instant (ms since epoch), or null when not known. */
    val arrivalEpochMs: Long? = null,
)
