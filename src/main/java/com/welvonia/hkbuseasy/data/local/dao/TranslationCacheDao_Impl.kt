/*
 * Implements the empty translation cache DAO interface, adding only an empty companion object.
 */
package com.welvonia.hkbuseasy.data.local.dao

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class TranslationCacheDao_Impl : TranslationCacheDao {
  public companion object
}
