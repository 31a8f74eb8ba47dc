/*
 * Holds one arrival estimate for a route: destination and remarks in three scripts, sequence, and
 * time as text, minutes and epoch milliseconds.
 */
package com.welvonia.hkbuseta.model

data class EtaEntry(
    val routeNumber: String,
    val company: BusCompany,
    val bound: String,
    val destTc: String,
    val destEn: String,
    val etaSeq: Int,
    val etaTime: String,
    val etaMinutes: Int,
    val etaEpochMillis: Long = 0L,
    val remarkTc: String = "",
    val remarkEn: String = "",
    val remarkSc: String = "",
    val destSc: String = "",
    val dataTimestamp: String = ""
)
