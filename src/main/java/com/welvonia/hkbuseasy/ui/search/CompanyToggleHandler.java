/*
 * Turns a company toggle event into a setCompanyEnabled block built from the view model, the
 * company code and the boolean, and hands it with the view model's scope to BuildersKt.c.
 */
package com.welvonia.hkbuseasy.ui.search;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class CompanyToggleHandler implements Function2 {
    public final SearchViewModel viewModel;

    public CompanyToggleHandler(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object code, Object enabledValue) {
        String companyCode = (String) code;
        boolean enabled = ((Boolean) enabledValue).booleanValue();
        List list = SearchScreenKt.companyCodes;
        // The code is dereferenced here, so a null company code throws NullPointerException before
        // any block is built.
        companyCode.getClass();
        SearchViewModel model = this.viewModel;
        BuildersKt.c(ViewModelKt.getViewModelScope(model), null, new SearchViewModel$setCompanyEnabled$1(model, companyCode, enabled, null), 3);
        return Unit.INSTANCE;
    }
}
