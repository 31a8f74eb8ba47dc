/*
 * Ends a disposable effect by removing the resume observer from the owner's lifecycle, so it gets
 * no further lifecycle events.
 */
package com.welvonia.hkbuseasy.ui.favorites

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import unnamed.ResumeRefreshObserver

class AlightOnDispose(
    private val owner: LifecycleOwner,
    private val observer: ResumeRefreshObserver,
) : DisposableEffectResult {
    override fun dispose() {
        this.owner.lifecycle.removeObserver(this.observer)
    }
}
