/*
 * Renders one of four small composables, chosen by which constructor built the object: a selection
 * handle through AndroidSelectionHandles_androidKt.c (mode 0), CompanyFilterRow (mode 1), a
 * title-and-subtitle row with an optional check icon (mode 2), and an icon above a label (mode 3,
 * the default branch). The two Object fields, the long and the boolean carry a different meaning
 * in each mode, so invoke casts them by mode. Modes 0, 2 and 3 build their layout nodes inline
 * with the same sequence of composer and Updater calls for each row or column.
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
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.components.CompanyFilterDialogKt;
import com.welvonia.hkbuseta.model.BusCompany;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterComposables implements Function2 {
    /**
     * Set only by the constructors: 0 for the handle, 1 for the company row, 2 for the title row,
     * 3 for the icon-and-label column.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * Holds a packed DpSize in mode 0 and a color in modes 1 to 3.
     */
    public final long longValue;
    /**
     * In mode 0 picks the row arrangement and is passed to the handle; in modes 2 and 3 it
     * switches font weight, and in mode 2 also the title color and the check icon.
     */
    public final boolean flag;

    public FilterComposables(long size, boolean flag, Modifier modifier, OffsetProvider offsetProvider) {
        this.mode = 0;
        this.longValue = size;
        this.flag = flag;
        this.first = modifier;
        this.second = offsetProvider;
    }

    public FilterComposables(boolean flag, long color, String title, String subtitle) {
        this.mode = 2;
        this.flag = flag;
        this.longValue = color;
        this.first = title;
        this.second = subtitle;
    }

    public FilterComposables(BusCompany busCompany, long color, boolean flag, Function0 onClick, int changed) {
        this.mode = 1;
        this.first = busCompany;
        this.longValue = color;
        this.flag = flag;
        this.second = onClick;
    }

    public FilterComposables(ImageVector imageVector, String label, long color, boolean flag) {
        this.mode = 3;
        this.first = imageVector;
        this.second = label;
        this.longValue = color;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        // Node setters, the node factory and the empty Modifier are read once here and shared by
        // every branch that builds a layout node.
        NodeSetter setModifier = ComposeUiNode.Companion.c;
        NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.f;
        NodeSetter setLocalMap = ComposeUiNode.Companion.d;
        NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
        NodeFactory nodeFactory = LayoutNode.U;
        Modifier.Companion companion = Modifier.Companion.a;
        boolean flag = this.flag;
        Unit unit = Unit.a;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (mode) {
            case 0: {
                Modifier modifier = (Modifier) firstArg;
                OffsetProvider offsetProvider = (OffsetProvider) secondArg;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when J returns true; J receives bit 0 of the flags and
                // whether bits 0–1 differ from 2, so flags 2 give false for the second argument
                // while 0, 1 and 3 give true.
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    long size = this.longValue;
                    Object empty = Composer.Companion.a;
                    // Packed NaN pair, i.e. an unspecified size
                    if (size != 9205357640488583168L) {
                        // Sized path: the handle sits in a row sized by DpSize.d and DpSize.c of
                        // the packed value, laid out with Absolute.b when flag is set and
                        // Absolute.a otherwise.
                        composer.U(3458246);
                        Arrangement.Horizontal horizontal = flag ? Arrangement.Absolute.b : Arrangement.Absolute.a;
                        Modifier sizedModifier = SizeKt.k(modifier, DpSize.d(size), DpSize.c(size), 0.0F, 0.0F, 12);
                        RowMeasurePolicy rowPolicy = RowKt.a(horizontal, Alignment.Companion.j, composer, 0);
                        // Long.hashCode folds the two halves with XOR: a C() of 0x100000002 gives
                        // 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap localMap = composer.F();
                        Modifier materialized = ComposedModifierKt.c(composer, sizedModifier);
                        // A null from w() ends in ComposablesKt.a() and a thrown null, so the code
                        // below never runs in that case.
                        if (composer.w() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.t();
                        // n() decides between y with LayoutNode.U and H; the Updater calls then go
                        // measure policy, local map, key hash, Updater.a, materialized modifier,
                        // the same order every block here uses.
                        if (composer.n()) {
                            composer.y(nodeFactory);
                        } else {
                            composer.H();
                        }
                        Updater.b(composer, rowPolicy, setMeasurePolicy);
                        Updater.b(composer, localMap, setLocalMap);
                        Updater.b(composer, keyHash, setCompositeKeyHash);
                        Updater.a(composer);
                        Updater.b(composer, materialized, setModifier);
                        // A new HandleOffsetLambda is built and stored only when l reports a
                        // change for offsetProvider or g returns the Composer.Companion.a marker;
                        // otherwise the object from g is reused.
                        boolean changed = composer.l(offsetProvider);
                        Object remembered = composer.g();
                        if (changed || remembered == empty) {
                            remembered = new HandleOffsetLambda(offsetProvider, 0);
                            composer.L(remembered);
                        }
                        // Inside the row the handle gets the plain Modifier companion and flags 6,
                        // as the caller's modifier already went into the row's sizedModifier.
                        AndroidSelectionHandles_androidKt.c(companion, (Function0) remembered, flag, composer, 6);
                        composer.R();
                        composer.K();
                    } else {
                        // Unspecified size: no row is built, and the handle takes the caller's
                        // modifier directly, with HandleOffsetLambda mode 1 and flags 0.
                        composer.U(4389176);
                        boolean changed = composer.l(offsetProvider);
                        Object remembered = composer.g();
                        if (changed || remembered == empty) {
                            remembered = new HandleOffsetLambda(offsetProvider, 1);
                            composer.L(remembered);
                        }
                        AndroidSelectionHandles_androidKt.c(modifier, (Function0) remembered, flag, composer, 0);
                        composer.K();
                    }
                } else {
                    // A false J result skips the whole body.
                    composer.A();
                }
                return unit;
            }
            case 1: {
                BusCompany busCompany = (BusCompany) firstArg;
                Function0 onClick = (Function0) secondArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags passed on are always RecomposeScopeImplKt.a(1), whatever int the
                // constructor received.
                int changedFlags = RecomposeScopeImplKt.a(1);
                CompanyFilterDialogKt.CompanyFilterRow(busCompany, this.longValue, this.flag, onClick, composer2, changedFlags);
                return unit;
            }
            case 2: {
                String title = (String) firstArg;
                String subtitle = (String) secondArg;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer3.J(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The row holds a column with title and subtitle, then the check icon when
                    // flag is set; the R after the texts pairs with the column's t(), the last R
                    // with the row's t().
                    Modifier rowModifier = PaddingKt.g(SizeKt.c(companion, 1.0F), 12.0F, 10.0F);
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer3, 48);
                    int keyHash = Long.hashCode(composer3.C());
                    PersistentCompositionLocalMap localMap = composer3.F();
                    Modifier materializedRow = ComposedModifierKt.c(composer3, rowModifier);
                    if (composer3.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer3.t();
                    if (composer3.n()) {
                        composer3.y(nodeFactory);
                    } else {
                        composer3.H();
                    }
                    Updater.b(composer3, rowPolicy, setMeasurePolicy);
                    Updater.b(composer3, localMap, setLocalMap);
                    Updater.b(composer3, keyHash, setCompositeKeyHash);
                    Updater.a(composer3);
                    Updater.b(composer3, materializedRow, setModifier);
                    Modifier weighted = RowScopeInstance.a.a(1.0F, true);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer3, 0);
                    int columnKeyHash = Long.hashCode(composer3.C());
                    PersistentCompositionLocalMap columnLocalMap = composer3.F();
                    Modifier materializedColumn = ComposedModifierKt.c(composer3, weighted);
                    if (composer3.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer3.t();
                    if (composer3.n()) {
                        composer3.y(nodeFactory);
                    } else {
                        composer3.H();
                    }
                    Updater.b(composer3, columnPolicy, setMeasurePolicy);
                    Updater.b(composer3, columnLocalMap, setLocalMap);
                    // The column uses ComposeUtils.updateComposer where the row makes the key-hash
                    // Updater.b call and Updater.a.
                    ComposeUtils.updateComposer(columnKeyHash, composer3, setCompositeKeyHash, composer3);
                    Updater.b(composer3, materializedColumn, setModifier);
                    long titleSize = TextUnitKt.c(15);
                    FontWeight fontWeight = flag ? FontWeight.h : FontWeight.e;
                    // When flag is set the title takes the stored color, which the check icon uses
                    // too; otherwise the title takes the theme's q color and no icon is drawn.
                    long color = this.longValue;
                    long titleColor;
                    if (flag) {
                        // Each branch calls U with its own key and then K; keep that pairing when
                        // editing either side.
                        composer3.U(-111675669);
                        composer3.K();
                        titleColor = color;
                    } else {
                        composer3.U(-111674419);
                        titleColor = MaterialTheme.a(composer3).q;
                        composer3.K();
                    }
                    TextKt.b(title, null, titleColor, titleSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262058);
                    long subtitleSize = TextUnitKt.c(12);
                    TextKt.b(subtitle, null, MaterialTheme.a(composer3).s, subtitleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262122);
                    composer3.R();
                    if (flag) {
                        composer3.U(963677856);
                        ImageVector imageVector = CheckKt.a;
                        // Build and cache the check icon on first use
                        if (imageVector == null) {
                            ImageVector.Builder builder = new ImageVector.Builder("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            IconsKt.a(builder, new IconPathLambda(19));
                            imageVector = builder.d();
                            CheckKt.a = imageVector;
                        }
                        IconKt.b(imageVector, null, SizeKt.m(companion, 20.0F), color, composer3, 432, 0);
                        composer3.K();
                    } else {
                        composer3.U(963895476);
                        composer3.K();
                    }
                    composer3.R();
                } else {
                    composer3.A();
                }
                return unit;
            }
            default: {
                ImageVector imageVector2 = (ImageVector) firstArg;
                String label = (String) secondArg;
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer4.J(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // A column padded 8 and 10 around SizeKt.c holds a 32 icon, a 6 spacer and the
                    // label.
                    Modifier columnModifier = PaddingKt.g(SizeKt.c, 8.0F, 10.0F);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer4, 54);
                    int keyHash = Long.hashCode(composer4.C());
                    PersistentCompositionLocalMap localMap = composer4.F();
                    Modifier materialized = ComposedModifierKt.c(composer4, columnModifier);
                    if (composer4.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer4.t();
                    if (composer4.n()) {
                        composer4.y(nodeFactory);
                    } else {
                        composer4.H();
                    }
                    Updater.b(composer4, columnPolicy, setMeasurePolicy);
                    Updater.b(composer4, localMap, setLocalMap);
                    Updater.b(composer4, keyHash, setCompositeKeyHash);
                    Updater.a(composer4);
                    Updater.b(composer4, materialized, setModifier);
                    Modifier iconSize = SizeKt.m(companion, 32.0F);
                    long color = this.longValue;
                    // The label doubles as the icon's second argument, and the stored color feeds
                    // both the icon and the text.
                    IconKt.b(imageVector2, label, iconSize, color, composer4, 384, 0);
                    SpacerKt.a(composer4, SizeKt.e(companion, 6.0F));
                    // Font weight follows flag as in mode 2: FontWeight.h when set, FontWeight.e
                    // otherwise.
                    TextKt.b(label, null, color, TextUnitKt.c(17), null, flag ? FontWeight.h : FontWeight.e, 0L, null, null, 0L, 2, false, 1, 0, null, composer4, 24576, 24960, 241578);
                    composer4.R();
                } else {
                    composer4.A();
                }
                return unit;
            }
        }
    }
}
