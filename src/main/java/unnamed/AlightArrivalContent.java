/*
 * Builds a card telling the rider to alight, as a composable lambda that takes a Composer and an
 * integer of changed bits. Mode 0 draws a rounded, full-width surface whose content lambda wraps a
 * new instance of this class in mode 1, so the two modes run nested with the outer one first. Mode
 * 1 emits a column. The column holds a row with an icon and a heading, then a line built from the
 * arrival's route and stop, then a full-width button. The context and arrival data are shared by
 * both modes and are passed unchanged to the button's click action.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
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

import com.welvonia.hkbuseasy.ComposableSingletons$MainActivityKt;
import com.welvonia.hkbuseasy.util.AlightArrivalData;
import com.welvonia.hkbuseasy.util.TextConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlightArrivalContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 draws the outer surface, and any other value draws the inner
     * column.
     */
    public final int mode;
    /**
     * Both fields are read only inside invoke, where they go to the nested mode-1 instance and to
     * the click action.
     */
    public final AlightArrivalData arrival;
    public final Context context;

    public AlightArrivalContent(int i, Context context, AlightArrivalData arrivalData) {
        this.mode = i;
        this.arrival = arrivalData;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the low two bits of this integer are tested, and only in the guard of each branch.
        int intValue = ((Integer) obj2).intValue();
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion companion = Modifier.Companion.a;
        Context context = this.context;
        AlightArrivalData arrivalData = this.arrival;
        switch (i) {
            case 0:
                // Outer surface; its content is this class in mode 1
                Composer composer = (Composer) obj;
                // The guard receives bit 0 and whether the low two bits differ from 2. For
                // example, intValue 2 gives (0, false) and intValue 3 gives (1, true).
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    RoundedCornerShape shape = RoundedCornerShapeKt.a(28.0f);
                    // The content lambda wraps a new mode-1 instance built from this call's
                    // context and arrival, so the inner column shows the same data the outer
                    // surface was created with.
                    SurfaceKt.a(SizeKt.c(PaddingKt.h(companion, 28.0f, 0.0f, 2), 1.0f), shape, MaterialTheme.a(composer).p, 0L, 6.0f, 12.0f, null, ComposableLambdaKt.c(-1345702736, new AlightArrivalContent(1, context, arrivalData), composer), composer, 12804102, 72);
                } else {
                    composer.A();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.J(intValue & 1, (intValue & 3) != 2)) {
                    Modifier columnModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 24.0f, 26.0f);
                    // The measure policy, key hash, local map and materialized modifier are all
                    // gathered before the node is emitted, because the Updater calls below write
                    // each one into the new column node.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer2, 48);
                    int hashCode = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap localMap = composer2.F();
                    Modifier materializedColumn = ComposedModifierKt.c(composer2, columnModifier);
                    ComposeUiNode.Do.getClass();
                    // If composer2.w() returns null, ComposablesKt.a() is called and then null is
                    // thrown, which raises a NullPointerException. Nothing is laid out in that
                    // case.
                    if (composer2.w() != null) {
                        composer2.t();
                        if (composer2.n()) {
                            composer2.y(LayoutNode.U);
                        } else {
                            composer2.H();
                        }
                        // For the column, the policy, locals, key hash and modifier are written in
                        // this order; the row repeats the same sequence, with its key hash passed
                        // through ComposeUtils.updateCompositeKeyHash.
                        Updater.b(composer2, columnPolicy, ComposeUiNode.Companion.e);
                        Updater.b(composer2, localMap, ComposeUiNode.Companion.d);
                        Integer keyHash = Integer.valueOf(hashCode);
                        Updater.b(composer2, keyHash, ComposeUiNode.Companion.f);
                        Updater.a(composer2);
                        Updater.b(composer2, materializedColumn, ComposeUiNode.Companion.c);
                        // The row fills the width and gets an offset of 0 and -5 from OffsetKt.c.
                        Modifier rowModifier = OffsetKt.c(SizeKt.c(companion, 1.0f), 0.0f, -5.0f, 1);
                        RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer2, 54);
                        int rowHashCode = Long.hashCode(composer2.C());
                        PersistentCompositionLocalMap rowLocalMap = composer2.F();
                        Modifier materializedRow = ComposedModifierKt.c(composer2, rowModifier);
                        if (composer2.w() != null) {
                            composer2.t();
                            if (composer2.n()) {
                                composer2.y(LayoutNode.U);
                            } else {
                                composer2.H();
                            }
                            Updater.b(composer2, rowPolicy, ComposeUiNode.Companion.e);
                            Updater.b(composer2, rowLocalMap, ComposeUiNode.Companion.d);
                            ComposeUtils.updateCompositeKeyHash(rowHashCode, composer2, ComposeUiNode.Companion.f, composer2);
                            Updater.b(composer2, materializedRow, ComposeUiNode.Companion.c);
                            // The icon is a 48-square image from a drawable resource, followed by
                            // a 12-wide spacer, and both sit to the left of the heading inside the
                            // row.
                            ImageKt.a(PainterResources_androidKt.a(2131165188, composer2), (String) null, SizeKt.m(companion, 48.0f), (Alignment) null, ContentScale.Companion.b, 0.0f, composer2, 25016, 104);
                            SpacerKt.a(composer2, SizeKt.r(companion, 12.0f));
                            // The heading is drawn at text size 19 with FontWeight.h and
                            // TextAlign(5), in the theme's q colour, which the body text below
                            // also uses.
                            TextKt.b(StringResources_androidKt.a(2131558443, composer2), (Modifier) null, MaterialTheme.a(composer2).q, TextUnitKt.c(19), null, FontWeight.h, 0L, null, new TextAlign(5), 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 261034);
                            composer2.R();
                            SpacerKt.a(composer2, SizeKt.e(companion, 12.0f));
                            // The format arguments are the route number and the stop name after
                            // TextConverter.stripTrailingBrackets, in that order, so the string
                            // resource must take them in that order.
                            TextKt.b(StringResources_androidKt.b(2131558408, new Object[]{arrivalData.routeNumber, TextConverter.stripTrailingBrackets(arrivalData.stopName)}, composer2), (Modifier) null, MaterialTheme.a(composer2).q, TextUnitKt.c(19), null, FontWeight.f, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 261034);
                            SpacerKt.a(composer2, SizeKt.e(companion, 24.0f));
                            RoundedCornerShape buttonShape = RoundedCornerShapeKt.a(12.0f);
                            Modifier buttonModifier = SizeKt.c(companion, 1.0f);
                            // A new AlightArrivalAction is built only when either check on context
                            // or arrival returns true, or when the stored slot still holds
                            // Composer.Companion.a. Otherwise the action already stored is reused.
                            boolean changed = composer2.l(context) | composer2.l(arrivalData);
                            Object onClick = composer2.g();
                            if (changed || onClick == Composer.Companion.a) {
                                onClick = new AlightArrivalAction(1, context, arrivalData);
                                composer2.L(onClick);
                            }
                            // The button's label comes from
                            // ComposableSingletons$MainActivityKt.mainLambda5. A click runs the
                            // action in mode 1 with this call's context and arrival.
                            ButtonKt.a((Function0) onClick, buttonModifier, false, buttonShape, null, null, null, null, ComposableSingletons$MainActivityKt.mainLambda5, composer2, 805306416, 500);
                            composer2.R();
                        } else {
                            ComposablesKt.a();
                            throw null;
                        }
                    } else {
                        ComposablesKt.a();
                        throw null;
                    }
                } else {
                    composer2.A();
                }
                return unit;
        }
    }
}
