/*
 * Sorts NlbRoute values by routeId through compareValues, which places a null before any value.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.api.models.NlbRoute
import kotlin.comparisons.compareValues

class NlbRouteIdComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((a as NlbRoute).routeId, (b as NlbRoute).routeId)
  }
}
