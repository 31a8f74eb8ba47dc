/*
 * Composable header drawn when invoked with a Composer and flags. When the flags check passes, it
 * builds a row holding the bus_logo image, an Explore icon sized from iconScale, a column with the
 * app_name text, a spacer, the sort-mode chip, and then either a progress indicator inside a box
 * or an icon button. isLoading chooses between the last two. sortMode and onSortModeChange go to
 * HomeScreenKt.SortModeChip, and onActionClick goes to IconButtonKt.a. Each nested layout node
 * (row, column, box) repeats the same composer call sequence, and each throws when w() returns
 * null.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.filled.ExploreKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.R;
import com.welvonia.hkbuseasy.ui.home.ComposableSingletons$HomeScreenKt;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.home.NearbySortMode;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NearbyHeaderContent implements Function2 {
    /**
     * Scales the 24 base size of the Explore icon. For example, 1.5 gives 36, and 0 gives 0.
     */
    public final float iconScale;
    public final NearbySortMode sortMode;
    public final Function1 onSortModeChange;
    /**
     * true selects the 40-sized box with the progress indicator, and false selects the icon button
     * that receives onActionClick.
     */
    public final boolean isLoading;
    public final Function0 onActionClick;

    public NearbyHeaderContent(float iconScale, NearbySortMode sortMode, Function1 onSortModeChange, boolean isLoading, Function0 onActionClick) {
        this.iconScale = iconScale;
        this.sortMode = sortMode;
        this.onSortModeChange = onSortModeChange;
        this.isLoading = isLoading;
        this.onActionClick = onActionClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // J receives bit 0 and whether the low two bits differ from 2. When J returns false, the
        // header is not built and only A is called.
        if (composer.J(changed & 1, (changed & 3) != 2)) {
            Modifier.Companion companion = Modifier.Companion.a;
            // SizeKt.c with 1.0f and PaddingKt.g with 16 and 12 form the base modifier, which is
            // then combined into the row's modifier below.
            Modifier paddedModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 16, 12);
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 54);
            // The row takes its hash here. The column and the box each read their own from C() at
            // the point where they are set up.
            int hashCode = Long.hashCode(composer.C());
            PersistentCompositionLocalMap localMap = composer.F();
            Modifier rowModifier = ComposedModifierKt.c(composer, paddedModifier);
            ComposeUiNode.Do.getClass();
            if (composer.w() != null) {
                composer.t();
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
                ImageKt.a(PainterResources_androidKt.a(R.drawable.bus_logo, composer), null, SizeKt.m(companion, 56), null, null, 0.0f, composer, 440, 120);
                SpacerKt.a(composer, SizeKt.r(companion, 8));
                // The size argument is 24 * iconScale, so iconScale 1 gives 24. OffsetKt.c
                // receives 0.0f and 2, and SeedGreen is passed as the color.
                IconKt.b(ExploreKt.a(), null, SizeKt.m(OffsetKt.c(companion, 0.0f, 2, 1), 24 * this.iconScale), ColorKt.SeedGreen, composer, 48, 0);
                SpacerKt.a(composer, SizeKt.r(companion, 6));
                // The column is nested inside the row, and its only child is the title text. The R
                // call after the text ends it, so the chip and the trailing control belong to the
                // row.
                ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                int hashCode2 = Long.hashCode(composer.C());
                PersistentCompositionLocalMap localMap2 = composer.F();
                Modifier columnModifier = ComposedModifierKt.c(composer, companion);
                if (composer.w() != null) {
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, columnPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, localMap2, ComposeUiNode.Companion.d);
                    // The column passes its hash through ComposeUtils.applyCompositeKeyHash,
                    // whereas the row used Integer.valueOf, Updater.b and Updater.a directly.
                    ComposeUtils.applyCompositeKeyHash(hashCode2, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, columnModifier, ComposeUiNode.Companion.c);
                    // The app_name string resource is passed with SeedGreen, TextUnitKt.c(20) and
                    // FontWeight.h.
                    TextKt.b(StringResources_androidKt.a(R.string.app_name, composer), null, ColorKt.SeedGreen, TextUnitKt.c(20), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    composer.R();
                    // This spacer uses RowScopeInstance.a.a(1.0f, true) and sits between the title
                    // column and the chip, inside the row.
                    SpacerKt.a(composer, RowScopeInstance.a.a(1.0f, true));
                    // sortMode and onSortModeChange are passed unchanged, so the chip shows
                    // whatever state the caller holds and reports changes back through the
                    // callback.
                    HomeScreenKt.SortModeChip(this.sortMode, this.onSortModeChange, composer, 0);
                    SpacerKt.a(composer, SizeKt.r(companion, 4));
                    if (this.isLoading) {
                        // Both branches bracket their content with U and a matching K, but with
                        // different constants: 681089217 here and 681436696 in the button branch.
                        composer.U(681089217);
                        // The box uses 40. The indicator inside it uses 28 with OffsetKt.c(-4, 0,
                        // 2), plus 2.5f and SeedGreen.
                        Modifier boxModifier = SizeKt.m(companion, 40);
                        MeasurePolicy boxPolicy = BoxKt.c(Alignment.Companion.e, false);
                        int hashCode3 = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap localMap3 = composer.F();
                        Modifier composedBoxModifier = ComposedModifierKt.c(composer, boxModifier);
                        // If w() returns null at this point, the box is never created and throw
                        // null raises NullPointerException.
                        if (composer.w() != null) {
                            composer.t();
                            if (composer.n()) {
                                composer.y(LayoutNode.U);
                            } else {
                                composer.H();
                            }
                            Updater.b(composer, boxPolicy, ComposeUiNode.Companion.e);
                            Updater.b(composer, localMap3, ComposeUiNode.Companion.d);
                            ComposeUtils.applyCompositeKeyHash(hashCode3, composer, ComposeUiNode.Companion.f, composer);
                            Updater.b(composer, composedBoxModifier, ComposeUiNode.Companion.c);
                            ProgressIndicatorKt.a(OffsetKt.c(SizeKt.m(companion, 28), -4, 0, 2), ColorKt.SeedGreen, 2.5f, 0L, 0, 0.0f, composer, 390, 56);
                            composer.R();
                            // R then K runs in the reverse order of the U then t calls that opened
                            // this branch.
                            composer.K();
                        } else {
                            ComposablesKt.a();
                            throw null;
                        }
                    } else {
                        composer.U(681436696);
                        // onActionClick is the first argument to IconButtonKt.a, and
                        // ComposableSingletons$HomeScreenKt.h fills the sixth position.
                        IconButtonKt.a(this.onActionClick, null, false, null, null, ComposableSingletons$HomeScreenKt.h, composer, 1572864, 62);
                        composer.K();
                    }
                    // This R pairs with the row's t call, because the column's was already closed
                    // after the title.
                    composer.R();
                } else {
                    ComposablesKt.a();
                    throw null;
                }
            } else {
                ComposablesKt.a();
                throw null;
            }
        } else {
            // Reached only when J returns false. Nothing in the header is built.
            composer.A();
        }
        return Unit.a;
    }
}
