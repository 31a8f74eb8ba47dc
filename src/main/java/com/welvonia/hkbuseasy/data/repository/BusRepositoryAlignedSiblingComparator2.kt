/*
 * Sorts BusStop values by seq from low to high; an argument that is not a BusStop fails the cast.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusStop

class BusRepositoryAlignedSiblingComparator2<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int {
    return compareValues((a as BusStop).seq, (b as BusStop).seq)
  }
}
