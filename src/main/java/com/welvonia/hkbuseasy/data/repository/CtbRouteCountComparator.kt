/*
 * Orders pairs by their Int value, largest first.
 */
package com.welvonia.hkbuseasy.data.repository

class CtbRouteCountComparator<T> : Comparator<Pair<T, Int>> {
    override fun compare(a: Pair<T, Int>, b: Pair<T, Int>): Int =
        compareValues(b.second, a.second)
}
