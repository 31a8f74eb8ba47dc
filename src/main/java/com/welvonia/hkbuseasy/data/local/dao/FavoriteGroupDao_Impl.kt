/*
 * Implements FavoriteGroupDao over Room's SQLite connection API for the favorite_groups table.
 * Writes run read-write in a transaction via performSuspending, and one-shot reads run read-only.
 * getAll wraps its query in createFlow, so it re-emits whenever favorite_groups changes. getAll
 * and getAllIds both order groups by position, then createdAt, ascending. rename and
 * deleteByGroupId only act on rows whose isLocked is 0. Statements go through local execute and
 * readInt helpers that close them in finally blocks.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import kotlinx.coroutines.flow.Flow

class FavoriteGroupDao_Impl(
    __db: RoomDatabase,
) : FavoriteGroupDao {
    @JvmField
    val __db: RoomDatabase

    @JvmField
    val __insertAdapterOfFavoriteGroupEntity: EntityInsertAdapter<FavoriteGroupEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfFavoriteGroupEntity =
            object : EntityInsertAdapter<FavoriteGroupEntity>() {
                // OR REPLACE lets upsert both add a group and overwrite a stored one with a
                // clashing key. An overwrite replaces all six columns, isLocked and position
                // included.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `favorite_groups` (`id`,`name`,`presetKey`,`position`,`isLocked`,`createdAt`) VALUES (?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: FavoriteGroupEntity,
                ) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.name)
                    // presetKey is nullable: null is bound as NULL, any other value as text at index 3.
                    val _tmpPresetKey: String? = entity.presetKey
                    if (_tmpPresetKey == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpPresetKey)
                    }
                    statement.bindLong(4, entity.position.toLong())
                    // SQLite has no boolean type, so isLocked is stored as 1 for true and 0 for
                    // false. getAll reads any nonzero value as true.
                    val _tmp: Int = if (entity.isLocked) 1 else 0
                    statement.bindLong(5, _tmp.toLong())
                    statement.bindLong(6, entity.createdAt)
                }
            }
    }

    override suspend fun upsert(group: FavoriteGroupEntity) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfFavoriteGroupEntity.insert(_connection, group)
        }
    }

    /**
     * Returns 0 when there are no groups.
     */
    override suspend fun getCount(): Int = performSuspending(__db, true, false) { _connection ->
        readInt(_connection, "SELECT COUNT(*) FROM favorite_groups")
    }

    override suspend fun getAllIds(): List<String> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT id FROM favorite_groups ORDER BY position ASC, createdAt ASC")
        try {
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                _result.add(_stmt.getText(0))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    override suspend fun rename(
        id: String,
        name: String,
    ) {
        // Only rows with isLocked = 0 change, so the inbox keeps its name; presetKey is cleared
        // whenever the name is set.
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE favorite_groups SET name = ?, presetKey = NULL WHERE id = ? AND isLocked = 0") {
                it.bindText(1, name)
                it.bindText(2, id)
            }
        }
    }

    override suspend fun updatePosition(
        id: String,
        position: Int,
    ) {
        // Sets one group's position. Unlike rename and deleteByGroupId, this statement has no
        // isLocked guard.
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE favorite_groups SET position = ? WHERE id = ?") {
                it.bindLong(1, position.toLong())
                it.bindText(2, id)
            }
        }
    }

    override suspend fun resetSortOrders() {
        // Only the row with id inbox is touched. If no such row exists, nothing changes.
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE favorite_groups SET position = 0 WHERE id = ?") { it.bindText(1, "inbox") }
        }
    }

    override suspend fun deleteByGroupId(groupId: String) {
        // The isLocked = 0 guard leaves a locked group in place.
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "DELETE FROM favorite_groups WHERE id = ? AND isLocked = 0") { it.bindText(1, groupId) }
        }
    }

    override suspend fun deleteAll() {
        // Unlike deleteByGroupId, this has no isLocked guard, so locked groups are removed too.
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "DELETE FROM favorite_groups") {}
        }
    }

    override fun getAll(): Flow<List<FavoriteGroupEntity>> {
        return createFlow(__db, false, arrayOf("favorite_groups")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM favorite_groups ORDER BY position ASC, createdAt ASC")
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfPresetKey: Int = getColumnIndexOrThrow(_stmt, "presetKey")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _result: MutableList<FavoriteGroupEntity> = mutableListOf()
                while (_stmt.step()) {
                    // presetKey is the only nullable column; isLocked is stored as 1 or 0.
                    val _tmpPresetKey: String? =
                        if (_stmt.isNull(_columnIndexOfPresetKey)) null else _stmt.getText(_columnIndexOfPresetKey)
                    _result.add(FavoriteGroupEntity(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfName),
                        _tmpPresetKey, _stmt.getLong(_columnIndexOfPosition).toInt(),
                        _stmt.getLong(_columnIndexOfIsLocked).toInt() != 0, _stmt.getLong(_columnIndexOfCreatedAt)))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Positions 0, 3 and 5 give 5. An empty table gives 0 through COALESCE, so the result is never
     * null.
     */
    override suspend fun getMaxPosition(): Int? = performSuspending(__db, true, false) { _connection ->
        readInt(_connection, "SELECT COALESCE(MAX(position), 0) FROM favorite_groups")
    }

    /** Runs one write statement and closes it on every path. */
    private fun execute(_connection: SQLiteConnection, _sql: String, bind: (SQLiteStatement) -> Unit) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            bind(_stmt)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /** Reads the single integer a one-row aggregate returns, 0 if it returns none. */
    private fun readInt(_connection: SQLiteConnection, _sql: String): Int {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // step is false only when no row comes back. An aggregate always returns one row, so
            // the else branch's 0 is a fallback.
            return if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
            _stmt.close()
        }
    }

    companion object
}
