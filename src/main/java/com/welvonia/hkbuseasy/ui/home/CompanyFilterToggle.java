/*
 * Toggles one company in a locally held selection set and forwards the same change to the view
 * model. The set in filterState is replaced by a copy with the code added or removed. The code and
 * flag then go to HomeViewModel$setCompanyEnabled$1, which is handed to BuildersKt.c with the view
 * model's scope. The local state is updated before that hand-off.
 */
package com.welvonia.hkbuseasy.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class CompanyFilterToggle implements Function2 {
    public final HomeViewModel viewModel;
    /**
     * Holds a Set of company code strings; invoke casts its value to Set without checking.
     */
    public final MutableState filterState;

    public CompanyFilterToggle(HomeViewModel homeViewModel, final MutableState mutableState) {
        this.viewModel = homeViewModel;
        this.filterState = mutableState;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        final String code = (String)p0;
        final boolean enabled = (Boolean) p1;
        final MutableState filterState = this.filterState;
        Set<String> set;
        if (enabled) {
            // SetsKt.plus and minus return new sets, so the stored set is never mutated. Adding a
            // code already present, or removing an absent one, yields equal contents.
            set = SetsKt.plus((Set<? extends String>) filterState.getValue(), code);
        }
        else {
            set = SetsKt.minus((Set<? extends String>) filterState.getValue(), code);
        }
        // A new set instance is written back, so Compose readers of filterState see the change.
        filterState.setValue(set);
        final HomeViewModel viewModel = this.viewModel;
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, new HomeViewModel$setCompanyEnabled$1(viewModel, code, enabled, null), 3);
        return Unit.INSTANCE;
    }
}
