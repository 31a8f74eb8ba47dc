/*
 * Resets a swipe offset. When state reads true it first reports false through onChange; then,
 * whether or not that ran, it builds a snapTo block targeting 0f for offset and passes it with
 * scope to BuildersKt.c.
 */
package com.welvonia.hkbuseasy.ui.route;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeDismissAction implements Function0 {
    public final State state;
    public final Function1 onChange;
    public final CoroutineScope scope;
    public final Animatable offset;

    public SwipeDismissAction(State state, Function1 onChange, CoroutineScope scope, Animatable offset) {
        this.state = state;
        this.onChange = onChange;
        this.scope = scope;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        Animatable offset;
        // Unlike kind 1 of StopSwipeCardAction, the offset reset here runs even when state already
        // reads false, and no dismiss callback exists.
        if (((Boolean) this.state.getValue()).booleanValue()) {
            this.onChange.invoke(Boolean.FALSE);
        }
        offset = this.offset;
        BuildersKt.c(this.scope, null, new RouteDetailScreenKt$RouteStopSwipeCard$snapTo$1(offset, 0.0f, null), 3);
        return Unit.INSTANCE;
    }
}
