/*
 * Confirm action for two settings dialogs, chosen by kind. Kind 0 builds a SettingsScreen $19
 * block and any other kind a $22 block, each from the SettingsManager and state, and hands it with
 * scope to BuildersKt.c. In both cases dismissState is then set to false.
 */
package com.welvonia.hkbuseasy.ui.settings;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.util.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsConfirmAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final SettingsManager manager;
    public final MutableState state;
    public final MutableState dismissState;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState dismissState = this.dismissState;
        MutableState state = this.state;
        SettingsManager manager = this.manager;
        CoroutineScope scope = this.scope;
        switch (kind) {
            case 0: {
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$19$1$1(manager, state, null), 3);
                // dismissState is set false no matter what the block later does, since nothing
                // here checks its outcome.
                dismissState.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$22$1$1(manager, state, null), 3);
                dismissState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
    /**
     * Parameter order differs from field order: state is passed into the block, while dismissState
     * is the one set false.
     */
    public SettingsConfirmAction(int kind, MutableState state, MutableState dismissState, SettingsManager manager, CoroutineScope scope) {
        this.kind = kind;
        this.scope = scope;
        this.manager = manager;
        this.state = state;
        this.dismissState = dismissState;
    }
}
