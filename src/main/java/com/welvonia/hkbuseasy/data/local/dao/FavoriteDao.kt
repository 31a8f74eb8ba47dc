package com.welvonia.hkbuseasy.data.local.dao

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.flow.Flow

interface FavoriteDao {
    fun observeAll(): Flow<List<FavoriteEntity>>

    fun observeAllIds(): Flow<List<Long>>

    suspend fun getAll(): List<FavoriteEntity>

    /**
     * Every favourite (any stop) of company, route and bound; empty when none matches.
     */
    suspend fun findRoute(
        company: String,
        route: String,
        bound: String,
    ): List<FavoriteEntity>

    /**
     * Matches company and route number: the second argument is compared with routeNumber.
     */
    suspend fun findByStop(
        company: String?,
        route: String?,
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
    /** Favourite count per group; groups without favourites have no row. */
    fun observeGroupCounts(): Flow<List<GroupCountTuple>>
    /** The highest position, 0 when there are no favourites. */
    suspend fun getMaxPosition(): Int
    suspend fun update(entity: FavoriteEntity)
    suspend fun assignFavoriteToGroup(
        company: String,
        route: String,
        bound: String,
        groupId: String,
    )

    // Other names callers use for the members above.
    fun observeFavorites(): Flow<List<FavoriteEntity>> = observeAll()
    suspend fun insertAll(entities: List<FavoriteEntity>) = upsertAll(entities)
    suspend fun updateFavorite(entity: FavoriteEntity) = update(entity)
    suspend fun deleteFavorite(id: Long) = deleteById(id)
    suspend fun findFavorite(company: String, route: String, bound: String, stopId: String, seq: Int): FavoriteEntity? =
        findByKey(company, route, bound, stopId, seq)
}
