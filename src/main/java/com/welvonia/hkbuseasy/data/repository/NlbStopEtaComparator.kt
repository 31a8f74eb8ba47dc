/*
 * Orders elements, which must be Triples, ascending by their third component, such as 5 before 9.
 */
package com.welvonia.hkbuseasy.data.repository

import kotlin.comparisons.compareValues

internal class NlbStopEtaComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues((a as Triple<*, *, Long>).third, (b as Triple<*, *, Long>).third)
}
