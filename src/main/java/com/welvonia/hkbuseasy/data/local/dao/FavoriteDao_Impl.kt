/*
 * Implements FavoriteDao over Room's SQLite connection API for the favorite_routes table. Writes
 * run through performSuspending read-write in a transaction, and one-shot reads run read-only. The
 * observe methods wrap their queries in createFlow, so they re-run whenever favorite_routes
 * changes. The insert and update adapters share bindFavorite for the 21 columns, while the helpers
 * execute, readInt and readFavorites each prepare a statement, bind, step and close it in a
 * finally block. Position and groupId are rewritten by company, route number and bound together,
 * so every stop of one route and bound moves as a unit.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.flow.Flow

class FavoriteDao_Impl(
    __db: RoomDatabase,
) : FavoriteDao {
    @JvmField
    val __db: RoomDatabase

    /**
     * Built in init and used by upsert and upsertAll; it writes all 21 columns with OR REPLACE.
     */
    @JvmField
    val __insertAdapterOfFavoriteEntity: EntityInsertAdapter<FavoriteEntity>

    /** UPDATE by id; a favourite whose id is not stored is left out, not inserted. */
    private val __updateAdapterOfFavoriteEntity: EntityDeleteOrUpdateAdapter<FavoriteEntity> =
        object : EntityDeleteOrUpdateAdapter<FavoriteEntity>() {
            // Every column is set, id included. SET `id` = ? receives the same value as WHERE `id`
            // = ?, because index 22 repeats entity.id. OR ABORT makes a constraint failure abort
            // the statement.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `favorite_routes` SET `id` = ?,`company` = ?,`routeNumber` = ?,`bound` = ?,`serviceType` = ?,`stopId` = ?,`stopNameTc` = ?,`stopNameEn` = ?,`stopNameSc` = ?,`destTc` = ?,`destEn` = ?,`destSc` = ?,`originTc` = ?,`originEn` = ?,`originSc` = ?,`seq` = ?,`lat` = ?,`lng` = ?,`createdAt` = ?,`position` = ?,`groupId` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
                bindFavorite(statement, entity)
                // Index 22 is the WHERE id, bound after bindFavorite has filled indexes 1 to 21.
                statement.bindLong(22, entity.id)
            }
        }

    init {
        this.__db = __db
        this.__insertAdapterOfFavoriteEntity =
            object : EntityInsertAdapter<FavoriteEntity>() {
                // nullif(?, 0) hands NULL to the id column when id is 0, so an entity built with
                // id 0 carries no id of its own. A nonzero id is written as is and replaces a
                // stored row that clashes with it.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `favorite_routes` (`id`,`company`,`routeNumber`,`bound`,`serviceType`,`stopId`,`stopNameTc`,`stopNameEn`,`stopNameSc`,`destTc`,`destEn`,`destSc`,`originTc`,`originEn`,`originSc`,`seq`,`lat`,`lng`,`createdAt`,`position`,`groupId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) =
                    bindFavorite(statement, entity)
            }
    }

    /** Binds the 21 columns in table order at indexes 1 to 21. */
    private fun bindFavorite(statement: SQLiteStatement, entity: FavoriteEntity) {
        // This order must match both column lists. The update adapter adds index 22 after these
        // 21.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.company)
        statement.bindText(3, entity.routeNumber)
        statement.bindText(4, entity.bound)
        statement.bindText(5, entity.serviceType)
        statement.bindText(6, entity.stopId)
        statement.bindText(7, entity.stopNameTc)
        statement.bindText(8, entity.stopNameEn)
        statement.bindText(9, entity.stopNameSc)
        statement.bindText(10, entity.destTc)
        statement.bindText(11, entity.destEn)
        statement.bindText(12, entity.destSc)
        statement.bindText(13, entity.originTc)
        statement.bindText(14, entity.originEn)
        statement.bindText(15, entity.originSc)
        // seq and position are Ints widened to Long, and lat and lng bind as REAL.
        statement.bindLong(16, entity.seq.toLong())
        statement.bindDouble(17, entity.lat)
        statement.bindDouble(18, entity.lng)
        statement.bindLong(19, entity.createdAt)
        statement.bindLong(20, entity.position.toLong())
        // groupId is bound as non-null text, so every row written through these adapters carries a
        // group id.
        statement.bindText(21, entity.groupId)
    }

    override suspend fun upsert(entity: FavoriteEntity) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfFavoriteEntity.insert(_connection, entity)
        }
    }

    override suspend fun upsertAll(entities: List<FavoriteEntity>) {
        // The adapter inserts the list one entity at a time within the single transaction. An
        // exception part-way rolls the whole list back.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfFavoriteEntity.insert(_connection, entities)
        }
    }

    override suspend fun update(entity: FavoriteEntity) {
        // Matches by id only. If no stored row has that id, the update changes nothing.
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfFavoriteEntity.handle(_connection, entity)
        }
    }

    override suspend fun deleteById(id: Long) {
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "DELETE FROM favorite_routes WHERE id = ?") { it.bindLong(1, id) }
        }
    }

    override suspend fun deleteByIds(ids: List<Long>) {
        // The SQL is built per call because its placeholder count depends on ids.size. For ids [4,
        // 9, 12] it reads DELETE FROM favorite_routes WHERE id IN (?,?,?), and the ids bind at 1,
        // 2 and 3. An empty list yields IN (), which SQLite accepts and which matches no row.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM favorite_routes WHERE id IN (")
        // One placeholder per id
        appendPlaceholders(_stringBuilder, ids.size)
        val _sql: String = _stringBuilder.append(")").toString()
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, _sql) { _stmt -> ids.forEachIndexed { i, id -> _stmt.bindLong(i + 1, id) } }
        }
    }

    override suspend fun clearAll() {
        // Removes every favourite. Only favorite_routes is named in the statement.
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "DELETE FROM favorite_routes") {}
        }
    }

    /**
     * Counts rows, giving 0 on an empty table.
     */
    override suspend fun getCount(): Int = performSuspending(__db, true, false) { _connection ->
        readInt(_connection, "SELECT COUNT(*) FROM favorite_routes")
    }

    override suspend fun getMaxPosition(): Int = performSuspending(__db, true, false) { _connection ->
        // Aggregates return one row even on an empty table, where COALESCE turns NULL into 0.
        readInt(_connection, "SELECT COALESCE(MAX(position), 0) FROM favorite_routes")
    }

    override suspend fun updatePosition(
        company: String,
        route: String,
        bound: String,
        position: Int,
    ) {
        // Sets the same position on every favourite of this company, route number and bound,
        // whatever its stop, so all its stops keep sorting together.
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE favorite_routes SET position = ? WHERE company = ? AND routeNumber = ? AND bound = ?") {
                it.bindLong(1, position.toLong())
                it.bindText(2, company)
                it.bindText(3, route)
                it.bindText(4, bound)
            }
        }
    }

    override suspend fun updateOrder(
        company: String,
        route: String,
        bound: String,
        position: String?,
    ) {
        // Targets the same rows as updatePosition, but the value comes from a nullable String.
        // null binds NULL, and any other value binds as text.
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE favorite_routes SET position = ? WHERE company = ? AND routeNumber = ? AND bound = ?") {
                if (position == null) it.bindNull(1) else it.bindText(1, position)
                it.bindText(2, company)
                it.bindText(3, route)
                it.bindText(4, bound)
            }
        }
    }

    /**
     * Every favourite of the group moves to the inbox; the favourites themselves stay.
     */
    override suspend fun deleteByGroup(groupId: String) {
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE favorite_routes SET groupId = ? WHERE groupId = ?") {
                // Parameter 1 fills SET and parameter 2 fills WHERE.
                it.bindText(1, "inbox")
                // No favourite is deleted. If no row has this groupId, the statement changes
                // nothing.
                it.bindText(2, groupId)
            }
        }
    }

    override suspend fun assignFavoriteToGroup(
        company: String,
        route: String,
        bound: String,
        groupId: String,
    ) {
        // Moves every favourite of this route and bound, across all its stops and seq values, into
        // groupId in one statement.
        performSuspending(__db, false, true) { _connection ->
            execute(_connection, "UPDATE favorite_routes SET groupId = ? WHERE company = ? AND routeNumber = ? AND bound = ?") {
                it.bindText(1, groupId)
                it.bindText(2, company)
                it.bindText(3, route)
                it.bindText(4, bound)
            }
        }
    }

    /**
     * createFlow re-runs the query and emits a fresh list after each write Room sees on
     * favorite_routes. For example, rows (position 1, createdAt 100), (1, 300) and (0, 50) come
     * out as (0, 50), (1, 300), (1, 100).
     */
    override fun observeAll(): Flow<List<FavoriteEntity>> {
        // Favorites sort by position ascending; those that share a position show the most
        // recently created first.
        return createFlow(__db, false, arrayOf("favorite_routes")) { _connection ->
            readFavorites(_connection, "SELECT * FROM favorite_routes ORDER BY position ASC, createdAt DESC") {}
        }
    }

    override fun observeAllIds(): Flow<List<Long>> {
        // Uses the same ORDER BY as observeAll, so for the same table state the i-th id here
        // belongs to the i-th favourite there.
        return createFlow(__db, false, arrayOf("favorite_routes")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT id FROM favorite_routes ORDER BY position ASC, createdAt DESC")
            try {
                val _result: MutableList<Long> = mutableListOf()
                while (_stmt.step()) {
                    // id is the only selected column, so it sits at index 0.
                    _result.add(_stmt.getLong(0))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun observeGroupCounts(): Flow<List<GroupCountTuple>> {
        // Only groupIds with at least one favorite appear; there is no ORDER BY.
        return createFlow(__db, false, arrayOf("favorite_routes")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT groupId, COUNT(*) AS cnt FROM favorite_routes GROUP BY groupId")
            try {
                val _result: MutableList<GroupCountTuple> = mutableListOf()
                // Each row is one distinct groupId. After deleteByGroup, the emptied group drops
                // out and inbox's count grows by the moved favourites.
                while (_stmt.step()) {
                    // Columns are read by position: 0 is groupId and 1 is cnt.
                    _result.add(GroupCountTuple(_stmt.getText(0), _stmt.getLong(1).toInt()))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun getAll(): List<FavoriteEntity> = performSuspending(__db, true, false) { _connection ->
        // There is no ORDER BY here, so row order is whatever SQLite returns.
        readFavorites(_connection, "SELECT * FROM favorite_routes") {}
    }

    override suspend fun findRoute(
        company: String,
        route: String,
        bound: String,
    ): List<FavoriteEntity> = performSuspending(__db, true, false) { _connection ->
        readFavorites(_connection, "SELECT * FROM favorite_routes WHERE company = ? AND routeNumber = ? AND bound = ?") {
            // All three keys must match exactly, and any stop or seq qualifies.
            it.bindText(1, company)
            it.bindText(2, route)
            it.bindText(3, bound)
        }
    }

    /**
     * company and route are nullable here, though findByKey requires both; a null matches nothing.
     */
    override suspend fun findByStop(
        company: String?,
        route: String?,
    ): List<FavoriteEntity> = performSuspending(__db, true, false) { _connection ->
        readFavorites(_connection, "SELECT * FROM favorite_routes WHERE company = ? AND routeNumber = ?") {
            if (company == null) it.bindNull(1) else it.bindText(1, company)
            if (route == null) it.bindNull(2) else it.bindText(2, route)
        }
    }

    override suspend fun findByKey(
        company: String,
        route: String,
        bound: String,
        stopId: String,
        seq: Int,
    ): FavoriteEntity? = performSuspending(__db, true, false) { _connection ->
        // With LIMIT 1, only the first row is read if several rows share the key.
        readFavorites(_connection, "SELECT * FROM favorite_routes WHERE company = ? AND routeNumber = ? AND bound = ? AND stopId = ? AND seq = ? LIMIT 1") {
            it.bindText(1, company)
            it.bindText(2, route)
            it.bindText(3, bound)
            it.bindText(4, stopId)
            // seq is bound as an integer, so it compares with the stored seq as a number.
            it.bindLong(5, seq.toLong())
        }.firstOrNull()
    }

    /** Runs one write statement and closes it on every path. */
    private fun execute(_connection: SQLiteConnection, _sql: String, bind: (SQLiteStatement) -> Unit) {
        // bind runs before step so every parameter is set first. Statements with no parameters,
        // such as clearAll's, pass an empty lambda.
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
            // The aggregate value is read as Long and narrowed to Int.
            return if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
            _stmt.close()
        }
    }

    /** Runs a SELECT * on favorite_routes; columns are looked up by name, once, before the rows. */
    private fun readFavorites(_connection: SQLiteConnection, _sql: String, bind: (SQLiteStatement) -> Unit): List<FavoriteEntity> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Parameters are bound before the column lookups and the first step.
            bind(_stmt)
            // getColumnIndexOrThrow fails the whole read if a column is missing, so every query
            // passed in must return all 21 columns.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
            val _columnIndexOfRouteNumber: Int = getColumnIndexOrThrow(_stmt, "routeNumber")
            val _columnIndexOfBound: Int = getColumnIndexOrThrow(_stmt, "bound")
            val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
            val _columnIndexOfStopId: Int = getColumnIndexOrThrow(_stmt, "stopId")
            val _columnIndexOfStopNameTc: Int = getColumnIndexOrThrow(_stmt, "stopNameTc")
            val _columnIndexOfStopNameEn: Int = getColumnIndexOrThrow(_stmt, "stopNameEn")
            val _columnIndexOfStopNameSc: Int = getColumnIndexOrThrow(_stmt, "stopNameSc")
            val _columnIndexOfDestTc: Int = getColumnIndexOrThrow(_stmt, "destTc")
            val _columnIndexOfDestEn: Int = getColumnIndexOrThrow(_stmt, "destEn")
            val _columnIndexOfDestSc: Int = getColumnIndexOrThrow(_stmt, "destSc")
            val _columnIndexOfOriginTc: Int = getColumnIndexOrThrow(_stmt, "originTc")
            val _columnIndexOfOriginEn: Int = getColumnIndexOrThrow(_stmt, "originEn")
            val _columnIndexOfOriginSc: Int = getColumnIndexOrThrow(_stmt, "originSc")
            val _columnIndexOfSeq: Int = getColumnIndexOrThrow(_stmt, "seq")
            val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
            val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
            val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
            val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
            val _result: MutableList<FavoriteEntity> = mutableListOf()
            // An empty result gives an empty list, which findByKey turns into null through
            // firstOrNull.
            while (_stmt.step()) {
                // The arguments follow FavoriteEntity's constructor order; many neighbours are
                // Strings, so a swap would compile silently.
                _result.add(FavoriteEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfCompany),
                    _stmt.getText(_columnIndexOfRouteNumber), _stmt.getText(_columnIndexOfBound),
                    _stmt.getText(_columnIndexOfServiceType), _stmt.getText(_columnIndexOfStopId),
                    _stmt.getText(_columnIndexOfStopNameTc), _stmt.getText(_columnIndexOfStopNameEn),
                    _stmt.getText(_columnIndexOfStopNameSc), _stmt.getText(_columnIndexOfDestTc),
                    _stmt.getText(_columnIndexOfDestEn), _stmt.getText(_columnIndexOfDestSc),
                    _stmt.getText(_columnIndexOfOriginTc), _stmt.getText(_columnIndexOfOriginEn),
                    _stmt.getText(_columnIndexOfOriginSc), _stmt.getLong(_columnIndexOfSeq).toInt(),
                    _stmt.getDouble(_columnIndexOfLat), _stmt.getDouble(_columnIndexOfLng),
                    _stmt.getLong(_columnIndexOfCreatedAt), _stmt.getLong(_columnIndexOfPosition).toInt(),
                    _stmt.getText(_columnIndexOfGroupId)))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    companion object
}
