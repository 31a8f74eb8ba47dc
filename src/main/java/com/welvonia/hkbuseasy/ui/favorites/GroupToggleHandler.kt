package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.MutableState

/**
 * Expanding stores this group's name in the shared state; collapsing clears it to null, so one
 * name is held at a time.
 */
internal class GroupToggleHandler(
    private val groupName: MutableState<String?>,
    private val name: String,
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        val newGroup = if (isExpanded) name else null
        groupName.value = newGroup
    }
}
