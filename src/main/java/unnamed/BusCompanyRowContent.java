/*
 * Supplies composable content that takes one of two shapes, set by kind. Kind 0 builds a row that
 * holds the bus_logo image, a gap, and a company label made from name and the BusCompany resolved
 * from companyCode. Kind 1 passes name and companyCode straight to ScheduleScreenKt.RouteBadge.
 * The two-argument constructor gives kind 0 and the three-argument one gives kind 1. invoke reads
 * that value on every call, along with a Composer and an Integer of change flags.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.welvonia.hkbuseasy.R;
import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;
import com.welvonia.hkbuseasy.ui.schedule.ScheduleScreenKt;
import com.welvonia.hkbuseta.model.BusCompany;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BusCompanyRowContent implements Function2 {
    /**
     * Set only by the constructor chosen, to 0 or 1. invoke treats any value other than 0 the same
     * as 1.
     */
    public final int kind;
    public final String name;
    public final String companyCode;

    /**
     * marker is ignored. This overload always yields kind 1, so invoke takes the RouteBadge
     * branch.
     */
    public BusCompanyRowContent(int marker, String name, String companyCode) {
        this.kind = 1;
        this.name = name;
        this.companyCode = companyCode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        String str = this.companyCode;
        String str2 = this.name;
        Unit unit = Unit.a;
        Composer composer = (Composer) composerObj;
        Integer num = (Integer) changedObj;
        switch (kind) {
            case 0:
                int intValue = num.intValue();
                // J receives bit 0 of the flags and whether the low two bits differ from 2 (for
                // example, flags 6 give 0 and false). When J returns false, the whole row is
                // skipped and only A is called.
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
                    // This hash is taken before the row node is set up, and it later goes to
                    // Updater.b with ComposeUiNode.Companion.f.
                    int hashCode = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier rowModifier = ComposedModifierKt.c(composer, companion);
                    ComposeUiNode.Do.getClass();
                    // If w() returns null, ComposablesKt.a runs and then throw null raises
                    // NullPointerException, so none of the steps below run.
                    if (composer.w() != null) {
                        composer.t();
                        // n() chooses between y with LayoutNode.U and H. Either way, the same five
                        // Updater calls then run in the same order as in the other layouts here.
                        if (composer.n()) {
                            composer.y(LayoutNode.U);
                        } else {
                            composer.H();
                        }
                        Updater.b(composer, rowPolicy, ComposeUiNode.Companion.e);
                        Updater.b(composer, localMap, ComposeUiNode.Companion.d);
                        Updater.b(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.f);
                        Updater.a(composer);
                        Updater.b(composer, rowModifier, ComposeUiNode.Companion.c);
                        // The bus_logo painter, a modifier built from 48, and the trailing
                        // integers 440 and 120 are the arguments to ImageKt.a.
                        ImageKt.a(PainterResources_androidKt.a(R.drawable.bus_logo, composer), null, SizeKt.m(companion, 48), null, null, 0.0f, composer, 440, 120);
                        SpacerKt.a(composer, SizeKt.r(companion, 8));
                        BusCompany companyEnum = BusCompany.Companion.fromCode(str);
                        // getClass dereferences the result, so a code that fromCode maps to null
                        // throws NullPointerException before CompanyLabel is reached.
                        companyEnum.getClass();
                        // This modifier comes from RowScopeInstance.a.a(1.0f, true), so it is only
                        // meaningful for a child of the row opened above.
                        Modifier modifier = RowScopeInstance.a.a(1.0f, true);
                        SharedComponentsKt.CompanyLabel(str2, companyEnum, modifier, false, composer, 3072, 0);
                        // R comes after every child of the row and before the return.
                        composer.R();
                    } else {
                        ComposablesKt.a();
                        throw null;
                    }
                } else {
                    composer.A();
                }
                return unit;
            default:
                num.intValue();
                // RouteBadge receives RecomposeScopeImplKt.a(1), which is computed from the
                // constant 1 rather than from the incoming flags.
                ScheduleScreenKt.RouteBadge(this.name, this.companyCode, composer, RecomposeScopeImplKt.a(1));
                return unit;
        }
    }

    /**
     * Gives kind 0, the branch that builds the logo-and-label row.
     */
    public BusCompanyRowContent(String name, String companyCode) {
        this.kind = 0;
        this.name = name;
        this.companyCode = companyCode;
    }
}
