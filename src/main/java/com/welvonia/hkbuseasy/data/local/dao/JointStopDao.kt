package com.welvonia.hkbuseasy.data.local.dao

import com.welvonia.hkbuseasy.data.local.entities.JointStopEntity

interface JointStopDao {
    /**
     * Null when no row matches both routeId and stopId.
     */
    suspend fun findByRouteStop(routeId: String, stopId: String): JointStopEntity?

    suspend fun deleteByIds(stopIds: List<String>)

    suspend fun getAll(): List<JointStopEntity>
}
