/*
 * Two click actions for a swipeable stop card share this class, chosen by kind, which each
 * constructor fixes: 0 in the first and 1 in the second. Both build a snapTo block that targets 0f
 * for offset and pass it with scope to BuildersKt.c, then report false through callback. Kind 0
 * then hands the stop to its onStop function. Kind 1 does the reset only when the visible state
 * reads true, and otherwise calls onDismiss instead.
 */
package com.welvonia.hkbuseasy.ui.route;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;

import com.welvonia.hkbuseasy.domain.models.BusStop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class StopSwipeCardAction implements Function0 {
    public final int kind;
    /**
     * Holds a Function1 for kind 0 and a State of Boolean for kind 1; invoke casts it by kind, so
     * a mismatched type fails with ClassCastException only when the action runs.
     */
    public final Object state;
    public final Function1 callback;
    /**
     * A BusStop for kind 0 and a Function0 for kind 1, cast the same way as state.
     */
    public final Object target;
    public final CoroutineScope scope;
    public final Animatable offset;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Animatable offset = this.offset;
        CoroutineScope scope = this.scope;
        Object target = this.target;
        Function1 callback = this.callback;
        switch (kind) {
            case 0: {
                Function1 onStop = (Function1) this.state;
                BusStop stop = (BusStop) target;
                BuildersKt.c(scope, null, new RouteDetailScreenKt$RouteStopSwipeCard$snapTo$1(offset, 0.0f, null), 3);
                // callback gets false before onStop receives the stop, so anything listening on
                // callback is updated first.
                callback.invoke(Boolean.FALSE);
                onStop.invoke(stop);
                return unit;
            }
            default: {
                State visible = (State) this.state;
                Function0 onDismiss = (Function0) target;
                // When visible reads true, this branch resets offset and reports false without
                // calling onDismiss; only a call made while it reads false reaches onDismiss.
                if (((Boolean) visible.getValue()).booleanValue()) {
                    BuildersKt.c(scope, null, new RouteDetailScreenKt$RouteStopSwipeCard$snapTo$1(offset, 0.0f, null), 3);
                    callback.invoke(Boolean.FALSE);
                } else {
                    onDismiss.invoke();
                }
                return unit;
            }
        }
    }
    public StopSwipeCardAction(Function1 callback, Function1 state, BusStop target, CoroutineScope scope, Animatable offset) {
        this.kind = 0;
        this.callback = callback;
        this.state = state;
        this.target = target;
        this.scope = scope;
        this.offset = offset;
    }
    /**
     * Callers pick the kind by argument types: a Function1 first gives kind 0, a State first gives
     * kind 1.
     */
    public StopSwipeCardAction(State state, Function1 callback, Function0 target, CoroutineScope scope, Animatable offset) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
        this.target = target;
        this.scope = scope;
        this.offset = offset;
    }
}
