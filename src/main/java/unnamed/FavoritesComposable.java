/*
 * Builds two composable bodies behind one Function2, chosen by kind. Kind 0 emits a header row: an
 * image, a text column holding a title row (favourite icon plus title) and a favourites count,
 * then a weighted spacer, an optional progress indicator or action button, and a box with a menu
 * button and dropdown menu. Kind 1 forwards its stored fields to SettingsScreenKt.StyleOptionCard.
 * The four Object fields and flag hold different things per kind, and invoke casts them by kind.
 * In kind 0 the views share expandedState between the menu button, the dismiss callback and the
 * menu items.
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
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.favorites.ComposableSingletons$FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesUiState;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesViewModel;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoritesComposable implements Function2 {
    public final int kind;
    /**
     * first to fourth are typed only by kind: for kind 0 a FavoritesViewModel and three
     * MutableStates, for kind 1 an ImageVector, two Strings and a Function1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For kind 0, true drops the progress indicator and action button; for kind 1 it is passed
     * straight to StyleOptionCard.
     */
    public final boolean flag;
    public final Object fourth;

    public FavoritesComposable(ImageVector first, String second, String third, boolean flag, Function1 fourth, int variant) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                FavoritesViewModel model = (FavoritesViewModel) first;
                State uiState = (MutableState) second;
                MutableState expandedState = (MutableState) third;
                MutableState secondaryState = (MutableState) fourth;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                int defaultTab = FavoritesScreenKt.DefaultTab;
                // The whole kind 0 layout is emitted only when this check passes; otherwise
                // composer.A() runs instead. The second argument is false only when the low two
                // bits of changed equal 2, e.g. changed 2 gives false while 0 or 3 give true.
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier rowModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 16.0f, 12.0f);
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 54);
                    // Every layout node here repeats one sequence: three values are taken from the
                    // composer, composer.w() is checked, composer.n() picks
                    // composer.y(LayoutNode.U) or composer.H(), and the values are written with
                    // the ComposeUiNode.Companion keys e, d, f and c. The order must be kept for
                    // each node.
                    int rowKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap rowLocals = composer.F();
                    Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
                    ComposeUiNode.Do.getClass();
                    // A null from composer.w() calls ComposablesKt.a() and throws, so node setup
                    // continues only with a non-null result.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    // This outer row node is matched by the last composer.R() of the branch; its
                    // children are the image, spacer, text column, weighted spacer, optional
                    // trailing area and menu box, in that order.
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, rowPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, rowLocals, ComposeUiNode.Companion.d);
                    Updater.b(composer, Integer.valueOf(rowKeyHash), ComposeUiNode.Companion.f);
                    Updater.a(composer);
                    Updater.b(composer, rowMaterialized, ComposeUiNode.Companion.c);
                    ImageKt.a(PainterResources_androidKt.a(2131165188, composer), null, SizeKt.m(companion, 56.0f), null, null, 0.0f, composer, 440, 120);
                    SpacerKt.a(composer, SizeKt.r(companion, 8.0f));
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap columnLocals = composer.F();
                    Modifier columnModifier = ComposedModifierKt.c(composer, companion);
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
                    Updater.b(composer, columnLocals, ComposeUiNode.Companion.d);
                    // Nested nodes write the key hash through ComposeHelpers.setCompositeKeyHash
                    // instead of the Updater.b and Updater.a pair written out for the outer row.
                    ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, columnModifier, ComposeUiNode.Companion.c);
                    RowMeasurePolicy titlePolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
                    int titleKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap titleLocals = composer.F();
                    Modifier titleModifier = ComposedModifierKt.c(composer, companion);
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
                    Updater.b(composer, titlePolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, titleLocals, ComposeUiNode.Companion.d);
                    ComposeHelpers.setCompositeKeyHash(titleKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, titleModifier, ComposeUiNode.Companion.c);
                    ImageVector favoriteIcon = FavoriteKt.a();
                    long accentColor = ColorKt.seedGreen;
                    // Unlike the fixed numbers used elsewhere, the icon's value is 20 multiplied
                    // by a float read from the current Density local, e.g. 1.5 gives 30.
                    Modifier iconModifier = SizeKt.m(companion, ((Density) composer.B(CompositionLocalsKt.h)).g1() * 20.0f);
                    IconKt.b(favoriteIcon, null, iconModifier, accentColor, composer, 48, 0);
                    SpacerKt.a(composer, SizeKt.r(companion, 6.0f));
                    // The title uses the same accentColor as the icon, so changing
                    // ColorKt.seedGreen recolours both.
                    TextKt.b(StringResources_androidKt.a(2131558602, composer), null, accentColor, TextUnitKt.c(20), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // Matches the title row node; the next composer.R() matches the text column.
                    composer.R();
                    // The count is the size of favorites in the current ui state, e.g. three
                    // entries passes 3 as the only format argument of the string resource.
                    String countText = StringResources_androidKt.b(2131558600, new Object[]{Integer.valueOf(((FavoritesUiState) uiState.getValue()).favorites.size())}, composer);
                    long countSize = TextUnitKt.c(11);
                    TextKt.b(countText, null, ColorKt.slateGray, countSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.R();
                    SpacerKt.a(composer, RowScopeInstance.a.a(1.0f, true));
                    // When flag is true, only an empty group with its own key is opened and closed
                    // here. Each branch passes a distinct integer to composer.U and ends with
                    // composer.K(), and the outer composer.K() matches the U call for the non-flag
                    // case.
                    if (!this.flag) {
                        composer.U(1712703950);
                        // While isRefreshing is true, a box holding a progress indicator in
                        // accentColor takes the place of the action button; once it turns false,
                        // the button returns.
                        if (((FavoritesUiState) uiState.getValue()).isRefreshing) {
                            composer.U(1712765485);
                            Modifier boxModifier = SizeKt.m(companion, 40.0f);
                            MeasurePolicy boxPolicy = BoxKt.c(Alignment.Companion.e, false);
                            int boxKeyHash = Long.hashCode(composer.C());
                            PersistentCompositionLocalMap boxLocals = composer.F();
                            Modifier boxMaterialized = ComposedModifierKt.c(composer, boxModifier);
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
                            Updater.b(composer, boxPolicy, ComposeUiNode.Companion.e);
                            Updater.b(composer, boxLocals, ComposeUiNode.Companion.d);
                            ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, ComposeUiNode.Companion.f, composer);
                            Updater.b(composer, boxMaterialized, ComposeUiNode.Companion.c);
                            ProgressIndicatorKt.a(OffsetKt.c(SizeKt.m(companion, 28.0f), -4.0f, 0.0f, 2), accentColor, 2.5f, 0L, 0, 0.0f, composer, 390, 56);
                            // Matches the box node, then composer.K() closes the refreshing group.
                            composer.R();
                            composer.K();
                        } else {
                            composer.U(1713163711);
                            // The ViewModelAction is rebuilt only when composer.l(model) returns
                            // true or the stored slot holds Composer.Companion.a; otherwise the
                            // earlier instance is passed to the button again.
                            boolean modelChanged = composer.l(model);
                            Object modelAction = composer.g();
                            if (modelChanged || modelAction == Composer.Companion.a) {
                                modelAction = new ViewModelAction(18, model);
                                composer.L(modelAction);
                            }
                            IconButtonKt.a((Function0) modelAction, null, false, null, null, ComposableSingletons$FavoritesScreenKt.actionIconContent, composer, 1572864, 62);
                            composer.K();
                        }
                        composer.K();
                    } else {
                        composer.U(1713434310);
                        composer.K();
                    }
                    MeasurePolicy menuBoxPolicy = BoxKt.c(Alignment.Companion.a, false);
                    int menuBoxKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap menuBoxLocals = composer.F();
                    Modifier menuBoxModifier = ComposedModifierKt.c(composer, companion);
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
                    Updater.b(composer, menuBoxPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, menuBoxLocals, ComposeUiNode.Companion.d);
                    ComposeHelpers.setCompositeKeyHash(menuBoxKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, menuBoxModifier, ComposeUiNode.Companion.c);
                    // The toggle and dismiss actions are created only when the slot holds
                    // Composer.Companion.a, so they keep the expandedState they were first built
                    // with.
                    Object toggleAction = composer.g();
                    if (toggleAction == Composer.Companion.a) {
                        toggleAction = new StateAction(10, expandedState);
                        composer.L(toggleAction);
                    }
                    IconButtonKt.a((Function0) toggleAction, null, false, null, null, ComposableSingletons$FavoritesScreenKt.menuIconContent, composer, 1572870, 62);
                    // The menu's expanded value is read from expandedState, the same state
                    // captured by both StateAction callbacks and by MenuItemsLambda.
                    boolean expanded = ((Boolean) expandedState.getValue()).booleanValue();
                    Object dismissAction = composer.g();
                    if (dismissAction == Composer.Companion.a) {
                        dismissAction = new StateAction(11, expandedState);
                        composer.L(dismissAction);
                    }
                    // Menu items come from a MenuItemsLambda holding expandedState and
                    // secondaryState, wrapped by ComposableLambdaKt.c with a fixed key.
                    AndroidMenu_androidKt.a(expanded, (Function0) dismissAction, null, 0L, null, null, null, 0L, 0.0f, ComposableLambdaKt.c(-913140985, new MenuItemsLambda(expandedState, 2, secondaryState), composer), composer, 48, 2044);
                    // The first composer.R() matches the menu box node and the second the outer
                    // row.
                    composer.R();
                    composer.R();
                } else {
                    composer.A();
                }
                return unit;
            default:
                ((Integer) changedObj).intValue();
                // Kind 1 passes every stored field in its original order, with
                // RecomposeScopeImplKt.a(1) as the last argument.
                SettingsScreenKt.StyleOptionCard((ImageVector) first, (String) second, (String) third, this.flag, (Function1) fourth, (Composer) composerObj, RecomposeScopeImplKt.a(1));
                return unit;
        }
    }

    /**
     * Kind 0 constructor: first is the view model, second the ui state holding FavoritesUiState,
     * third the menu's expanded state and fourth the extra state handed to MenuItemsLambda.
     */
    public FavoritesComposable(boolean flag, FavoritesViewModel first, MutableState second, MutableState third, MutableState fourth) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
