/*
 * Clears the drag key and delta without saving any order through the view model, unlike
 * DragEndHandler.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState

internal class DragResetHandler(
    private val draggedKey: MutableState<String?>,
    private val dragDelta: MutableState<Float>,
) : () -> Unit {
    override fun invoke() {
        draggedKey.value = null
        dragDelta.value = 0f
    }
}
