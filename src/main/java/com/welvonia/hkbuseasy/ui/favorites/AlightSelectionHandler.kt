package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState

class AlightSelectionHandler(
    private val selected: MutableState<String?>,
    private val key: String,
) : (Boolean) -> Unit {
    override fun invoke(
        p1: Boolean,
    ) {
        // Deselecting sets the selection to null, whichever key was selected.
        this.selected.value = if (p1) this.key else null
    }
}
