/*
 * Describes one stop as Gson reads it from JSON, mapping each @SerializedName key onto a property.
 * Only stopId has no default, so every other field may be absent.
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class NlbStop(
    @SerializedName("stopId") val stopId: String,
    @SerializedName("stopName_c") val stopNameC: String? = null,
    @SerializedName("stopName_s") val stopNameS: String? = null,
    @SerializedName("stopName_e") val stopNameE: String? = null,
    @SerializedName("stopLocation_c") val stopLocationC: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("fare") val fare: String? = null,
    @SerializedName("fareHoliday") val fareHoliday: String? = null,
    @SerializedName("someDepartureObserveOnly") val someDepartureObserveOnly: Int? = null
)
