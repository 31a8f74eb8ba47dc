/*
 * Composes one row inside a column scope: a leading icon from a fixed drawable, a spacer, a nested
 * column holding two lines of text from string resources, and a trailing icon whose drawable id
 * comes from the constructor. Each layout node is emitted by hand. composer.t() starts the node,
 * which is then created or taken via composer.H(), and its measure policy, locals, key hash and
 * modifier are set before composer.R() closes it. The column is closed before the trailing icon is
 * composed, so that icon becomes the row's last child. When the composer declines, composer.A()
 * runs and nothing is emitted.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IconTextRowContent implements Function3 {

    /**
     * Drawable resource id for the trailing icon only; the leading icon never uses it.
     */
    public final int iconRes;

    public IconTextRowContent(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // getClass() only makes a null scope fail at once with NullPointerException; the scope is
        // not used anywhere else.
        columnScope.getClass();
        // The body runs only if composer.J agrees. Its second argument is true unless the flag
        // bits masked by 17 equal exactly 16: flags of 16 give false, while 17 or 0 give true.
        if (composer.J(intValue & 1, (intValue & 17) != 16)) {
            int iconRes = this.iconRes;
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier rowModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 14.0f, 8.0f);
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
            int rowHashCode = Long.hashCode(composer.C());
            PersistentCompositionLocalMap rowLocalMap = composer.F();
            Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
            ComposeUiNode.Do.getClass();
            // A null from composer.w() aborts composition: ComposablesKt.a() is called, and if it
            // returns, throw null raises a NullPointerException.
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            // A new node is built from LayoutNode.U only while composer.n() is true; otherwise
            // composer.H() is called. Either way, the Updater calls that follow target the current
            // node.
            if (composer.n()) {
                composer.y(LayoutNode.U);
            } else {
                composer.H();
            }
            Updater.b(composer, rowPolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, rowLocalMap, ComposeUiNode.Companion.d);
            Updater.b(composer, rowHashCode, ComposeUiNode.Companion.f);
            Updater.a(composer);
            Updater.b(composer, rowMaterialized, ComposeUiNode.Companion.c);
            Painter leadingIcon = PainterResources_androidKt.a(2131165228, composer);
            long iconTint = ColorKt.seedGreen;
            // iconTint is shared with the trailing icon, so both icons always have the same color.
            IconKt.a(leadingIcon, null, SizeKt.m(companion, 22.0f), iconTint, composer, 440, 0);
            SpacerKt.a(composer, SizeKt.r(companion, 14.0f));
            // The column's modifier is obtained from the row scope with 1.0f and true, so it
            // belongs to a child of this row.
            Modifier columnModifier = RowScopeInstance.a.a(1.0f, true);
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int columnHashCode = Long.hashCode(composer.C());
            PersistentCompositionLocalMap columnLocalMap = composer.F();
            Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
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
            Updater.b(composer, columnPolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, columnLocalMap, ComposeUiNode.Companion.d);
            // For the column, the key hash goes through ComposerHelpers.setCompositeKeyHash
            // instead of the Updater.b and Updater.a pair used for the row.
            ComposerHelpers.setCompositeKeyHash(columnHashCode, composer, ComposeUiNode.Companion.f, composer);
            Updater.b(composer, columnMaterialized, ComposeUiNode.Companion.c);
            TextKt.b(StringResources_androidKt.a(2131558435, composer), null, 0L, TextUnitKt.c(18), null, FontWeight.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
            TextKt.b(StringResources_androidKt.a(2131558434, composer), null, ColorKt.slateGray, TextUnitKt.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // Closes the column node; everything composed after this is added to the row again.
            composer.R();
            // The trailing icon takes its drawable from the constructor, with size argument 24
            // where the leading icon uses 22.
            IconKt.a(PainterResources_androidKt.a(iconRes, composer), null, SizeKt.m(companion, 24.0f), iconTint, composer, 440, 0);
            // Closes the row node, pairing with the first composer.t() above.
            composer.R();
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
