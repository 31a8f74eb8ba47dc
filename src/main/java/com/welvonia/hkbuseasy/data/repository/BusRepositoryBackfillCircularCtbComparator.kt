/*
 * Sorts EtaEntry values by etaMinutes, soonest first, so 7 and 2 become 2, 7.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.model.EtaEntry

class BusRepositoryBackfillCircularCtbComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((a as EtaEntry).etaMinutes, (b as EtaEntry).etaMinutes)
  }
}
