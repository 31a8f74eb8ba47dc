/*
 * Two search screen actions share this class, chosen by kind. Kind 0 builds a selectAllCompanies
 * block for the view model, and any other kind builds a clearHistory block. Either block is handed
 * with the view model's scope to BuildersKt.c.
 */
package com.welvonia.hkbuseasy.ui.search;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class SearchActionHandler implements Function0 {
    public final int kind;
    public final SearchViewModel viewModel;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SearchViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                List list = SearchScreenKt.companyCodes;
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, new SearchViewModel$selectAllCompanies$1(viewModel, null), 3);
                return unit;
            }
            default: {
                List list2 = SearchScreenKt.companyCodes;
                // The clearHistory block is built from the constant 2 and null, with no reference
                // to the view model, unlike the kind 0 block.
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, new SearchViewModel$clearHistory$1(2, null), 3);
                return unit;
            }
        }
    }
    /**
     * kind is not range-checked; any value other than 0 selects the clearHistory branch.
     */
    public SearchActionHandler(SearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
