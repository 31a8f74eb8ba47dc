/*
 * Room row for one target stop on a route and bound, with names, coordinates, trigger flag and
 * sort position.
 */
package com.welvonia.hkbuseasy.data.local.entities

import androidx.room.Entity

/**
 * Including seq in the key keeps one stopId visited twice on a route as separate rows.
 */
@Entity(tableName = "alight_targets", primaryKeys = ["company", "routeNumber", "bound", "stopId", "seq"])
data class AlightTargetEntity(
    val company: String,
    val routeNumber: String,
    val bound: String,
    val stopId: String,
    val seq: Int,
    val stopNameTc: String,
    val stopNameEn: String,
    val stopNameSc: String = "",
    val lat: Double,
    val lng: Double,
    val triggered: Boolean = false,   // 是否已觸發
    val createdAt: Long = System.currentTimeMillis(),
    val position: Int = 0           // 排序位置
)
