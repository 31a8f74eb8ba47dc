/*
 * Handles each drag event on the stop card by building a RouteStopSwipeCard block from offset, the
 * drag amount and threshold, and handing it with scope to BuildersKt.c. It keeps no state between
 * events.
 */
package com.welvonia.hkbuseasy.ui.route;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeDragHandler implements Function2 {
    public final CoroutineScope scope;
    public final Animatable offset;
    public final float threshold;

    public SwipeDragHandler(CoroutineScope scope, Animatable offset, float threshold) {
        this.scope = scope;
        this.offset = offset;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object change, Object dragAmount) {
        ((PointerInputChange) change).getClass();
        // The change argument is only cast, which throws if it is not a PointerInputChange;
        // dragAmount must be a boxed Float, and threshold is passed on unchanged for the block to
        // use.
        BuildersKt.c(this.scope, null, new RouteDetailScreenKt$RouteStopSwipeCard$4$5$1$3$1(this.offset, ((Float) dragAmount).floatValue(), this.threshold, null), 3);
        return Unit.INSTANCE;
    }
}
