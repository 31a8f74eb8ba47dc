/*
 * Reads two Compose States for a radio button, by mode: mode 0 sends the first state's float to
 * the layer scope's x1 and p0 and the second's to c0. Any other mode calls Z0 with a Stroke in the
 * first state's color, then again with Fill.a when the second state's Dp is positive.
 */
package unnamed;

import androidx.compose.material3.tokens.RadioButtonTokens;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RadioButtonDrawer implements Function1 {
    public final int mode;
    public final State first;
    public final State second;

    public RadioButtonDrawer(State state, State state2, int mode) {
        this.mode = mode;
        this.first = state;
        this.second = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                graphicsLayerScope.x1(((Number) this.first.getValue()).floatValue());
                graphicsLayerScope.p0(((Number) this.first.getValue()).floatValue());
                graphicsLayerScope.c0(((Number) this.second.getValue()).floatValue());
                break;
            default:
                DrawScope drawScope = (DrawScope) obj;
                float strokeWidth = drawScope.o1(2.0F);
                long color = ((Color) this.first.getValue()).a;
                float radius = drawScope.o1(RadioButtonTokens.c / 2.0F);
                // Both radii subtract half the stroke width: if o1 gives 4 for the stroke and 20
                // for the token radius, the stroked call gets 18, and an inner Dp that o1 turns
                // into 12 gives 10.
                float halfStroke = strokeWidth / 2.0F;
                DrawScope.Z0(drawScope, color, radius - halfStroke, 0L, new Stroke(strokeWidth, 0.0F, 0, 0, null, 30), 108);
                // Inner dot only when its animated radius is positive
                if (Dp.a(((Dp) this.second.getValue()).a, 0.0F) > 0) {
                    DrawScope.Z0(drawScope, ((Color) this.first.getValue()).a, drawScope.o1(((Dp) this.second.getValue()).a) - halfStroke, 0L, Fill.a, 108);
                }
                break;
        }
        return Unit.a;
    }
}
