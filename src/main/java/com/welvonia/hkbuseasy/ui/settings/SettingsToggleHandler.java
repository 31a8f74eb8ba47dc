/*
 * Turns a Boolean toggle value into a settings update. The kind fixed at construction picks which
 * of two nested SettingsScreenKt classes is built from the SettingsManager and the new value. That
 * object is passed to BuildersKt.c together with the stored CoroutineScope. The handler returns
 * Unit.a in every case.
 */
package com.welvonia.hkbuseasy.ui.settings;

import androidx.compose.runtime.State;

import com.welvonia.hkbuseasy.util.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsToggleHandler implements Function1 {
    /**
     * 0 selects the first class; any other value, not only 1, selects the default branch.
     */
    public final int kind;
    public final SettingsManager settingsManager;
    public final State enabledState;
    public final CoroutineScope scope;

    public SettingsToggleHandler(CoroutineScope coroutineScope, State state, SettingsManager settingsManager, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.enabledState = state;
        this.settingsManager = settingsManager;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Unit unitOut = Unit.a;
        SettingsManager settingsManager = this.settingsManager;
        State enabledState = this.enabledState;
        CoroutineScope scope = this.scope;
        switch (kind) {
            case 0:
                // enabledState is read at each call, not at construction. The object is passed on
                // when the new value is true or the state currently holds true, so only a false
                // value arriving while the state is already false is dropped. For example, state
                // true with value false still passes false on.
                if (booleanValue || ((Boolean) enabledState.getValue()).booleanValue()) {
                    BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$4$4$4$1$1$1$1(settingsManager, booleanValue, null), 3);
                }
                return unitOut;
            default:
                if (booleanValue || ((Boolean) enabledState.getValue()).booleanValue()) {
                    BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$4$4$4$1$2$1$1(settingsManager, booleanValue, null), 3);
                }
                return unitOut;
        }
    }
}
