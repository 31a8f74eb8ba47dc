/*
 * Lets a Compose DisposableEffect detach the settings resume observer from the owner's lifecycle
 * when the effect is disposed.
 */
package com.welvonia.hkbuseasy.ui.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

import unnamed.SettingsResumeObserver

class ResumeObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: SettingsResumeObserver
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
