/*
 * Wraps one SnackbarData as a no-argument callback that, depending on the variant chosen at
 * construction, calls either its a method or dismiss, and always returns Unit.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarActionCallback implements Function0 {
    public final int variant;
    public final SnackbarData snackbarData;

    public SnackbarActionCallback(SnackbarData snackbarData, int variant) {
        this.variant = variant;
        this.snackbarData = snackbarData;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        SnackbarData snackbarData = this.snackbarData;
        // Only variant 0 calls a(); any other value, negatives included, calls dismiss().
        switch (this.variant) {
            case 0:
                snackbarData.a();
                return unit;
            default:
                snackbarData.dismiss();
                return unit;
        }
    }
}
