/*
 * Gson model of a WGS84 coordinate pair.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * Either coordinate may be null.
 */
data class GmbWgs84(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
)
