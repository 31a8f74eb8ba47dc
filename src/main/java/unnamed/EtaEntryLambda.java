/*
 * Keeps an EtaEntry, two long values, a modifier and an int, so that SharedComponentsKt.EtaRow can
 * be called again with the same inputs whenever this function is invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;
import com.welvonia.hkbuseta.model.EtaEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EtaEntryLambda implements Function2 {
    public final EtaEntry entry;
    public final long firstValue;
    public final long secondValue;
    public final Modifier modifier;
    /**
     * The value passed on is flags OR-ed with 1, so its lowest bit is always set. For example, 6
     * becomes 7 and 7 stays 7.
     */
    public final int flags;

    public EtaEntryLambda(EtaEntry etaEntry, long j, long j2, Modifier modifier, int i) {
        this.entry = etaEntry;
        this.firstValue = j;
        this.secondValue = j2;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument only has to be a Number; its value is read and then ignored.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int a = RecomposeScopeImplKt.a(this.flags | 1);
        SharedComponentsKt.EtaRow(this.entry, this.firstValue, this.secondValue, this.modifier, composer, a);
        return Unit.a;
    }
}
