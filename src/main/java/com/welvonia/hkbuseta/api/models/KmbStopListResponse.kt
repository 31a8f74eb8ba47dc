/*
 * Gson maps a JSON envelope whose "data" holds a list of KmbStop records, with version and
 * timestamp kept as strings.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class KmbStopListResponse(
    @SerializedName("type") val type: String,
    @SerializedName("version") val version: String,
    @SerializedName("generated_timestamp") val generatedTimestamp: String,
    @SerializedName("data") val data: List<KmbStop>
)
