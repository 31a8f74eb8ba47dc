package com.welvonia.hkbuseasy.ui.map

import org.json.JSONObject

/**
 * Elements must be JSONObject. Only e=1 ranks first and all others tie, so a stable sort of
 * [3,1,-1] gives [1,3,-1].
 */
class NearbyStopsJsonComparator<T> : Comparator<T> {
    // Stops whose "e" value is 1 sort before all others.
    override fun compare(a: T, b: T) = ((a as JSONObject).optInt("e", -1).takeIf { it == 1 }?.let { 0 } ?: 1).compareTo((b as JSONObject).optInt("e", -1).takeIf { it == 1 }?.let { 0 } ?: 1)
}
