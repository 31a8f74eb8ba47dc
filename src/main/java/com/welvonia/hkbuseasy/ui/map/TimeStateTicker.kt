/*
 * When enabled, writes the current time to the state every second, first after one second, until
 * cancelled.
 */
package com.welvonia.hkbuseasy.ui.map

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun tickTimeState(enabled: Boolean, timeState: MutableState<Long?>) {
    if (!enabled) return
    delay(1000L)
    while (true) {
        timeState.value = System.currentTimeMillis()
        delay(1000L)
    }
}
