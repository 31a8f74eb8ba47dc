/*
 * Handles the choice from one of four settings option menus, picked by kind 0 to 2, with every
 * other kind using the last branch. Each branch rejects a null option, builds its own
 * SettingsScreen block from the manager and the chosen string, and hands it with scope to
 * BuildersKt.c. It then sets state to false.
 */
package com.welvonia.hkbuseasy.ui.settings;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.util.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsSelectHandler implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final SettingsManager manager;
    public final MutableState state;

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        SettingsManager manager = this.manager;
        CoroutineScope scope = this.scope;
        // The cast runs before the kind switch, so a non-String value fails for every kind.
        String option = (String) value;
        switch (kind) {
            case 0: {
                // getClass throws NullPointerException for a null option, before the block is
                // built or state changes.
                option.getClass();
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$10$1$1(manager, option, null), 3);
                // state is the only MutableState this handler touches, and every branch writes
                // only false to it, after the block is handed off.
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                option.getClass();
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$12$1$1(manager, option, null), 3);
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 2: {
                option.getClass();
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$14$1$1(manager, option, null), 3);
                state.setValue(Boolean.FALSE);
                return unit;
            }
            // Any kind above 2, or any negative kind, lands here.
            default: {
                option.getClass();
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$16$1$1(manager, option, null), 3);
                state.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
    /**
     * kind is not checked, so values outside 0 to 2 all take the default branch.
     */
    public SettingsSelectHandler(CoroutineScope scope, SettingsManager manager, MutableState state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.manager = manager;
        this.state = state;
    }
}
