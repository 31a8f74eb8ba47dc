/*
 * Composable two-argument callback that passes its stored callback and the Composer to the
 * provider's b method and returns Unit. switchingField picks the case, but every value leads to
 * the same call.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuContent implements Function2 {
    public final int switchingField;
    public final BasicTextContextMenuProvider provider;
    public final Function0 callback;

    public ContextMenuContent(BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0, int changed, int caseIndex) {
        this.switchingField = caseIndex;
        this.provider = basicTextContextMenuProvider;
        this.callback = function0;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument of invoke is never read. The third argument to b is computed from
        // the constant 7 on each call.
        switch (this.switchingField) {
            case 0:
                this.provider.b(this.callback, composer, RecomposeScopeImplKt.a(7));
                return Unit.INSTANCE;
            default:
                this.provider.b(this.callback, composer, RecomposeScopeImplKt.a(7));
                return Unit.INSTANCE;
        }
    }
}
