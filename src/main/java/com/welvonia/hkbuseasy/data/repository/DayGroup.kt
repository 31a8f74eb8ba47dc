/*
 * Holds one day group of a route direction's timetable, with fields mapped from JSON by Gson. The
 * setters are private, so other code can only read the values. Equality and hashCode cover all
 * four fields, so two groups with the same labels, windows and times compare equal. In the hash, a
 * null dayEn, windows or times contributes zero.
 */
package com.welvonia.hkbuseasy.data.repository

import com.google.gson.annotations.SerializedName

// Gson model of one day group in a route direction's timetable.
class DayGroup {
    @SerializedName("day")
    var day: String = ""
        private set

    @SerializedName("dayEn")
    var dayEn: String? = null
        private set

    @SerializedName("windows")
    var windows: List<Window>? = null
        private set

    @SerializedName("times")
    var times: List<String>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayGroup) return false
        if (day != other.day) return false
        if (dayEn != other.dayEn) return false
        if (windows != other.windows) return false
        if (times != other.times) return false
        return true
    }

    override fun hashCode(): Int {
        var result = day.hashCode()
        result = 31 * result + (dayEn?.hashCode() ?: 0)
        result = 31 * result + (windows?.hashCode() ?: 0)
        result = 31 * result + (times?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DayGroup(day=$day, dayEn=$dayEn, windows=$windows, times=$times)"
    }
}
