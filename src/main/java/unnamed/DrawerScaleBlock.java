/*
 * Computes a scale and a pivot for a GraphicsLayerScope from a drawer's current progress, as a
 * Function1 block. Each call reads progress afresh, so the values follow the latest progress
 * without rebuilding the block. Kind 0 divides one by a stretch factor, shrinking the layer. Any
 * other kind uses the stretch factor itself, enlarging it. The pivot's side follows isOpen in both
 * cases.
 */
package unnamed;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawerScaleBlock implements Function1 {
    public final int kind;
    public final FloatProducer progress;
    public final float maxOffset;
    public final boolean isOpen;

    @Override
    public final Object invoke(final Object value) {
        final int kind = this.kind;
        final Unit unit = Unit.a;
        apply: {
            switch (kind) {
                case 0: {
                    final GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) value;
                    final int drawerConstant = NavigationDrawerKt.a;
                    final float invoke = this.progress.invoke();
                    // Stretch is one plus progress as a fraction of maxOffset: progress 20 with
                    // maxOffset 40 gives 1.5.
                    final float stretch = invoke / this.maxOffset + 1.0f;
                    final float numerator = 1.0f;
                    float scale;
                    // Only positive progress changes the scale; zero or negative progress leaves
                    // it at exactly 1. With stretch 1.5 the scale here is 1 / 1.5, about 0.667.
                    if (invoke > 0.0f) {
                        scale = numerator / stretch;
                    }
                    else {
                        scale = 1.0f;
                    }
                    graphicsLayerScope.x1(scale);
                    float pivotX;
                    // The pivot's x is 0 when isOpen is true and 1 when it is false; its y in this
                    // branch is 0.
                    if (this.isOpen) {
                        pivotX = 0.0f;
                    }
                    else {
                        pivotX = 1.0f;
                    }
                    graphicsLayerScope.I1(TransformOriginKt.a(pivotX, 0.0f));
                    break apply;
                }
                default: {
                    final GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) value;
                    final int drawerConstant = NavigationDrawerKt.a;
                    final float invoke2 = this.progress.invoke();
                    final float stretch = invoke2 / this.maxOffset + 1.0f;
                    float scale;
                    if (invoke2 > 0.0f) {
                        // This kind uses the stretch directly, so the same progress 20 and
                        // maxOffset 40 give a scale of 1.5 instead of 0.667.
                        scale = stretch;
                    }
                    else {
                        scale = 1.0f;
                    }
                    graphicsLayerScope2.x1(scale);
                    float pivotX;
                    if (this.isOpen) {
                        pivotX = 0.0f;
                    }
                    else {
                        pivotX = 1.0f;
                    }
                    // Unlike kind 0, the pivot's y here is 0.5 rather than 0, while x still
                    // follows isOpen.
                    graphicsLayerScope2.I1(TransformOriginKt.a(pivotX, 0.5f));
                    break apply;
                }
            }
        }
        return unit;
    }

    public DrawerScaleBlock(final FloatProducer progress, final float maxOffset,
        final boolean isOpen, final int kind) {
        this.kind = kind;
        this.progress = progress;
        this.maxOffset = maxOffset;
        this.isOpen = isOpen;
    }
}
