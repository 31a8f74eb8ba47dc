/*
 * Reads the Boolean held in the Compose state at call time and passes it to
 * SettingsManager.setAutoRefresh.
 */
package com.welvonia.hkbuseasy.ui.settings

import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.util.SettingsManager

internal suspend fun applyAutoRefresh(manager: SettingsManager, enabledState: MutableState<Boolean>) {
    manager.setAutoRefresh(enabledState.value)
}
