/*
 * Adapts a stored Function0 into a one-argument Kotlin function for Compose and SQLite call sites,
 * with kind choosing how the argument is used. Some cases ignore the argument, some use it to
 * decide whether to run the callback, and some pass the callback's value into the argument or back
 * to the caller. The callback runs at most once per call, and the result is Unit unless the case
 * returns the callback's own value.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CallbackFunction1 implements Function1 {
    public final int kind;
    public final Function0 callback;

    public CallbackFunction1(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        // The casts below throw ClassCastException when input is not the type its case expects,
        // even in cases that otherwise ignore the argument.
        switch (kind) {
            case 0:
                ((GraphicsLayerScope) input).e(((Number) callback.invoke()).floatValue());
                return unit;
            case 1:
                PointerInputChange change = (PointerInputChange) input;
                callback.invoke();
                return unit;
            case 2:
                // Only a strictly positive value fires the callback; 0, negatives and NaN do not,
                // because NaN > 0 is false.
                if (((Float) input).floatValue() > 0.0f) {
                    callback.invoke();
                }
                return unit;
            case 3:
                Throwable cause = (Throwable) input;
                callback.invoke();
                return unit;
            case 4:
                Offset offset = (Offset) input;
                callback.invoke();
                return unit;
            case 5:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) input;
                Object progress = callback.invoke();
                // NaN progress is reported as 0
                Float current = (Float) (Float.isNaN(((Number) progress).floatValue()) ? null : progress);
                float value = current != null ? current.floatValue() : 0.0f;
                // The range is fixed at 0 to 1 with 0 steps, and the value is not clamped here, so
                // a progress of 1.5 is passed on as 1.5.
                SemanticsPropertiesKt.setProgressBarRangeInfo(semanticsPropertyReceiver, new ProgressBarRangeInfo(value, RangesKt.rangeTo(0.0f, 1.0f), 0));
                return unit;
            case 6:
                ((SQLiteConnection) input).getClass();
                return callback.invoke();
            case 7:
                // Same positive-only gate as kind 2.
                if (((Float) input).floatValue() > 0.0f) {
                    callback.invoke();
                }
                return unit;
            case 8:
                input.getClass();
                return callback.invoke();
            case 9:
                ((Float) input).floatValue();
                // The input is unboxed and discarded, and the callback's number is converted to a
                // Float, so an Integer 3 comes back as 3.0f.
                return Float.valueOf(((Number) callback.invoke()).floatValue());
            default:
                Density density = (Density) input;
                // The density is not used; the callback's value is returned cast to Offset.
                return (Offset) callback.invoke();
        }
    }
}
