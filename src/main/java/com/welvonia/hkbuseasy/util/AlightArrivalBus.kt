/*
 * Holds the latest AlightArrivalData, or null, in one process-wide StateFlow that any code can
 * write and collectors observe.
 */
package com.welvonia.hkbuseasy.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AlightArrivalBus {
    /**
     * Public and mutable, so any caller can assign value. A StateFlow skips emitting a value equal
     * to the current one.
     */
    val alightArrivalState = MutableStateFlow<AlightArrivalData?>(null)
    val alightArrivalFlow: StateFlow<AlightArrivalData?> = alightArrivalState.asStateFlow()
}
