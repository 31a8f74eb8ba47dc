package com.welvonia.hkbuseasy.data.repository

import com.google.gson.annotations.SerializedName

/**
 * A service window of a day group: departures from startTime to endTime ("HH:mm"), with a label
 * such as the headway. A blank endTime means a single departure; the label "—" marks no service.
 */
data class Window(
    @SerializedName("startTime") val startTime: String = "",
    @SerializedName("endTime") val endTime: String = "",
    @SerializedName("label") val label: String = "",
)
