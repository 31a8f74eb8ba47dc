package com.welvonia.hkbuseasy.ui.route

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits two seconds, then clears the given flag.
 */
suspend inline fun resetLoadingAfterDelay(loadingState: MutableState<Boolean>) {
    // If the calling coroutine is cancelled during the delay, the flag stays true.
    delay(2000)
    loadingState.value = false
}
