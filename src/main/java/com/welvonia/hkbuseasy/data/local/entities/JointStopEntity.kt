/*
 * Room row type that pairs one stop on a route with a matching stop of a sibling company, bound
 * and sequence.
 */
package com.welvonia.hkbuseasy.data.local.entities

import androidx.room.Entity

/**
 * The composite key allows only one sibling row per route, company, bound and stop, and seq is not
 * part of the key.
 */
@Entity(tableName = "joint_stops", primaryKeys = ["routeNumber", "company", "bound", "stopId"])
data class JointStopEntity(
    val routeNumber: String,
    val company: String,
    val bound: String,
    val stopId: String,
    val seq: Int,
    val siblingCompany: String,
    val siblingBound: String,
    val siblingStopId: String,
    val siblingSeq: Int,
)
