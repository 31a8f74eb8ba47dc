/*
 * Kotlin Function1 that, for either kind, calls the stored onDismiss callback only when
 * sheetState.e() returns false, then returns Unit.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetDismissAction implements Function1 {
    public final int kind;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    public SheetDismissAction(SheetState sheetState, Function0 function0, int i) {
        this.kind = i;
        this.sheetState = sheetState;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Throwable or null, or the cast throws ClassCastException;
                // its value does not affect the outcome.
                Throwable th = (Throwable) obj;
                int i = ModalBottomSheetKt.b;
                SheetState sheetState = this.sheetState;
                // onDismiss runs synchronously on the caller's thread, at most once per invoke.
                if (!sheetState.e()) {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                int i2 = ModalBottomSheetKt.b;
                SheetState sheetState2 = this.sheetState;
                if (!sheetState2.e()) {
                    this.onDismiss.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
