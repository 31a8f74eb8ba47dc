/*
 * Persists search history entries in the search_history table through Room. insertHistory and
 * deleteHistory each run in a write transaction via performSuspending. observeHistory returns a
 * Flow that re-runs its query after writes to search_history, so inserting or clearing history
 * delivers a fresh list to observers.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class SearchHistoryDao_Impl(
  database: RoomDatabase,
) : SearchHistoryDao {
  private val insertAdapter: EntityInsertAdapter<SearchHistoryEntity> =
      object : EntityInsertAdapter<SearchHistoryEntity>() {
        // nullif(?, 0) stores NULL in id whenever entity.id is 0. Any other id, e.g. 7, is written
        // as given and, under OR REPLACE, overwrites a row that clashes with it.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `search_history` (`id`,`query`,`timestamp`) VALUES (nullif(?, 0),?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.query)
          statement.bindLong(3, entity.timestamp)
        }
      }

  private val __db: RoomDatabase = database

  /**
   * Removes every entry in one transaction, which makes observeHistory emit an empty list.
   */
  public override suspend fun deleteHistory(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM search_history"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun observeHistory(): Flow<List<SearchHistoryEntity>> {
    // Newest first by timestamp; equal timestamps come in no fixed order.
    val _sql: String = "SELECT * FROM search_history ORDER BY timestamp DESC"
    // The Flow watches only search_history and runs without a transaction; each emission is a full
    // re-read of the table.
    return createFlow(__db, false, arrayOf("search_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQuery: Int = getColumnIndexOrThrow(_stmt, "query")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<SearchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SearchHistoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpQuery: String
          _tmpQuery = _stmt.getText(_columnIndexOfQuery)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = SearchHistoryEntity(_tmpId,_tmpQuery,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertHistory(entry: SearchHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, entry)
  }

  public companion object
}
