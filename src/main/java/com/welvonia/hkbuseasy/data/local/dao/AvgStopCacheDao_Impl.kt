/*
 * Implements AvgStopCacheDao with Room's SQLite driver API. insertAll runs an INSERT OR REPLACE
 * adapter over the whole list inside one read-write transaction. findByRouteDirection prepares a
 * read-only SELECT, binds the three key strings and maps each row to AvgStopCacheEntity in the
 * query's fromSeq and toSeq order. It closes the statement in a finally block whether mapping
 * succeeds or throws.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.AvgStopCacheEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AvgStopCacheDao_Impl(
  __db: RoomDatabase,
) : AvgStopCacheDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAvgStopCacheEntity: EntityInsertAdapter<AvgStopCacheEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAvgStopCacheEntity = object : EntityInsertAdapter<AvgStopCacheEntity>() {
      // Seven placeholders in column order. bind fills indexes 1 to 7 to match.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `avg_stops_cache` (`routeNumber`,`company`,`bound`,`fromSeq`,`toSeq`,`samples`,`lastLearnMs`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AvgStopCacheEntity) {
        statement.bindText(1, entity.routeNumber)
        statement.bindText(2, entity.company)
        statement.bindText(3, entity.bound)
        statement.bindLong(4, entity.fromSeq.toLong())
        statement.bindLong(5, entity.toSeq.toLong())
        // samples is written as a single text value, so one row holds all of a segment's samples.
        statement.bindText(6, entity.samples)
        statement.bindLong(7, entity.lastLearnMs)
      }
    }
  }

  /**
   * Every entry goes through the same adapter within one transaction. A failure partway through
   * rolls back the whole batch.
   */
  public override suspend fun insertAll(entries: ArrayList<AvgStopCacheEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfAvgStopCacheEntity.insert(_connection, entries)
      }

  public override suspend fun findByRouteDirection(
    routeNumber: String,
    company: String,
    bound: String,
  ): List<AvgStopCacheEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("SELECT * FROM avg_stops_cache WHERE routeNumber = ? AND company = ? AND bound = ? ORDER BY fromSeq ASC, toSeq ASC")
    try {
      // Indexes 1 to 3 follow the WHERE clause order: routeNumber, company, bound.
      _stmt.bindText(1, routeNumber)
      _stmt.bindText(2, company)
      _stmt.bindText(3, bound)
      val _columnIndexOfRouteNumber: Int = getColumnIndexOrThrow(_stmt, "routeNumber")
      val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
      val _columnIndexOfBound: Int = getColumnIndexOrThrow(_stmt, "bound")
      val _columnIndexOfFromSeq: Int = getColumnIndexOrThrow(_stmt, "fromSeq")
      val _columnIndexOfToSeq: Int = getColumnIndexOrThrow(_stmt, "toSeq")
      val _columnIndexOfSamples: Int = getColumnIndexOrThrow(_stmt, "samples")
      val _columnIndexOfLastLearnMs: Int = getColumnIndexOrThrow(_stmt, "lastLearnMs")
      val _result: MutableList<AvgStopCacheEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(AvgStopCacheEntity(_stmt.getText(_columnIndexOfRouteNumber), _stmt.getText(_columnIndexOfCompany),
            _stmt.getText(_columnIndexOfBound), _stmt.getLong(_columnIndexOfFromSeq).toInt(),
            _stmt.getLong(_columnIndexOfToSeq).toInt(), _stmt.getText(_columnIndexOfSamples),
            _stmt.getLong(_columnIndexOfLastLearnMs)))
      }
      // The last expression is the lambda's value and the method's result. A direction with no
      // rows yields an empty list.
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
