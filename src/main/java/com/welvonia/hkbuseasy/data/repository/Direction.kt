/*
 * Describes one timetable direction: a name, an optional English name and a list of DayGroup
 * entries, all filled by Gson and read-only to other code. Equality compares name, nameEn and
 * days, and days is compared through DayGroup's field-by-field equals.
 */
package com.welvonia.hkbuseasy.data.repository

import com.google.gson.annotations.SerializedName

class Direction {
    @SerializedName("name")
    var name: String = ""
        private set

    @SerializedName("nameEn")
    var nameEn: String? = null
        private set

    @SerializedName("days")
    var days: List<DayGroup> = emptyList()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Direction) return false
        if (name != other.name) return false
        if (nameEn != other.nameEn) return false
        if (days != other.days) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (nameEn?.hashCode() ?: 0)
        result = 31 * result + days.hashCode()
        return result
    }

    override fun toString(): String {
        return "Direction(name=$name, nameEn=$nameEn, days=$days)"
    }
}
