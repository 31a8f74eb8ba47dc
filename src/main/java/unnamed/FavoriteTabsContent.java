/*
 * Emits a column layout node holding a lazy list, whose content comes from a
 * FavoriteTabsLazyBuilder, followed by a box decorated through BackgroundKt.b with
 * UnselectedBorderColor. The constructor captures the list state, the tab-related MutableStates,
 * the SnapshotStateList and the two tab callbacks. invoke hands all of them to the builder and
 * keeps that builder in the composer's slot across recompositions. When composer.J returns false,
 * nothing is emitted and A() is called instead.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;

import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupTabsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoriteTabsContent implements Function2 {
    public final LazyListState listState;
    public final ArrayList items;
    public final String title;
    public final MutableState selectedTab;
    public final MutableState scrollPosition;
    public final Function1 onTabClick;
    public final Function1 onTabLongClick;
    public final MutableState isDragging;
    public final MutableState dragOffset;
    public final MutableState tabWidths;
    public final MutableState tabIndex;
    public final SnapshotStateList tabs;

    public FavoriteTabsContent(LazyListState listState, MutableState selectedTab, MutableState scrollPosition, MutableState isDragging, MutableState dragOffset, MutableState tabWidths, MutableState tabIndex, SnapshotStateList tabs, String title, ArrayList items, Function1 onTabClick, Function1 onTabLongClick) {
        this.listState = listState;
        this.items = items;
        this.title = title;
        this.selectedTab = selectedTab;
        this.scrollPosition = scrollPosition;
        this.onTabClick = onTabClick;
        this.onTabLongClick = onTabLongClick;
        this.isDragging = isDragging;
        this.dragOffset = dragOffset;
        this.tabWidths = tabWidths;
        this.tabIndex = tabIndex;
        this.tabs = tabs;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        RoundedCornerShape tabShape = FavoriteGroupTabsKt.TabShape;
        // J receives bit 0 of changed and whether the low two bits differ from 2. For example,
        // changed 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true).
        if (composer.J(changed & 1, (changed & 3) != 2)) {
            // The measure policy from Arrangement.c and Alignment.Companion.m is computed before
            // composer.t(), along with the key hash, local map and materialized modifier, so the
            // Updater calls below can write them.
            ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap localMap = composer.F();
            Modifier materializedModifier = ComposedModifierKt.c(composer, Modifier.Companion.a);
            ComposeUiNode.Do.getClass();
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            // Exactly one of y(LayoutNode.U) and H() runs, chosen by n(), and the Updater calls
            // below follow on both paths.
            if (composer.n()) {
                composer.y(LayoutNode.U);
            } else {
                composer.H();
            }
            // Each Updater.b pairs a value with a ComposeUiNode.Companion member: the measure
            // policy with e, the local map with d, the key hash with f and, after Updater.a, the
            // modifier with c.
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, localMap, ComposeUiNode.Companion.d);
            Updater.b(composer, compositeKeyHash, ComposeUiNode.Companion.f);
            Updater.a(composer);
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.c);
            Arrangement.SpacedAligned spacing = Arrangement.g(6.0f);
            PaddingValuesImpl contentPadding = PaddingKt.b(10.0f, 8.0f, 10.0f, 0.0f, 8);
            Modifier.Companion companion = Modifier.Companion.a;
            // The list modifier applies SizeKt.c with 1.0f and then SizeKt.e with 55.0f. The box
            // below uses the same chain with 1.0f in place of 55.0f.
            Modifier listModifier = SizeKt.e(SizeKt.c(companion, 1.0f), 55.0f);
            ArrayList items = this.items;
            boolean itemsChanged = composer.l(items);
            String title = this.title;
            // The non-short-circuit | runs every l and T call even after one returns true, so each
            // of the seven values is checked on every composition.
            boolean changed1 = itemsChanged | composer.T(title);
            LazyListState lazyListState = this.listState;
            boolean changed2 = changed1 | composer.T(lazyListState);
            MutableState selectedTab = this.selectedTab;
            boolean changed3 = changed2 | composer.T(selectedTab);
            MutableState scrollPosition = this.scrollPosition;
            boolean changed4 = changed3 | composer.T(scrollPosition);
            Function1 onTabClick = this.onTabClick;
            boolean changed5 = changed4 | composer.T(onTabClick);
            Function1 onTabLongClick = this.onTabLongClick;
            boolean anyChanged = changed5 | composer.T(onTabLongClick);
            Object listContent = composer.g();
            // A new builder is made only when one of those seven values changed or g() returned
            // Composer.Companion.a. isDragging, dragOffset, tabWidths, tabIndex and tabs are
            // passed in but not compared, so a change to them alone reuses the cached builder.
            if (anyChanged || listContent == Composer.Companion.a) {
                listContent = new FavoriteTabsLazyBuilder(lazyListState, this.isDragging, this.dragOffset, this.tabWidths, selectedTab, scrollPosition, this.tabIndex, this.tabs, title, items, onTabClick, onTabLongClick);
                // L stores the new builder so that the next composition's g() returns it instead
                // of rebuilding.
                composer.L(listContent);
            }
            LazyDslKt.b(listModifier, lazyListState, contentPadding, spacing, null, null, false, null, (Function1) listContent, composer, 24582, 488);
            BoxKt.a(BackgroundKt.b(SizeKt.e(SizeKt.c(companion, 1.0f), 1.0f), FavoriteGroupTabsKt.UnselectedBorderColor, RectangleShapeKt.a), composer, 6);
            // R() runs only on the composing path, after both children, and pairs with the earlier
            // t() call.
            composer.R();
        } else {
            composer.A();
        }
        return unit;
    }
}
