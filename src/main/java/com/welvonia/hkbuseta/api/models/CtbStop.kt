package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * lat and long arrive as strings. The same JSON is the asset ctb_stops.json.
 */
data class CtbStop(
    @SerializedName("stop") val stop: String,
    @SerializedName("name_tc") val nameTc: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("long") val long: String,
    @SerializedName("name_sc") val nameSc: String,
    @SerializedName("data_timestamp") val dataTimestamp: String? = null
)
