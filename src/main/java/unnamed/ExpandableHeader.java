/*
 * Composable content for a full-width header row that shows a title with a count and an arrow icon
 * chosen by the expanded flag. invoke sets up the row node on the Composer inline: it builds the
 * modifier and measure policy and hands them, with the locals map and key hash, to Updater. It
 * then emits the title and icon before composer.R(). When composer.J returns false, only
 * composer.A() is called.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.KeyboardDoubleArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUpKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandableHeader implements Function2 {
    public final int count;
    /**
     * True selects the up-arrow icon, false the down-arrow one.
     */
    public final boolean expanded;

    public ExpandableHeader(int count, boolean expanded) {
        this.count = count;
        this.expanded = expanded;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // J receives the low bit of changed and whether its two low bits differ from binary 10;
        // for changed = 2 the second argument is false.
        if (composer.J(changed & 1, (changed & 3) != 2)) {
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier rowModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 14.0f, 12.0f);
            BiasAlignment.Vertical centerVertically = Alignment.Companion.k;
            RowMeasurePolicy rowMeasurePolicy = RowKt.a(Arrangement.f, centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap localMap = composer.F();
            Modifier materializedModifier = ComposedModifierKt.c(composer, rowModifier);
            ComposeUiNode.Do.getClass();
            // If composer.w() returns null, ComposablesKt.a() runs and then throw null raises a
            // NullPointerException, so no node is set up.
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
            // The measure policy, locals map, key hash and materialized modifier are handed over
            // in this order, with Updater.a(composer) between the key hash and the modifier.
            Updater.b(composer, rowMeasurePolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, localMap, ComposeUiNode.Companion.d);
            Updater.b(composer, keyHash, ComposeUiNode.Companion.f);
            Updater.a(composer);
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.c);
            // The title is the resource string followed by the count in parentheses; with count 5
            // the text ends in " (5)".
            String title = StringResources_androidKt.a(2131558750, composer) + " (" + this.count + ")";
            TextKt.b(title, null, ColorKt.darkGreen, TextUnitKt.c(18), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            ImageVector downArrow;
            // The local named downArrow holds whichever icon is chosen, so it holds the up-arrow
            // vector when expanded.
            if (this.expanded) {
                downArrow = KeyboardDoubleArrowUpKt.a();
            } else {
                // Builds and caches the icon on first use
                downArrow = KeyboardDoubleArrowDownKt.a;
                if (downArrow == null) {
                    // The builder gets a 24 by 24 size and viewport. MultiActionFunction 28 and 29
                    // are added to it before d() produces the vector that is stored for later
                    // calls.
                    ImageVector.Builder builder = new ImageVector.Builder("Filled.KeyboardDoubleArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    IconsKt.a(builder, new MultiActionFunction(28));
                    IconsKt.a(builder, new MultiActionFunction(29));
                    downArrow = builder.d();
                    KeyboardDoubleArrowDownKt.a = downArrow;
                }
            }
            IconKt.b(downArrow, null, SizeKt.m(companion, 28.0f), MaterialTheme.a(composer).a, composer, 432, 0);
            composer.R();
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
