/*
 * Publishes the selected company set to the shared SettingsManager.companiesState, then marks the
 * default filter prompt as shown through the given manager.
 */
package com.welvonia.hkbuseasy.ui.settings

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun applyCompaniesState(
    manager: SettingsManager,
    valuesState: MutableState<Set<String>>,
) {
    SettingsManager.companiesState.value = valuesState.value
    manager.markDefaultFilterPromptShown()
}
