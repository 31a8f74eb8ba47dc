/*
 * Refreshes ETAs only on a false-to-true transition, keeping the previous value in a shared ref;
 * an initial null or a repeated true does nothing.
 */
package com.welvonia.hkbuseasy.ui.favorites

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTriggerCollector(
    private val lastValueRef: Ref.ObjectRef<Boolean?>,
    private val viewModel: FavoritesViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val wasPreviouslyPaused = lastValueRef.element == false
        if (wasPreviouslyPaused && value) {
            viewModel.refreshEtas()
        }
        lastValueRef.element = value
    }
}
