/*
 * Emits one header row into a column: a full-width padded row holding the ic_next icon, the title,
 * the subtitle and a chevron icon, separated by fixed spacers. The row's layout node is created or
 * reused through the composer. Its measure policy, local map, key hash and modifier are written
 * before any child is emitted. When the skip test fails, nothing is emitted and composer.A() runs
 * instead.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.R;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RouteHeaderRow implements Function3 {

    public final Color iconTint;
    public final float iconSize;
    public final String title;
    public final String subtitle;

    public RouteHeaderRow(Color iconTint, float iconSize, String title, String subtitle) {
        this.iconTint = iconTint;
        this.iconSize = iconSize;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        columnScope.getClass();
        // The body runs only when J returns true. J receives bit 0 of changed and whether bits 0
        // and 4 differ from the pattern with only bit 4 set; for example, changed = 16 passes 0
        // and false.
        if (composer.J(changed & 1, (changed & 17) != 16)) {
            Modifier.Companion companion = Modifier.Companion.a;
            // Full width comes from SizeKt.c with fraction 1, then padding values 14 and 8 are
            // applied.
            Modifier rowModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 14.0f, 8.0f);
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
            // Long.hashCode folds the 64-bit value from composer.C() into the int that is written
            // to the node further down.
            int hashCode = Long.hashCode(composer.C());
            PersistentCompositionLocalMap localMap = composer.F();
            Modifier materializedModifier = ComposedModifierKt.c(composer, rowModifier);
            ComposeUiNode.Do.getClass();
            // With no value from composer.w(), ComposablesKt.a() runs and the method then throws,
            // so no row is emitted.
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            // composer.n() decides between creating a new node from LayoutNode.U and calling
            // composer.H().
            if (composer.n()) {
                composer.y(LayoutNode.U);
            } else {
                composer.H();
            }
            // These setters must come after node creation, because they write onto the node just
            // created or reused.
            Updater.b(composer, rowPolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, localMap, ComposeUiNode.Companion.d);
            Updater.b(composer, hashCode, ComposeUiNode.Companion.f);
            Updater.a(composer);
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.c);
            Painter mediaPlayArrow = PainterResources_androidKt.a(R.drawable.ic_next, composer);
            Color color = this.iconTint;
            // A null iconTint falls back to Color.g.
            long tint = color != null ? color.a : Color.g;
            IconKt.a(mediaPlayArrow, null, SizeKt.m(companion, this.iconSize), tint, composer, 56, 0);
            SpacerKt.a(composer, SizeKt.r(companion, 14.0f));
            long titleSize = TextUnitKt.c(18);
            FontWeight fontWeight = FontWeight.f;
            Modifier titleModifier = RowScopeInstance.a.a(1.0f, true);
            TextKt.b(this.title, titleModifier, 0L, titleSize, null, fontWeight, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241580);
            SpacerKt.a(composer, SizeKt.r(companion, 12.0f));
            long subtitleSize = TextUnitKt.c(16);
            long subtitleColor = ColorKt.slateGray;
            // The subtitle is sized through SizeKt.s with 180 and drawn in slateGray.
            Modifier subtitleModifier = SizeKt.s(companion, 180.0f);
            TextKt.b(this.subtitle, subtitleModifier, subtitleColor, subtitleSize, null, null, 0L, null, new TextAlign(6), 0L, 2, false, 1, 0, null, composer, 24624, 24960, 240616);
            SpacerKt.a(composer, SizeKt.r(companion, 2.0f));
            // Builds the chevron icon once and caches it
            ImageVector imageVector = ChevronRightKt.a;
            if (imageVector == null) {
                ImageVector.Builder builder = new ImageVector.Builder("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                IconsKt.a(builder, new IconPathBuilder(20));
                imageVector = builder.d();
                ChevronRightKt.a = imageVector;
            }
            long chevronTint = ColorKt.lavender;
            // The chevron is tinted lavender and sized 18, whatever iconSize is.
            IconKt.b(imageVector, null, SizeKt.m(companion, 18.0f), chevronTint, composer, 432, 0);
            // Runs after the last child, matching the composer.t() call made before the node was
            // created.
            composer.R();
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
