/*
 * Reads and writes the route_stops table through Room's connection API: one row per stop of a
 * route, with its names, coordinates and cache time. getStopsInBounds also joins cached_routes.
 * Each method passes a block to performSuspending on __db. Inserts and deletes request a writable
 * connection in a transaction, and queries request a read-only one. Whole-row queries hand their
 * prepared statement to readRouteStops. Projections read columns by position into RouteKeyTuple,
 * StopRouteTuple, RouteIdFreshness or BoundsRouteStopTuple. Methods that take id lists first build
 * their IN (...) text sized to the list, then bind the ids in order. Every statement is closed in
 * a finally block.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class RouteStopDao_Impl(
  database: RoomDatabase,
) : RouteStopDao {
  /**
   * Reused by insertRouteStops. bind fills placeholders 1 to 13 in the column order of
   * createQuery, so both must change together.
   */
  private val insertAdapter: EntityInsertAdapter<RouteStopEntity> =
      object : EntityInsertAdapter<RouteStopEntity>() {
        // OR REPLACE lets a reinserted stop overwrite the row it clashes with on a uniqueness
        // constraint, so rewriting cached stops does not fail.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `route_stops` (`routeId`,`company`,`routeNumber`,`bound`,`serviceType`,`seq`,`stopId`,`nameTc`,`nameEn`,`nameSc`,`lat`,`lng`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: RouteStopEntity) {
          statement.bindText(1, entity.routeId)
          statement.bindText(2, entity.company)
          statement.bindText(3, entity.routeNumber)
          statement.bindText(4, entity.bound)
          statement.bindText(5, entity.serviceType)
          statement.bindLong(6, entity.seq.toLong())
          statement.bindText(7, entity.stopId)
          statement.bindText(8, entity.nameTc)
          statement.bindText(9, entity.nameEn)
          statement.bindText(10, entity.nameSc)
          statement.bindDouble(11, entity.lat)
          statement.bindDouble(12, entity.lng)
          statement.bindLong(13, entity.cachedAt)
        }
      }

  /**
   * The database that every method passes to performSuspending to obtain its connection.
   */
  private val __db: RoomDatabase = database

  /**
   * The batch runs in one transaction, so an exception part way through rolls back every row of
   * it.
   */
  public override suspend fun insertRouteStops(routeStops: List<RouteStopEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, routeStops)
  }

  public override suspend fun getRouteStopsByStop(stopId: String): List<RouteStopEntity> {
    // Returns rows of every route that serves stopId, ordered by each row's own seq; rows with
    // equal seq come in no fixed order.
    val _sql: String = "SELECT * FROM route_stops WHERE stopId = ? ORDER BY seq"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, stopId)
        readRouteStops(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStopIdsForRoute(routeId: String): List<String> {
    // Only column 0 is selected, so the ids follow the route's seq order. For example, seqs 1, 2
    // and 3 give their stop ids in that order. An unknown routeId gives an empty list.
    val _sql: String = "SELECT stopId FROM route_stops WHERE routeId = ? ORDER BY seq"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, routeId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllRouteStops(): List<RouteStopEntity> {
    val _sql: String = "SELECT * FROM route_stops"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readRouteStops(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findRouteStops(
    company: String,
    routeNumber: String
  ): List<RouteStopEntity> {
    // Matches every bound and service type of the route number, so stops of different bounds are
    // interleaved by seq rather than grouped.
    val _sql: String = "SELECT * FROM route_stops WHERE company = ? AND routeNumber = ? ORDER BY seq"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, company)
        _argIndex = 2
        _stmt.bindText(_argIndex, routeNumber)
        readRouteStops(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findRoutesByStopIds(
    stopIds: List<String>,
    company: String
  ): List<RouteKeyTuple> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // DISTINCT collapses a route's many stops to one key, so a route serving two of the given
    // stops is returned once.
    _stringBuilder.append("SELECT DISTINCT company, routeNumber, bound FROM route_stops\n           WHERE stopId IN (")
    val _inputSize: Int = stopIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND company = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in stopIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The company follows the stop id placeholders
        _argIndex = 1 + _inputSize
        // With three stop ids in slots 1 to 3, the company goes to slot 4.
        _stmt.bindText(_argIndex, company)
        val _result: MutableList<RouteKeyTuple> = mutableListOf()
        // Columns are read by position in SELECT order: 0 is company, 1 is routeNumber and 2 is
        // bound.
        while (_stmt.step()) {
          val _item: RouteKeyTuple
          val _tmpCompany: String
          _tmpCompany = _stmt.getText(0)
          val _tmpRouteNumber: String
          _tmpRouteNumber = _stmt.getText(1)
          val _tmpBound: String
          _tmpBound = _stmt.getText(2)
          _item = RouteKeyTuple(_tmpCompany,_tmpRouteNumber,_tmpBound)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findStopRouteTuples(
    stopIds: List<String>,
    company: String
  ): List<StopRouteTuple> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // There is no DISTINCT here, so every matching row gives its own tuple, and a stop served by
    // several routes appears several times.
    _stringBuilder.append("SELECT stopId, routeNumber, bound, seq FROM route_stops\n           WHERE stopId IN (")
    val _inputSize: Int = stopIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND company = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in stopIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The company follows the stop id placeholders
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, company)
        val _result: MutableList<StopRouteTuple> = mutableListOf()
        while (_stmt.step()) {
          val _item: StopRouteTuple
          val _tmpStopId: String
          _tmpStopId = _stmt.getText(0)
          val _tmpRouteNumber: String
          _tmpRouteNumber = _stmt.getText(1)
          val _tmpBound: String
          _tmpBound = _stmt.getText(2)
          val _tmpSeq: Int
          // Column 3 is seq, stored as an integer and narrowed to Int.
          _tmpSeq = _stmt.getLong(3).toInt()
          _item = StopRouteTuple(_tmpStopId,_tmpRouteNumber,_tmpBound,_tmpSeq)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findStopsInBounds(
    latMin: Double,
    latMax: Double,
    lngMin: Double,
    lngMax: Double
  ): List<RouteStopEntity> {
    // BETWEEN is inclusive at both ends. A box with latMin above latMax matches nothing, because
    // no lat can satisfy it.
    val _sql: String = "SELECT * FROM route_stops WHERE lat BETWEEN ? AND ? AND lng BETWEEN ? AND ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, latMin)
        _argIndex = 2
        _stmt.bindDouble(_argIndex, latMax)
        _argIndex = 3
        _stmt.bindDouble(_argIndex, lngMin)
        _argIndex = 4
        _stmt.bindDouble(_argIndex, lngMax)
        readRouteStops(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDistinctRouteIds(): List<String> {
    // Each routeId appears once, in no stated order.
    val _sql: String = "SELECT DISTINCT routeId FROM route_stops"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only rows matching both routeId and seq; no match leaves the table unchanged and
   * raises no error.
   */
  public override suspend fun deleteRouteStop(
    routeId: String,
    seq: Int
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql1: String = "DELETE FROM route_stops WHERE routeId = ? AND seq = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql1)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, routeId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, seq.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getRouteStopSeqs(routeId: String): List<Int> {
    // Seqs come back ascending, e.g. 1, 2, 5 when the stops with seq 3 and 4 are absent.
    val _sql: String = "SELECT seq FROM route_stops WHERE routeId = ? ORDER BY seq"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, routeId)
        val _result: MutableList<Int> = mutableListOf()
        while (_stmt.step()) {
          val _item: Int
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every route stop in one transaction; only route_stops is touched.
   */
  public override suspend fun deleteAllRouteStops(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM route_stops"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getRouteFreshness(routeIds: List<String>): List<RouteIdFreshness> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // MAX(cachedAt) per group gives each route's newest write time, e.g. stops cached at 100 and
    // 250 report 250. Ids with no stored stops form no group and are absent from the result. A
    // repeated id still yields one row.
    _stringBuilder.append("SELECT routeId AS routeId, MAX(cachedAt) AS lastCachedAt FROM route_stops WHERE routeId IN (")
    appendPlaceholders(_stringBuilder, routeIds.size)
    _stringBuilder.append(") GROUP BY routeId")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in routeIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<RouteIdFreshness> = mutableListOf()
        while (_stmt.step()) {
          val _item: RouteIdFreshness
          val _tmpRouteId: String
          _tmpRouteId = _stmt.getText(0)
          val _tmpLastCachedAt: Long
          _tmpLastCachedAt = _stmt.getLong(1)
          _item = RouteIdFreshness(_tmpRouteId,_tmpLastCachedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStopsForRoute(routeId: String): List<RouteStopEntity> {
    // Rows come back in ascending seq order.
    val _sql: String = "SELECT * FROM route_stops WHERE routeId = ? ORDER BY seq ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, routeId)
        readRouteStops(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByStopId(stopId: String): RouteStopEntity? {
    // There is no ORDER BY, so when several routes share the stop LIMIT 1 may return any of them.
    val _sql: String = "SELECT * FROM route_stops WHERE stopId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, stopId)
        // LIMIT 1 leaves readRouteStops at most one row, and firstOrNull turns zero rows into
        // null.
        readRouteStops(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStopsInBounds(
    latMin: Double,
    latMax: Double,
    lngMin: Double,
    lngMax: Double,
  ): List<BoundsRouteStopTuple> {
    // destTc comes from cached_routes unless it is NULL or empty. NULLIF turns '' into NULL, and
    // COALESCE then takes the nameTc of the route's highest-seq stop. For example, a route with
    // destTc '' whose seq 20 stop is named T gets T. The LEFT JOIN keeps stops without a
    // cached_routes row, and those fall back the same way. DISTINCT drops rows that are equal in
    // all eleven columns.
    val _sql: String = "SELECT DISTINCT rs.stopId, rs.company, rs.routeNumber, rs.bound,\n                  rs.nameTc, rs.nameEn, rs.nameSc, rs.lat, rs.lng, rs.seq,\n                  COALESCE(NULLIF(cr.destTc, ''),\n                           (SELECT t.nameTc FROM route_stops t\n                             WHERE t.routeId = rs.routeId\n                             ORDER BY t.seq DESC LIMIT 1)) AS destTc\n           FROM route_stops rs\n           LEFT JOIN cached_routes cr ON cr.routeId = rs.routeId\n           WHERE rs.lat BETWEEN ? AND ? AND rs.lng BETWEEN ? AND ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are bound in SQL order: the lat range first, then the lng range.
        _stmt.bindDouble(1, latMin)
        _stmt.bindDouble(2, latMax)
        _stmt.bindDouble(3, lngMin)
        _stmt.bindDouble(4, lngMax)
        val _result: MutableList<BoundsRouteStopTuple> = mutableListOf()
        while (_stmt.step()) {
          // Columns are read by position in SELECT order; only destTc may be NULL.
          val _tmpDestTc: String? = if (_stmt.isNull(10)) null else _stmt.getText(10)
          _result.add(BoundsRouteStopTuple(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2),
              _stmt.getText(3), _stmt.getText(4), _stmt.getText(5), _stmt.getText(6),
              _stmt.getDouble(7), _stmt.getDouble(8), _stmt.getLong(9).toInt(), _tmpDestTc))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findRouteKeysByStops(stopIds: List<String>): List<RouteKeyTuple> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Unlike findRoutesByStopIds, there is no company filter: each distinct company, route number
    // and bound is returned once.
    _stringBuilder.append("SELECT DISTINCT company, routeNumber, bound FROM route_stops WHERE stopId IN (")
    appendPlaceholders(_stringBuilder, stopIds.size)
    val _sql: String = _stringBuilder.append(")").toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are 1-based, so the id at index i goes to position i + 1.
        stopIds.forEachIndexed { i, stopId -> _stmt.bindText(i + 1, stopId) }
        val _result: MutableList<RouteKeyTuple> = mutableListOf()
        while (_stmt.step()) {
          _result.add(RouteKeyTuple(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun lastUpdatedAt(): Long? {
    val _sql: String = "SELECT MAX(cachedAt) FROM route_stops"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // MAX over an empty table gives one row holding NULL.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object

  /** Reads every remaining row of a `SELECT *` on route_stops. */
  private fun readRouteStops(_stmt: SQLiteStatement): List<RouteStopEntity> {
    // Positions are looked up by name, so any column order works, but the lookup throws if the
    // statement lacks one of the thirteen columns.
    val _columnIndexOfRouteId: Int = getColumnIndexOrThrow(_stmt, "routeId")
    val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
    val _columnIndexOfRouteNumber: Int = getColumnIndexOrThrow(_stmt, "routeNumber")
    val _columnIndexOfBound: Int = getColumnIndexOrThrow(_stmt, "bound")
    val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
    val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
    val _columnIndexOfStopId: Int = getColumnIndexOrThrow(_stmt, "stopId")
    val _columnIndexOfNameTc: Int = getColumnIndexOrThrow(_stmt, "nameTc")
    val _columnIndexOfNameEn: Int = getColumnIndexOrThrow(_stmt, "nameEn")
    val _columnIndexOfNameSc: Int = getColumnIndexOrThrow(_stmt, "nameSc")
    val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
    val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
    val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
    val _result: MutableList<RouteStopEntity> = mutableListOf()
    // Steps until false, so rows already stepped by a caller are not included, and an empty result
    // gives an empty list.
    while (_stmt.step()) {
      val _item: RouteStopEntity
      val _tmpRouteId: String
      _tmpRouteId = _stmt.getText(_columnIndexOfRouteId)
      val _tmpCompany: String
      _tmpCompany = _stmt.getText(_columnIndexOfCompany)
      val _tmpRouteNumber: String
      _tmpRouteNumber = _stmt.getText(_columnIndexOfRouteNumber)
      val _tmpBound: String
      _tmpBound = _stmt.getText(_columnIndexOfBound)
      val _tmpServiceType: String
      _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
      val _tmpSeq: Int
      _tmpSeq = _stmt.getLong(_columnIndexOfSeq).toInt()
      val _tmpStopId: String
      _tmpStopId = _stmt.getText(_columnIndexOfStopId)
      val _tmpNameTc: String
      _tmpNameTc = _stmt.getText(_columnIndexOfNameTc)
      val _tmpNameEn: String
      _tmpNameEn = _stmt.getText(_columnIndexOfNameEn)
      val _tmpNameSc: String
      _tmpNameSc = _stmt.getText(_columnIndexOfNameSc)
      val _tmpLat: Double
      _tmpLat = _stmt.getDouble(_columnIndexOfLat)
      val _tmpLng: Double
      _tmpLng = _stmt.getDouble(_columnIndexOfLng)
      val _tmpCachedAt: Long
      _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
      _item = RouteStopEntity(_tmpRouteId,_tmpCompany,_tmpRouteNumber,_tmpBound,_tmpServiceType,_tmpSeq,_tmpStopId,_tmpNameTc,_tmpNameEn,_tmpNameSc,_tmpLat,_tmpLng,_tmpCachedAt)
      _result.add(_item)
    }
    return _result
  }
}
