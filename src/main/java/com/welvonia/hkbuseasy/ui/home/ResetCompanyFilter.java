/*
 * Resets the company filter to every company, both locally and in the view model. filterState is
 * set to SettingsManager.ALL_COMPANIES first. Then HomeViewModel$selectAllCompanies$1 is passed to
 * BuildersKt.c with the view model's scope. This is the same view-model step that
 * SelectAllCompaniesAction uses, plus the local reset.
 */
package com.welvonia.hkbuseasy.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.welvonia.hkbuseasy.util.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ResetCompanyFilter implements Function0 {
    public final HomeViewModel viewModel;
    public final MutableState filterState;

    public ResetCompanyFilter(HomeViewModel homeViewModel, final MutableState mutableState) {
        this.viewModel = homeViewModel;
        this.filterState = mutableState;
    }

    @Override
    public final java.lang.Object invoke() {
        // Replaced before the view-model step, so the UI state does not wait on it.
        this.filterState.setValue(SettingsManager.ALL_COMPANIES);
        final HomeViewModel viewModel = this.viewModel;
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, new HomeViewModel$selectAllCompanies$1(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
