/*
 * Click handler for a stop info card. It runs the supplied onClick first, then hands a
 * SharedComponentsKt$StopInfoCard$8$1$1$4$1$1 built around the offset animatable to BuildersKt.c
 * on the captured scope, so onClick has already returned by then.
 */
package com.welvonia.hkbuseasy.ui.components;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class StopInfoCardAction implements Function0 {
    public final Function0 $onClick;
    public final CoroutineScope $scope;
    public final Animatable $offsetAnim;

    public StopInfoCardAction(Function0 function0, CoroutineScope coroutineScope, Animatable animatable) {
        this.$onClick = function0;
        this.$scope = coroutineScope;
        this.$offsetAnim = animatable;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke();
        BuildersKt.c(this.$scope, null, new SharedComponentsKt$StopInfoCard$8$1$1$4$1$1(this.$offsetAnim, null), 3);
        return Unit.INSTANCE;
    }
}
