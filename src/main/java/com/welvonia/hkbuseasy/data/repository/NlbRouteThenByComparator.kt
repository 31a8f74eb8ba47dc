/*
 * Ranks NLB routes by the bracket test of NlbRouteNameComparator and breaks its ties by routeId.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.api.models.NlbRoute
import kotlin.comparisons.compareValues

class NlbRouteThenByComparator<T>(
  @JvmField
  val `$this_thenBy`: NlbRouteNameComparator<T>
) : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    val previousCompare = `$this_thenBy`.compare(a, b)
    // A non-zero first result decides alone, so routeId is compared only within one group.
    if (previousCompare != 0) return previousCompare
    return compareValues((a as NlbRoute).routeId, (b as NlbRoute).routeId)
  }
}
