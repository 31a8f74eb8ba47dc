/*
 * Orders CtbEta by ascending etaSeq, so sequence 1 precedes 2.
 */
package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.api.models.CtbEta

class FetchNearbyEtasSortedByCtb : Comparator<CtbEta> {
    override fun compare(a: CtbEta, b: CtbEta): Int = a.etaSeq.compareTo(b.etaSeq)
}
