/*
 * One Function1 class serves seven settings callbacks, selected by kind. Kinds 0 to 5 expect
 * target to be a CoroutineScope and payload a SettingsManager, convert the incoming Float,
 * ActivityResult, Boolean or String, and hand a matching SettingsScreen block to BuildersKt.c. Any
 * other kind expects a SettingsViewModel and a MutableState, starts setRefreshInterval in the view
 * model's scope and sets that state to false. The casts follow kind, so a mismatched constructor
 * call fails only when invoke runs.
 */
package com.welvonia.hkbuseasy.ui.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.welvonia.hkbuseasy.util.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import unnamed.IntentHelper;

public final class SettingsValueHandler implements Function1 {
    public final int kind;
    /**
     * A CoroutineScope for kinds 0 to 5, and a SettingsViewModel otherwise.
     */
    public final Object target;
    /**
     * A SettingsManager for kinds 0 to 5, and a MutableState of Boolean otherwise.
     */
    public final Object payload;

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) target;
                SettingsManager manager = (SettingsManager) payload;
                // Snap to the nearest multiple of 50 within 100..500.
                int rounded = RangesKt.coerceIn(Math.round(((Float) value).floatValue() / 50.0f) * 50, 100, 500);
                // For 237f, 237 / 50 is 4.74, which rounds to 5 and gives 250; 20f gives 0 and is
                // raised to 100; 640f gives 650 and is lowered to 500.
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$4$4$6$1$2$1$1(manager, rounded, null), 3);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) target;
                SettingsManager manager = (SettingsManager) payload;
                ActivityResult result = (ActivityResult) value;
                result.getClass();
                // The Intent taken from result.b is null-checked; when it is null, uri is null and
                // the block is still built and handed off with that null uri.
                Intent data = result.b;
                Uri uri = data != null ? (Uri) IntentHelper.getUri(data) : null;
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$ringtoneLauncher$1$1$1(manager, uri, null), 3);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) target;
                SettingsManager manager = (SettingsManager) payload;
                // The Float is passed through unchanged, with no rounding or range check, unlike
                // kind 0.
                float volume = ((Float) value).floatValue();
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$4$3$2$1$1(manager, volume, null), 3);
                return unit;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) target;
                SettingsManager manager = (SettingsManager) payload;
                // Kinds 3 and 4 read the same Boolean but build different blocks, so swapping
                // their kind values would send the change to the other block.
                boolean enabled = ((Boolean) value).booleanValue();
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$4$9$1$2$1$1(manager, enabled, null), 3);
                return unit;
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) target;
                SettingsManager manager = (SettingsManager) payload;
                boolean enabled = ((Boolean) value).booleanValue();
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$4$4$5$1$1$1$1(manager, enabled, null), 3);
                return unit;
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) target;
                SettingsManager manager = (SettingsManager) payload;
                String alarmAfter = (String) value;
                // A null string throws NullPointerException here, before the block is built.
                alarmAfter.getClass();
                BuildersKt.c(scope, null, new SettingsScreenKt$SettingsScreen$4$4$5$1$2$1$1$1(manager, alarmAfter, null), 3);
                return unit;
            }
            default: {
                SettingsViewModel model = (SettingsViewModel) target;
                MutableState showIntervalMenu = (MutableState) payload;
                String it = (String) value;
                it.getClass();
                // Unlike the other kinds, this one uses the view model's own scope instead of
                // target, and it sets showIntervalMenu to false after handing off the block.
                BuildersKt.c(ViewModelKt.getViewModelScope(model), null, new SettingsViewModel$setRefreshInterval$1(model, it, null), 3);
                showIntervalMenu.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
    /**
     * kind is the middle argument and is not range-checked, so every value outside 0 to 5 takes
     * the view model branch.
     */
    public SettingsValueHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
