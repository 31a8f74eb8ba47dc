/*
 * Declares storage operations on favourite groups: a Flow of the ordered groups, one-shot reads of
 * ids, counts and the top position, and writes that rename, reposition, replace and delete groups.
 * updateGroup and updateSortOrder simply forward to updatePosition.
 */
package com.welvonia.hkbuseasy.data.local.dao

import com.welvonia.hkbuseasy.data.local.entities.FavoriteGroupEntity
import kotlinx.coroutines.flow.Flow

interface FavoriteGroupDao {
    suspend fun getMaxPosition(): Int?

    suspend fun upsert(group: FavoriteGroupEntity)

    suspend fun getCount(): Int

    suspend fun getAllIds(): List<String>

    suspend fun rename(
        id: String,
        name: String,
    )

    suspend fun updatePosition(
        id: String,
        position: Int,
    )

    suspend fun deleteByGroupId(groupId: String)

    suspend fun deleteAll()

    fun getAll(): Flow<List<FavoriteGroupEntity>>

    /** Moves the inbox group back to position 0; other groups keep theirs. */
    suspend fun resetSortOrders()

    // Other names callers use for updatePosition.
    suspend fun updateGroup(id: String, position: Int) = updatePosition(id, position)
    suspend fun updateSortOrder(id: String, position: Int) = updatePosition(id, position)
}
