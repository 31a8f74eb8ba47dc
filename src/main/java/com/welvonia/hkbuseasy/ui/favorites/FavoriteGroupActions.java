/*
 * Single-argument callback that forwards favourite-group edits to FavoritesViewModel. The variant
 * fixed at construction decides how the argument is read: a group name for adding or deleting, or
 * a list of groups for reordering. Each branch builds the matching FavoritesViewModel job and
 * hands it to BuildersKt, using a scope taken from the view model, then returns Unit.
 */
package com.welvonia.hkbuseasy.ui.favorites;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class FavoriteGroupActions implements Function1 {
    public final int variant;
    public final FavoritesViewModel viewModel;

    public FavoriteGroupActions(FavoritesViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        Unit unit = Unit.a;
        FavoritesViewModel viewModel = this.viewModel;
        // Variant 2 and the default branch build the same reorder job, so any variant other than 0
        // or 1 reorders. The argument must be a String for variants 0 and 1 and a List otherwise,
        // or the cast throws ClassCastException.
        switch (variant) {
            case 0:
                {
                    String name = (String) o;
                    int defaultIndex = FavoritesScreenKt.defaultIndex;
                    BuildersKt.c(ViewModelKt.a(viewModel), null,
                            new FavoritesViewModel$addFavoriteGroup$1(viewModel, name, null), 3);
                    return unit;
                }
            case 1:
                {
                    String name = (String) o;
                    int defaultIndex = FavoritesScreenKt.defaultIndex;
                    BuildersKt.c(ViewModelKt.a(viewModel), null,
                            new FavoritesViewModel$deleteFavoriteGroup$1(viewModel, name, null), 3);
                    return unit;
                }
            case 2:
                {
                    List groups = (List) o;
                    int defaultIndex = FavoritesScreenKt.defaultIndex;
                    BuildersKt.c(ViewModelKt.a(viewModel), null,
                            new FavoritesViewModel$reorderFavoriteGroups$1(viewModel, groups, null), 3);
                    return unit;
                }
            default:
                {
                    List groups = (List) o;
                    int defaultIndex = FavoritesScreenKt.defaultIndex;
                    BuildersKt.c(ViewModelKt.a(viewModel), null,
                            new FavoritesViewModel$reorderFavoriteGroups$1(viewModel, groups, null), 3);
                    return unit;
                }
        }
    }
}
