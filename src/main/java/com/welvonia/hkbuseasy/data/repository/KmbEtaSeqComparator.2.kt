/*
 * Sorts elements, which must be KmbEta, ascending by etaSeq; any other element type throws
 * ClassCastException.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.api.models.KmbEta

import kotlin.comparisons.compareValues

internal class KmbEtaSeqComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as KmbEta).etaSeq, (b as KmbEta).etaSeq)
}
