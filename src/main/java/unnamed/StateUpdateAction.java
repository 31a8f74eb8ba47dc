/*
 * Gives a shared MutableState one no-argument callback per kind: writing kinds return Unit, while
 * the reading kind returns the value it reads, so the result type depends on kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kinds 0-2 set the state to true, 3-4 set it to false, any other kind reads the stored coordinates.
public final class StateUpdateAction implements Function0 {
    public final int kind;
    public final MutableState target;

    public StateUpdateAction(int i, MutableState mutableState) {
        this.kind = i;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit done = Unit.a;
        MutableState state = this.target;
        // Kinds 0, 1 and 2 behave the same, as do 3 and 4. For kinds below 0 or above 4 the state
        // must hold LayoutCoordinates or null, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return done;
            case 1:
                state.setValue(Boolean.TRUE);
                return done;
            case 2:
                state.setValue(Boolean.TRUE);
                return done;
            case 3:
                state.setValue(Boolean.FALSE);
                return done;
            case 4:
                state.setValue(Boolean.FALSE);
                return done;
            default:
                PaddingValuesImpl tooltipPadding = TooltipKt.a;
                return (LayoutCoordinates) state.getValue();
        }
    }
}
