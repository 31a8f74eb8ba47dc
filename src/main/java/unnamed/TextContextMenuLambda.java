/*
 * Calls one of five text context menu provider functions with the modifier, provider lambda and
 * change bits captured at construction, and the id picks which one. Ids 0 and 1 go to the toolbar
 * provider, 2 to the dropdown provider, and 3 or any other id to the two platform default provider
 * functions. Only the Composer from invoke's first argument is used.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContextMenuLambda implements Function2 {
    public final Modifier $modifier;
    public final ComposableLambdaImpl provider;
    /**
     * Holds the change bits given at construction; invoke sets bit 0 on them before passing them
     * through RecomposeScopeImplKt.a.
     */
    public final int $$changed;
    public final int $r8$classId;

    public TextContextMenuLambda(Modifier modifier, ComposableLambdaImpl provider, int changed, int classId) {
        this.$r8$classId = classId;
        this.$modifier = modifier;
        this.provider = provider;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.$modifier;
        int changed = this.$$changed;
        ComposableLambdaImpl provider = this.provider;
        Composer composer = (Composer) p1;
        switch (this.$r8$classId) {
            case 0:
                // changed | 1 sets the lowest bit, e.g. 6 becomes 7 and 7 stays 7. Every case
                // passes the value on in the same way.
                AndroidTextContextMenuToolbarProvider_androidKt.a(modifier, provider, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            case 1:
                AndroidTextContextMenuToolbarProvider_androidKt.b(modifier, provider, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            case 2:
                DefaultTextContextMenuDropdownProvider_androidKt.d(modifier, provider, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            case 3:
                PlatformDefaultTextContextMenuProviders_androidKt.b(modifier, provider, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            default:
                PlatformDefaultTextContextMenuProviders_androidKt.a(modifier, provider, composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
        }
    }
}
