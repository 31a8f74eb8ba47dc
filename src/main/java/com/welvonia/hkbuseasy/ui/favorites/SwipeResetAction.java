/*
 * Zero-argument action that closes a swiped card on either the alight screen or the favourites
 * screen. The constructor used picks the variant: arguments in the order offsetX, onDismiss, scope
 * give variant 1, and the order onDismiss, scope, offsetX give variant 0. Both variants end by
 * handing a snap-to-zero job for offsetX to BuildersKt in scope.
 */
package com.welvonia.hkbuseasy.ui.favorites;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SwipeResetAction implements Function0 {
    public final int variant;
    public final Animatable offsetX;
    public final Function1 onDismiss;
    public final CoroutineScope scope;

    public SwipeResetAction(Animatable offsetX, Function1 onDismiss, CoroutineScope scope) {
        variant = 1;
        this.offsetX = offsetX;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.a;
        CoroutineScope scope = this.scope;
        Function1 onDismiss = this.onDismiss;
        Animatable offsetX = this.offsetX;
        // Variant 0 always reports false to onDismiss. Variant 1 reports false only when the value
        // read from offsetX is below -10, so a card at -4 snaps back without any callback.
        switch (variant) {
            case 0:
                {
                    onDismiss.invoke(Boolean.FALSE);
                    int defaultIndex = AlightScreenKt.defaultIndex;
                    BuildersKt.c(scope, null, new AlightScreenKt$AlightGroupCard$snapTo$1(offsetX, 0.0F, null), 3);
                    return unit;
                }
            default:
                {
                    if (((Number) offsetX.d()).floatValue() < -10.0F) {
                        onDismiss.invoke(Boolean.FALSE);
                    }
                    int defaultIndex = FavoritesScreenKt.defaultIndex;
                    BuildersKt.c(scope, null, new FavoritesScreenKt$FavoriteGroupCard$snapTo$1(offsetX, 0.0F, null),
                            3);
                    return unit;
                }
        }
    }

    public SwipeResetAction(Function1 onDismiss, CoroutineScope scope, Animatable offsetX) {
        variant = 0;
        this.onDismiss = onDismiss;
        this.scope = scope;
        this.offsetX = offsetX;
    }
}
