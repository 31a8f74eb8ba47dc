/*
 * A suspend function object that, when invoked, passes the captured position unchanged to the
 * alight radius setter.
 */
package com.welvonia.hkbuseasy.ui.settings

import com.welvonia.hkbuseasy.util.SettingsManager

/**
 * Updates the auto-alighting alert radius.
 */
internal class AlightRadiusUpdate(
    private val manager: SettingsManager,
    private val position: Int
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        manager.setAlightRadiusM(position)
    }
}
