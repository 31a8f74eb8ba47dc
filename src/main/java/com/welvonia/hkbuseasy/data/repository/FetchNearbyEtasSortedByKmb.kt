/*
 * Orders KmbEta by ascending etaSeq, so sequence 1 precedes 2.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.api.models.KmbEta

class FetchNearbyEtasSortedByKmb : Comparator<KmbEta> {
    override fun compare(a: KmbEta, b: KmbEta): Int = a.etaSeq.compareTo(b.etaSeq)
}
