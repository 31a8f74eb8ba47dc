/*
 * Sets the sequential badge state to 1 when run for sequential GPS; otherwise leaves it unchanged.
 */
package com.welvonia.hkbuseasy.ui.map

import androidx.compose.runtime.MutableState

private class BadgeShowCoroutine(
    private val isSequentialGps: Boolean,
    private val showSequentialBadgeState: MutableState<Int>,
) {
    fun run() {
        if (isSequentialGps) {
            showSequentialBadgeState.value = 1
        }
    }
}
