package com.welvonia.hkbuseasy.ui.favorites

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AlightLoadingCollector(private val previous: Ref.ObjectRef<Boolean?>, private val viewModel: AlightViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Refresh only when the flag turns from false to true.
        if (previous.element == false && value) {
            viewModel.refresh()
        }
        // Stored on every emission. A null starting value means the first true never refreshes.
        previous.element = value
    }
}
