package com.welvonia.hkbuseasy.data.local.dao

/**
 * Projection for route key queries: the company, route number and bound of a route.
 */
public data class RouteKeyTuple(
  public val company: String,
  public val routeNumber: String,
  public val bound: String,
)
