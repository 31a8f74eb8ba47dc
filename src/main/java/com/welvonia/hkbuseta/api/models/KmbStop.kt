package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * lat and long arrive as strings; callers parse them with toDoubleOrNull.
 */
data class KmbStop(
    @SerializedName("stop") val stop: String,
    @SerializedName("name_en") val nameEn: String,
    @SerializedName("name_tc") val nameTc: String,
    @SerializedName("name_sc") val nameSc: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("long") val long: String
)
