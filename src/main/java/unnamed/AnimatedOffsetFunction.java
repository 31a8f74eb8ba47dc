/*
 * Maps an Animatable's current reading to layout offsets or graphics-layer settings, chosen by the
 * kind fixed at construction. Kinds 0, 1 and 4 pack the truncated float from animatable.d() into
 * the x half of an IntOffset. Kind 2 and any kind above 4 pass that float to both x1 and p0 of a
 * GraphicsLayerScope. Kind 3 gives p0 a ratio of two ModalBottomSheetKt values. The input must
 * match the cast for its kind, or a ClassCastException is thrown.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedOffsetFunction implements Function1 {
    public final int kind;
    public final Animatable animatable;

    public AnimatedOffsetFunction(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Animatable animatable = this.animatable;
        // Kinds above 4 land in default, which behaves like case 2.
        switch (kind) {
            case 0:
                Density density = (Density) input;
                int defaultIndex = AlightScreenKt.DefaultIndex;
                // x is the truncated animated value, y stays 0
                long packedOffset = (long) (int) ((Number) animatable.d()).floatValue() << 32;
                return new IntOffset(packedOffset);
            case 1:
                Density density2 = (Density) input;
                int defaultTab = FavoritesScreenKt.DefaultTab;
                // Example: a reading of 12.7f truncates to 12, giving 12L << 32 = 51539607552. A
                // reading of -3.9f truncates to -3, and the shift still leaves the low 32 bits
                // zero, so y stays 0 for negative values too.
                long packedOffset2 = (long) (int) ((Number) animatable.d()).floatValue() << 32;
                return new IntOffset(packedOffset2);
            case 2:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) input;
                graphicsLayerScope.x1(((Number) animatable.d()).floatValue());
                graphicsLayerScope.p0(((Number) animatable.d()).floatValue());
                return unit;
            case 3:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) input;
                float animatedValue = ((Number) animatable.d()).floatValue();
                float numerator = ModalBottomSheetKt.d(graphicsLayerScope2, animatedValue);
                float denominator = ModalBottomSheetKt.e(graphicsLayerScope2, animatedValue);
                // Example: d returning 30 and e returning 60 gives 0.5. When e returns 0, p0
                // receives 1.0f instead of an infinite or NaN quotient.
                graphicsLayerScope2.p0(denominator == 0.0f ? 1.0f : numerator / denominator);
                graphicsLayerScope2.I1(ModalBottomSheetKt.a);
                return unit;
            case 4:
                // Kind 4 never reads its input, so any value, including null, is accepted.
                long packedOffset3 = (long) (int) ((Number) animatable.d()).floatValue() << 32;
                return new IntOffset(packedOffset3);
            default:
                GraphicsLayerScope graphicsLayerScope3 = (GraphicsLayerScope) input;
                graphicsLayerScope3.x1(((Number) animatable.d()).floatValue());
                graphicsLayerScope3.p0(((Number) animatable.d()).floatValue());
                return unit;
        }
    }
}
