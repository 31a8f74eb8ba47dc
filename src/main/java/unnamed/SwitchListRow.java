/*
 * Composable body invoked with a scope, a Composer and changed flags. It sets up a row node, emits
 * an icon and a spacer, sets up a column node with a title and an optional subtitle text, and then
 * emits the switch. Both nodes go through the same composer sequence, and two R calls near the end
 * follow the column and then the switch.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

// Row with an icon, a title/subtitle column and a switch.
public final class SwitchListRow implements Function3 {
    public final ImageVector icon;
    public final boolean checked;
    /**
     * Passed straight to SwitchKt.a together with checked; this class never calls it itself.
     */
    public final Function1 onCheckedChange;
    public final String title;
    /**
     * Passed to StringsKt.t; the second TextKt.b call runs only when t returns false.
     */
    public final String subtitle;

    public SwitchListRow(ImageVector icon, boolean checked, Function1 onCheckedChange, String title, String subtitle) {
        this.icon = icon;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when bit 4 is set and bit 0 is clear: 16 gives false,
        // while 17 and 0 give true. When J returns false, nothing is emitted and composer.A runs
        // instead.
        if (composer.J(changed & 1, (changed & 0x11) != 16)) {
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier rowModifier = PaddingKt.g(SizeKt.c(companion, 1.0F), 14.0F, 8.0F);
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
            int rowKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap rowLocals = composer.F();
            Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
            // If w returns null, ComposablesKt.a() is called, and if that call returns, throw null
            // raises a NullPointerException; the column repeats this check.
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            // n chooses between y(factory) and H, and the same factory is reused for the column
            // below.
            boolean inserting = composer.n();
            LayoutNodeFactory factory = LayoutNode.U;
            if (inserting) {
                composer.y(factory);
            } else {
                composer.H();
            }
            // The four ComposeUiNode setters are read once here and reused for the column, applied
            // in the order measure policy, locals, key hash, modifier.
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
            Updater.b(composer, rowPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeUiNode.Companion.d;
            Updater.b(composer, rowLocals, setLocals);
            Integer rowHash = rowKeyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.f;
            Updater.b(composer, rowHash, setKeyHash);
            Updater.a(composer);
            NodeSetter setModifier = ComposeUiNode.Companion.c;
            Updater.b(composer, rowMaterialized, setModifier);
            // The same accent value is passed to IconKt.b and as the first argument of
            // SwitchDefaults.a, so one change affects both.
            long accent = ColorKt.SeedGreen;
            Modifier iconModifier = SizeKt.m(companion, 33.0F);
            IconKt.b(this.icon, null, iconModifier, accent, composer, 432, 0);
            SpacerKt.a(composer, SizeKt.r(companion, 14.0F));
            Modifier columnModifier = RowScopeInstance.a.a(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int columnKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap columnLocals = composer.F();
            Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.y(factory);
            } else {
                composer.H();
            }
            Updater.b(composer, columnPolicy, setMeasurePolicy);
            Updater.b(composer, columnLocals, setLocals);
            // The column sets its key hash through ComposeOutlines.setCompositeKeyHash instead of
            // the Updater.b and Updater.a pair used for the row.
            ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, columnMaterialized, setModifier);
            long titleSize = TextUnitKt.c(18);
            FontWeight titleWeight = FontWeight.f;
            TextKt.b(this.title, null, 0L, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 262062);
            String subtitle = this.subtitle;
            // Each branch passes its own constant to composer.U and ends with composer.K, so the
            // composer sees the same call pattern whether or not the subtitle text is emitted.
            if (!StringsKt.t(subtitle)) {
                composer.U(1129160629);
                // Differs from the title call by passing ColorKt.TextSecondary, 13 instead of 18,
                // and no FontWeight.
                long subtitleSize = TextUnitKt.c(13);
                TextKt.b(subtitle, null, ColorKt.TextSecondary, subtitleSize, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 24576, 0, 262122);
                composer.K();
            } else {
                composer.U(1129328401);
                composer.K();
            }
            // This R comes after the column's last text and before the switch, and the final R
            // follows the switch, so the two t calls above are matched in reverse order.
            composer.R();
            SwitchColors colors = SwitchDefaults.a(accent, Color.b(0.3F, ColorKt.SeedBlue), composer);
            SwitchKt.a(this.checked, this.onCheckedChange, null, false, colors, composer, 0);
            composer.R();
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
