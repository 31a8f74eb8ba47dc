package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Removes groups whose keys are gone, then adds new groups and replaces existing ones in place. */
internal fun <T : Any> syncGroups(
    groups: List<List<T>>,
    items: SnapshotStateList<List<T>>,
    keySelector: (List<T>) -> String
) {
    val newKeys = groups.map { keySelector(it) }
    items.removeAll { keySelector(it) !in newKeys }

    // The keys are taken after removal. Keys found only in groups are added at the end.
    val existingKeys = items.map { keySelector(it) }.toSet()
    groups.forEach { group ->
        val key = keySelector(group)
        val idx = items.indexOfFirst { keySelector(it) == key }
        if (key !in existingKeys) {
            items.add(group)
        } else if (idx >= 0) {
            // Each group is replaced at its current index, so existing entries keep their order.
            items[idx] = group
        }
    }
}
