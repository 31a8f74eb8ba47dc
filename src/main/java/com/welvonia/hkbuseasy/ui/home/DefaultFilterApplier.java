/*
 * Saves the current company selection as the default and closes the filter UI state. It snapshots
 * the set in filterState and passes it, with the view model, to
 * HomeViewModel$setDefaultCompanyFilterState$1 via BuildersKt.c. It then sets filterApplied to
 * false.
 */
package com.welvonia.hkbuseasy.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class DefaultFilterApplier implements Function0 {
    public final HomeViewModel viewModel;
    public final MutableState filterState;
    public final MutableState filterApplied;

    public DefaultFilterApplier(HomeViewModel homeViewModel, final MutableState filterState, final MutableState filterApplied) {
        this.viewModel = homeViewModel;
        this.filterState = filterState;
        this.filterApplied = filterApplied;
    }

    @Override
    public final java.lang.Object invoke() {
        // Read at invoke time, so later edits to filterState do not reach the saved default.
        final Set value = (Set) this.filterState.getValue();
        final HomeViewModel viewModel = this.viewModel;
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, new HomeViewModel$setDefaultCompanyFilterState$1(value, viewModel, null), 3);
        // Cleared right after the hand-off, whatever that step later does.
        this.filterApplied.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
