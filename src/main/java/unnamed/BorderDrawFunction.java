/*
 * Renders a border into a DrawScope by one of two routes, chosen by comparing twice the provider's
 * fraction with the stroke width. The direct route hands the outline and brush straight to
 * DrawScope.d2. The layer route first sets up a GraphicsLayer from layerProvider and offsets the
 * scope by the rect's top-left. It then lets a DrawAnimationFunction, built from the rect,
 * outline, brush, fraction and path, do the work inside B0 before calling GraphicsLayerKt.a.
 */
package unnamed;

import androidx.compose.foundation.border.BorderLogic;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;
import androidx.compose.ui.graphics.layer.GraphicsLayerV29;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BorderDrawFunction implements Function1 {
    public final BorderLogic borderLogic;
    public final Brush brush;
    public final Function0 layerProvider;
    public final Outline.Generic outline;
    public final Path path;
    public final Rect rect;
    public final float strokeWidth;
    public final long topLeft;

    public BorderDrawFunction(BorderLogic borderLogic, float strokeWidth, Outline.Generic outline, Brush brush, Function0 layerProvider, Rect rect, long topLeft, Path path) {
        this.borderLogic = borderLogic;
        this.strokeWidth = strokeWidth;
        this.outline = outline;
        this.brush = brush;
        this.layerProvider = layerProvider;
        this.rect = rect;
        this.topLeft = topLeft;
        this.path = path;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        long topLeft = this.topLeft;
        Path path = this.path;
        DrawScope drawScope = (DrawScope) input;
        BorderLogic borderLogic = this.borderLogic;
        ProgressFractionProvider progressFractionProvider = borderLogic.b;
        // getClass() makes a null provider fail here with a NullPointerException, before anything
        // is drawn.
        progressFractionProvider.getClass();
        float fraction = Float.valueOf(progressFractionProvider.fraction).floatValue();
        // Negative fractions are clamped to 0. With a non-negative strokeWidth, a fraction that is
        // not positive therefore always takes the layer route.
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        float doubledFraction = 2.0f * fraction;
        float strokeWidth = this.strokeWidth;
        Outline.Generic generic = this.outline;
        Brush brush = this.brush;
        // Example: strokeWidth 4 with fraction 3 gives 6 > 4, so the direct route is taken, while
        // fraction 1.5 gives 3 and takes the layer route. The comparison is strict, so fraction 2
        // also takes the layer route.
        if (doubledFraction > strokeWidth) {
            DrawScope.d2(drawScope, generic.a, brush, 0.0f, null, null, 0, 60);
        } else {
            Function0 layerProvider = this.layerProvider;
            GraphicsLayer graphicsLayer = (GraphicsLayer) layerProvider.invoke();
            GraphicsLayerV29 graphicsLayerV29 = graphicsLayer.a;
            // G is written, and f() called, only when G is not already 1, so repeated frames skip
            // f().
            if (graphicsLayerV29.G != 1) {
                graphicsLayerV29.G = 1;
                graphicsLayerV29.f();
            }
            Rect rect = this.rect;
            float left = rect.a;
            float top = rect.b;
            drawScope.t1().a.f(left, top);
            try {
                drawScope.B0(topLeft, graphicsLayer, new DrawAnimationFunction(rect, generic, brush, fraction, path));
                GraphicsLayerKt.a(drawScope, graphicsLayer);
            } finally {
                // Repeats the call with negated coordinates whether or not B0 or GraphicsLayerKt.a
                // throws. The offset passed before the try therefore does not carry into later
                // drawing.
                drawScope.t1().a.f(-left, -top);
            }
        }
        return unit;
    }
}
