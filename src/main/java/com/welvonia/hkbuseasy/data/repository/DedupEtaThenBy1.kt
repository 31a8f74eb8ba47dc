package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.model.EtaEntry

// Ties are broken by the earliest ETA; missing ETAs count as Long.MAX_VALUE.
class DedupEtaThenBy1(val primaryComparator: DedupEtaDescending1) : Comparator<EtaEntry> {
    override fun compare(a: EtaEntry, b: EtaEntry): Int {
        // The known-before-missing order decides first. Only pairs on the same side of that split
        // reach the ETA keys.
        primaryComparator.compare(a, b).takeIf { it != 0 }?.let { return it }
        // If both are missing, MAX_VALUE equals MAX_VALUE and the result is 0. For example, 1000
        // against 2000 gives -1.
        val aKey = if (a.etaEpochMillis > 0) a.etaEpochMillis else Long.MAX_VALUE
        val bKey = if (b.etaEpochMillis > 0) b.etaEpochMillis else Long.MAX_VALUE
        return aKey.compareTo(bKey)
    }
}
