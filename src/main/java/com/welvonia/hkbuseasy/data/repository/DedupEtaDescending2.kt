package com.welvonia.hkbuseasy.data.repository

import com.welvonia.hkbuseta.model.EtaEntry

// Entries with a known ETA sort before entries without one.
class DedupEtaDescending2 : Comparator<EtaEntry> {
    /**
     * A non-positive etaEpochMillis counts as missing. For example, a=0 and b=5000 returns 1, so a
     * sorts after b.
     */
    override fun compare(a: EtaEntry, b: EtaEntry): Int = (b.etaEpochMillis > 0).compareTo(a.etaEpochMillis > 0)
}
