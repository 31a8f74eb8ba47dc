package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.FlowUtil
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import kotlinx.coroutines.flow.Flow
import unnamed.GroupUpdate
import unnamed.LambdaSwitch
import unnamed.MultiActionFunction
import unnamed.RouteQueryFunction
import unnamed.RouteQueryLambda
import unnamed.TaggedLambda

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
                // OR REPLACE means upsert overwrites a group whose key clashes with an existing
                // row.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `favorite_groups` (`id`,`name`,`presetKey`,`position`,`isLocked`,`createdAt`) VALUES (?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: FavoriteGroupEntity,
                ) {
                    statement.bindText(1, entity.id)
                    statement.bindText(2, entity.name)
                    // presetKey is nullable, so only a non-null value is bound as text at index 3.
                    val _tmpPresetKey: String? = entity.presetKey
                    if (_tmpPresetKey == null) {
                        statement.Y()
                    } else {
                        statement.bindText(3, _tmpPresetKey)
                    }
                    statement.bindLong(4, entity.position.toLong())
                    // SQLite has no boolean type; isLocked is stored as 1 for true and 0 for
                    // false.
                    val _tmp: Int = if (entity.isLocked) 1 else 0
                    statement.bindLong(5, _tmp.toLong())
                    statement.bindLong(6, entity.createdAt)
                }
            }
    }

    override suspend fun upsert(group: FavoriteGroupEntity) {
        performSuspending(__db, false, true, TaggedLambda(this, 20, group))
    }

    /**
     * Reads run read-only without a transaction; writes below run in one.
     */
    override suspend fun getCount(): Int = performSuspending(__db, true, false, LambdaSwitch(26))

    override suspend fun getAllIds(): List<String> = performSuspending(__db, true, false, MultiActionFunction(0))

    override suspend fun rename(
        id: String,
        name: String,
    ) {
        // Arguments go in as name then id, the reverse of the method's parameters.
        performSuspending(__db, false, true, RouteQueryFunction(4, name, id))
    }

    override suspend fun updatePosition(
        id: String,
        position: Int,
    ) {
        performSuspending(__db, false, true, GroupUpdate(position, id))
    }

    override suspend fun deleteByGroupId(groupId: String) {
        performSuspending(__db, false, true, RouteQueryLambda(groupId, 8))
    }

    override suspend fun deleteAll() {
        performSuspending(__db, false, true, LambdaSwitch(27))
    }

    override fun getAll(): Flow<List<FavoriteGroupEntity>> {
        return FlowUtil.a(
            __db,
            arrayOf("favorite_groups"),
            LambdaSwitch(28),
        )
    }

    override suspend fun getMaxPosition(): Int? = performSuspending(__db, true, false, LambdaSwitch(29))

    companion object
}
