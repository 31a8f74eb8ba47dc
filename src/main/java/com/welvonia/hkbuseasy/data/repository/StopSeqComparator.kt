/*
 * Orders elements, which must be BusStop, by ascending seq, so seq 1 comes before seq 2.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseasy.domain.models.BusStop

import kotlin.comparisons.compareValues

internal class StopSeqComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as BusStop).seq, (b as BusStop).seq)
}
