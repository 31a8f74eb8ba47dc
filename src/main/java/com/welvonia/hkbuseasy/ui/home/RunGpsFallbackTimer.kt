/*
 * After a three-second wait, feeds the last saved location to onLocationReceived if no real fix
 * has arrived, setting pendingFallbackRefresh first.
 */
package com.welvonia.hkbuseasy.ui.home

import android.location.Location
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun HomeViewModel.runGpsFallbackTimer() {
        delay(3000) // 給真實 GPS 3 秒時間
        if (!hasInitialLocation) {
            val estParams = runCatching { settingsManager.lastLocationFlow.first() }.getOrNull()
            // The second check covers a real fix that arrives while the saved location is read.
            if (estParams != null && !hasInitialLocation) {
                pendingFallbackRefresh = true
                val estLoc = Location("fallback").apply {
                    latitude = estParams.first
                    longitude = estParams.second
                }
                onLocationReceived(estLoc)
            }
        }
    }
