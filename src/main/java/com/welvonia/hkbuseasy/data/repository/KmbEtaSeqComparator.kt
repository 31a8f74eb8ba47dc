/*
 * Orders ETA entries by etaSeq, from lowest to highest.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.api.models.KmbEta

class KmbEtaSeqComparator<T> : Comparator<KmbEta> {
    override fun compare(a: KmbEta, b: KmbEta): Int =
        a.etaSeq.compareTo(b.etaSeq)
}
