/*
 * Re-runs a saved search: puts the entry's text into the view model's query, then calls
 * submitQuery, in that order.
 */
package com.welvonia.hkbuseasy.ui.search

import com.welvonia.hkbuseasy.data.local.entities.SearchHistoryEntity

class HistorySelectAction(
    val viewModel: SearchViewModel,
    val entity: SearchHistoryEntity
) : Function0<Unit> {
    operator override fun invoke() {
        viewModel.updateQuery(entity.query)
        viewModel.submitQuery()
    }

}
