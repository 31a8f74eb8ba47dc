/*
 * Reads a Compose State and, by the mode fixed at construction, applies its value to a DrawScope,
 * a GraphicsLayerScope or a Density. Mode 0 expects a Color, mode 2 a Dp, and modes 1, 3, 4 and
 * every other value a Number; a state holding another type fails the cast with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedStateLambda implements Function1 {
    public final int mode;
    public final State first;

    public AnimatedStateLambda(State state, int mode) {
        this.mode = mode;
        this.first = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                long color = ((Color) this.first.getValue()).a;
                if (!ULong.a(color, Color.g)) {
                    DrawScope.z(drawScope, color, 0L, 0L, 0.0F, null, null, 126);
                }
                break;
            case 1:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                // Width is packed in the high 32 bits of the size
                float scaledWidth = Float.intBitsToFloat((int) (graphicsLayerScope.f() >> 32)) / 0.45F;
                // Maps the state value v to (1.45v − 0.45) × scaledWidth: with 90 decoded from the
                // high bits, scaledWidth is 200, so v = 0 gives −90, v = 0.5 gives 55 and v = 1
                // gives 200.
                graphicsLayerScope.K1((((Number) this.first.getValue()).floatValue() * 1.45F - 0.45F) * scaledWidth);
                break;
            case 2:
                // The int from G1 lands in the high 32 bits and the low 32 bits stay zero, so 12
                // becomes 51539607552.
                long packed = (long) ((Density) obj).G1(((Dp) this.first.getValue()).a) << 32;
                return new IntOffset(packed);
            // Modes 3, 4 and every unlisted mode make the same call with the state's float.
            case 3:
                ((GraphicsLayerScope) obj).e(((Number) this.first.getValue()).floatValue());
                break;
            case 4:
                ((GraphicsLayerScope) obj).e(((Number) this.first.getValue()).floatValue());
                break;
            default:
                ((GraphicsLayerScope) obj).e(((Number) this.first.getValue()).floatValue());
                break;
        }
        return Unit.a;
    }
}
