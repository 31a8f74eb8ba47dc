package com.welvonia.hkbuseta.api.models

import com.google.gson.annotations.SerializedName

/** GMB stop response — data field holds the stop object directly. */
data class GmbStopResponse(@SerializedName("data") val data: GmbStop? = null)
