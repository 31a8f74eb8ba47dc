/*
 * Selecting a row stores its key in the shared state, and deselecting clears it to null, so the
 * state holds at most one key.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState

class AlightSelectionHandler(
    private val selected: MutableState<String?>,
    private val key: String,
) : (Boolean) -> Unit {
    override fun invoke(
        isSelected: Boolean,
    ) {
        this.selected.value = if (isSelected) this.key else null
    }
}
