/*
 * Holds one route id with the newest cache time of its stops.
 */
package com.welvonia.hkbuseasy.data.local.dao

public data class RouteIdFreshness(
  public val routeId: String,
  public val lastCachedAt: Long,
)
