/*
 * Receives a string value, normalises it into state, then schedules a settings job for one of
 * three map screens. The mode field picks the job: 0 uses RouteMapScreen's, 1 uses MapScreen's,
 * and any other value uses NearbyMapScreen's. Apart from that class, the three branches are
 * identical. The settings job receives only the settings manager and key, not the normalised
 * value.
 */
package com.welvonia.hkbuseasy.ui.map;

import android.webkit.ValueCallback;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.util.SettingsManager;

import java.util.Set;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MapSettingCallback implements ValueCallback {
    /**
     * Any value other than 0 or 1 falls to the default branch.
     */
    public final int mode;
    public final String key;
    public final SettingsManager settings;
    public final MutableState state;
    public final CoroutineScope scope;

    public MapSettingCallback(final CoroutineScope scope, final MutableState state, final SettingsManager settings, final String key, final int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
        this.settings = settings;
        this.key = key;
    }

    @Override
    public final void onReceiveValue(final java.lang.Object value) {
        // Null is allowed, but a non-String value throws ClassCastException.
        final String raw = (String)value;
        switch (this.mode) {
            case 0: {
                final Set set = MapScreenKt.companyCodes;
                // A null result stores an empty string rather than null.
                String normalized = "";
                if (raw != null) {
                    normalized = StringsKt.C(StringsKt.A(raw), "\\\"", "\"");
                }
                // Written before the settings job is handed off.
                this.state.setValue(normalized);
                // Gets this.settings and this.key; the stored string is not passed along.
                BuildersKt.c(this.scope, null, new MapScreenKt$RouteMapScreen$13$11$1$1$1(this.settings, this.key, null), 3);
                return;
            }
            case 1: {
                final Set set2 = MapScreenKt.companyCodes;
                String normalized2 = "";
                if (raw != null) {
                    normalized2 = StringsKt.C(StringsKt.A(raw), "\\\"", "\"");
                }
                this.state.setValue(normalized2);
                BuildersKt.c(this.scope, null, new MapScreenKt$MapScreen$4$10$1$1$1(this.settings, this.key, null), 3);
                return;
            }
            default: {
                final Set set3 = MapScreenKt.companyCodes;
                String normalized3 = "";
                if (raw != null) {
                    normalized3 = StringsKt.C(StringsKt.A(raw), "\\\"", "\"");
                }
                this.state.setValue(normalized3);
                BuildersKt.c(this.scope, null, new MapScreenKt$NearbyMapScreen$3$6$1$1$1(this.settings, this.key, null), 3);
                return;
            }
        }
    }
}
