/*
 * While auto-refresh is on, writes the current time to clockMillis every second. Turning it off
 * stops updates and keeps the last value.
 */
package com.welvonia.hkbuseasy.ui.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeViewModel.runStartClockTicker() {
        // A new setting value cancels the running ticker loop
        settingsManager.autoRefreshFlow.collectLatest { enabled ->
            if (!enabled) return@collectLatest

            while (true) {
                clockMillis.value = System.currentTimeMillis()
                delay(1000)
            }
        }
    }
