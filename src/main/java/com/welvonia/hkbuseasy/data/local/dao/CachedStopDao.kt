/*
 * Declares Room access to cached_stops: a batch insert that replaces rows on a key clash, a lookup
 * by stopId that returns null when nothing matches, and a list read.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity

@Dao
interface CachedStopDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(stops: List<CachedStopEntity>)

    @Query("SELECT * FROM cached_stops WHERE stopId = :stopId")
    suspend fun findByStopId(stopId: String): CachedStopEntity?

    @Query("SELECT * FROM cached_stops")
    suspend fun getAllStops(): List<CachedStopEntity>
}
