/*
 * Adapts a two-argument callback taking a company code and an on/off flag into a view-model step:
 * it passes the view model's viewModelScope and a new HomeViewModel$setCompanyEnabled$1 built from
 * the code and flag to BuildersKt.c, then returns Unit.
 */
package com.welvonia.hkbuseasy.ui.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class CompanyEnabledToggle implements Function2 {
    public final HomeViewModel viewModel;

    public CompanyEnabledToggle(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        // p0 must be a String and p1 a Boolean; a null p1 throws NullPointerException when
        // unboxed, and other types throw ClassCastException.
        final String code = (String) p0;
        final boolean enabled = (Boolean) p1;
        final HomeViewModel viewModel = this.viewModel;
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, new HomeViewModel$setCompanyEnabled$1(viewModel, code, enabled, null), 3);
        // Function2 needs an Object result, so Unit.INSTANCE stands in for "no value".
        return Unit.INSTANCE;
    }
}
