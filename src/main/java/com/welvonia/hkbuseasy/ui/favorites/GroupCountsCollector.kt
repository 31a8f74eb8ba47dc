/*
 * Converts each list of group count rows into an ordered groupId-to-count map in the UI state.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.dao.GroupCountTuple
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GroupCountsCollector(private val viewModel: FavoritesViewModel) : FlowCollector<List<GroupCountTuple>> {
    override suspend fun emit(value: List<GroupCountTuple>) {
        viewModel.mutableUiState.update { state ->
            val map = LinkedHashMap<String, Int>(maxOf(((value.size / 0.75f) + 1).toInt(), 16))
            value.forEach { map[it.groupId] = it.count }
            state.copy(groupCounts = map)
        }
    }
}
