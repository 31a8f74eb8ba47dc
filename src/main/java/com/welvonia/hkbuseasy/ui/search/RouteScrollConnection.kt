/*
 * Nested-scroll connection that clears the shared Boolean before children scroll. It returns
 * Offset.Zero, so the parent takes none of the scroll and the children receive all of it.
 */
package com.welvonia.hkbuseasy.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class RouteScrollConnection(val state: MutableState<Boolean>) : NestedScrollConnection {
    // Any vertical scroll resets the state without consuming the scroll
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y != 0f) {
            // Checking first skips the write whenever the flag is already false.
            if (state.value) {
                state.value = false
            }
        }
        return Offset.Zero
    }

}
