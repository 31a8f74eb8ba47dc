/*
 * Forwards a keyed boolean setting change: the string key and the boolean value are packed with
 * the SettingsManager into a SettingsScreen block, which is handed with scope to BuildersKt.c.
 */
package com.welvonia.hkbuseasy.ui.settings;

import com.welvonia.hkbuseasy.util.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class IntervalChangeHandler implements Function2 {
    public final CoroutineScope scope;
    public final SettingsManager manager;

    public IntervalChangeHandler(CoroutineScope scope, SettingsManager manager) {
        this.scope = scope;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String code = (String) key;
        boolean enabled = ((Boolean) value).booleanValue();
        // A null key throws NullPointerException here, before any block is built.
        code.getClass();
        BuildersKt.c(this.scope, null, new SettingsScreenKt$SettingsScreen$20$1$1(this.manager, code, enabled, null), 3);
        return Unit.INSTANCE;
    }
}
