/*
 * Forwards a call to FavoritesScreenKt.ScrollBlockIndicator with the modifier, scroll limit and
 * three block sizes captured at construction, using the composer from invoke's first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoritesScreenLambda implements Function2 {
    public final long $maxScroll;
    public final Modifier $modifier;
    public final float $maxVisibleHalfBlocks;
    public final float $maxVisibleBlocks;
    public final float $singleBlockW;

    public FavoritesScreenLambda(Modifier modifier, long maxScroll, float singleBlockW, float maxVisibleHalfBlocks, float maxVisibleBlocks, int changed) {
        this.$modifier = modifier;
        this.$maxScroll = maxScroll;
        this.$singleBlockW = singleBlockW;
        this.$maxVisibleHalfBlocks = maxVisibleHalfBlocks;
        this.$maxVisibleBlocks = maxVisibleBlocks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The change value passed on is RecomposeScopeImplKt.a(7), the same fixed input for every
        // call.
        FavoritesScreenKt.ScrollBlockIndicator(this.$modifier, this.$maxScroll, this.$singleBlockW, this.$maxVisibleHalfBlocks, this.$maxVisibleBlocks, composer, RecomposeScopeImplKt.a(7));
        return Unit.INSTANCE;
    }
}
