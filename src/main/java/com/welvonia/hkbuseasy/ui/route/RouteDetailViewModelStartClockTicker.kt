/*
 * Restarts the per-second clock loop whenever the show-seconds setting emits.
 */
package com.welvonia.hkbuseasy.ui.route

import kotlinx.coroutines.flow.collectLatest

internal suspend fun RouteDetailViewModel.startClockTicker() {
    // collectLatest cancels the running loop on each new value, so false stops ticking.
    settingsManager.showSeconds
        .collectLatest { durationInto ->
            tickWhileEnabled(
                enabled = durationInto
            )
        }
}
