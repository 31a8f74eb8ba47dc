/*
 * Two-argument Compose content lambda (composer, then change flags) whose kind selects one of five
 * screen pieces: kind 0 draws a header row with an image, a title, a count of alight targets and a
 * refresh control; kind 1 delegates to FavoritesScreen; kind 2 shows a feedback button; kind 3 a
 * FilterChip; any other kind BatterySaverDialog. The constructors pack each piece's inputs into
 * compact, primary and secondary, and invoke casts them back per kind, so a constructor and its
 * branch must agree on those types.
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
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material3.ButtonKt;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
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

import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.AlightUiState;
import com.welvonia.hkbuseasy.ui.favorites.AlightViewModel;
import com.welvonia.hkbuseasy.ui.favorites.ComposableSingletons$AlightScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoritesViewModel;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.settings.ComposableSingletons$FeedbackDialogKt;
import com.welvonia.hkbuseasy.ui.settings.FeedbackDialogKt;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    public final boolean compact;
    public final Object primary;
    public final Object secondary;

    /**
     * Only this constructor honours i; kinds 0 and 2 both come through it. For kind 0 primary must
     * be an AlightViewModel and secondary a State of AlightUiState; for kind 2 primary must be a
     * Function0 and secondary the MutableState read by FeedbackDialogKt.readFlag.
     */
    public ScreenContentLambda2(boolean z, Object obj, MutableState mutableState, int i) {
        this.kind = i;
        this.compact = z;
        this.primary = obj;
        this.secondary = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // Branches 0 and 2 read obj as an Integer of change bits; branches 1, 3 and the default
        // ignore obj and pass a fixed value through RecomposeScopeImplKt.a.
        switch (this.kind) {
            case 0:
                AlightViewModel viewModel = (AlightViewModel) this.primary;
                State uiState$delegate = (State) this.secondary;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) obj).intValue();
                int defaultIndex = AlightScreenKt.DefaultIndex;
                // J receives bit 0 of the flags and whether the low two bits differ from 2; for
                // example flags 2 give (0, false) and flags 3 give (1, true). When J returns false
                // the else branch only calls A().
                if (composer2.J(intValue & 1, (intValue & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier rowModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 16.0f, 12.0f);
                    BiasAlignment.Vertical vertical = Alignment.Companion.k;
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    // Three layout nodes nest here: an outer row (image, spacer, column, spacer,
                    // trailing control), a column holding an inner row (icon, spacer, title) plus
                    // the count text, and, while refreshing, a box around the progress indicator.
                    RowMeasurePolicy rowPolicy = RowKt.a(horizontal, vertical, composer2, 54);
                    int keyHash = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap localMap = composer2.F();
                    Modifier materialized = ComposedModifierKt.c(composer2, rowModifier);
                    ComposeUiNode.Do.getClass();
                    NodeFactory nodeFactory = LayoutNode.U;
                    // Every node opens with the same steps: the w() check, t(), then
                    // y(nodeFactory) when n() is true or H() otherwise, then measure policy, local
                    // map, key hash and modifier written through Updater. If w() returns null,
                    // ComposablesKt.a() runs and throw null raises NullPointerException.
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeFactory);
                    } else {
                        composer2.H();
                    }
                    NodePropertySetter setMeasurePolicy = ComposeUiNode.Companion.e;
                    Updater.b(composer2, rowPolicy, setMeasurePolicy);
                    NodePropertySetter setCompositionLocalMap = ComposeUiNode.Companion.d;
                    Updater.b(composer2, localMap, setCompositionLocalMap);
                    NodePropertySetter setCompositeKeyHash = ComposeUiNode.Companion.f;
                    Updater.b(composer2, Integer.valueOf(keyHash), setCompositeKeyHash);
                    Updater.a(composer2);
                    NodePropertySetter setModifier = ComposeUiNode.Companion.c;
                    Updater.b(composer2, materialized, setModifier);
                    // The leading image comes from a drawable resource id and gets 56.0f through
                    // SizeKt.m; an 8.0f spacer follows before the text column.
                    ImageKt.a(PainterResources_androidKt.a(2131165188, composer2), null, SizeKt.m(companion, 56.0f), null, null, 0.0f, composer2, 440, 120);
                    SpacerKt.a(composer2, SizeKt.r(companion, 8.0f));
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer2, 0);
                    int keyHash2 = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap localMap2 = composer2.F();
                    Modifier materialized2 = ComposedModifierKt.c(composer2, companion);
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeFactory);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, columnPolicy, setMeasurePolicy);
                    Updater.b(composer2, localMap2, setCompositionLocalMap);
                    // For the column, inner row and box the key hash is written through
                    // ComposeUtils.updateComposer instead of the separate Updater.a and Updater.b
                    // calls used for the outer row.
                    ComposeUtils.updateComposer(keyHash2, composer2, setCompositeKeyHash, composer2);
                    Updater.b(composer2, materialized2, setModifier);
                    RowMeasurePolicy rowPolicy2 = RowKt.a(horizontal, vertical, composer2, 48);
                    int keyHash3 = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap localMap3 = composer2.F();
                    Modifier materialized3 = ComposedModifierKt.c(composer2, companion);
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeFactory);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, rowPolicy2, setMeasurePolicy);
                    Updater.b(composer2, localMap3, setCompositionLocalMap);
                    ComposeUtils.updateComposer(keyHash3, composer2, setCompositeKeyHash, composer2);
                    Updater.b(composer2, materialized3, setModifier);
                    ImageVector icon = NotificationsKt.a();
                    long accent = AlightScreenKt.AccentColor;
                    // The icon size is 20 times the current Density's g1() value, so a g1() of 2.0
                    // gives 40.0f; the icon and the title share AccentColor.
                    IconKt.b(icon, null, SizeKt.m(companion, ((Density) composer2.B(CompositionLocalsKt.h)).g1() * 20.0f), accent, composer2, 3120, 0);
                    SpacerKt.a(composer2, SizeKt.r(companion, 6.0f));
                    String title = StringResources_androidKt.a(2131558848, composer2);
                    FontWeight fontWeight = FontWeight.h;
                    TextKt.b(title, null, accent, TextUnitKt.c(20), null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    // Each R() closes the most recently opened node: this one the inner row, the
                    // next one the column, and the one after the trailing control the outer row,
                    // so children must stay between a node's opening and its R().
                    composer2.R();
                    // The count string resource gets one argument, the current size of
                    // alightTargets; three targets pass 3. The state is read again on every run of
                    // this lambda.
                    String countText = StringResources_androidKt.b(2131558404, new Object[]{Integer.valueOf(((AlightUiState) uiState$delegate.getValue()).alightTargets.size())}, composer2);
                    long countSize = TextUnitKt.c(11);
                    TextKt.b(countText, null, ColorKt.TextSecondary, countSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                    composer2.R();
                    SpacerKt.a(composer2, RowScopeInstance.a.a(1.0f, true));
                    // In compact mode only an empty U/K group is emitted and no trailing control
                    // appears. Otherwise isRefreshing chooses between a 40.0f box holding a
                    // progress indicator and a refresh icon button, each wrapped in its own
                    // U(key)…K() pair with a distinct constant.
                    if (this.compact) {
                        composer2.U(1054262434);
                        composer2.K();
                    } else {
                        composer2.U(1053526308);
                        if (((AlightUiState) uiState$delegate.getValue()).isRefreshing) {
                            composer2.U(1053587750);
                            Modifier boxModifier = SizeKt.m(companion, 40.0f);
                            BiasAlignment biasAlignment = Alignment.Companion.e;
                            MeasurePolicy boxPolicy = BoxKt.c(biasAlignment, false);
                            int keyHash4 = Long.hashCode(composer2.C());
                            PersistentCompositionLocalMap localMap4 = composer2.F();
                            Modifier materialized4 = ComposedModifierKt.c(composer2, boxModifier);
                            if (composer2.w() == null) {
                                ComposablesKt.a();
                                throw null;
                            }
                            composer2.t();
                            if (composer2.n()) {
                                composer2.y(nodeFactory);
                            } else {
                                composer2.H();
                            }
                            Updater.b(composer2, boxPolicy, setMeasurePolicy);
                            Updater.b(composer2, localMap4, setCompositionLocalMap);
                            ComposeUtils.updateComposer(keyHash4, composer2, setCompositeKeyHash, composer2);
                            Updater.b(composer2, materialized4, setModifier);
                            // The indicator gets 28.0f through SizeKt.m, then -4.0f and 0.0f
                            // through OffsetKt.c, and is drawn in AccentColor with 2.5f.
                            ProgressIndicatorKt.a(OffsetKt.c(SizeKt.m(companion, 28.0f), -4.0f, 0.0f, 2), accent, 2.5f, 0L, 0, 0.0f, composer2, 438, 56);
                            composer2.R();
                            composer2.K();
                        } else {
                            composer2.U(1053988952);
                            // The refresh callback is kept in the composer: a new ClickLambda(0,
                            // viewModel) is built and stored with L only when l(viewModel) is true
                            // or g() returns the Composer.Companion.a marker; otherwise the value
                            // read back by g() is handed to the button unchanged.
                            boolean modelChanged = composer2.l(viewModel);
                            Object onRefresh = composer2.g();
                            if (modelChanged || onRefresh == Composer.Companion.a) {
                                onRefresh = new ClickLambda(0, viewModel);
                                composer2.L(onRefresh);
                            }
                            IconButtonKt.a((Function0) onRefresh, null, false, null, null, ComposableSingletons$AlightScreenKt.lambda1, composer2, 1572864, 62);
                            composer2.K();
                        }
                        // This K() closes the non-compact U(1053526308) group, after the inner
                        // refreshing or idle group has already closed.
                        composer2.K();
                    }
                    composer2.R();
                } else {
                    composer2.A();
                }
                return Unit.a;
            case 1:
                Function5 soonBusRow = (Function5) this.primary;
                FavoritesViewModel viewModel2 = (FavoritesViewModel) this.secondary;
                boolean z = this.compact;
                // Forwards the row lambda, the view model and compact to FavoritesScreen; the
                // Integer flags in obj are not read in this branch.
                FavoritesScreenKt.FavoritesScreen(soonBusRow, viewModel2, z, (Composer) composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            case 2:
                Function0 onClick = (Function0) this.primary;
                MutableState show$delegate = (MutableState) this.secondary;
                Composer composer3 = (Composer) composer;
                int intValue3 = ((Integer) obj).intValue();
                // Same flag test as kind 0: when J returns false only A() runs and no button is
                // emitted.
                if (composer3.J(intValue3 & 1, (intValue3 & 3) != 2)) {
                    if (this.compact) {
                        composer3.U(829003685);
                        composer3.K();
                    } else {
                        composer3.U(828801441);
                        // The button is left out in compact mode; otherwise its third argument is
                        // the negation of readFlag(show$delegate), so it flips whenever that state
                        // flips, and clicks go to the stored onClick.
                        ButtonKt.c(onClick, null, !FeedbackDialogKt.readFlag(show$delegate), null, null, null, ComposableSingletons$FeedbackDialogKt.feedbackLambda1, composer3, 805306368, 506);
                        composer3.K();
                    }
                } else {
                    composer3.A();
                }
                return Unit.a;
            case 3:
                // FilterChip receives the stored string first, compact second and the stored
                // Function0 third.
                HomeScreenKt.FilterChip((String) this.primary, this.compact, (Function0) this.secondary, (Composer) composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            default:
                // BatterySaverDialog receives compact first, then the primary and secondary
                // callbacks in that order.
                SettingsScreenKt.BatterySaverDialog(this.compact, (Function0) this.primary, (Function0) this.secondary, (Composer) composer, RecomposeScopeImplKt.a(49));
                return Unit.a;
        }
    }

    /**
     * Ignores i and fixes kind to 1, so these inputs always reach the FavoritesScreen branch.
     */
    public ScreenContentLambda2(Function5 function5, FavoritesViewModel favoritesViewModel, boolean z, int i) {
        this.kind = 1;
        this.compact = z;
        this.primary = function5;
        this.secondary = favoritesViewModel;
    }

    /**
     * Ignores i and fixes kind to 3, the FilterChip branch.
     */
    public ScreenContentLambda2(String str, boolean z, Function0 function0, int i) {
        this.kind = 3;
        this.compact = z;
        this.primary = str;
        this.secondary = function0;
    }

    /**
     * Ignores i and fixes kind to 4; 4 has no case label, so invoke runs the default
     * BatterySaverDialog branch.
     */
    public ScreenContentLambda2(boolean z, Function0 function0, Function0 function02, int i) {
        this.kind = 4;
        this.compact = z;
        this.primary = function0;
        this.secondary = function02;
    }
}
