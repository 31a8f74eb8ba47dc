/*
 * Groups converters between Compose value types and animation vectors into one Function1, with the
 * mode chosen at construction selecting the branch. Modes 0 to 7 convert between AnimationVector
 * types and Offset, IntOffset, IntSize, Rect or Float. Mode 8 sets a semantics property, modes 9
 * to 11 read fields of a WindowInsetsHolder, and mode 12 returns the calculator it receives. The
 * DragAndDropTargetNode constructor fixes the mode at 13, which falls to the default branch.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.foundation.draganddrop.DragAndDropTargetNode;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.window.layout.WindowMetricsCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class VectorConverters implements Function1 {
    public final int mode;

    public VectorConverters(DragAndDropTargetNode node) {
        this.mode = 13;
    }

    public VectorConverters(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                AnimationVector2D offsetVector = (AnimationVector2D) obj;
                // The raw float bits of x go in the high 32 bits and those of y in the low 32.
                // Masking y stops its sign bit from filling the high half.
                return new Offset((((long) Float.floatToRawIntBits(offsetVector.a)) << 32) | (Float.floatToRawIntBits(offsetVector.b) & 4294967295L));
            case 1:
                IntOffset intOffset = (IntOffset) obj;
                long packedOffset = intOffset.a;
                // x is taken from the high 32 bits and y from the low 32, for example packed
                // 0x0000000300000004 gives (3, 4).
                return new AnimationVector2D((int) (packedOffset >> 32), (int) (4294967295L & packedOffset));
            case 2:
                AnimationVector2D animationVector2D = (AnimationVector2D) obj;
                // Both components are rounded to the nearest int before packing, for example (2.5,
                // -1.4) becomes (3, -1), and the mask keeps a negative y out of the high half.
                return new IntOffset((((long) Math.round(animationVector2D.a)) << 32) | (((long) Math.round(animationVector2D.b)) & 4294967295L));
            case 3:
                IntSize intSize = (IntSize) obj;
                long packedSize = intSize.a;
                return new AnimationVector2D((int) (packedSize >> 32), (int) (4294967295L & packedSize));
            case 4:
                AnimationVector2D animationVector2D2 = (AnimationVector2D) obj;
                int roundX = Math.round(animationVector2D2.a);
                // Sizes are clamped at 0 after rounding, so (-3.2, 7.6) becomes width 0 and height
                // 8.
                if (roundX < 0) {
                    roundX = 0;
                }
                int roundY = Math.round(animationVector2D2.b);
                if (roundY < 0) {
                    roundY = 0;
                }
                return new IntSize((((long) roundX) << 32) | (4294967295L & ((long) roundY)));
            case 5:
                Rect rect = (Rect) obj;
                // Rect fields a to d map in order to the four vector components, and mode 6 maps
                // them back the same way.
                return new AnimationVector4D(rect.a, rect.b, rect.c, rect.d);
            case 6:
                AnimationVector4D animationVector4D = (AnimationVector4D) obj;
                return new Rect(animationVector4D.a, animationVector4D.b, animationVector4D.c, animationVector4D.d);
            case 7:
                return Float.valueOf(((AnimationVector1D) obj).a);
            case 8:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
                semanticsPropertyReceiver.set(SemanticsProperties.y, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                return ((WindowInsetsHolder) obj).f;
            case 10:
                return ((WindowInsetsHolder) obj).c;
            case 11:
                return ((WindowInsetsHolder) obj).e;
            case 12:
                WindowMetricsCalculator calculator = (WindowMetricsCalculator) obj;
                WindowMetricsCalculator.Companion calculatorCompanion = WindowMetricsCalculator.Companion.a;
                // getClass here only checks for null, throwing NullPointerException when the
                // calculator is null; otherwise the same object is returned.
                calculator.getClass();
                return calculator;
            default:
                DragAndDropEvent event = (DragAndDropEvent) obj;
                throw null;
        }
    }
}
