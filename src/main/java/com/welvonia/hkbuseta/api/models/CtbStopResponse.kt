/*
 * Gson wrapper: one CTB stop object, not a list, under "data".
 */
package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

data class CtbStopResponse(
    @SerializedName("data") val data: CtbStop
)
