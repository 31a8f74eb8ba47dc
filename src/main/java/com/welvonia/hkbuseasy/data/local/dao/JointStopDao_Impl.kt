/*
 * Stores and reads rows of the joint_stops table, each pairing a route stop with a sibling
 * company, bound, stop and sequence, through Room's connection API. Every method hands a block to
 * performSuspending on the shared RoomDatabase. Writes (insertAll, deleteAll, deleteByIds) ask for
 * a writable connection inside a transaction, and reads ask for a read-only one without a
 * transaction. Read methods prepare and bind a statement, then pass it to readJointStops to map
 * the rows. Each statement is closed in a finally block, so it is released even when stepping
 * throws.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.JointStopEntity

class JointStopDao_Impl(
  private val database: RoomDatabase,
) : JointStopDao {
  /**
   * Reused by insertAll. bind fills placeholders 1 to 9 in the order the column list names them,
   * so changing one side without the other stores values in the wrong columns.
   */
  private val insertAdapter: EntityInsertAdapter<JointStopEntity> =
      object : EntityInsertAdapter<JointStopEntity>() {
        // OR REPLACE makes a row that clashes on a uniqueness constraint overwrite the stored one
        // instead of failing the batch.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `joint_stops` (`routeNumber`,`company`,`bound`,`stopId`,`seq`,`siblingCompany`,`siblingBound`,`siblingStopId`,`siblingSeq`) VALUES (?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: JointStopEntity) {
          statement.bindText(1, entity.routeNumber)
          statement.bindText(2, entity.company)
          statement.bindText(3, entity.bound)
          statement.bindText(4, entity.stopId)
          statement.bindLong(5, entity.seq.toLong())
          statement.bindText(6, entity.siblingCompany)
          statement.bindText(7, entity.siblingBound)
          statement.bindText(8, entity.siblingStopId)
          statement.bindLong(9, entity.siblingSeq.toLong())
        }
      }

  public override suspend fun deleteAll(): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM joint_stops"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun findByRouteStop(routeId: String, stopId: String): List<JointStopEntity> {
    // routeId is compared with routeNumber, company and bound joined by '|'. For example,
    // routeNumber 12, company X and bound O match "12|X|O". A routeId whose parts are in any other
    // order matches nothing.
    val _sql: String = "SELECT * FROM joint_stops WHERE routeNumber || '|' || company || '|' || bound = ? AND stopId = ?"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, routeId)
        _argIndex = 2
        _stmt.bindText(_argIndex, stopId)
        readJointStops(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<JointStopEntity> = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM joint_stops")
    try {
      readJointStops(_stmt)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteByIds(stopIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM joint_stops WHERE stopId IN (")
    // appendPlaceholders adds one ? per id, so two ids give IN (?,?).
    appendPlaceholders(_stringBuilder, stopIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are 1-based, so the id at list index i goes to placeholder i + 1.
        stopIds.forEachIndexed { i, stopId -> _stmt.bindText(i + 1, stopId) }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Shared by findByRouteStop and getAll. Column positions are resolved by name once before the
   * loop, so this throws if the SELECT lacks any of the nine columns.
   */
  private fun readJointStops(_stmt: SQLiteStatement): List<JointStopEntity> {
    val _columnIndexOfRouteNumber: Int = getColumnIndexOrThrow(_stmt, "routeNumber")
    val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
    val _columnIndexOfBound: Int = getColumnIndexOrThrow(_stmt, "bound")
    val _columnIndexOfStopId: Int = getColumnIndexOrThrow(_stmt, "stopId")
    val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
    val _columnIndexOfSiblingCompany: Int = getColumnIndexOrThrow(_stmt, "siblingCompany")
    val _columnIndexOfSiblingBound: Int = getColumnIndexOrThrow(_stmt, "siblingBound")
    val _columnIndexOfSiblingStopId: Int = getColumnIndexOrThrow(_stmt, "siblingStopId")
    val _columnIndexOfSiblingSeq: Int = getColumnIndexOrThrow(_stmt, "siblingSeq")
    val _result: MutableList<JointStopEntity> = mutableListOf()
    // step returns false once the rows run out, so no matches give an empty list, not null.
    while (_stmt.step()) {
      val _item: JointStopEntity
      val _tmpRouteNumber: String
      _tmpRouteNumber = _stmt.getText(_columnIndexOfRouteNumber)
      val _tmpCompany: String
      _tmpCompany = _stmt.getText(_columnIndexOfCompany)
      val _tmpBound: String
      _tmpBound = _stmt.getText(_columnIndexOfBound)
      val _tmpStopId: String
      _tmpStopId = _stmt.getText(_columnIndexOfStopId)
      val _tmpSeq: Int
      _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
      val _tmpSiblingCompany: String
      _tmpSiblingCompany = _stmt.getText(_columnIndexOfSiblingCompany)
      val _tmpSiblingBound: String
      _tmpSiblingBound = _stmt.getText(_columnIndexOfSiblingBound)
      val _tmpSiblingStopId: String
      _tmpSiblingStopId = _stmt.getText(_columnIndexOfSiblingStopId)
      val _tmpSiblingSeq: Int
      _tmpSiblingSeq = _stmt.getLong(_columnIndexOfSiblingSeq).toInt()
      _item = JointStopEntity(_tmpRouteNumber,_tmpCompany,_tmpBound,_tmpStopId,_tmpSeq,_tmpSiblingCompany,_tmpSiblingBound,_tmpSiblingStopId,_tmpSiblingSeq)
      _result.add(_item)
    }
    return _result
  }

  /**
   * The whole list is written in one transaction, so an exception on any entity rolls back the
   * entire batch.
   */
  public override suspend fun insertAll(jointStops: List<JointStopEntity>): Unit = performSuspending(database, false, true) { _connection ->
    insertAdapter.insert(_connection, jointStops)
  }

  public companion object
}
