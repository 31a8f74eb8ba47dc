/*
 * Zero-argument action that passes HomeViewModel$selectAllCompanies$1 to BuildersKt.c with the
 * view model's scope. Unlike ResetCompanyFilter, it leaves any local filter state untouched.
 */
package com.welvonia.hkbuseasy.ui.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class SelectAllCompaniesAction implements Function0 {
    public final HomeViewModel viewModel;

    public SelectAllCompaniesAction(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final java.lang.Object invoke() {
        final HomeViewModel viewModel = this.viewModel;
        // A new HomeViewModel$selectAllCompanies$1 is built on every invoke.
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, new HomeViewModel$selectAllCompanies$1(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
