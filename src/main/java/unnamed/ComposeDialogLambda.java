/*
 * Bundles the captured arguments of three composable bodies into one Kotlin two-argument function
 * taking a Composer and an integer of changed flags. The constructor used fixes kind, and with it
 * the meaning of the shared fields. Kind 0 lays out a full-width column holding a row with a title
 * and a button, followed by one company filter option per list entry. Each option has a selection
 * action that is remembered across recompositions and rebuilt only when its inputs change. Kind 1
 * forwards to FavoriteGroupDialog and kind 2 to SettingsItem.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.components.CompanyFilterDialogKt;
import com.welvonia.hkbuseasy.ui.components.ComposableSingletons$CompanyFilterDialogKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;
import com.welvonia.hkbuseta.model.BusCompany;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogLambda implements Function2 {
    public final String title;
    /**
     * For kind 0 this is a list of company and color pairs, for kind 1 the list given to the
     * dialog, and for kind 2 the subtitle string.
     */
    public final Object content;
    /**
     * For kind 0 this is the set of selected company codes, for kind 1 a one-argument function,
     * and for kind 2 the icon.
     */
    public final Object data;
    public final boolean flag;
    /**
     * For kind 0 this is the selection-change function handed to each option, and for kinds 1 and
     * 2 a Modifier.
     */
    public final Object extra;
    public final Function0 onAction;
    public final int kind;

    /**
     * Taking a List first selects kind 1, the favorite group dialog.
     */
    public ComposeDialogLambda(boolean flag, List content, String title, Function1 data, Function0 onAction, Modifier extra, int changedFlags) {
        this.kind = 1;
        this.flag = flag;
        this.content = content;
        this.title = title;
        this.data = data;
        this.onAction = onAction;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object data = this.data;
        Object content = this.content;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when composer.J returns true, and composer.A() is called
                // otherwise. Its second argument is false only when the low two flag bits equal 2:
                // flags 6 give 6 & 3 = 2, so false, while flags 7 give 3, so true.
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    // The Context is read once per composition and captured by every selection
                    // action built below.
                    Context context = (Context) composer.B(AndroidCompositionLocals_androidKt.b);
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier fillModifier = SizeKt.c(companion, 1.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.g(8.0f), Alignment.Companion.m, composer, 6);
                    int hashCode = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier columnModifier = ComposedModifierKt.c(composer, fillModifier);
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    // The column's measure policy, local map, hash and modifier are written
                    // through the matching ComposeUiNode.Companion setters. The row below reuses
                    // the same four setters in the same order.
                    Function2 setPolicy = ComposeUiNode.Companion.e;
                    Updater.b(composer, columnPolicy, setPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.d;
                    Updater.b(composer, localMap, setLocalMap);
                    Function2 setHash = ComposeUiNode.Companion.f;
                    Updater.b(composer, Integer.valueOf(hashCode), setHash);
                    Updater.a(composer);
                    Function2 setModifier = ComposeUiNode.Companion.c;
                    Updater.b(composer, columnModifier, setModifier);
                    Modifier rowFillModifier = SizeKt.c(companion, 1.0f);
                    BiasAlignment.Vertical vertical = Alignment.Companion.k;
                    // The row also fills the width and uses Arrangement.f with the vertical
                    // alignment; the same node setup as the column follows.
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.f, vertical, composer, 54);
                    int rowHashCode = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap rowLocalMap = composer.F();
                    Modifier rowModifier = ComposedModifierKt.c(composer, rowFillModifier);
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, rowPolicy, setPolicy);
                    Updater.b(composer, rowLocalMap, setLocalMap);
                    // Unlike the column, which passed its hash to Updater.b and then called
                    // Updater.a, the row's hash goes through ComposeUtils.updateComposer.
                    ComposeUtils.updateComposer(rowHashCode, composer, setHash, composer);
                    Updater.b(composer, rowModifier, setModifier);
                    String title = this.title;
                    // A null title falls back to the string from ComposeUtils.stringResourceAt. A
                    // non-null title is used as given, and that branch makes its own pair of
                    // composer calls.
                    if (title == null) {
                        title = ComposeUtils.stringResourceAt(composer, -380868267, 2131558515, composer);
                    } else {
                        composer.U(-380868794);
                        composer.K();
                    }
                    long titleSize = TextUnitKt.c(18);
                    // The title is drawn in ColorKt.slateGray with the size built from 18 by
                    // TextUnitKt.c.
                    TextKt.b(title, null, ColorKt.slateGray, titleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    // onAction goes to ButtonKt.c together with a shared content lambda from the
                    // composable singletons.
                    ButtonKt.c(this.onAction, null, false, null, null, null, ComposableSingletons$CompanyFilterDialogKt.getLambda$1947877872$app_stableRelease(), composer, 805306368, 510);
                    composer.R();
                    composer.U(1636981605);
                    // Each pair holds the company first and a Color second; the Color's packed
                    // long value is what the option receives.
                    for (Pair pair : (List<Pair>) content) {
                        BusCompany busCompany = (BusCompany) pair.a;
                        long color = ((Color) pair.b).a;
                        Set set = (Set) data;
                        // An option counts as selected when the set holds the company's code, not
                        // the enum value itself.
                        boolean contains = set.contains(busCompany.getCode());
                        Function2 onSelectionChange = (Function2) extra;
                        // A change in the flag, the selection, the set, the context, the callback
                        // or the company ordinal forces a new action. The bitwise | evaluates
                        // every operand, unlike ||, so each of the six composer checks runs every
                        // time.
                        boolean changed = composer.d(this.flag) | composer.d(contains) | composer.l(set) | composer.l(context) | composer.T(onSelectionChange) | composer.i(busCompany.ordinal());
                        Object remembered = composer.g();
                        // A new CompanySelectionAction is built and stored with composer.L when an
                        // input changed or the stored slot still holds the Composer.Companion.a
                        // marker. Otherwise the stored action is reused, so the option keeps the
                        // same object between recompositions.
                        if (changed || remembered == Composer.Companion.a) {
                            CompanySelectionAction companySelectionAction = new CompanySelectionAction(this.flag, contains, set, context, onSelectionChange, busCompany);
                            composer.L(companySelectionAction);
                            remembered = companySelectionAction;
                        }
                        // The option is given the company, the packed color, its selection state
                        // and the remembered action as its click handler.
                        CompanyFilterDialogKt.CompanyFilterOption(busCompany, color, contains, (Function0) remembered, composer, 0);
                    }
                    composer.K();
                    composer.R();
                } else {
                    composer.A();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the stored fields in constructor order to FavoriteGroupDialog, with
                // RecomposeScopeImplKt.a(24577) as the final argument.
                FavoriteGroupDialogsKt.FavoriteGroupDialog(this.flag, (List) content, this.title, (Function1) data, this.onAction, (Modifier) extra, composer2, RecomposeScopeImplKt.a(24577));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                String subtitle = (String) content;
                ImageVector imageVector = (ImageVector) data;
                // Kind 2, and any other kind, lands here: content becomes the subtitle and data
                // the icon for SettingsItem.
                SettingsScreenKt.SettingsItem(this.title, subtitle, imageVector, this.flag, (Modifier) extra, this.onAction, composer3, RecomposeScopeImplKt.a(7));
                return unit;
        }
    }

    /**
     * A leading String selects kind 2, the settings item.
     */
    public ComposeDialogLambda(String title, String content, ImageVector data, boolean flag, Modifier extra, Function0 onAction, int changedFlags) {
        this.kind = 2;
        this.title = title;
        this.content = content;
        this.data = data;
        this.flag = flag;
        this.extra = extra;
        this.onAction = onAction;
    }

    /**
     * The six-argument form selects kind 0, the company filter body.
     */
    public ComposeDialogLambda(List content, String title, Function0 onAction, Set data, boolean flag, Function2 extra) {
        this.kind = 0;
        this.content = content;
        this.title = title;
        this.onAction = onAction;
        this.data = data;
        this.flag = flag;
        this.extra = extra;
    }
}
