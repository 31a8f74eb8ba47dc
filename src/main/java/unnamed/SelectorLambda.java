/*
 * Draws a chooser of map styles in two nested parts, chosen by variant. Any variant other than 0
 * passes SurfaceKt.a a bordered modifier, a rounded shape and a ComposableLambdaKt.c lambda around
 * a new SelectorLambda with variant 0 and the same selected style, callback and state. Variant 0
 * sets up a node with a RowKt.a measure policy. It then adds one box per MapStyle entry: the box
 * whose key equals selectedStyle gets a different background and text colour, and each box's
 * ClickableKt.c modifier holds a MultiCaseAction carrying onSelect, that style and state.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.map.MapStyle;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorLambda implements Function2 {
    /**
     * 0 draws the row of style boxes; every other value draws the outer part.
     */
    public final int variant;
    /**
     * Compared with each MapStyle key; a null or unmatched value marks no box as selected.
     */
    public final String selectedStyle;
    public final Function1 onSelect;
    /**
     * Not read directly; it is only handed on to each MultiCaseAction and to the nested
     * SelectorLambda.
     */
    public final MutableState state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        Modifier.Companion companion = Modifier.Companion.a;
        MutableState mutableState = this.state;
        Function1 function1 = this.onSelect;
        String str = this.selectedStyle;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                Set set = MapScreenKt.companyCodes;
                // Flags 2 make the second argument to composer.J false, while flags 0 or 3 make it
                // true. The else branch calls only composer.A().
                if (composer.J(1 & intValue, (intValue & 3) != 2)) {
                    Modifier rowModifier = PaddingKt.f(companion, 4.0F);
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.g(4.0F), Alignment.Companion.j, composer, 6);
                    int rowHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap rowLocals = composer.F();
                    Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
                    ComposeUiNode.Do.getClass();
                    // If composer.w() is null, ComposablesKt.a() is called and then null is
                    // thrown, which raises a NullPointerException. In that case nothing of the row
                    // is set up.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    boolean inserting = composer.n();
                    LayoutNodeFactory nodeFactory = LayoutNode.U;
                    // composer.n() decides between composer.y(nodeFactory) and composer.H(). The
                    // same choice is repeated for each box, using this same nodeFactory.
                    if (inserting) {
                        composer.y(nodeFactory);
                    } else {
                        composer.H();
                    }
                    // The four setters fetched here are reused for every box in the loop. The box
                    // uses the same order of Updater calls as the row, with Updater.a between the
                    // hash and the modifier.
                    NodePropertySetter setMeasurePolicy = ComposeUiNode.Companion.e;
                    Updater.b(composer, rowPolicy, setMeasurePolicy);
                    NodePropertySetter setLocals = ComposeUiNode.Companion.d;
                    Updater.b(composer, rowLocals, setLocals);
                    Integer rowHashBoxed = rowHash;
                    NodePropertySetter setHash = ComposeUiNode.Companion.f;
                    Updater.b(composer, rowHashBoxed, setHash);
                    Updater.a(composer);
                    NodePropertySetter setModifier = ComposeUiNode.Companion.c;
                    Updater.b(composer, rowMaterialized, setModifier);
                    composer.U(1251287222);
                    // MapStyle.entries is walked in declaration order, so the boxes appear in the
                    // enum's order.
                    for (MapStyle mapStyle : (AbstractList<MapStyle>) MapStyle.entries) {
                        boolean selected = mapStyle.key.equals(str);
                        Modifier background = BackgroundKt.b(ClipKt.a(companion, RoundedCornerShapeKt.a(6.0F)),
                                selected ? ColorKt.d(4293128957L) : Color.f, RectangleShapeKt.a);
                        // The non-short-circuit | makes both composer.T(function1) and
                        // composer.i(ordinal) run on each pass, even when the first is already
                        // true.
                        boolean changed = composer.T(function1) | composer.i(mapStyle.ordinal());
                        Object onClick = composer.g();
                        // The MultiCaseAction is rebuilt only when that check is true or the
                        // stored slot holds Composer.Companion.a. Otherwise the earlier one is
                        // reused.
                        if (changed || onClick == Composer.Companion.a) {
                            onClick = new MultiCaseAction(function1, mapStyle, mutableState, 10);
                            composer.L(onClick);
                        }
                        // ClickableKt.c wraps the clipped background modifier, and PaddingKt.g
                        // with 16 and 10 is applied on top of that.
                        Modifier itemModifier = PaddingKt.g(ClickableKt.c(background, false, null, (Function0) onClick, 15), 16.0F, 10.0F);
                        MeasurePolicy boxPolicy = BoxKt.c(Alignment.Companion.e, false);
                        int boxHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap boxLocals = composer.F();
                        Modifier boxMaterialized = ComposedModifierKt.c(composer, itemModifier);
                        ComposeUiNode.Do.getClass();
                        if (composer.w() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.t();
                        if (composer.n()) {
                            composer.y(nodeFactory);
                        } else {
                            composer.H();
                        }
                        Updater.b(composer, boxPolicy, setMeasurePolicy);
                        Updater.b(composer, boxLocals, setLocals);
                        Updater.b(composer, boxHash, setHash);
                        Updater.a(composer);
                        Updater.b(composer, boxMaterialized, setModifier);
                        String label = StringResources_androidKt.a(mapStyle.labelRes, composer);
                        long fontSize = TextUnitKt.c(14);
                        // The text colour follows the same selected test as the background, using
                        // one of two fixed constants.
                        TextKt.b(label, null, ColorKt.d(selected ? 4279592384L : 4282532418L), fontSize, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        // Ends this box inside the loop, so each box is closed before the next one
                        // begins. The row's own composer.R() follows the composer.K() after the
                        // loop.
                        composer.R();
                    }
                    composer.K();
                    composer.R();
                } else {
                    composer.A();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                Set set = MapScreenKt.companyCodes;
                if (composer.J(1 & intValue, (intValue & 3) != 2)) {
                    // The same 8.0 corner radius is used for the border shape and the surface
                    // shape.
                    RoundedCornerShape shape = RoundedCornerShapeKt.a(8.0F);
                    long surfaceColor = Color.c;
                    // The nested lambda gets variant 0 and this instance's selectedStyle, onSelect
                    // and state, so both parts share one selection and callback.
                    SurfaceKt.a(BorderKt.a(companion, 1.0F, ColorKt.d(4292203982L), RoundedCornerShapeKt.a(8.0F)), shape,
                            surfaceColor, 0L, 0.0F, 4.0F, null,
                            ComposableLambdaKt.c(-187208865, new SelectorLambda(str, function1, mutableState, 0), composer), composer, 12804480, 72);
                } else {
                    composer.A();
                }
                return unit;
            }
        }
    }

    /**
     * The arguments come in a different order from the fields, with variant last.
     */
    public SelectorLambda(String selectedStyle, Function1 onSelect, MutableState state, int variant) {
        this.variant = variant;
        this.selectedStyle = selectedStyle;
        this.onSelect = onSelect;
        this.state = state;
    }
}
