/*
 * Refreshes ETAs through the view model every 60 seconds, waiting before the first refresh, until
 * the calling coroutine is cancelled; does nothing when disabled.
 */
package com.welvonia.hkbuseasy.ui.favorites

import kotlinx.coroutines.delay

internal suspend fun autoRefreshEtas(enabled: Boolean, viewModel: FavoritesViewModel) {
    if (!enabled) return
    while (true) {
        delay(60_000)
        viewModel.refreshEtas()
    }
}
