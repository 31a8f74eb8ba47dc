/*
 * Holds every argument of one LazyListKt.a call so the call can be run again with a new Composer,
 * as a two-argument Kotlin function. invoke forwards the stored values unchanged, except that the
 * first change mask gets its lowest bit set and both masks pass through RecomposeScopeImplKt.a;
 * the default mask goes through as stored.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListContent implements Function2 {
    public final Modifier modifier;
    public final LazyListState listState;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Alignment.Horizontal horizontalAlignment;
    public final Arrangement.Vertical verticalArrangement;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final int changed;
    public final Alignment.Vertical verticalAlignment;
    public final Arrangement.Horizontal horizontalArrangement;
    public final OverscrollEffect overscrollEffect;
    public final int defaultFlags;
    public final int changed1;
    public final Function1 content;

    /**
     * Parameter order differs from the field declaration order; invoke passes values in this
     * constructor order, which must stay in step with LazyListKt.a's parameters, with
     * flingBehavior fifth and horizontalAlignment eighth.
     */
    public LazyListContent(Modifier modifier, LazyListState listState, PaddingValues contentPadding, boolean reverseLayout, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Alignment.Horizontal horizontalAlignment, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement, Function1 content, int $changed, int $changed1, int $default) {
        this.modifier = modifier;
        this.listState = listState;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = $changed;
        this.changed1 = $changed1;
        this.defaultFlags = $default;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Setting bit 0 turns a stored mask of 6 into 7, while a mask that is already odd stays
        // the same.
        int $changed = this.changed | 1;
        int $changed1 = this.changed1;
        // The Composer argument is cast, so any other type throws ClassCastException; only changed
        // gets the extra bit, changed1 is passed on as stored.
        LazyListKt.a(this.modifier, this.listState, this.contentPadding, this.reverseLayout, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.horizontalAlignment, this.verticalArrangement, this.verticalAlignment, this.horizontalArrangement, this.content, (Composer)composer, RecomposeScopeImplKt.a($changed), RecomposeScopeImplKt.a($changed1), this.defaultFlags);
        return Unit.a;
    }
}
