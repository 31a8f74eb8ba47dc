package com.welvonia.hkbuseasy.service

import android.util.Log

import kotlinx.coroutines.delay

// After a short grace period, stops the service if no targets remain.
internal class ObserveTargetsDelay(private val service: AlightTrackingService) {

    suspend fun run() {
        // Waits 1.2 s, then disarms only if targets are still empty at that moment.
        delay(1200L)
        if (service.targets.isEmpty()) {
            Log.d("AlightTracking", "no targets left (after grace) — stopping")
            service.disarmAll()
        }
    }
}
