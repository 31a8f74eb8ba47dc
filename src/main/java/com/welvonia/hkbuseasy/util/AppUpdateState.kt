/*
 * Exposes whether a newer version exists as a read-only StateFlow starting at false. The mutable
 * flow is private, so only this object can change it.
 */
package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 是否有新版本可用。
 */
object AppUpdateState {
    private val _appUpdateState = MutableStateFlow(false)
    val appUpdateFlow: StateFlow<Boolean> = _appUpdateState.asStateFlow()
}
