package com.welvonia.hkbuseasy.ui.route

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Copies the current timestamp once it is at least 20 seconds newer than the stored one.
 */
suspend inline fun syncTimestampIfStale(
    timestamp: State<Long>,
    lastTimestamp: MutableState<Long>,
) {
    // Gaps under 20 s are ignored. A value 15 000 ms newer keeps the old stamp, and 20 000 ms
    // newer replaces it.
    if (timestamp.value - lastTimestamp.value >= 20_000L) {
        lastTimestamp.value = timestamp.value
    }
}
