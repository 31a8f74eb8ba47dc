/*
 * Reconciles the local drag-order list with the latest groups by key. It drops groups that no
 * longer exist and replaces kept ones in place, so the local order survives. Groups it does not
 * yet hold are appended in source order.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity

internal fun syncGroupOrder(groups: List<List<FavoriteEntity>>, state: SnapshotStateList<List<FavoriteEntity>>, key: (List<FavoriteEntity>) -> String) {
    val realKeys = groups.map(key)
    state.removeAll { key(it) !in realKeys }
    // Keys are taken after removal, so only groups absent before the loop are appended.
    val currentKeys = state.map(key).toSet()
    groups.forEach { group ->
        val realKey = key(group)
        val existingIndex = state.indexOfFirst { key(it) == realKey }
        if (realKey !in currentKeys) {
            state.add(group)
        } else if (existingIndex >= 0) {
            state[existingIndex] = group
        }
    }
}
