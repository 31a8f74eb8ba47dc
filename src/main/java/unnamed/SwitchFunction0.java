/*
 * Wraps a Function0 and runs it on invoke, with the handling chosen by kind. Most kinds just run
 * the action and return Unit.a. Kinds 4 and 5 return boxed true instead, kind 6 returns the
 * action's numeric result clamped to the range 0 to 1, and kind 9 skips a null action.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ProgressIndicatorKt;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0<Object> {
    public final int kind;
    public final Function0 action;

    /**
     * Any int is accepted. Values outside 0 to 13 fall to the default branch, which behaves like
     * kind 0.
     */
    public SwitchFunction0(final int kind, final Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.action.invoke();
                return Unit.a;
            }
            case 0: {
                this.action.invoke();
                return Unit.a;
            }
            case 1: {
                this.action.invoke();
                return Unit.a;
            }
            case 2: {
                this.action.invoke();
                return Unit.a;
            }
            case 3: {
                final Set companyCodes = MapScreenKt.companyCodes;
                this.action.invoke();
                return Unit.a;
            }
            case 4: {
                final int sheetValue = ModalBottomSheetKt.b;
                this.action.invoke();
                // break leaves the switch, so the method ends with boxed true below rather than
                // Unit.a. Kind 5 does the same.
                break;
            }
            case 5: {
                this.action.invoke();
                break;
            }
            case 6: {
                final CubicBezierEasing easing = ProgressIndicatorKt.a;
                // The action must return a Number. A null result throws NullPointerException here,
                // and any other type throws ClassCastException.
                final float floatValue = ((Number)this.action.invoke()).floatValue();
                float n;
                // Clamps the value: 1.7 becomes 1.0, -0.2 becomes 0.0 and 0.4 stays 0.4. NaN fails
                // both comparisons and is returned as NaN.
                if ((n = floatValue) < 0.0f) {
                    n = 0.0f;
                }
                float n2;
                if (n > 1.0f) {
                    n2 = 1.0f;
                }
                else {
                    n2 = n;
                }
                return Float.valueOf(n2);
            }
            case 7: {
                this.action.invoke();
                return Unit.a;
            }
            case 8: {
                final List searchItems = SearchScreenKt.searchItems;
                this.action.invoke();
                return Unit.a;
            }
            case 9: {
                final List searchItems = SearchScreenKt.searchItems;
                final Function0 action = this.action;
                // This is the only branch that tolerates a null action. Every other kind throws
                // NullPointerException when action is null.
                if (action != null) {
                    action.invoke();
                }
                return Unit.a;
            }
            case 10: {
                this.action.invoke();
                return Unit.a;
            }
            case 11: {
                this.action.invoke();
                return Unit.a;
            }
            case 12: {
                this.action.invoke();
                return Unit.a;
            }
            case 13: {
                this.action.invoke();
                return Unit.a;
            }
        }
        // Reached only from kinds 4 and 5, the two branches that break instead of returning.
        final boolean b2 = true;
        return b2;
    }
}
