/*
 * Tap handler for a swipeable favourite row. When the number from the offset animatable is below
 * -10, it clears the swiped flag and hands an AlightScreenKt$AlightGroupCard$snapTo$1 targeting 0
 * to BuildersKt.c. Otherwise it forwards the entity to onSwipe, unless the row is locked.
 */
package com.welvonia.hkbuseasy.ui.favorites;

import androidx.compose.animation.core.Animatable;

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class FavoriteSwipeSnapAction implements Function0 {
    public final Animatable $offsetAnim;
    public final Function1<? super Boolean, Unit> $setSwiped;
    public final boolean $isLocked;
    public final Function1<? super FavoriteEntity, Unit> $onSwipe;
    public final FavoriteEntity $entity;
    public final CoroutineScope $scope;

    public FavoriteSwipeSnapAction(Animatable animatable, Function1<? super Boolean, Unit> function1, boolean z, Function1<? super FavoriteEntity, Unit> function12, FavoriteEntity favoriteEntity, CoroutineScope coroutineScope) {
        this.$offsetAnim = animatable;
        this.$setSwiped = function1;
        this.$isLocked = z;
        this.$onSwipe = function12;
        this.$entity = favoriteEntity;
        this.$scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // Example: -30 snaps back and never reaches onSwipe, even when the row is unlocked.
        // Exactly -10 is not below the threshold, so it goes to the else branch. Here the flag is
        // cleared before the snap is handed off, the reverse of FavoriteGroupAction's kind-2
        // order.
        if (((Number) this.$offsetAnim.d()).floatValue() < -10.0f) {
            this.$setSwiped.invoke(Boolean.FALSE);
            BuildersKt.c(this.$scope, null, new AlightScreenKt$AlightGroupCard$snapTo$1(this.$offsetAnim, 0.0f, null), 3);
        } else if (!this.$isLocked) {
            this.$onSwipe.invoke(this.$entity);
        }
        return Unit.INSTANCE;
    }
}
