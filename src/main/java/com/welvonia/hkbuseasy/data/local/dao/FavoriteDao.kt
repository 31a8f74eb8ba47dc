package com.welvonia.hkbuseasy.data.local.dao

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.flow.Flow

interface FavoriteDao {
    fun observeAll(): Flow<List<FavoriteEntity>>

    fun observeAllIds(): Flow<List<Long>>

    suspend fun getAll(): List<FavoriteEntity>

    /**
     * Null when no favourite matches company, route and bound.
     */
    suspend fun findRoute(
        company: String,
        route: String,
        bound: String,
    ): FavoriteEntity?

    suspend fun findByStop(
        company: String?,
        stopId: String?,
    ): List<FavoriteEntity>

    /**
     * Null when no row matches all five fields.
     */
    suspend fun findByKey(
        company: String,
        route: String,
        bound: String,
        stopId: String,
        seq: Int,
    ): FavoriteEntity?

    suspend fun upsert(entity: FavoriteEntity)

    suspend fun upsertAll(entities: List<FavoriteEntity>)

    suspend fun deleteById(id: Long)

    suspend fun deleteByIds(ids: List<Long>)

    suspend fun clearAll()

    suspend fun getCount(): Int

    suspend fun updatePosition(
        company: String,
        route: String,
        bound: String,
        position: Int,
    )

    /**
     * position here is a nullable String, unlike the Int taken by updatePosition.
     */
    suspend fun updateOrder(
        company: String,
        route: String,
        bound: String,
        position: String?,
    )

    suspend fun deleteByGroup(groupId: String)
}
