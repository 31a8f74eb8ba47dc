/*
 * Implements EmptyRouteDirDao over Room's SQLite connection API against the empty_route_dirs
 * table. Each method hands its work to performSuspending: the two writes run read-write inside a
 * transaction, and getAll runs read-only without one. Inserts go through a single insert adapter
 * built at construction. The delete and read methods each prepare, bind, step and close their own
 * statement.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.EmptyRouteDirEntity

class EmptyRouteDirDao_Impl(
    __db: RoomDatabase,
) : EmptyRouteDirDao {
    @JvmField
    val __db: RoomDatabase

    @JvmField
    val __insertAdapterOfEmptyRouteDirEntity: EntityInsertAdapter<EmptyRouteDirEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfEmptyRouteDirEntity =
            object : EntityInsertAdapter<EmptyRouteDirEntity>() {
                // With OR REPLACE, a row that clashes with a stored row on a unique key replaces
                // it, so inserting the same key twice leaves one row holding the later values.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `empty_route_dirs` (`routeId`,`company`,`routeNumber`,`bound`,`serviceType`,`seenAt`,`count`) VALUES (?,?,?,?,?,?,?)"

                // Binds in the column order of the INSERT, indexes 1 to 7. count is an Int widened
                // to Long, because SQLite integers are 64-bit.
                protected override fun bind(statement: SQLiteStatement, entity: EmptyRouteDirEntity) {
                    statement.bindText(1, entity.routeId)
                    statement.bindText(2, entity.company)
                    statement.bindText(3, entity.routeNumber)
                    statement.bindText(4, entity.bound)
                    statement.bindText(5, entity.serviceType)
                    statement.bindLong(6, entity.seenAt)
                    statement.bindLong(7, entity.count.toLong())
                }
            }
    }

    override suspend fun insert(entity: EmptyRouteDirEntity) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfEmptyRouteDirEntity.insert(_connection, entity)
        }
    }

    override suspend fun deleteByRouteId(routeId: String) {
        // Deletes every row whose routeId equals the argument. When nothing matches, step simply
        // finds no rows and the table is left as it was.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM empty_route_dirs WHERE routeId = ?")
            try {
                _stmt.bindText(1, routeId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getAll(): List<EmptyRouteDirEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM empty_route_dirs")
        try {
            // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
            // fails the whole read if a column is absent.
            val _columnIndexOfRouteId: Int = getColumnIndexOrThrow(_stmt, "routeId")
            val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
            val _columnIndexOfRouteNumber: Int = getColumnIndexOrThrow(_stmt, "routeNumber")
            val _columnIndexOfBound: Int = getColumnIndexOrThrow(_stmt, "bound")
            val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
            val _columnIndexOfSeenAt: Int = getColumnIndexOrThrow(_stmt, "seenAt")
            val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
            val _result: MutableList<EmptyRouteDirEntity> = mutableListOf()
            // Each step yields one row, and an empty table gives an empty list. count is read back
            // as Long and narrowed to Int, mirroring the widening in bind.
            while (_stmt.step()) {
                _result.add(EmptyRouteDirEntity(_stmt.getText(_columnIndexOfRouteId), _stmt.getText(_columnIndexOfCompany),
                    _stmt.getText(_columnIndexOfRouteNumber), _stmt.getText(_columnIndexOfBound),
                    _stmt.getText(_columnIndexOfServiceType), _stmt.getLong(_columnIndexOfSeenAt),
                    _stmt.getLong(_columnIndexOfCount).toInt()))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    companion object
}
