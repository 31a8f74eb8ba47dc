/*
 * Holds a stop's id, coordinates and enabled flag; a null enabled stays distinct from false.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class GmbStop(
    @SerializedName("stop_id")
    val stopId: Long? = null,

    @SerializedName("coordinates")
    val coordinates: GmbCoordinates? = null,

    @SerializedName("enabled")
    val enabled: Boolean? = null
)
