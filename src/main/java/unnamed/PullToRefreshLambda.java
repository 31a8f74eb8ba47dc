/*
 * Forwards a captured modifier, two long color values and a distance fraction to the captured
 * PullToRefreshDefaults instance's a method each time it is invoked with a Composer.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshLambda implements Function2 {
    public final PullToRefreshDefaults $$this$PullToRefreshBox;
    public final Modifier $modifier;
    public final long $containerColor;
    public final long $contentColor;
    public final float $distanceFraction;

    public PullToRefreshLambda(PullToRefreshDefaults pullToRefreshDefaults, Modifier modifier, long j, long j2, float f, int i) {
        this.$$this$PullToRefreshBox = pullToRefreshDefaults;
        this.$modifier = modifier;
        this.$containerColor = j;
        this.$contentColor = j2;
        this.$distanceFraction = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.a;
        // The incoming Integer is only null-checked; the value passed on comes from a fixed
        // constant, so it is the same on every call.
        int changed = RecomposeScopeImplKt.a(1572865);
        this.$$this$PullToRefreshBox.a(this.$modifier, this.$containerColor, this.$contentColor, this.$distanceFraction, composer, changed);
        return Unit.a;
    }
}
