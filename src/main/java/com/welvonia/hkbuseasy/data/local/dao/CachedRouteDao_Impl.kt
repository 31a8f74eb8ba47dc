/*
 * Implements CachedRouteDao, which has no members, so it holds no database reference and prepares
 * no statements.
 */
package com.welvonia.hkbuseasy.data.local.dao

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CachedRouteDao_Impl : CachedRouteDao {
  public companion object
}
