/*
 * Writes each emitted set of company codes into the view model's companyCodes state, replacing the
 * previous set.
 */
package com.welvonia.hkbuseasy.ui.home

import kotlinx.coroutines.flow.FlowCollector

// Stores the emitted company codes.
internal class CompanyCodesCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        viewModel.companyCodes.value = value
    }
}
