/*
 * Settles the stop card when a drag ends. It reads the current offset, chooses either the open
 * position at minus threshold or 0, and hands a snapTo block for that target with scope to
 * BuildersKt.c. It then reports the outcome through onChange.
 */
package com.welvonia.hkbuseasy.ui.route;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeSettleAction implements Function0 {
    public final Animatable offset;
    public final float threshold;
    public final Function1 onChange;
    public final State state;
    public final CoroutineScope scope;

    public SwipeSettleAction(Animatable offset, float threshold, Function1 onChange, State state, CoroutineScope scope) {
        this.offset = offset;
        this.threshold = threshold;
        this.onChange = onChange;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        Animatable offset = this.offset;
        float floatValue = ((Number) offset.d()).floatValue();
        float threshold = this.threshold;
        float openOffset = -threshold;
        // Stay open once dragged past 70% of the reveal width, otherwise snap back.
        boolean opened = floatValue < openOffset * 0.7f;
        // With threshold 100, openOffset is -100 and the cut-off is -70: an offset of -80 settles
        // at -100, while -60 or any positive value returns to 0.
        float targetValue = opened ? openOffset : 0.0f;
        BuildersKt.c(this.scope, null, new RouteDetailScreenKt$RouteStopSwipeCard$snapTo$1(offset, targetValue, null), 3);
        Function1 onChange = this.onChange;
        // onChange gets true on every open, even if state already reads true, but gets false only
        // when state reads true, so a closed card dragged a little and released reports nothing.
        if (opened) {
            onChange.invoke(Boolean.TRUE);
        } else if (((Boolean) this.state.getValue()).booleanValue()) {
            onChange.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
