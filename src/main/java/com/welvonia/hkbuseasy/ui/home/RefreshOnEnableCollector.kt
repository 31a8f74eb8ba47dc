/*
 * Keeps the previous flag value in a shared BooleanRef. Only on a change from false to true does
 * it clear showNoNetwork and call refresh.
 */
package com.welvonia.hkbuseasy.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

// Refreshes when the observed flag turns from false to true.
internal class RefreshOnEnableCollector(
    private val flag: Ref.BooleanRef,
    private val viewModel: HomeViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!flag.element && value) {
            viewModel.uiState.update {
                it.copy(
                    showNoNetwork = false,
                )
            }
            viewModel.refresh()
        }
        // Stored after the check so that the next emission compares against this one; true
        // followed by true triggers nothing.
        flag.element = value
    }
}
