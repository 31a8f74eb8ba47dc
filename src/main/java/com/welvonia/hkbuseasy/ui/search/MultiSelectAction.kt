/*
 * Click handler that passes the result's route number to the view model's onMultiSelect.
 */
package com.welvonia.hkbuseasy.ui.search

import com.welvonia.hkbuseasy.domain.models.SearchResult

class MultiSelectAction(
    val viewModel: SearchViewModel,
    val result: SearchResult
) : Function0<Unit> {
    operator override fun invoke() {
        viewModel.onMultiSelect(result.route.routeNumber)
    }

}
