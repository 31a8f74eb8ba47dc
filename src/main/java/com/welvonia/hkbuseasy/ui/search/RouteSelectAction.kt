package com.welvonia.hkbuseasy.ui.search

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.domain.models.SearchResult

class RouteSelectAction(
    val viewModel: SearchViewModel,
    val onSelect: (String, String, String, String, String) -> Unit,
    val result: SearchResult,
    val menuExpanded: MutableState<Boolean>
) : Function0<Unit> {
    operator override fun invoke() {
        // The menu closes and the query is submitted before onSelect runs.
        menuExpanded.value = false
        viewModel.submitQuery()
        val route = result.route
        // Argument order: id, number, company code, bound, service type, as the route destination reads them.
        onSelect(route.id, route.routeNumber, result.company.code, route.bound, route.serviceType)
    }

}
