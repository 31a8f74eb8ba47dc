/*
 * Dispatches one of four Compose calls chosen by kind, passing a captured target object, the
 * composer given to invoke, and flags derived from a captured int. Kinds 0 and 2 pass
 * updateChangedFlags(1) and hand flags on as a separate trailing argument. Kind 1 and every other
 * value OR 1 into flags and pass that as the only flag argument. The target's runtime type must
 * match the chosen branch: a Modifier for kinds 0 to 2, a SnackbarHostState otherwise, or the cast
 * fails.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentSwitchLambda implements Function2 {

    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 falls to the SnackbarHost call.
     */
    public final int kind;

    public final Object target;

    public final int flags;

    public ComponentSwitchLambda(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object target = this.target;
        switch (kind) {
            case 0:
                AndroidCursorHandle_androidKt.b((Modifier) target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), flags);
                return unit;
            case 1:
                BoxKt.a((Modifier) target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 2:
                SharedComponentsKt.LoadingIndicator((Modifier) target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), flags);
                return unit;
            default:
                SnackbarHostKt.a((SnackbarHostState) target, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }

    /**
     * Builds the same object with a Modifier as target; note that kind comes last here, while the
     * other constructor takes flags first and kind second.
     */
    public ComponentSwitchLambda(Modifier modifier, int mask, int flags, int kind) {
        this.kind = kind;
        this.target = modifier;
        this.flags = flags;
    }
}
