/*
 * Writes translation cache entries. createQuery names three columns, and bind fills placeholders 1
 * to 3 from tc, sc and cachedAt in that order. OR REPLACE overwrites a row that clashes on a
 * uniqueness constraint.
 */
package com.welvonia.hkbuseasy.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.welvonia.hkbuseasy.data.local.entities.TranslationCacheEntity

public class TranslationCacheInsertAdapter : EntityInsertAdapter<TranslationCacheEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `translation_cache` (`tc`,`sc`,`cachedAt`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: TranslationCacheEntity) {
    statement.bindText(1, entity.tc)
    statement.bindText(2, entity.sc)
    statement.bindLong(3, entity.cachedAt)
  }
}
