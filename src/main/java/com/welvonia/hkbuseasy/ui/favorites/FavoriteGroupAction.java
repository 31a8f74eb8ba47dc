/*
 * One Function0 class serves three tap actions on swipeable group cards, chosen by kind. Kinds 0
 * and 1 come from the six-argument constructor. They set swiped to false and hand the alight-card
 * or favourites-card confirmDelete object, built from the Function0 callback and both animatables,
 * to BuildersKt.c. The five-argument constructor fixes kind at 2. In that case, if the number from
 * offsetAnim.d() is below -10, it hands a snapTo object targeting 0 to BuildersKt.c and clears
 * swiped. Otherwise it calls the Function1 callback with the FavoriteEntity.
 */
package com.welvonia.hkbuseasy.ui.favorites;

import androidx.compose.animation.core.Animatable;

import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class FavoriteGroupAction implements Function0 {
    public final int kind;
    public final Animatable offsetAnim;
    public final Function1 setSwiped;
    /**
     * Typed as the shared Function supertype because kinds 0 and 1 store a Function0 and kind 2
     * stores a Function1. invoke casts it according to kind.
     */
    public final Function callback;
    /**
     * Holds the second Animatable for kinds 0 and 1 and the FavoriteEntity for kind 2, and is cast
     * the same way in invoke.
     */
    public final Object target;
    public final CoroutineScope scope;

    public FavoriteGroupAction(Animatable animatable, Function1 function1, Function1 function12, FavoriteEntity favoriteEntity, CoroutineScope coroutineScope) {
        this.kind = 2;
        this.offsetAnim = animatable;
        this.setSwiped = function1;
        this.callback = function12;
        this.target = favoriteEntity;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        Object obj = this.target;
        Function callback = this.callback;
        Function1 setSwiped = this.setSwiped;
        Animatable animatable = this.offsetAnim;
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) callback;
                Animatable animatable2 = (Animatable) obj;
                setSwiped.invoke(Boolean.FALSE);
                BuildersKt.c(coroutineScope, null, new AlightScreenKt$AlightGroupCard$confirmDelete$1(function0, animatable, animatable2, null), 3);
                return unit;
            case 1:
                Function0 function02 = (Function0) callback;
                Animatable animatable3 = (Animatable) obj;
                setSwiped.invoke(Boolean.FALSE);
                BuildersKt.c(coroutineScope, null, new FavoritesScreenKt$FavoriteGroupCard$confirmDelete$1(function02, animatable, animatable3, null), 3);
                return unit;
            // Every kind other than 0 or 1 lands here. Example: a value of -40 snaps back and
            // clears swiped without calling the callback, while -5 or 0 calls the callback with
            // the entity.
            default:
                Function1 function13 = (Function1) callback;
                FavoriteEntity favoriteEntity = (FavoriteEntity) obj;
                if (((Number) animatable.d()).floatValue() < -10.0f) {
                    BuildersKt.c(coroutineScope, null, new FavoritesScreenKt$FavoriteGroupCard$snapTo$1(animatable, 0.0f, null), 3);
                    setSwiped.invoke(Boolean.FALSE);
                } else {
                    function13.invoke(favoriteEntity);
                }
                return unit;
        }
    }

    /**
     * Any i other than 0 or 1 falls into the default branch. That branch casts callback to
     * Function1 and target to FavoriteEntity, so with these Function0 and Animatable arguments
     * only 0 and 1 avoid a cast failure.
     */
    public FavoriteGroupAction(Function1 function1, CoroutineScope coroutineScope, Function0 function0, Animatable animatable, Animatable animatable2, int i) {
        this.kind = i;
        this.setSwiped = function1;
        this.scope = coroutineScope;
        this.callback = function0;
        this.offsetAnim = animatable;
        this.target = animatable2;
    }
}
