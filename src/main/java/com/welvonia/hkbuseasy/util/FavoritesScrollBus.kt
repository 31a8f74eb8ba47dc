/*
 * Broadcasts Unit scroll events app-wide; a replay of one hands the latest event to a late
 * collector, and a volatile flag is shared alongside.
 */
package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object FavoritesScrollBus {
    val mutableScrollEvents: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 5
    )

    val scrollEvents: SharedFlow<Unit> = mutableScrollEvents.asSharedFlow()

    @Volatile var scrollRequested = false
}
