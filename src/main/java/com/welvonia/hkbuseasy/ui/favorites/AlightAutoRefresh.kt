/*
 * Refreshes the view model every 60 seconds until the calling coroutine is cancelled.
 */
package com.welvonia.hkbuseasy.ui.favorites

import kotlinx.coroutines.delay

internal suspend fun autoRefresh(
    enabled: Boolean,
    viewModel: AlightViewModel
) {
    if (!enabled) return
    while (true) {
        delay(60_000L)
        viewModel.refresh()
    }
}
