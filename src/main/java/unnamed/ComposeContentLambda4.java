/*
 * Adapts a composable call to a two-argument function. invoke casts its arguments to a Composer
 * and an int, then picks a Compose function by opcode and passes it the stored arg1, arg2 and
 * flags, always returning Unit. The constructors set the opcode either from a parameter or as a
 * fixed 5, 6 or 7. No field changes after construction.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda4 implements Function2 {
    // Selects which composable this lambda invokes.
    public final int opcode;

    /**
     * Cast in invoke to the type its opcode expects, so a mismatched object throws
     * ClassCastException at call time rather than at construction.
     */
    public final Object arg1;
    /**
     * Most opcodes pass flags | 1 through RecomposeScopeImplKt.a, while opcodes 5, 6 and 7 pass
     * flags unchanged as the first argument of their call.
     */
    public final int flags;

    public final Object arg2;

    public ComposeContentLambda4(int flags, int opcode, Object arg1, Object arg2) {
        this.opcode = opcode;
        this.flags = flags;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public ComposeContentLambda4(int flags, LazyLayoutItemProvider arg1, Object arg2) {
        this.opcode = 5;
        this.arg1 = arg1;
        this.flags = flags;
        this.arg2 = arg2;
    }

    /**
     * The trailing int is not stored and takes no part in invoke.
     */
    public ComposeContentLambda4(int flags, Function0 arg1, Modifier arg2, int unused) {
        this.opcode = 6;
        this.flags = flags;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * As with the opcode 6 constructor, the trailing int is ignored.
     */
    public ComposeContentLambda4(PagerLazyLayoutItemProvider arg1, int flags, Object arg2, int unused) {
        this.opcode = 7;
        this.arg1 = arg1;
        this.flags = flags;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only opcode 5 reads this changed bitmask; every other opcode ignores it.
        int intValue = (Integer) changedArg;
        Unit unit = Unit.INSTANCE;
        switch (this.opcode) {
            case 0:
                AnnotatedStringResolveInlineContentKt.a((AnnotatedString) this.arg1, (List) this.arg2, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return unit;
            case 1:
                CanvasKt.a((Modifier) this.arg1, (Function1) this.arg2, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return unit;
            case 2:
                ((ComposableLambdaImpl) this.arg1).d(this.arg2, composer, RecomposeScopeImplKt.a(this.flags) | 1);
                return unit;
            case 3:
                CompositionLocalKt.a((ProvidedValue) this.arg1, (Function2) this.arg2, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return unit;
            case 4:
                CompositionLocalKt.b((ProvidedValue[]) this.arg1, (Function2) this.arg2, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return unit;
            case 5:
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) this.arg1;
                // Uses the low two bits of changed: changed = 2 gives J(0, false), and changed = 3
                // gives J(1, true). When J returns false, composer.A() runs instead of the item
                // call.
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    lazyLayoutItemProvider.h(this.flags, this.arg2, composer, 0);
                } else {
                    composer.A();
                }
                return unit;
            case 6:
                // The last argument is the constant 49, built from neither flags nor changed.
                MapScreenKt.MapControls(this.flags, (Function0) this.arg1, (Modifier) this.arg2, composer, RecomposeScopeImplKt.a(49));
                return unit;
            case 7:
                ((PagerLazyLayoutItemProvider) this.arg1).h(this.flags, this.arg2, composer, RecomposeScopeImplKt.a(1));
                return unit;
            case 8:
                TextKt.a((TextStyle) this.arg1, (Function2) this.arg2, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return unit;
            default:
                ((Transition) this.arg1).a(this.arg2, composer, RecomposeScopeImplKt.a(this.flags | 1));
                return unit;
        }
    }
}
