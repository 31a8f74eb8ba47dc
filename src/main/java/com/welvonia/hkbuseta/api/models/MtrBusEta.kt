/*
 * Gson maps one bus arrival entry, with times, delay and schedule flags all read as strings rather
 * than numbers or booleans.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON stays null and callers must check
 * each value before use.
 */
data class MtrBusEta(
    @SerializedName("departureTimeInSecond") val departureTimeInSecond: String? = null,
    @SerializedName("arrivalTimeInSecond") val arrivalTimeInSecond: String? = null,
    @SerializedName("departureTimeText") val departureTimeText: String? = null,
    @SerializedName("busId") val busId: String? = null,
    @SerializedName("isDelayed") val isDelayed: String? = null,
    @SerializedName("isScheduled") val isScheduled: String? = null,
    @SerializedName("lineRef") val lineRef: String? = null
)
