package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/**
 * routeId is a numeric string. Route names read "Origin > Destination".
 */
data class NlbRoute(
    @SerializedName("routeId") val routeId: String,
    @SerializedName("routeNo") val routeNo: String,
    @SerializedName("routeName_c") val routeNameC: String? = null,
    @SerializedName("routeName_s") val routeNameS: String? = null,
    @SerializedName("routeName_e") val routeNameE: String? = null,
    @SerializedName("specialRoute") val specialRoute: Int? = null,
    @SerializedName("overnightRoute") val overnightRoute: Int? = null
)
