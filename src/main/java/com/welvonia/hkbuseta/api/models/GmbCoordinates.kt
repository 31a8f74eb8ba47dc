/*
 * Gson wrapper: "wgs84" is null when the reply omits it.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class GmbCoordinates(
    @SerializedName("wgs84") val wgs84: GmbWgs84? = null
)
