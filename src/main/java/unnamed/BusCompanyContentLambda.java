/*
 * Re-invokes the BusCompanyContent composable with the company, modifier, width, height and flags
 * captured when this lambda was built, so Compose can rerun that exact call when its scope
 * restarts. invoke takes the Composer and an integer and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;
import com.welvonia.hkbuseta.model.BusCompany;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BusCompanyContentLambda implements Function2 {
    public final BusCompany busCompany;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final int changed;
    public final int defaults;

    public BusCompanyContentLambda(BusCompany busCompany, Modifier modifier, float f, float f2, int i, int i2) {
        this.busCompany = busCompany;
        this.modifier = modifier;
        width = f;
        height = f2;
        changed = i;
        defaults = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORs 1 into the captured changed flags before updateChangedFlags adjusts them for the
        // restarted call. The defaults mask goes through exactly as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SharedComponentsKt.BusCompanyContent(busCompany, modifier, width, height, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
