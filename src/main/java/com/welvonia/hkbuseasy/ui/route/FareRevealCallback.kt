/*
 * Callable that writes its fare into the shared state when revealed, and null when hidden.
 */
package com.welvonia.hkbuseasy.ui.route

import androidx.compose.runtime.MutableState

class FareRevealCallback(
    private val fareState: MutableState<String?>,
    private val fare: String,
) : (Boolean) -> Unit {
    override fun invoke(revealed: Boolean) {
        fareState.value = if (revealed) fare else null
    }
}
