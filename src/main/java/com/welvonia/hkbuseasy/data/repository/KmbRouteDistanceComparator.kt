/*
 * Orders pairs by their Double value, smallest first.
 */
package com.welvonia.hkbuseasy.data.repository

class KmbRouteDistanceComparator<T> : Comparator<Pair<T, Double>> {
    override fun compare(a: Pair<T, Double>, b: Pair<T, Double>): Int =
        compareValues(a.second, b.second)
}
