/*
 * Declares search history access: an observable list of entries, a single-entry insert, and a full
 * delete.
 */
package com.welvonia.hkbuseasy.data.local.dao

import com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

public interface SearchHistoryDao {
  public fun observeHistory(): Flow<List<SearchHistoryEntity>>

  public suspend fun insertHistory(entry: SearchHistoryEntity)

  public suspend fun deleteHistory()
}
