/*
 * Sets resultState to true once triggerState is true, and never sets it back to false.
 */
package com.welvonia.hkbuseasy.ui.home

import androidx.compose.runtime.MutableState

internal fun propagateTrigger(
    triggerState: MutableState<Boolean>,
    resultState: MutableState<Boolean>,
) {
    if (triggerState.value) {
        resultState.value = true
    }
}
