/*
 * Implements AlightTargetDao with its own SQL on Room's SQLite driver API. Each write goes through
 * performSuspending as a read-write transaction (false, true), and every read runs read-only,
 * either once or inside createFlow. Two shared helpers carry all statements: execute binds
 * positional arguments and steps once, and readTargets binds, resolves columns by name and maps
 * each row to AlightTargetEntity; both close the statement in a finally block.
 * replaceForRouteDirection wraps the interface's default body in performInTransactionSuspending,
 * and insert uses the single INSERT OR REPLACE adapter built in init.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AlightTargetDao_Impl(
  __db: RoomDatabase,
) : AlightTargetDao {
  /**
   * Set once in init and used for every connection, transaction and table invalidation in this
   * class.
   */
  private val __db: RoomDatabase

  /**
   * The adapter's statement text and its bind order must match column for column, or values land
   * in the wrong columns.
   */
  private val __insertAdapterOfAlightTargetEntity: EntityInsertAdapter<AlightTargetEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAlightTargetEntity = object : EntityInsertAdapter<AlightTargetEntity>() {
      // Thirteen placeholders, one for each listed column. bind fills indexes 1 to 13 in this same
      // order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `alight_targets` (`company`,`routeNumber`,`bound`,`stopId`,`seq`,`stopNameTc`,`stopNameEn`,`stopNameSc`,`lat`,`lng`,`triggered`,`createdAt`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AlightTargetEntity) {
        statement.bindText(1, entity.company)
        statement.bindText(2, entity.routeNumber)
        statement.bindText(3, entity.bound)
        statement.bindText(4, entity.stopId)
        // seq is an Int in the entity but is bound as a 64-bit integer. readTargets narrows it
        // back with toInt.
        statement.bindLong(5, entity.seq.toLong())
        statement.bindText(6, entity.stopNameTc)
        statement.bindText(7, entity.stopNameEn)
        statement.bindText(8, entity.stopNameSc)
        statement.bindDouble(9, entity.lat)
        statement.bindDouble(10, entity.lng)
        // triggered is stored as the integer 0 or 1. readTargets turns any nonzero value back into
        // true.
        val _tmp: Int = if (entity.triggered) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindLong(12, entity.createdAt)
        statement.bindLong(13, entity.position.toLong())
      }
    }
  }

  /**
   * The write runs in a read-write transaction. A row with the same key is replaced through the
   * adapter's OR REPLACE rather than raising an error.
   */
  public override suspend fun insert(target: AlightTargetEntity): Unit = performSuspending(__db, false,
      true) { _connection -> __insertAdapterOfAlightTargetEntity.insert(_connection, target) }

  public override suspend fun replaceForRouteDirection(
    company: String,
    routeNumber: String,
    bound: String,
    target: AlightTargetEntity,
  ) {
    // Opens one transaction around the whole default body, so its delete and its insert run inside
    // it and commit or roll back together.
    performInTransactionSuspending(__db) {
      // super@AlightTargetDao_Impl calls the interface's default body. A plain call would invoke
      // this override again and recurse without end.
      super@AlightTargetDao_Impl.replaceForRouteDirection(company, routeNumber, bound, target)
    }
  }

  public override suspend fun deleteByRouteDirection(
    company: String,
    routeNumber: String,
    bound: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    execute(_connection, "DELETE FROM alight_targets WHERE company = ? AND routeNumber = ? AND bound = ?",
        company, routeNumber, bound)
  }

  public override suspend fun deleteByStopKey(
    company: String,
    routeNumber: String,
    bound: String,
    stopId: String,
    seq: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    execute(_connection, "DELETE FROM alight_targets WHERE company = ? AND routeNumber = ? AND bound = ? AND stopId = ? AND seq = ?",
        company, routeNumber, bound, stopId, seq.toLong())
  }

  public override suspend fun deleteByStopKeyAll(
    company: String,
    routeNumber: String,
    bound: String,
    stopId: String,
    seq: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    execute(_connection, "DELETE FROM alight_targets WHERE company = ? AND routeNumber = ? AND bound = ? AND stopId = ? AND seq = ?",
        company, routeNumber, bound, stopId, seq.toLong())
  }

  public override suspend fun markTriggered(
    company: String,
    routeNumber: String,
    bound: String,
    stopId: String,
    seq: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    // Parameter 1 sets triggered to 1, so the five key values sit at indexes 2 to 6.
    execute(_connection, "UPDATE alight_targets SET triggered = ? WHERE company = ? AND routeNumber = ? AND bound = ? AND stopId = ? AND seq = ?",
        1L, company, routeNumber, bound, stopId, seq.toLong())
  }

  /**
   * position is converted to Long because bindAll binds only Long and String values.
   */
  public override suspend fun deleteStop(
    company: String,
    routeNumber: String,
    bound: String,
    position: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    execute(_connection, "DELETE FROM alight_targets WHERE company = ? AND routeNumber = ? AND bound = ? AND position = ?",
        company, routeNumber, bound, position.toLong())
  }

  /**
   * position.toLong() is passed first because the SET placeholder comes before the three WHERE
   * placeholders.
   */
  public override suspend fun updatePosition(
    company: String,
    routeNumber: String,
    bound: String,
    position: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    execute(_connection, "UPDATE alight_targets SET position = ? WHERE company = ? AND routeNumber = ? AND bound = ?",
        position.toLong(), company, routeNumber, bound)
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    execute(_connection, "DELETE FROM alight_targets")
  }

  /**
   * cutoff uses the unit of createdAt; a row whose createdAt equals cutoff is kept.
   */
  public override suspend fun deleteOlderThan(cutoff: Long): Unit = performSuspending(__db, false, true) { _connection ->
    execute(_connection, "DELETE FROM alight_targets WHERE createdAt < ?", cutoff)
  }

  public override fun observeByRouteDirection(
    company: String,
    routeNumber: String,
    bound: String,
  ): Flow<List<AlightTargetEntity>> {
    // createFlow runs the query on a read-only connection and runs it again whenever Room marks
    // alight_targets as changed. The array of table names is what links this query to
    // invalidation.
    return createFlow(__db, false, arrayOf("alight_targets")) { _connection ->
      readTargets(_connection, "SELECT * FROM alight_targets WHERE company = ? AND routeNumber = ? AND bound = ?",
          company, routeNumber, bound)
    }
  }

  public override fun getAll(): Flow<List<AlightTargetEntity>> {
    // Rows sort by position, and ties go to the older createdAt first. Example: rows with
    // (position, createdAt) of (0, 50), (0, 20) and (1, 10) come out in the order 20, 50, 10.
    return createFlow(__db, false, arrayOf("alight_targets")) { _connection ->
      readTargets(_connection, "SELECT * FROM alight_targets ORDER BY position ASC, createdAt ASC")
    }
  }

  public override suspend fun runInTransaction(): List<AlightTargetEntity> = performSuspending(__db, true,
      false) { _connection ->
    readTargets(_connection, "SELECT * FROM alight_targets ORDER BY position ASC, createdAt ASC")
  }

  /** Binds each argument by its type (String as text, Long as integer) at indexes 1, 2, ... */
  private fun bindAll(_stmt: SQLiteStatement, args: Array<out Any>) {
    // An argument that is neither Long nor String fails the String cast with ClassCastException.
    // Callers therefore convert Int values first, as seq.toLong() does.
    args.forEachIndexed { i, arg ->
      if (arg is Long) _stmt.bindLong(i + 1, arg) else _stmt.bindText(i + 1, arg as String)
    }
  }

  /** Runs one write statement and closes it on every path. */
  private fun execute(_connection: SQLiteConnection, _sql: String, vararg args: Any) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bindAll(_stmt, args)
      // DELETE and UPDATE produce no rows, so one step runs the statement and its Boolean result
      // is not needed.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /** Runs a SELECT * on alight_targets; columns are looked up by name before the rows. */
  private fun readTargets(_connection: SQLiteConnection, _sql: String, vararg args: Any): List<AlightTargetEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bindAll(_stmt, args)
      // If any of these columns is absent, the lookup throws before a row is read, and the finally
      // block still closes the statement.
      val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
      val _columnIndexOfRouteNumber: Int = getColumnIndexOrThrow(_stmt, "routeNumber")
      val _columnIndexOfBound: Int = getColumnIndexOrThrow(_stmt, "bound")
      val _columnIndexOfStopId: Int = getColumnIndexOrThrow(_stmt, "stopId")
      val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
      val _columnIndexOfStopNameTc: Int = getColumnIndexOrThrow(_stmt, "stopNameTc")
      val _columnIndexOfStopNameEn: Int = getColumnIndexOrThrow(_stmt, "stopNameEn")
      val _columnIndexOfStopNameSc: Int = getColumnIndexOrThrow(_stmt, "stopNameSc")
      val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
      val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
      val _columnIndexOfTriggered: Int = getColumnIndexOrThrow(_stmt, "triggered")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _result: MutableList<AlightTargetEntity> = mutableListOf()
      // step returns true while a row is ready. A query that matches nothing yields an empty list,
      // never null.
      while (_stmt.step()) {
        // Constructor arguments are positional: company, routeNumber, bound, stopId, seq, the
        // three stop names, lat, lng, triggered, createdAt and position. They must follow the
        // order of AlightTargetEntity's constructor.
        _result.add(AlightTargetEntity(_stmt.getText(_columnIndexOfCompany), _stmt.getText(_columnIndexOfRouteNumber),
            _stmt.getText(_columnIndexOfBound), _stmt.getText(_columnIndexOfStopId),
            _stmt.getLong(_columnIndexOfSeq).toInt(), _stmt.getText(_columnIndexOfStopNameTc),
            _stmt.getText(_columnIndexOfStopNameEn), _stmt.getText(_columnIndexOfStopNameSc),
            _stmt.getDouble(_columnIndexOfLat), _stmt.getDouble(_columnIndexOfLng),
            _stmt.getLong(_columnIndexOfTriggered).toInt() != 0, _stmt.getLong(_columnIndexOfCreatedAt),
            _stmt.getLong(_columnIndexOfPosition).toInt()))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
