/*
 * Function0 that calls J() on the Recomposer it holds and returns Unit when invoked.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecomposerResumer implements Function0 {
    public final int kind;
    public final Recomposer recomposer;

    public RecomposerResumer(Recomposer recomposer, int i) {
        this.kind = i;
        this.recomposer = recomposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.a;
        Recomposer recomposer = this.recomposer;
        // kind only picks a switch branch, and both branches make the same J() call, so every kind
        // value, including ones other than 0, behaves alike.
        switch (this.kind) {
            case 0:
                MutableStateFlow stateFlow = Recomposer.A;
                recomposer.J();
                return unit;
            default:
                MutableStateFlow stateFlow2 = Recomposer.A;
                recomposer.J();
                return unit;
        }
    }
}
