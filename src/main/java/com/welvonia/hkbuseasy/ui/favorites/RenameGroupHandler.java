/*
 * Two-argument callback that renames a favourite group, with the old name first and the new name
 * second, both cast to String. It hands a renameFavoriteGroup job to BuildersKt, using a scope
 * taken from the view model, and returns Unit.
 */
package com.welvonia.hkbuseasy.ui.favorites;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class RenameGroupHandler implements Function2 {
    public final FavoritesViewModel viewModel;

    public RenameGroupHandler(FavoritesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String oldName = (String) o;
        String newName = (String) o1;
        int defaultIndex = FavoritesScreenKt.defaultIndex;
        FavoritesViewModel viewModel = this.viewModel;
        BuildersKt.c(ViewModelKt.a(viewModel), null,
                new FavoritesViewModel$renameFavoriteGroup$1(viewModel, oldName, newName, null), 3);
        return Unit.a;
    }
}
