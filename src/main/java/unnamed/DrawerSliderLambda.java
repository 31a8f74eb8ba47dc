/*
 * Provides three callbacks, chosen by mode. Modes 0 and 1 set graphics-layer properties for a
 * drawer from its predictive back state: each calls NavigationDrawerKt.b and c, then picks a
 * transform origin from the boolean flag. Any other mode writes slider semantics: a property when
 * the slider is not enabled, the current value as text, and an accessibility action backed by
 * SliderCallbacks. The state field holds either a DrawerPredictiveBackState or a SliderState, and
 * the mode decides which cast invoke makes.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.reflect.KProperty;

public final class DrawerSliderLambda implements Function1 {
    /**
     * The slider constructor fixes this to 2, which reaches the default branch. The drawer
     * constructor stores any value, so drawer state needs mode 0 or 1 to be cast correctly.
     */
    public final int mode;
    public final Object state;
    /**
     * With the slider constructor this field holds the enabled flag; in the default branch, false
     * causes SemanticsProperties.j to be set.
     */
    public final boolean isOpening;

    public DrawerSliderLambda(boolean enabled, SliderState sliderState) {
        this.mode = 2;
        this.isOpening = enabled;
        this.state = sliderState;
    }

    public DrawerSliderLambda(DrawerPredictiveBackState drawerPredictiveBackState, boolean isOpening, int i) {
        this.mode = i;
        this.state = drawerPredictiveBackState;
        this.isOpening = isOpening;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        boolean isOpening = this.isOpening;
        Object target = this.state;
        switch (this.mode) {
            case 0:
                DrawerPredictiveBackState drawerPredictiveBackState = (DrawerPredictiveBackState) target;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                NavigationDrawerKt.b(graphicsLayerScope, drawerPredictiveBackState);
                NavigationDrawerKt.c(graphicsLayerScope, drawerPredictiveBackState);
                graphicsLayerScope.x1(1.0f);
                float originX = 0.0f;
                // In mode 0 the origin is (0, 0) when opening and (1, 0) otherwise, so the side
                // the drawer scales from follows the flag.
                if (!isOpening) {
                    originX = 1.0f;
                }
                graphicsLayerScope.I1(TransformOriginKt.a(originX, 0.0f));
                return unit;
            case 1:
                DrawerPredictiveBackState drawerPredictiveBackState2 = (DrawerPredictiveBackState) target;
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                NavigationDrawerKt.b(graphicsLayerScope2, drawerPredictiveBackState2);
                graphicsLayerScope2.x1(1.0f);
                NavigationDrawerKt.c(graphicsLayerScope2, drawerPredictiveBackState2);
                graphicsLayerScope2.p0(1.0f);
                float pivotX = 1.0f;
                // Mode 1 reverses the horizontal choice and sets vertical 0.5: opening gives pivot
                // (1, 0.5) and closing gives (0, 0.5).
                if (!isOpening) {
                    pivotX = 0.0f;
                }
                graphicsLayerScope2.I1(TransformOriginKt.a(pivotX, 0.5f));
                return unit;
            default:
                // Slider semantics: disabled flag, value text rounded to two decimals, progress action
                SliderState sliderState = (SliderState) target;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                float sliderMetric = SliderKt.a;
                if (!isOpening) {
                    KProperty[] kPropertyArr2 = SemanticsPropertiesKt.a;
                    semanticsPropertyReceiver.set(SemanticsProperties.j, unit);
                }
                float value = ((SnapshotMutableFloatStateImpl) sliderState.d).c();
                float scale = (float) 100;
                // The value is multiplied by 100, passed to MathKt.b, and the result is divided by
                // 100.0f before being turned into text.
                String stateText = String.valueOf(MathKt.b(value * scale) / 100.0f);
                KProperty[] kPropertyArr3 = SemanticsPropertiesKt.a;
                KProperty kProperty = kPropertyArr3[0];
                SemanticsProperties.b.getClass();
                semanticsPropertyReceiver.set(SemanticsProperties.b, stateText);
                // The action has a null label, and its callback is SliderCallbacks built from this
                // slider state with mode 0.
                semanticsPropertyReceiver.set(SemanticsActions.i, new AccessibilityAction((String) null, new SliderCallbacks(sliderState, 0)));
                return unit;
        }
    }
}
