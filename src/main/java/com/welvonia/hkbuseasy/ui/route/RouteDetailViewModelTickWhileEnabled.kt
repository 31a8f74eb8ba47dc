package com.welvonia.hkbuseasy.ui.route

import kotlinx.coroutines.delay

internal suspend fun RouteDetailViewModel.tickWhileEnabled(enabled: Boolean
) {
    if (!enabled) return
    // Publish the current time every second until cancelled
    while (true) {
        _clockNow.value = System.currentTimeMillis()
        // Only cancellation ends this loop; delay is where cancellation lands.
        delay(1000)
    }
}
