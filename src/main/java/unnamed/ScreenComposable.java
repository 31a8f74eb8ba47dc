/*
 * Replays one of three composable calls built from a float and two captured objects. Kind 0 calls
 * HomeScreenKt.DistanceSheet, kind 1 calls MapScreenKt.MapActionButton, and any other kind calls
 * TimePickerKt.a. The float takes a different argument position per kind. Each branch sends a
 * fixed flag value built from constants rather than anything stored.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final int kind;
    public final float amount;
    public final Object first;
    public final Object second;

    /**
     * This constructor always produces kind 0 and takes the two objects as the function types that
     * branch casts them to.
     */
    public ScreenComposable(final float amount, final Function0 first, final Function1 second, final int changedFlags) {
        this.kind = 0;
        this.amount = amount;
        this.first = first;
        this.second = second;
    }

    public ScreenComposable(final Object first, final float amount, final Object second, final int changedFlags, final int kind) {
        this.kind = kind;
        this.first = first;
        this.amount = amount;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object value, final Object parameter) {
        final int kind = this.kind;
        final Unit unit = Unit.a;
        final Object second = this.second;
        final float amount = this.amount;
        final Object first = this.first;
        switch (kind) {
            case 0: {
                final Function0 isDarkTheme = (Function0) first;
                final Function1 mapSettingsCallback = (Function1) second;
                final Composer composer = (Composer) value;
                ((Integer) parameter).getClass();
                // 0x1 | 0x30 gives 0x31, passed through RecomposeScopeImplKt.a on every call
                // whatever the incoming Integer holds.
                final int changed = RecomposeScopeImplKt.a(0x1 | 0x30);
                HomeScreenKt.DistanceSheet(amount, isDarkTheme, mapSettingsCallback, composer, changed);
                return unit;
            }
            case 1: {
                final Function0 isPlusCodeValid = (Function0) first;
                final Modifier modifier2 = (Modifier) second;
                final Composer composer2 = (Composer) value;
                ((Integer) parameter).getClass();
                // For kind 1 the flag value is 0x1 | 0x6, which is 0x7, and the float sits second,
                // between the function and the modifier.
                MapScreenKt.MapActionButton(isPlusCodeValid,amount,modifier2,composer2,RecomposeScopeImplKt.a(0x1 | 0x6));
                return unit;
            }
            default: {
                final Modifier modifier3 = (Modifier) first;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) second;
                final Composer composer3 = (Composer) value;
                ((Integer) parameter).getClass();
                // The default branch combines 0x1 with 0x1B0 into 0x1B1; first must be a Modifier
                // and second a ComposableLambdaImpl or the casts throw.
                TimePickerKt.a(modifier3, amount, composableLambdaImpl, composer3, RecomposeScopeImplKt.a(0x1 | 0x1B0));
                return unit;
            }
        }
    }
}
