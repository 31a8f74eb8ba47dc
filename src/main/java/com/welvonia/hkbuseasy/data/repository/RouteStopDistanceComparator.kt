/*
 * Orders route-stop matches by dist, smallest first.
 */
package com.welvonia.hkbuseasy.data.repository

class RouteStopDistanceComparator<T> : Comparator<RouteStopMatch> {
    override fun compare(a: RouteStopMatch, b: RouteStopMatch): Int =
        a.dist.compareTo(b.dist)
}
