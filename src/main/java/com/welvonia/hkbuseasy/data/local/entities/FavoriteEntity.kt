package com.welvonia.hkbuseasy.data.local.entities

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keep id at 0 on insert so Room assigns a new one.
 */
@Entity(tableName = "favorite_routes")
/**
 * Unset Sc names and origins default to empty strings, and lat/lng to 0.0.
 */
@Keep
data class FavoriteEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val company: String,
    val routeNumber: String,
    val bound: String,
    val serviceType: String = "1",
    val stopId: String,
    val stopNameTc: String,
    val stopNameEn: String,
    val stopNameSc: String = "",
    val destTc: String,
    val destEn: String,
    val destSc: String = "",
    val originTc: String = "",
    val originEn: String = "",
    val originSc: String = "",
    val seq: Int = 0,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val createdAt: Long = System.currentTimeMillis(),
    val position: Int = 0,
    @ColumnInfo(defaultValue = FAVORITE_INBOX_ID) val groupId: String = FAVORITE_INBOX_ID
)
