package com.welvonia.hkbuseasy.data.local.dao

import com.welvonia.hkbuseasy.data.local.entities.JointStopEntity

interface JointStopDao {
    /**
     * routeId is the joined key routeNumber|company|bound; empty when no row matches it and stopId.
     */
    suspend fun findByRouteStop(routeId: String, stopId: String): List<JointStopEntity>

    suspend fun deleteByIds(stopIds: List<String>)

    suspend fun getAll(): List<JointStopEntity>

    suspend fun deleteAll()

    suspend fun insertAll(jointStops: List<JointStopEntity>)
}
