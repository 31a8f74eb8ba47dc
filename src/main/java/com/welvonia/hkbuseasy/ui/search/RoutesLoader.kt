package com.welvonia.hkbuseasy.ui.search

/**
 * Forwards loadRoutes straight to the view model's loadAllRoutes, with no extra logic.
 */
class RoutesLoader(val viewModel: SearchViewModel) {
    fun loadRoutes() {
        viewModel.loadAllRoutes()
    }
}
