package com.welvonia.hkbuseasy.ui.favorites

import com.welvonia.hkbuseasy.HKBusApp
import com.welvonia.hkbuseasy.util.SettingsManager

import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends as long as autoRefreshFlow emits, so launch it in a scope that gets cancelled.
 */
suspend fun startClockTicker(viewModel: FavoritesViewModel) {
        // A new setting value cancels the running ticker before the next one starts
        SettingsManager(HKBusApp.instance).autoRefreshFlow.collectLatest { running ->
            tickClock(running, viewModel)
        }
    }
