/*
 * Wraps one ComposableLambdaImpl and, depending on kind, hands it to a different composable host
 * when invoked with a Composer and a flags Integer. Kinds 0 and 4 first test the flags, then
 * either run the content or call A. Kind 0 runs it with FlowRowScopeInstance.a. Kind 4 first sets
 * up a layout node from BoxKt.c and then runs it through ComposeUtils.invokeAndEnd. Kinds 1, 2, 3,
 * 5, 6 and the default replace the incoming flags with a constant from RecomposeScopeImplKt.a.
 * They forward the content to LazySaveableStateHolderKt, LookaheadScopeKt, SearchBarKt,
 * SheetDefaultsKt, ThemeKt.AppTheme and TimePickerDialogKt respectively.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FlowRowScopeInstance;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScopeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;

import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    /**
     * Values 0 to 6 select a named case. Any other value, including 7 or a negative number, falls
     * to the TimePickerDialogKt branch.
     */
    public final int kind;
    public final ComposableLambdaImpl content;

    /**
     * Stores kind exactly as given, so the caller alone decides which host receives content.
     */
    public ComposableSlotLambda(ComposableLambdaImpl content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        ComposableLambdaImpl composableLambdaImpl = this.content;
        Unit unit = Unit.a;
        Composer composer = (Composer) composerObj;
        Integer num = (Integer) changedObj;
        switch (kind) {
            case 0:
                int intValue = num.intValue();
                // J receives bit 0 and whether the low two bits differ from 2. For example, flags
                // 2 give 0 and false, and then only A is called.
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    // The content receives FlowRowScopeInstance.a as its first argument and 6 as
                    // its flags.
                    composableLambdaImpl.invoke(FlowRowScopeInstance.a, composer, 6);
                    return unit;
                }
                composer.A();
                return unit;
            case 1:
                num.intValue();
                // The incoming flags are not forwarded. Cases 1 and 2 pass
                // RecomposeScopeImplKt.a(7), cases 3, 6 and the default pass a(49), and case 5
                // passes a(55).
                LazySaveableStateHolderKt.a(RecomposeScopeImplKt.a(7), composer, composableLambdaImpl);
                return unit;
            case 2:
                num.intValue();
                LookaheadScopeKt.a(RecomposeScopeImplKt.a(7), composer, composableLambdaImpl);
                return unit;
            case 3:
                num.intValue();
                SearchBarKt.a(RecomposeScopeImplKt.a(49), composer, composableLambdaImpl);
                return unit;
            case 4:
                int intValue2 = num.intValue();
                List list = SearchScreenKt.searchItems;
                if (composer.J(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Alignment.Companion.e and false build the measure policy that is installed
                    // on the node set up below.
                    MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.e, false);
                    int hashCode = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier modifier = ComposedModifierKt.c(composer, Modifier.Companion.a);
                    ComposeUiNode.Do.getClass();
                    // If w() returns null, ComposablesKt.a runs and throw null raises
                    // NullPointerException, so the content is never invoked.
                    if (composer.w() != null) {
                        composer.t();
                        if (composer.n()) {
                            composer.y(LayoutNode.U);
                        } else {
                            composer.H();
                        }
                        // These Updater calls install the policy, the locals map, the hash and the
                        // modifier, in the same order as the other layouts in these files.
                        Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e);
                        Updater.b(composer, localMap, ComposeUiNode.Companion.d);
                        Updater.b(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.f);
                        Updater.a(composer);
                        Updater.b(composer, modifier, ComposeUiNode.Companion.c);
                        // The content runs through ComposeUtils.invokeAndEnd with flags 0, and
                        // only after the node has been fully configured above.
                        ComposeUtils.invokeAndEnd(0, composer, composableLambdaImpl);
                        return unit;
                    }
                    ComposablesKt.a();
                    throw null;
                }
                composer.A();
                return unit;
            case 5:
                num.intValue();
                SheetDefaultsKt.a(RecomposeScopeImplKt.a(55), composer, composableLambdaImpl);
                return unit;
            case 6:
                num.intValue();
                ThemeKt.AppTheme(RecomposeScopeImplKt.a(49), composer, composableLambdaImpl);
                return unit;
            default:
                num.intValue();
                TimePickerDialogKt.a(RecomposeScopeImplKt.a(49), composer, composableLambdaImpl);
                return unit;
        }
    }

    /**
     * marker is ignored. This overload stores the same two fields as the two-argument constructor.
     */
    public ComposableSlotLambda(ComposableLambdaImpl content, int marker, int kind) {
        this.kind = kind;
        this.content = content;
    }
}
