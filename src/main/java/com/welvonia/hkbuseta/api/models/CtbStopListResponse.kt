/*
 * Gson wrapper: a CTB stop list reply, under "data".
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class CtbStopListResponse(
    @SerializedName("data") val data: List<CtbStop>
)
