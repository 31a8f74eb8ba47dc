/*
 * Declares Room access to avg_stops_cache: a read of one route direction's rows, sorted by fromSeq
 * and then by toSeq, and a batch insert that replaces any row whose key already exists.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvonia.hkbuseasy.data.local.entities.AvgStopCacheEntity

@Dao
interface AvgStopCacheDao {
    @Query("SELECT * FROM avg_stops_cache WHERE routeNumber = :routeNumber AND company = :company AND bound = :bound ORDER BY fromSeq ASC, toSeq ASC")
    suspend fun findByRouteDirection(routeNumber: String, company: String, bound: String): List<AvgStopCacheEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entries: ArrayList<AvgStopCacheEntity>)
}
