/*
 * Placement block that puts a measured Placeable at the origin of the given scope, with a
 * PullToRefreshIndicatorLayer built from the stored translation, elevation and shape.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacement implements Function1 {

    public final Placeable placeable;

    public final float translationY;

    public final float elevation;

    public final Shape shape;

    public PullToRefreshPlacement(Placeable placeable, float translationY, float elevation, Shape shape) {
        this.placeable = placeable;
        this.translationY = translationY;
        this.elevation = elevation;
        this.shape = shape;
    }

    public final Object invoke(Object scope) {
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        // A new layer object is made on each placement pass from values fixed at construction, so
        // changing them takes a new PullToRefreshPlacement.
        PullToRefreshIndicatorLayer pullToRefreshIndicatorLayer = new PullToRefreshIndicatorLayer(this.translationY, this.elevation, this.shape);
        // Offsets 0, 0 place the child at the top-left; the argument must be a
        // Placeable.PlacementScope or the cast throws.
        Placeable.PlacementScope.p((Placeable.PlacementScope) scope, this.placeable, 0, 0, pullToRefreshIndicatorLayer, 4);
        return Unit.INSTANCE;
    }
}
