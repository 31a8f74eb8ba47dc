/*
 * Draws a home-screen summary card with Jetpack Compose. Mode 0 places a surface and passes it a
 * second instance of this class in mode 1, carrying the same two counts and view model. Mode 1
 * fills that surface with a full-width column holding a header row (an image, a spacer and a
 * title), two text lines built from primaryCount and secondaryCount, and a row of two buttons. The
 * button handlers are HomeViewModelAction objects on the view model, stored in the composer so
 * later passes can reuse them. Both branches return Unit.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.home.ComposableSingletons$HomeScreenKt;
import com.welvonia.hkbuseasy.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body with two layouts chosen by mode. invoke receives a Composer and an Integer of
 * flag bits and casts both directly, so a wrong argument type throws ClassCastException.
 */
public final class HomeScreenLambda implements Function2 {
    /**
     * 0 selects the outer surface; any other value selects the inner content, which case 0 builds
     * by passing 1.
     */
    public final int mode;
    /**
     * Only format argument of the first body text line.
     */
    public final int primaryCount;
    /**
     * Only format argument of the second body text line.
     */
    public final int secondaryCount;
    /**
     * Receiver of both button actions, and the value passed to composer.l when deciding whether
     * those actions are rebuilt.
     */
    public final HomeViewModel viewModel;

