/*
 * Placement callback: given a Placeable.PlacementScope, it passes the optional head at (0, 0),
 * then each list item at a point on a circle, then the optional center to PlacementScope.j, and
 * returns Unit.a. Item and center positions start from half of Constraints.i and Constraints.h of
 * the stored constraints, less half of the placeable's own a and b.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class CircularPlacementBlock implements Function1 {
    /**
     * Radians between neighbouring items, since it is multiplied by the index and fed to cos and
     * sin.
     */
    public final float angleStep;
    public final Placeable centerPlaceable;
    public final long constraints;
    public final Placeable headPlaceable;
    public final ArrayList items;
    public final float radius;

    public CircularPlacementBlock(Placeable headPlaceable, ArrayList items, Placeable centerPlaceable, long constraints, float radius, float angleStep) {
        this.headPlaceable = headPlaceable;
        this.items = items;
        this.centerPlaceable = centerPlaceable;
        this.constraints = constraints;
        this.radius = radius;
        this.angleStep = angleStep;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
        Placeable placeable = this.headPlaceable;
        if (placeable != null) {
            Placeable.PlacementScope.j(scope, placeable, 0, 0);
        }
        ArrayList items = this.items;
        int size = items.size();
        long constraints = this.constraints;
        // Items go on a circle around the center, the first one at the top.
        for (int index = 0; index < size; index++) {
            Placeable item = (Placeable) items.get(index);
            // Centering point: a Constraints.i of 400 and an a of 40 give 200 - 20 = 180. Integer
            // division truncates, so 401 also gives 200.
            int cx = Constraints.i(constraints) / 2 - item.a / 2;
            int cy = Constraints.h(constraints) / 2 - item.b / 2;
            double radius = this.radius;
            // Index 0 gives -π/2, so cos is 0 and sin is -1, an offset of (0, -radius). With
            // angleStep π/2, index 1 gives angle 0 and an offset of (radius, 0).
            double angle = this.angleStep * index - 1.5707963267948966;
            double xOffset = Math.cos(angle) * radius;
            double y = Math.sin(angle) * radius + cy;
            Placeable.PlacementScope.j(scope, item, MathKt.a(xOffset + cx), MathKt.a(y));
        }
        Placeable center = this.centerPlaceable;
        if (center != null) {
            Placeable.PlacementScope.j(scope, center, Constraints.i(constraints) / 2 - center.a / 2, Constraints.h(constraints) / 2 - center.b / 2);
        }
        return Unit.a;
    }
}
