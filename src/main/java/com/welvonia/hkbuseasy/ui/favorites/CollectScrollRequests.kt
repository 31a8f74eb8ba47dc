/*
 * Turns scroll requests from FavoritesScrollBus into showFlag being set. A request flagged before
 * collection began is consumed first, then each later emission is handled by ScrollEventCollector.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.util.FavoritesScrollBus

internal suspend fun collectScrollRequests(showFlag: MutableState<Boolean>) {
    // The flag catches a request raised before collect starts, and it is cleared so that request
    // is consumed once.
    if (FavoritesScrollBus.scrollRequested) {
        FavoritesScrollBus.scrollRequested = false
        showFlag.value = true
    }
    FavoritesScrollBus.scrollEvents.collect(
        ScrollEventCollector(showFlag),
    )
}
