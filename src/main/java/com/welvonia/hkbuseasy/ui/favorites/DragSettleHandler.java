/*
 * Forwards a horizontal drag amount to an offset job for either the alight screen card or the
 * favourites screen card. invoke ignores its first argument and reads the drag amount as a Float
 * from its second. It then builds a job from offsetX, that amount and maxOffset and hands it to
 * BuildersKt in the stored scope.
 */
package com.welvonia.hkbuseasy.ui.favorites;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DragSettleHandler implements Function2 {
    public final int variant;
    public final CoroutineScope scope;
    public final Animatable offsetX;
    public final float maxOffset;

    public DragSettleHandler(CoroutineScope scope, Animatable offsetX, float maxOffset, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.offsetX = offsetX;
        this.maxOffset = maxOffset;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.a;
        float maxOffset = this.maxOffset;
        Animatable offsetX = this.offsetX;
        CoroutineScope scope = this.scope;
        float dragAmount = (Float) o1;
        // Variant 0 selects the alight card job, and every other value selects the favourites card
        // job.
        switch (variant) {
            case 0:
                {
                    BuildersKt.c(scope, null,
                            new AlightScreenKt$AlightGroupCard$4$5$1$3$1(offsetX, dragAmount, maxOffset, null), 3);
                    return unit;
                }
            default:
                {
                    BuildersKt.c(scope, null,
                            new FavoritesScreenKt$FavoriteGroupCard$5$5$1$3$1(offsetX, dragAmount, maxOffset, null), 3);
                    return unit;
                }
        }
    }
}
