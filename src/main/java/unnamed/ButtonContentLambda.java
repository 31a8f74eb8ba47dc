/*
 * Holds one click callback and, by index, renders one of twelve button-like composables when
 * invoked with a Composer and an Integer. Indexes 0 to 2 pass onClick straight to whole
 * composables from the feedback dialog and home screen. Indexes 3 to 10 and the default build a
 * ButtonKt.c button whose content is a prebuilt singleton from the location disclosure dialog or
 * the settings screen, behind a composer check that can skip it. The index is fixed at
 * construction, so one instance always renders the same element.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvonia.hkbuseasy.ui.components.ComposableSingletons$LocationDisclosureDialogKt;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.settings.ComposableSingletons$SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.settings.FeedbackDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 10 each pick one element and any other value, negatives
     * included, runs the default settings button.
     */
    public final int index;
    /**
     * Handed unchanged to whichever composable or button the index selects; invoke itself never
     * calls it.
     */
    public final Function0 onClick;

    /**
     * The stored index is taken from i2.
     */
    public ButtonContentLambda(int i, int i2, Function0 function0) {
        this.index = i2;
        this.onClick = function0;
    }

    /**
     * Casts the first argument to a Composer and the second to an Integer; a null Integer fails at
     * getClass or intValue before anything is drawn. Every branch returns Unit.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 0 to 2 ignore the Integer's value and pass the result of
                // RecomposeScopeImplKt.a instead.
                FeedbackDialogKt.FeedbackDialog(this.onClick, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FeedbackDialogKt.FeedbackButton(this.onClick, composer2, RecomposeScopeImplKt.a(7));
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeScreenKt.HomeActionButton(this.onClick, composer3, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The Integer's low bit is the first argument, and the second is false only when
                // the low two bits equal 2: 3 gives J(1, true), 2 gives J(0, false), 0 gives J(0,
                // true). When J returns false no button is emitted and only A runs.
                if (composer4.J(intValue & 1, (intValue & 3) != 2)) {
                    // Cases 3 to 10 and the default pass the same onClick, null, false and
                    // trailing int arguments; only the content lambda differs.
                    ButtonKt.c(this.onClick, null, false, null, null, null, ComposableSingletons$LocationDisclosureDialogKt.a, composer4, 805306368, 510);
                } else {
                    composer4.A();
                }
                return Unit.a;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer5.J(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ButtonKt.c(this.onClick, null, false, null, null, null, ComposableSingletons$LocationDisclosureDialogKt.b, composer5, 805306368, 510);
                } else {
                    composer5.A();
                }
                return Unit.a;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer6.J(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Cases 5 to 10 and the default take their content from
                    // ComposableSingletons$SettingsScreenKt fields r, n, j, t, p, l and m, in that
                    // order.
                    ButtonKt.c(this.onClick, null, false, null, null, null, ComposableSingletons$SettingsScreenKt.r, composer6, 805306368, 510);
                } else {
                    composer6.A();
                }
                return Unit.a;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer7.J(intValue4 & 1, (intValue4 & 3) != 2)) {
                    ButtonKt.c(this.onClick, null, false, null, null, null, ComposableSingletons$SettingsScreenKt.n, composer7, 805306368, 510);
                } else {
                    composer7.A();
                }
                return Unit.a;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer8.J(intValue5 & 1, (intValue5 & 3) != 2)) {
                    ButtonKt.c(this.onClick, null, false, null, null, null, ComposableSingletons$SettingsScreenKt.j, composer8, 805306368, 510);
                } else {
                    composer8.A();
                }
                return Unit.a;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer9.J(intValue6 & 1, (intValue6 & 3) != 2)) {
                    ButtonKt.c(this.onClick, null, false, null, null, null, ComposableSingletons$SettingsScreenKt.t, composer9, 805306368, 510);
                } else {
                    composer9.A();
                }
                return Unit.a;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer10.J(intValue7 & 1, (intValue7 & 3) != 2)) {
                    ButtonKt.c(this.onClick, null, false, null, null, null, ComposableSingletons$SettingsScreenKt.p, composer10, 805306368, 510);
                } else {
                    composer10.A();
                }
                return Unit.a;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer11.J(intValue8 & 1, (intValue8 & 3) != 2)) {
                    ButtonKt.c(this.onClick, null, false, null, null, null, ComposableSingletons$SettingsScreenKt.l, composer11, 805306368, 510);
                } else {
                    composer11.A();
                }
                return Unit.a;
            // Reached for any index outside 0 to 10.
            default:
                Composer composer12 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer12.J(intValue9 & 1, (intValue9 & 3) != 2)) {
                    ButtonKt.c(this.onClick, null, false, null, null, null, ComposableSingletons$SettingsScreenKt.m, composer12, 805306368, 510);
                } else {
                    composer12.A();
                }
                return Unit.a;
        }
    }

    /**
     * Takes the index directly from i, unlike the other constructor.
     */
    public ButtonContentLambda(int i, Function0 function0) {
        this.index = i;
        this.onClick = function0;
    }
}
