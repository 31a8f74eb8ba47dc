/*
 * Orders bus stops by ascending seq value and compares no other field.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.domain.models.BusStop

private class StopSeqComparator : Comparator<BusStop> {
    override fun compare(a: BusStop, b: BusStop): Int {
        return a.seq.compareTo(b.seq)
    }
}
