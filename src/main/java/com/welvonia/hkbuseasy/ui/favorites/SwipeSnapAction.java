/*
 * Zero-argument action run when a swipe ends. It decides whether a card snaps open to -maxOffset
 * or closed to 0 and reports the outcome through onSwiped. Variant 0 serves the alight screen card
 * and every other variant the favourites screen card. Both compare the value read from offsetX
 * against 70% of -maxOffset before handing a snap job to BuildersKt in scope.
 */
package com.welvonia.hkbuseasy.ui.favorites;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeSnapAction implements Function0 {
    public final int variant;
    public final Animatable offsetX;
    public final float maxOffset;
    public final Function1 onSwiped;
    public final CoroutineScope scope;

    public SwipeSnapAction(Animatable offsetX, float maxOffset, Function1 onSwiped, CoroutineScope scope,
            int variant) {
        this.variant = variant;
        this.offsetX = offsetX;
        this.maxOffset = maxOffset;
        this.onSwiped = onSwiped;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.a;
        float closed = 0.0F;
        boolean pastThreshold = false;
        CoroutineScope scope = this.scope;
        Function1 onSwiped = this.onSwiped;
        float maxOffset = this.maxOffset;
        Animatable offsetX = this.offsetX;
        // Snap open when dragged past 70% of the maximum offset, otherwise snap closed
        switch (variant) {
            case 0:
                {
                    float offset = ((Number) offsetX.d()).floatValue();
                    // With maxOffset 100 the threshold is -70. An offset of -80 targets -100,
                    // while -70 itself or -50 targets 0, because the comparison is strict.
                    float target = -maxOffset;
                    if (!(offset < 0.7F * target)) {
                        target = 0.0F;
                    }
                    int defaultIndex = AlightScreenKt.defaultIndex;
                    BuildersKt.c(scope, null, new AlightScreenKt$AlightGroupCard$snapTo$1(offsetX, target, null), 3);
                    // Always calls onSwiped: true when the target is the open position, false when
                    // it is 0.
                    onSwiped.invoke(!(target == 0.0F ? true : pastThreshold));
                    return unit;
                }
            default:
                {
                    float offset = ((Number) offsetX.d()).floatValue();
                    float open = -maxOffset;
                    // Same strict 70% test as variant 0, so -80 against a maxOffset of 100 opens
                    // and -70 closes.
                    if (offset < 0.7F * open) {
                        pastThreshold = true;
                    }
                    float target = pastThreshold ? open : closed;
                    int defaultIndex = FavoritesScreenKt.defaultIndex;
                    BuildersKt.c(scope, null, new FavoritesScreenKt$FavoriteGroupCard$snapTo$1(offsetX, target, null),
                            3);
                    // A close reports false only if offsetX still reads below -10. Closing from
                    // -50 therefore reports false, but closing from -5 calls nothing.
                    if (pastThreshold) {
                        onSwiped.invoke(Boolean.TRUE);
                    } else if (((Number) offsetX.d()).floatValue() < -10.0F) {
                        onSwiped.invoke(Boolean.FALSE);
                    }
                    return unit;
                }
        }
    }
}
