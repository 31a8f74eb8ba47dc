/*
 * Runnable that narrows a double to float and writes it, boxed as a Float, into a MutableState
 * when run. Both kind branches do exactly the same thing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.Set;

public final class FloatStateSetter implements Runnable {
    public final int kind;
    /**
     * Kept as a double until run. The narrowing to float happens on every run.
     */
    public final double value;
    public final MutableState state;

    public FloatStateSetter(double value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        MutableState mutableState = this.state;
        double value = this.value;
        Set set = MapScreenKt.companyCodes;
        switch (kind) {
            case 0:
                // The cast rounds to the nearest float. For example, 0.1 becomes 0.1f, which is
                // about 0.10000000149.
                mutableState.setValue(Float.valueOf((float) value));
                return;
            default:
                mutableState.setValue(Float.valueOf((float) value));
                return;
        }
    }
}
