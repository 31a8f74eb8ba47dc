/*
 * Supplies a layout measure step that shows a child vertically by an animated fraction. The child
 * is measured with the incoming constraints, and the reported height is its full height scaled by
 * the animatable's current value, while the width is the child's own. The two kinds differ only in
 * the code they hand to PlacementAction.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public final class MeasureLambda implements Function3 {
    public final int kind;
    /**
     * Its current value is read as a float fraction of the child's height on every measure.
     */
    public final Animatable animatable;

    public MeasureLambda(Animatable animatable, int i) {
        this.kind = i;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Animatable animatable = this.animatable;
        MeasureScope measureScope = (MeasureScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraints = (Constraints) obj3;
        switch (i) {
            case 0:
                {
                    int defaultIndex = AlightScreenKt.DefaultIndex;
                    measureScope.getClass();
                    measurable.getClass();
                    Placeable placeable = measurable.w(constraints.a);
                    float fullHeight = placeable.b;
                    // Scales and truncates toward zero: a child 200 pixels tall at fraction 0.375
                    // reports 75, and at 0 reports 0, while the placeable keeps its full measured
                    // height.
                    int height = (int) (((Number) animatable.d()).floatValue() * fullHeight);
                    int width = placeable.a;
                    PlacementAction placementAction = new PlacementAction(placeable, 0);
                    // Reports the child's own width and the scaled height, and leaves positioning
                    // the child to PlacementAction.
                    return measureScope.e0(width, height, MapsKt.b(), placementAction);
                }
            default:
                {
                    int defaultTab = FavoritesScreenKt.DefaultTab;
                    measureScope.getClass();
                    measurable.getClass();
                    Placeable placeable = measurable.w(constraints.a);
                    float fullHeight = placeable.b;
                    int height = (int) (((Number) animatable.d()).floatValue() * fullHeight);
                    int width = placeable.a;
                    // Same as kind 0 except for the code 5 handed to PlacementAction.
                    PlacementAction placementAction = new PlacementAction(placeable, 5);
                    return measureScope.e0(width, height, MapsKt.b(), placementAction);
                }
        }
    }
}
