/*
 * Room row type that caches a route's timetable data as a String with a version number.
 */
package com.welvonia.hkbuseasy.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * routeId is the primary key, so each route holds one row, and cachedAt defaults to construction
 * time.
 */
@Entity(tableName = "timetables")
data class TimetableEntity(
    @PrimaryKey val routeId: String,
    val version: Int,
    val data: String,
    val cachedAt: Long = System.currentTimeMillis(),
)
