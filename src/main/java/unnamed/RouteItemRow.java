/*
 * Composes one route row through a Compose Composer: an outer row holding a weighted inner row and
 * an optional icon button. The inner row shows a bus icon tinted by operator, an 8-wide spacer and
 * a column. The column holds the origin text from SharedComponentsKt.DestinationText and, when
 * destinationZh is non-empty, a second coloured line built as an AnnotatedString. Each layout node
 * is opened with the same composer sequence and filled in through Updater before its children are
 * emitted. The action button gets a FavoriteToggleAction that the composer keeps between calls.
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
import androidx.compose.material.icons.filled.DirectionsBusKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;
import com.welvonia.hkbuseasy.ui.route.RouteDetailViewModel;
import com.welvonia.hkbuseasy.util.LangPrefs;

import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RouteItemRow implements Function2 {

    public final boolean showAction;
    public final RouteDetailViewModel viewModel;
    public final double favLatitude;
    public final double favLongitude;
    public final String companyCode;
    public final long iconColor;
    public final float iconSize;
    /**
     * Each origin and destination comes as a Zh, En and Sc triple, and every triple is passed
     * whole to LangPrefs.pick.
     */
    public final String originZh;
    public final String originEn;
    public final String originSc;
    public final String destinationZh;
    public final String destinationEn;
    public final String destinationSc;

    public RouteItemRow(boolean showAction, RouteDetailViewModel viewModel, double favLatitude, double favLongitude, String companyCode, long iconColor, float iconSize, String originZh, String originEn, String originSc, String destinationZh, String destinationEn, String destinationSc) {
        this.showAction = showAction;
        this.viewModel = viewModel;
        this.favLatitude = favLatitude;
        this.favLongitude = favLongitude;
        this.companyCode = companyCode;
        this.iconColor = iconColor;
        this.iconSize = iconSize;
        this.originZh = originZh;
        this.originEn = originEn;
        this.originSc = originSc;
        this.destinationZh = destinationZh;
        this.destinationEn = destinationEn;
        this.destinationSc = destinationSc;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When composer.J returns false, nothing is emitted and the else branch calls composer.A()
        // instead.
        if (composer.J(intValue & 1, (intValue & 3) != 2)) {
            Modifier fillWidth = SizeKt.c(Modifier.Companion.a, 1.0f);
            float f = 12;
            Modifier padded = PaddingKt.f(fillWidth, f);
            RowMeasurePolicy rowMeasurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
            int keyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap breakLayouts = composer.F();
            Modifier compostableModifier = ComposedModifierKt.c(composer, padded);
            // If composer.w() is null, ComposablesKt.a() runs and throw null then raises a
            // NullPointerException before any node is opened.
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            // The inner row and the column below repeat this sequence: t(), then y(constructor) or
            // H() depending on composer.n(), then Updater calls for the policy, locals, key hash
            // and modifier. Keep the three copies in step.
            composer.t();
            NodeConstructor constructor = LayoutNode.U;
            if (composer.n()) {
                composer.y(constructor);
            } else {
                composer.H();
            }
            Updater.b(composer, rowMeasurePolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, breakLayouts, ComposeUiNode.Companion.d);
            ComposeNodeFactory nodeFactory = ComposeUiNode.Companion.f;
            Updater.b(composer, Integer.valueOf(keyHash), nodeFactory);
            Updater.a(composer);
            Updater.b(composer, compostableModifier, ComposeUiNode.Companion.c);
            Modifier modifier = RowScopeInstance.a.a(1.0f, true);
            RowMeasurePolicy innerRowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
            int keyHash2 = Long.hashCode(composer.C());
            PersistentCompositionLocalMap innerLocals = composer.F();
            Modifier weight = ComposedModifierKt.c(composer, modifier);
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.y(constructor);
            } else {
                composer.H();
            }
            Updater.b(composer, innerRowPolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, innerLocals, ComposeUiNode.Companion.d);
            // The inner row and the column pass their key hash through
            // ComposeUtils.setCompositeKeyHash with the same nodeFactory the outer row used with
            // Updater.b.
            ComposeUtils.setCompositeKeyHash(keyHash2, composer, nodeFactory, composer);
            Updater.b(composer, weight, ComposeUiNode.Companion.c);
            ImageVector imageVector = DirectionsBusKt.a();
            Locale locale = Locale.ROOT;
            // Locale.ROOT makes the upper-casing independent of the device locale, so "ctb"
            // matches too; CTB uses the value ColorKt.d returns for a constant, and every other
            // code, such as "kmb", keeps iconColor.
            String upperCase = this.companyCode.toUpperCase(locale);
            long j = upperCase.equals("CTB") ? ColorKt.d(4294950400L) : this.iconColor;
            IconKt.b(imageVector, null, SizeKt.m(Modifier.Companion.a, this.iconSize), j, composer, 48, 0);
            SpacerKt.a(composer, SizeKt.r(Modifier.Companion.a, 8));
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int keyHash3 = Long.hashCode(composer.C());
            PersistentCompositionLocalMap columnLocals = composer.F();
            Modifier fillMaxWidth = ComposedModifierKt.c(composer, Modifier.Companion.a);
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.y(constructor);
            } else {
                composer.H();
            }
            Updater.b(composer, columnPolicy, ComposeUiNode.Companion.e);
            Updater.b(composer, columnLocals, ComposeUiNode.Companion.d);
            ComposeUtils.setCompositeKeyHash(keyHash3, composer, nodeFactory, composer);
            Updater.b(composer, fillMaxWidth, ComposeUiNode.Companion.c);
            long darkGreen = com.welvonia.hkbuseasy.ui.theme.ColorKt.darkGreen;
            SharedComponentsKt.DestinationText(LangPrefs.pick(this.originZh, this.originEn, this.originSc), darkGreen, null, 0, 0, composer, 0, 28);
            // Only destinationZh's length decides whether the second line appears; if it is empty,
            // the line is skipped even when the English or simplified strings are set. Both
            // branches call composer.U with their own constant and end with composer.K.
            if (this.destinationZh.length() > 0) {
                composer.U(1167639168);
                Set operators = ArraysKt.Q(new String[]{"CTB", "NLB", "MTR"});
                String upperCase2 = this.companyCode.toUpperCase(locale);
                // CTB, NLB and MTR use darkGreen, the same colour as the origin text; every other
                // code, compared after upper-casing, uses slateGray.
                long j2 = operators.contains(upperCase2) ? darkGreen : com.welvonia.hkbuseasy.ui.theme.ColorKt.slateGray;
                String origin = LangPrefs.pick(this.destinationZh, this.destinationEn, this.destinationSc);
                // english is true only for LangPrefs.Mode.ENGLISH; every other mode gets the
                // Chinese wording.
                boolean english = LangPrefs.mode == LangPrefs.Mode.ENGLISH;
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                // Each segment is appended between builder.e and builder.d, with d in a finally so
                // the index from e is handed back even if appending throws; every segment uses the
                // same SpanStyle arguments, with colour j2 and size 14.
                int e = builder.e(new SpanStyle(j2, TextUnitKt.c(14), FontWeight.e, null, null, null, null, 0, null, null, null, 0, null, null, 65528));
                try {
                    // In English the text reads "From " plus the picked string; otherwise it is "由
                    // ", the picked string, a space and what LangPrefs.pick returns for "開出", ""
                    // and "开出".
                    builder.c(english ? "From " : "由 ");
                } finally {
                    builder.d(e);
                }
                int e2 = builder.e(new SpanStyle(j2, TextUnitKt.c(14), FontWeight.e, null, null, null, null, 0, null, null, null, 0, null, null, 65528));
                try {
                    builder.c(origin);
                } finally {
                    builder.d(e2);
                }
                if (!english) {
                    int e3 = builder.e(new SpanStyle(j2, TextUnitKt.c(14), FontWeight.e, null, null, null, null, 0, null, null, null, 0, null, null, 65528));
                    try {
                        builder.c(" " + LangPrefs.pick("開出", "", "开出"));
                    } finally {
                        builder.d(e3);
                    }
                }
                TextKt.c(builder.f(), null, j2, TextUnitKt.c(14), null, 0, null, 0, 0, false, 0, 0, null, null, null, composer, 24576, 0, 524266);
                composer.K();
            } else {
                composer.U(1171352472);
                composer.K();
            }
            // There are three composer.R() calls in all, two here and one after the action button,
            // matching the three node sequences opened with composer.t(); adding or removing a
            // layout node means changing both.
            composer.R();
            composer.R();
            if (this.showAction) {
                composer.U(241223796);
                // The bitwise | makes all three composer.l and composer.m calls run every time
                // instead of stopping at the first true one.
                boolean l = composer.l(this.viewModel) | composer.m(this.favLatitude) | composer.m(this.favLongitude);
                Object remembered = composer.g();
                // A new FavoriteToggleAction, with 2 as its last argument, is built and stored
                // with composer.L only when a check above is true or composer.g() returned
                // Composer.Companion.a; otherwise the object from g() is reused as the click
                // handler.
                if (l || remembered == Composer.Companion.a) {
                    remembered = new FavoriteToggleAction(this.viewModel, this.favLatitude, this.favLongitude, 2);
                    composer.L(remembered);
                }
                // The button is sized 44, and its content is ColorLabelContent with the same
                // iconColor as the bus icon, wrapped by ComposableLambdaKt.c under a fixed key.
                IconButtonKt.a((Function0) remembered, SizeKt.m(Modifier.Companion.a, 44), false, null, null, ComposableLambdaKt.c(-1891319351, new ColorLabelContent(this.iconColor), composer), composer, 1572912, 60);
                composer.K();
            } else {
                composer.U(242328946);
                composer.K();
            }
            composer.R();
        } else {
            composer.A();
        }
        return Unit.INSTANCE;
    }
}
