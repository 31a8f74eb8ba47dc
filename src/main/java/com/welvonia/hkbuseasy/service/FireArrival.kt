package com.welvonia.hkbuseasy.service

import kotlinx.coroutines.delay

/**
 * Waits 90 seconds, then stops all alerts.
 */
internal suspend fun AlightTrackingService.fireArrival() {
    // If the coroutine is cancelled during this wait, this call does not stop the alerts.
    delay(90_000L)
    stopAllAlerts()
}
