/*
 * Turns a Composer call into one of two search composables, chosen by kind, passing them the
 * stored text, onChange callback and enabled flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchScreenInvoker implements Function2 {
    public final int kind;
    public final String text;
    public final Function1 onChange;
    public final boolean enabled;

    /**
     * The constructor argument order differs from the field order: kind comes last.
     */
    public SearchScreenInvoker(String text, Function1 onChange, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.onChange = onChange;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        Function1 onChange = this.onChange;
        String text = this.text;
        Composer composer = (Composer) obj;
        // Kind 0 calls SearchQueryField with RecomposeScopeImplKt.a(55), and any other kind calls
        // SearchQueryRow with RecomposeScopeImplKt.a(7); both return Unit.
        switch (this.kind) {
            case 0:
                SearchScreenKt.SearchQueryField(text, onChange, enabled, composer, RecomposeScopeImplKt.a(55));
                return unit;
            default:
                SearchScreenKt.SearchQueryRow(text, onChange, enabled, composer, RecomposeScopeImplKt.a(7));
                return unit;
        }
    }
}
