package com.welvonia.hkbuseasy.data.local.dao

import com.welvonia.hkbuseasy.data.local.entities.RouteStopEntity

public interface RouteStopDao {
  public suspend fun insertRouteStops(routeStops: List<RouteStopEntity>)

  public suspend fun getRouteStopsByStop(stopId: String): List<RouteStopEntity>

  /**
   * Stop ids come back in seq order.
   */
  public suspend fun getStopIdsForRoute(routeId: String): List<String>

  public suspend fun getAllRouteStops(): List<RouteStopEntity>

  public suspend fun findRouteStops(company: String, routeNumber: String): List<RouteStopEntity>

  /**
   * Finds the distinct routes of the given company that serve any of the given stops.
   */
  public suspend fun findRoutesByStopIds(stopIds: List<String>, company: String): List<RouteKeyTuple>

  /** Returns the stop, route number, bound and sequence of every route stop of the given company at the given stops. */
  public suspend fun findStopRouteTuples(stopIds: List<String>, company: String): List<StopRouteTuple>

  /**
   * Bounds are inclusive, so a stop lying on an edge is returned.
   */
  public suspend fun findStopsInBounds(
    latMin: Double,
    latMax: Double,
    lngMin: Double,
    lngMax: Double,
  ): List<RouteStopEntity>

  public suspend fun deleteAllRouteStops()

  public suspend fun getDistinctRouteIds(): List<String>

  public suspend fun deleteRouteStop(routeId: String, seq: Int)

  public suspend fun getRouteStopSeqs(routeId: String): List<Int>

  /**
   * Routes with no stored stops are left out of the result.
   */
  public suspend fun getRouteFreshness(routeIds: List<String>): List<RouteIdFreshness>
  /**
   * The stops of one route key, in seq order; empty for an unknown routeId.
   */
  public suspend fun getStopsForRoute(routeId: String): List<RouteStopEntity>
  /**
   * One route stop at stopId, or null when no route has it.
   */
  public suspend fun findByStopId(stopId: String): RouteStopEntity?
  /**
   * Every route stop inside the box with its route's destination; bounds are inclusive.
   */
  public suspend fun getStopsInBounds(
    latMin: Double,
    latMax: Double,
    lngMin: Double,
    lngMax: Double,
  ): List<BoundsRouteStopTuple>
  /**
   * The distinct routes, of any company, that serve any of the given stops.
   */
  public suspend fun findRouteKeysByStops(stopIds: List<String>): List<RouteKeyTuple>
  /**
   * The newest cachedAt of all route stops, null when none is stored.
   */
  public suspend fun lastUpdatedAt(): Long?
}
