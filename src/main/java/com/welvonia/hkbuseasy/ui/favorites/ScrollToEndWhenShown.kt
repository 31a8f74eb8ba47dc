/*
 * Scrolls the list to its last group once showFlag is set, then clears the flag after a pause. It
 * returns at once if the flag is off or there are no groups.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity
import kotlinx.coroutines.delay

internal suspend fun scrollToEndWhenShown(
    groups: SnapshotStateList<List<FavoriteEntity>>,
    listState: LazyListState,
    showFlag: MutableState<Boolean>,
) {
    if (!showFlag.value) return
    if (groups.isEmpty()) return
    // E.g. 5 groups give target index 4.
    val targetIndex = groups.size - 1
    listState.animateScrollToItem(targetIndex)
    // 滚到末尾后稍等，再清除 showFlag
    delay(800)
    showFlag.value = false
}
