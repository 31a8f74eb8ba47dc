package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.AvgStopCacheEntity

/**
 * Implementation of AvgStopCacheDao over the RoomDatabase passed in. All writes go through the
 * single insert adapter built in init.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AvgStopCacheDao_Impl(
  __db: RoomDatabase,
) : AvgStopCacheDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAvgStopCacheEntity: EntityInsertAdapter<AvgStopCacheEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAvgStopCacheEntity = object : EntityInsertAdapter<AvgStopCacheEntity>() {
      // The columns listed here must stay in step with the seven bindings in bind.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `avg_stops_cache` (`routeNumber`,`company`,`bound`,`fromSeq`,`toSeq`,`samples`,`lastLearnMs`) VALUES (?,?,?,?,?,?,?)"

      // Indexes 1 to 7 follow the column list in createQuery: routeNumber, company, bound,
      // fromSeq, toSeq, samples, lastLearnMs.
      protected override fun bind(statement: SQLiteStatement, entity: AvgStopCacheEntity) {
        statement.e0(1, entity.routeNumber)
        statement.e0(2, entity.company)
        statement.e0(3, entity.bound)
        // fromSeq and toSeq are Ints widened to Long before binding.
        statement.u(4, entity.fromSeq.toLong())
        statement.u(5, entity.toSeq.toLong())
        statement.e0(6, entity.samples)
        statement.u(7, entity.lastLearnMs)
      }
    }
  }

  public override suspend fun insertAll(entries: ArrayList<AvgStopCacheEntity>): Unit =
      DBUtil.e(__db, false, true, unnamed.TaggedLambda<com.welvonia.hkbuseasy.data.local.dao.AvgStopCacheDao_Impl>(this,
      4, entries))

  public override suspend fun findByRouteDirection(
    routeNumber: String,
    company: String,
    bound: String,
  ): List<AvgStopCacheEntity> = DBUtil.e(__db, true, false, unnamed.RouteDaoQuery(routeNumber,
      company, bound, 3))

  public companion object
}
