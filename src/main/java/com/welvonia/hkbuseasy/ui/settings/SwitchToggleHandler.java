/*
 * Handles a switch change that asks for confirmation. It copies the current flagState value into
 * valueState, and hands a SettingsScreen block with the manager and the requested boolean to
 * BuildersKt.c. It then stores the requested value in requestedState and sets promptVisible to
 * true.
 */
package com.welvonia.hkbuseasy.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.welvonia.hkbuseasy.util.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchToggleHandler implements Function1 {
    public final CoroutineScope scope;
    public final State flagState;
    public final MutableState valueState;
    public final SettingsManager manager;
    public final MutableState requestedState;
    public final MutableState promptVisible;

    @Override
    public final Object invoke(Object input) {
        boolean enabled = ((Boolean) input).booleanValue();
        Boolean flag = (Boolean) this.flagState.getValue();
        // flagState must hold a non-null Boolean, or this unboxing throws before any state
        // changes.
        flag.booleanValue();
        // valueState is set from flagState, not from input; the requested value goes only to the
        // block and to requestedState.
        this.valueState.setValue(flag);
        BuildersKt.c(this.scope, null, new SettingsScreenKt$SettingsScreen$4$5$1$1$1(this.manager, enabled, null), 3);
        this.requestedState.setValue((Boolean) input);
        // promptVisible turns true after requestedState is written, so whatever reads the prompt
        // finds the requested value already stored.
        this.promptVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public SwitchToggleHandler(CoroutineScope scope, State flagState, MutableState valueState, SettingsManager manager, MutableState requestedState, MutableState promptVisible) {
        this.scope = scope;
        this.flagState = flagState;
        this.valueState = valueState;
        this.manager = manager;
        this.requestedState = requestedState;
        this.promptVisible = promptVisible;
    }
}
