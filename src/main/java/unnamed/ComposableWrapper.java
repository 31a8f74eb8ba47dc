/*
 * Restartable composable lambda that re-invokes one of two composables with arguments captured at
 * construction. The constructor taking an OffsetProvider sets kind 0 and targets
 * AndroidCursorHandle_androidKt.a. The one taking a Function0 sets kind 1 and targets
 * CompanyFilterButton. The composer comes from invoke, and the captured changed bits are passed on
 * with bit 0 set.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.components.CompanyFilterButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final int changedBits;
    public final int defaultBits;
    public final long position;
    public final Object target;
    public final Modifier modifier;

    public ComposableWrapper(OffsetProvider target, Modifier modifier, long position, int changedBits, int defaultBits) {
        this.kind = 0;
        this.target = target;
        this.modifier = modifier;
        this.position = position;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedBits = this.changedBits;
        Object target = this.target;
        // The two targets take modifier and position in opposite order.
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changedBits | 1 sets bit 0 before RecomposeScopeImplKt.a sees it: 6 becomes 7,
                // and 7 stays 7.
                AndroidCursorHandle_androidKt.a((OffsetProvider) target, this.modifier, this.position, composer, RecomposeScopeImplKt.a(changedBits | 1), this.defaultBits);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CompanyFilterButtonKt.CompanyFilterButton((Function0) target, this.position, this.modifier, composer2, RecomposeScopeImplKt.a(changedBits | 1), this.defaultBits);
                break;
        }
        return unit;
    }

    /**
     * Sets kind 1; the fields are shared with kind 0, with target holding the click callback.
     */
    public ComposableWrapper(Function0 onClick, long position, Modifier modifier, int changedBits, int defaultBits) {
        this.kind = 1;
        this.target = onClick;
        this.position = position;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
