/*
 * Cancels alighting for the target's route by passing only its company, route number and bound to
 * the view model.
 */
package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity

class CancelAlightAction(
    private val viewModel: AlightViewModel,
    private val target: AlightTargetEntity,
) : () -> Unit {
    override fun invoke() {
        this.viewModel.cancelAlight(
            this.target.company,
            this.target.routeNumber,
            this.target.bound,
        )
    }
}
