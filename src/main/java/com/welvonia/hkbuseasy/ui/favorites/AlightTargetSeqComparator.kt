/*
 * Orders alight targets by seq, ascending, so earlier stops sort first.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity
import java.util.Comparator

class AlightTargetSeqComparator<T> : Comparator<AlightTargetEntity> {
    override fun compare(
        alightTargetEntity: AlightTargetEntity,
        alightTargetEntity2: AlightTargetEntity
    ): Int {
        // Equal seq values return 0, so tie order is left to the sort.
        return Integer.valueOf(alightTargetEntity.seq).compareTo(alightTargetEntity2.seq)
    }
}
