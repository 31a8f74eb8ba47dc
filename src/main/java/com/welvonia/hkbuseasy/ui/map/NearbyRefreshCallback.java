/*
 * Turns a string holding the visible map bounds into a nearby-stop refresh. Null, blank, "{}" and
 * unparsable input are all dropped with no state change. Otherwise it reads the keys s, n, w and e
 * and checks that the bounds are not both zero at south and north. It then hands them with the
 * repository and three state holders to a refreshNearby job, using Dispatchers.getIO() as the
 * context. Mode 0 selects RouteMapScreen's job; any other mode selects MapScreen's.
 */
package com.welvonia.hkbuseasy.ui.map;

import android.webkit.ValueCallback;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.data.repository.BusRepository;

import java.util.Set;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

public final class NearbyRefreshCallback implements ValueCallback {
    public final int mode;
    public final MutableState etaState;
    public final MutableState statusState;
    public final CoroutineScope scope;
    public final MutableState stopsState;
    public final BusRepository repository;

    /**
     * mutableState becomes stopsState and mutableState2 becomes statusState, so argument order
     * matters.
     */
    public NearbyRefreshCallback(final int mode, final MutableState mutableState, final MutableState etaState, final MutableState mutableState2, final BusRepository repository, final CoroutineScope scope) {
        this.mode = mode;
        this.scope = scope;
        this.repository = repository;
        this.stopsState = mutableState;
        this.etaState = etaState;
        this.statusState = mutableState2;
    }

    @Override
    public final void onReceiveValue(final java.lang.Object value) {
        switch (this.mode) {
            case 0: {
                final String raw = (String)value;
                final Set set = MapScreenKt.companyCodes;
                // "{}" is skipped here, before parsing.
                if (raw != null && !StringsKt.isBlank(raw) && !raw.equals("{}")) {
                    // Unescape the quotes of the JavaScript result before parsing it
                    final String json = StringsKt.C(StringsKt.A(raw), "\\\"", "\"");
                    JSONObject bounds;
                    try {
                        bounds = new JSONObject(json);
                    }
                    catch (Exception ex) {
                        // Malformed JSON silently ends the callback.
                        return;
                    }
                    // optDouble returns NaN for a missing or non-numeric key, and NaN != 0.0 is
                    // true. So a result lacking "s" still passes the check below.
                    final double south = bounds.optDouble("s");
                    final double north = bounds.optDouble("n");
                    final double west = bounds.optDouble("w");
                    final double east = bounds.optDouble("e");
                    // Only south and north are checked: {"s":0,"n":0,...} is skipped, while
                    // {"s":22.3,"n":22.4,...} proceeds. East and west are never checked.
                    if (south != 0.0 || north != 0.0) {
                        BuildersKt.c(this.scope, Dispatchers.getIO(), new MapScreenKt$RouteMapScreen$refreshNearby$1$1(south, north, west, east, this.repository, this.stopsState, this.etaState, this.statusState, null), 2);
                    }
                }
                return;
            }
            default: {
                final String raw2 = (String)value;
                final Set set2 = MapScreenKt.companyCodes;
                if (raw2 != null && !StringsKt.isBlank(raw2) && !raw2.equals("{}")) {
                    // Unescape the quotes of the JavaScript result before parsing it
                    final String json2 = StringsKt.C(StringsKt.A(raw2), "\\\"", "\"");
                    JSONObject bounds2;
                    try {
                        bounds2 = new JSONObject(json2);
                    }
                    catch (Exception ex) {
                        return;
                    }
                    // Same NaN behaviour as the mode-0 branch.
                    final double south2 = bounds2.optDouble("s");
                    final double north2 = bounds2.optDouble("n");
                    final double west2 = bounds2.optDouble("w");
                    final double east2 = bounds2.optDouble("e");
                    if (south2 != 0.0 || north2 != 0.0) {
                        // Same argument list as the mode-0 branch; only the job class differs.
                        BuildersKt.c(this.scope, Dispatchers.getIO(), new MapScreenKt$MapScreen$refreshNearby$1$1(south2, north2, west2, east2, this.repository, this.stopsState, this.etaState, this.statusState, null), 2);
                    }
                }
                return;
            }
        }
    }
}
