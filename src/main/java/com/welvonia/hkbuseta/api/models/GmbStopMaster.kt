/*
 * Gson model of one GMB stop record, carrying its id, names in three languages, coordinates and an
 * enabled flag.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "lon" fills the property lng; numeric fields default to zero and text fields to
 * null.
 */
data class GmbStopMaster(
    @SerializedName("company") val company: String? = null,
    @SerializedName("stopid") val stopId: Long = 0,
    @SerializedName("nameTc") val nameTc: String? = null,
    @SerializedName("nameEn") val nameEn: String? = null,
    @SerializedName("nameSc") val nameSc: String? = null,
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lng: Double = 0.0,
    @SerializedName("enabled") val enabled: Boolean? = null
)
