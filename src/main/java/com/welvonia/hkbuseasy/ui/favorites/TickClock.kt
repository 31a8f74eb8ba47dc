/*
 * While running, writes the current time to clockTick once per second until cancelled.
 */
package com.welvonia.hkbuseasy.ui.favorites

import kotlinx.coroutines.delay

suspend fun tickClock(running: Boolean, viewModel: FavoritesViewModel) {
        if (!running) return
        while (true) {
            viewModel.clockTick.value = System.currentTimeMillis()
            delay(1_000)
        }
    }