    /**
     * Mode is the last parameter, so new HomeScreenLambda(a, b, vm, 1) means mode 1, not a
     * primaryCount of 1.
     */
    public HomeScreenLambda(int primaryCount, int secondaryCount, HomeViewModel viewModel, int mode) {
        this.mode = mode;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.a;
        Modifier.Companion companion = Modifier.Companion.a;
        // Never reassigned, so it is the value passed whenever the low two flag bits equal 2.
        boolean fallback = false;
        HomeViewModel viewModel = this.viewModel;
        int secondaryCount = this.secondaryCount;
        int primaryCount = this.primaryCount;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // With flags 3 the call receives (1, true); with flags 2 it receives (0, false).
                // When it returns false, the branch ends in composer.A() and nothing is emitted.
                if (composer.J(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                    Modifier modifier = SizeKt.c(PaddingKt.h(companion, 28.0f, 0.0f, 2), 1.0f);
                    RoundedCornerShape shape = RoundedCornerShapeKt.a(28.0f);
                    long color = MaterialTheme.a(composer).p;
                    // Both counts and the view model go into the nested mode-1 instance, so the
                    // content reads the same values this surface was built with.
                    SurfaceKt.a(modifier, shape, color, 0L, 6.0f, 12.0f, null, ComposableLambdaKt.c(-1087262958, new HomeScreenLambda(primaryCount, secondaryCount, viewModel, 1), composer), composer, 12804102, 72);
                } else {
                    composer.A();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.J(intValue2 & 1, (intValue2 & 3) != 2 ? true : fallback)) {
                    // The column, the header row and the button row follow the same steps. Each
                    // reads a key hash and a local map from the composer, builds its modifier and
                    // checks composer.w(). It then opens the node, writes the measure policy,
                    // local map, key hash and modifier through Updater.b, emits its children and
                    // ends with composer.R().
                    Modifier columnModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 24.0f, 26.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer2, 48);
                    // Long.hashCode folds the 64-bit value into an int as high word XOR low word;
                    // a value of 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap localMap = composer2.F();
                    Modifier materializedColumn = ComposedModifierKt.c(composer2, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    // When composer.w() is null, ComposablesKt.a() runs, and the throw null after
                    // it raises a NullPointerException if it returns, so nothing below runs
                    // without a non-null w().
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    // composer.n() picks the branch: true passes nodeFactory to composer.y, false
                    // calls composer.H() instead.
                    boolean inserting = composer2.n();
                    // One factory serves all three nodes below.
                    LayoutNodeFactory nodeFactory = LayoutNode.U;
                    if (inserting) {
                        composer2.y(nodeFactory);
                    } else {
                        composer2.H();
                    }
                    // These four setters are read once here and reused for the header and the
                    // button row.
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
                    Updater.b(composer2, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = ComposeUiNode.Companion.d;
                    Updater.b(composer2, localMap, setLocalMap);
                    Integer hashCodeBoxed = hashCode;
                    NodeSetter setKeyHash = ComposeUiNode.Companion.f;
                    Updater.b(composer2, hashCodeBoxed, setKeyHash);
                    // Only the column calls Updater.a at this point; the two rows write their key
                    // hash through ComposeOutlines.setCompositeKeyHash instead.
                    Updater.a(composer2);
                    NodeSetter setModifier = ComposeUiNode.Companion.c;
                    Updater.b(composer2, materializedColumn, setModifier);
                    Modifier headerModifier = OffsetKt.c(SizeKt.c(companion, 1.0f), 0.0f, -5.0f, 1);
                    RowMeasurePolicy headerPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer2, 54);
                    int hashCode2 = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap localMap2 = composer2.F();
                    Modifier materializedHeader = ComposedModifierKt.c(composer2, headerModifier);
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
                    Updater.b(composer2, headerPolicy, setMeasurePolicy);
                    Updater.b(composer2, localMap2, setLocalMap);
                    ComposeOutlines.setCompositeKeyHash(hashCode2, composer2, setKeyHash, composer2);
                    Updater.b(composer2, materializedHeader, setModifier);
                    ImageKt.a(PainterResources_androidKt.a(2131165188, composer2), null, SizeKt.m(companion, 48.0f), null, ContentScale.Companion.b, 0.0f, composer2, 25016, 104);
                    SpacerKt.a(composer2, SizeKt.r(companion, 12.0f));
                    String title = StringResources_androidKt.a(2131558740, composer2);
                    long titleSize = TextUnitKt.c(19);
                    FontWeight fontWeight = FontWeight.h;
                    TextKt.b(title, null, MaterialTheme.a(composer2).q, titleSize, null, fontWeight, 0L, null, new TextAlign(5), 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 261034);
                    // Pairs with the header opened above, so the spacer and texts that follow sit
                    // after the header row inside the column rather than inside the row.
                    composer2.R();
                    SpacerKt.a(composer2, SizeKt.e(companion, 14.0f));
                    // Only this line and the next text line depend on the counts; a change in
                    // either count alters only these two strings.
                    String primaryText = StringResources_androidKt.b(2131558738, new Object[]{Integer.valueOf(primaryCount)}, composer2);
                    long bodySize = TextUnitKt.c(17);
                    FontWeight fontWeight2 = FontWeight.f;
                    TextKt.b(primaryText, null, MaterialTheme.a(composer2).q, bodySize, null, fontWeight2, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 261034);
                    SpacerKt.a(composer2, SizeKt.e(companion, 6.0f));
                    // Same size, weight, colour and alignment as the previous line, but formatted
                    // with secondaryCount.
                    TextKt.b(StringResources_androidKt.b(2131558739, new Object[]{Integer.valueOf(secondaryCount)}, composer2), null, MaterialTheme.a(composer2).q, TextUnitKt.c(17), null, fontWeight2, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 261034);
                    SpacerKt.a(composer2, SizeKt.e(companion, 24.0f));
                    Modifier modifier2 = SizeKt.c(companion, 1.0f);
                    RowMeasurePolicy buttonRowPolicy = RowKt.a(Arrangement.g(12.0f), Alignment.Companion.j, composer2, 6);
                    int hashCode3 = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap localMap3 = composer2.F();
                    Modifier materializedButtonRow = ComposedModifierKt.c(composer2, modifier2);
                    if (composer2.w() != null) {
                        composer2.t();
                        if (composer2.n()) {
                            composer2.y(nodeFactory);
                        } else {
                            composer2.H();
                        }
                        Updater.b(composer2, buttonRowPolicy, setMeasurePolicy);
                        Updater.b(composer2, localMap3, setLocalMap);
                        ComposeOutlines.setCompositeKeyHash(hashCode3, composer2, setKeyHash, composer2);
                        Updater.b(composer2, materializedButtonRow, setModifier);
                        RoundedCornerShape shape2 = RoundedCornerShapeKt.a(12.0f);
                        // Both buttons get RowScopeInstance.a.a(1.0f, true) with equal arguments,
                        // so they differ only in handler, button function and content.
                        Modifier firstButtonModifier = RowScopeInstance.a.a(1.0f, true);
                        boolean changed = composer2.l(viewModel);
                        Object firstOnClick = composer2.g();
                        Object emptyValue = Composer.Companion.a;
                        // A new handler is built only when composer.l(viewModel) is true or the
                        // stored value is the Composer.Companion.a marker. It is then handed to
                        // composer.L, so a later pass with the same view model reuses the stored
                        // one.
                        if (changed || firstOnClick == emptyValue) {
                            firstOnClick = new HomeViewModelAction(viewModel, 5);
                            composer2.L(firstOnClick);
                        }
                        ButtonKt.b((Function0) firstOnClick, firstButtonModifier, false, shape2, null, null, null, ComposableSingletons$HomeScreenKt.primaryButtonContent, composer2, 805306368);
                        RoundedCornerShape shape3 = RoundedCornerShapeKt.a(12.0f);
                        Modifier secondButtonModifier = RowScopeInstance.a.a(1.0f, true);
                        boolean changed2 = composer2.l(viewModel);
                        Object secondOnClick = composer2.g();
                        // Same rebuild rule as the first button, with action code 6 instead of 5.
                        if (changed2 || secondOnClick == emptyValue) {
                            secondOnClick = new HomeViewModelAction(viewModel, 6);
                            composer2.L(secondOnClick);
                        }
                        ButtonKt.a((Function0) secondOnClick, secondButtonModifier, false, shape3, null, null, null, null, ComposableSingletons$HomeScreenKt.secondaryButtonContent, composer2, 805306368, 500);
                        // These two calls pair with the button row and the column opened above,
                        // innermost first, which keeps the three opens and three R() calls
                        // balanced.
                        composer2.R();
                        composer2.R();
                    } else {
                        // Same guard as for the column and header, placed in the else branch here.
                        ComposablesKt.a();
                        throw null;
                    }
                } else {
                    // Reached when the flag check fails; no content is emitted on this pass.
                    composer2.A();
                }
                return unit;
        }
    }
}
