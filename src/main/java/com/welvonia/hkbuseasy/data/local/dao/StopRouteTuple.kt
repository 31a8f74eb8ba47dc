package com.welvonia.hkbuseasy.data.local.dao

/**
 * Projection of a route stop: its stop id, route number, bound and sequence.
 */
public data class StopRouteTuple(
  public val stopId: String,
  public val routeNumber: String,
  public val bound: String,
  public val seq: Int,
)
