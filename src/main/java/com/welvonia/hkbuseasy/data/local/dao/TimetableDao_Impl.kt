/*
 * Caches route timetables in the timetables table, keyed by routeId, with a version number, a data
 * string and the time they were cached. Writes (insertTimetables, deleteTimetables) run through
 * performSuspending inside a transaction, and reads use a read-only connection. getTimetable and
 * getAllTimetables map rows the same way, resolving column positions by name before stepping.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.TimetableEntity

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class TimetableDao_Impl(
  database: RoomDatabase,
) : TimetableDao {
  /**
   * Reused by insertTimetables. bind fills placeholders 1 to 4 in createQuery's column order, and
   * OR REPLACE overwrites a row that clashes on a uniqueness constraint.
   */
  private val insertAdapter: EntityInsertAdapter<TimetableEntity> =
      object : EntityInsertAdapter<TimetableEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `timetables` (`routeId`,`version`,`data`,`cachedAt`) VALUES (?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: TimetableEntity) {
          statement.bindText(1, entity.routeId)
          statement.bindLong(2, entity.version.toLong())
          statement.bindText(3, entity.data)
          statement.bindLong(4, entity.cachedAt)
        }
      }

  private val __db: RoomDatabase = database

  /**
   * The batch runs in one transaction, so an exception rolls back every timetable in it.
   */
  public override suspend fun insertTimetables(timetables: List<TimetableEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, timetables)
  }

  public override suspend fun getAllTimetables(): List<TimetableEntity> {
    val _sql: String = "SELECT * FROM timetables"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfRouteId: Int = getColumnIndexOrThrow(_stmt, "routeId")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: MutableList<TimetableEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TimetableEntity
          val _tmpRouteId: String
          _tmpRouteId = _stmt.getText(_columnIndexOfRouteId)
          val _tmpVersion: Int
          // version is stored as a 64-bit integer and narrowed with toInt.
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _item = TimetableEntity(_tmpRouteId,_tmpVersion,_tmpData,_tmpCachedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The IN list has one placeholder per route id, so two ids give IN (?,?). Ids are bound in list
   * order from position 1, and ids not stored delete nothing.
   */
  public override suspend fun deleteTimetables(routeIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM timetables WHERE routeId IN (")
    appendPlaceholders(_stringBuilder, routeIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in routeIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTimetable(routeId: String): TimetableEntity? {
    val _sql: String = "SELECT * FROM timetables WHERE routeId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, routeId)
        // Resolving columns before step works because the names come from the prepared statement,
        // not from a row.
        val _columnIndexOfRouteId: Int = getColumnIndexOrThrow(_stmt, "routeId")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
        val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
        val _result: TimetableEntity?
        if (_stmt.step()) {
          val _tmpRouteId: String
          _tmpRouteId = _stmt.getText(_columnIndexOfRouteId)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpData: String
          _tmpData = _stmt.getText(_columnIndexOfData)
          val _tmpCachedAt: Long
          _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
          _result = TimetableEntity(_tmpRouteId,_tmpVersion,_tmpData,_tmpCachedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
