/*
 * Calls DefaultTextContextMenuDropdownProvider_androidKt.b with a stored index, a stored long and
 * the given composer, after ORing 1 into the stored flags and passing them through
 * updateChangedFlags. Both branches of the switch on kind make the identical call, so kind does
 * not change the result.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextMenuDropdownLambda implements Function2 {

    public final int kind;

    public final int index;

    public final long packedValue;

    public final int flags;

    /**
     * Argument order differs from field order: kind is third and packedValue is last.
     */
    public TextMenuDropdownLambda(int index, int flags, int kind, long packedValue) {
        this.kind = kind;
        this.index = index;
        this.packedValue = packedValue;
        this.flags = flags;
    }

    /**
     * The casts to Composer and Number throw ClassCastException on other types; the result is
     * always Unit.INSTANCE.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        long packedValue = this.packedValue;
        int index = this.index;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0:
                DefaultTextContextMenuDropdownProvider_androidKt.b(index, packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            default:
                DefaultTextContextMenuDropdownProvider_androidKt.b(index, packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
