/*
 * Callable wrapper that forwards each invocation to the view model's clearTravel.
 */
package com.welvonia.hkbuseasy.ui.route

class ClearTravelAction(private val viewModel: RouteDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearTravel()
    }
}
