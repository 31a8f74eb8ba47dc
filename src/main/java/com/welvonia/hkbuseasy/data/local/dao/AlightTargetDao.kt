/*
 * Declares Room access to the alight_targets table, where rows are picked out by company,
 * routeNumber and bound, and narrowed further by stopId and seq or by position. The two observing
 * reads return Flows that emit a new list after writes to the table, and every write is a suspend
 * function. replaceForRouteDirection is the one multi-step write: it clears a direction and
 * inserts one target, and @Transaction makes both steps commit together or not at all. The three
 * members at the end only forward to the members above, so they behave exactly like their targets.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AlightTargetDao {
    /**
     * Room ties this Flow to the whole alight_targets table, so it emits again after any write to
     * the table, even one that touches other route directions.
     */
    @Query("SELECT * FROM alight_targets WHERE company = :company AND routeNumber = :routeNumber AND bound = :bound ORDER BY position ASC")
    fun observeByRouteDirection(company: String, routeNumber: String, bound: String): Flow<List<AlightTargetEntity>>

    @Query("SELECT * FROM alight_targets ORDER BY createdAt DESC")
    fun getAll(): Flow<List<AlightTargetEntity>>

    @Query("SELECT * FROM alight_targets")
    suspend fun runInTransaction(): List<AlightTargetEntity>

    /**
     * When the row clashes on a unique key, REPLACE removes the old row and writes this one. A
     * re-inserted target therefore takes the triggered, createdAt and position values carried in
     * target.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(target: AlightTargetEntity)

    /**
     * Removes every row of the given direction and then writes target. Callers that pass a target
     * of the same direction leave exactly that one row behind.
     */
    @Transaction
    suspend fun replaceForRouteDirection(company: String, routeNumber: String, bound: String, target: AlightTargetEntity) {
        // The delete must run before the insert. In the other order, it would remove the target
        // just written whenever that target belongs to the same direction.
        deleteByRouteDirection(company, routeNumber, bound)
        insert(target)
    }

    @Query("DELETE FROM alight_targets WHERE company = :company AND routeNumber = :routeNumber AND bound = :bound")
    suspend fun deleteByRouteDirection(company: String, routeNumber: String, bound: String)

    @Query("DELETE FROM alight_targets WHERE company = :company AND routeNumber = :routeNumber AND bound = :bound AND stopId = :stopId AND seq = :seq")
    suspend fun deleteByStopKey(company: String, routeNumber: String, bound: String, stopId: String, seq: Int)

    @Query("DELETE FROM alight_targets WHERE company = :company AND routeNumber = :routeNumber AND bound = :bound AND stopId = :stopId AND seq = :seq")
    suspend fun deleteByStopKeyAll(company: String, routeNumber: String, bound: String, stopId: String, seq: Int)

    /**
     * Matches on list position rather than on the stop key. If two rows of a direction share
     * position 3, both are deleted.
     */
    @Query("DELETE FROM alight_targets WHERE company = :company AND routeNumber = :routeNumber AND bound = :bound AND position = :position")
    suspend fun deleteStop(company: String, routeNumber: String, bound: String, position: Int)

    @Query("DELETE FROM alight_targets")
    suspend fun deleteAll()

    /**
     * Example: with cutoff = 1000, a row created at 999 is removed and a row created at 1000
     * stays.
     */
    @Query("DELETE FROM alight_targets WHERE createdAt < :cutoff")
    suspend fun deleteOlderThan(cutoff: Long)

    /** Marks one target as rung, so it does not fire again. */
    @Query("UPDATE alight_targets SET triggered = 1 WHERE company = :company AND routeNumber = :routeNumber AND bound = :bound AND stopId = :stopId AND seq = :seq")
    suspend fun markTriggered(company: String, routeNumber: String, bound: String, stopId: String, seq: Int)

    /** Sets the list position of every target of one route direction. */
    @Query("UPDATE alight_targets SET position = :position WHERE company = :company AND routeNumber = :routeNumber AND bound = :bound")
    suspend fun updatePosition(company: String, routeNumber: String, bound: String, position: Int)

    // Other names callers use for the members above.
    suspend fun replaceAlightTarget(company: String, routeNumber: String, bound: String, target: AlightTargetEntity) =
        replaceForRouteDirection(company, routeNumber, bound, target)
    suspend fun deleteAlightTarget(company: String, routeNumber: String, bound: String, stopId: String, seq: Int) =
        deleteByStopKey(company, routeNumber, bound, stopId, seq)
    suspend fun deleteForRoute(company: String, routeNumber: String, bound: String) =
        deleteByRouteDirection(company, routeNumber, bound)
}
