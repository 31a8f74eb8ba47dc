/*
 * Provides a zero-argument callback that reads the number currently held in a MutableState and
 * passes it to a stored Function1. Kind 1 passes it as an int, all other kinds as a float.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public SliderCallback(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.a;
        State state = this.state;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                // The state is read at call time, so the callback gets whatever value the state
                // holds when invoked, not the value at construction.
                callback.invoke(((Number) state.getValue()).floatValue());
                return unit;
            case 1:
                Set companyCodes = MapScreenKt.companyCodes;
                // intValue truncates, e.g. a stored 3.7f reaches the callback as 3.
                callback.invoke(((Number) state.getValue()).intValue());
                return unit;
            default:
                callback.invoke(((Number) state.getValue()).floatValue());
                return unit;
        }
    }
}
