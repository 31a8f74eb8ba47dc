/*
 * Stores the arguments of a pull-to-refresh indicator call. When invoked with a Composer and an
 * Integer, it passes those stored values and the Composer to defaults.b and returns Unit.a. The
 * Integer is only null-checked through getClass, and its value is not used.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PullToRefreshContent implements Function2 {
    public final PullToRefreshDefaults defaults;
    public final Modifier modifier;
    public final float threshold;
    public final Shape shape;
    public final long color;
    public final float indicatorOffset;
    public final ComposableLambdaImpl content;
    public final int changed;

    /**
     * Arguments are kept in the order defaults.b takes them, and the Composer is inserted before
     * the mask at call time.
     */
    public PullToRefreshContent(PullToRefreshDefaults pullToRefreshDefaults, Modifier modifier, float f, Shape shape, long j, float f2, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.defaults = pullToRefreshDefaults;
        this.modifier = modifier;
        this.threshold = f;
        this.shape = shape;
        this.color = j;
        this.indicatorOffset = f2;
        this.content = composableLambdaImpl;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.a;
        // The stored mask gets its lowest bit set before RecomposeScopeImplKt.a sees it, so 4
        // becomes 5 while 5 stays 5.
        this.defaults.b(this.modifier, this.threshold, this.shape, this.color, this.indicatorOffset, this.content, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
    }
}
