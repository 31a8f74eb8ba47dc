/*
 * Produces three kinds of composable content, selected by variant. Variants 0 and 1 draw the label
 * as a single text inside a box, colored according to highlighted; any other variant delegates to
 * SettingsScreenKt.SettingsItem. The two constructors differ in argument order and in that the
 * first one fixes the variant. Variants 0 and 1 emit the box node by hand: they start it, create
 * it or take it via composer.H(), set its policy, locals, key hash and modifier, compose the text,
 * and then close it with composer.R().
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class TitleTextLambda implements Function2 {
    /**
     * 0 and 1 select the two boxed-text styles; any other value, including the 2 set by the first
     * constructor, goes to the default branch.
     */
    public final int variant;
    public final String label;
    /**
     * In variants 0 and 1, true selects the highlight color; the default branch passes the flag on
     * to SettingsItem instead.
     */
    public final boolean highlighted;

    // The last argument is ignored: this constructor always selects the settings entry.
    public TitleTextLambda(String label, boolean highlighted, int i) {
        this.variant = 2;
        this.label = label;
        this.highlighted = highlighted;
    }

    public TitleTextLambda(boolean highlighted, String label, int variant) {
        this.variant = variant;
        this.highlighted = highlighted;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                List list = SearchScreenKt.items;
                // The body runs only when composer.J accepts. Its flag is false exactly when the
                // low two bits equal 2: a value of 2 gives false, while 0, 1 or 3 give true. If
                // composer.J refuses, composer.A() is called and no node is emitted.
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    String label = this.label;
                    boolean highlighted = this.highlighted;
                    BiasAlignment biasAlignment = Alignment.Companion.e;
                    MeasurePolicy measurePolicy = BoxKt.c(biasAlignment, false);
                    Modifier modifier = Modifier.Companion.a;
                    int hashCode = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materialized = ComposedModifierKt.c(composer, modifier);
                    ComposeUiNode.Do.getClass();
                    // A null from composer.w() aborts: ComposablesKt.a() runs, and if it returns,
                    // throw null raises a NullPointerException.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    // When composer.n() is true, a new node is built from LayoutNode.U; otherwise
                    // composer.H() is called. The Updater calls below then apply to whichever node
                    // is current.
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, localMap, ComposeUiNode.Companion.d);
                    Updater.b(composer, hashCode, ComposeUiNode.Companion.f);
                    Updater.a(composer);
                    Updater.b(composer, materialized, ComposeUiNode.Companion.c);
                    // Variant 0 text is darkGreen when highlighted and lavender otherwise, with
                    // size argument 21 and FontWeight.h.
                    TextKt.b(label, null, highlighted ? ColorKt.darkGreen : ColorKt.lavender, TextUnitKt.c(21), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // Closes the box node started by composer.t(), leaving the text as the box's
                    // only child.
                    composer.R();
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                List list = SearchScreenKt.items;
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    String label = this.label;
                    boolean highlighted = this.highlighted;
                    BiasAlignment biasAlignment = Alignment.Companion.e;
                    MeasurePolicy measurePolicy = BoxKt.c(biasAlignment, false);
                    Modifier modifier = Modifier.Companion.a;
                    int hashCode = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materialized = ComposedModifierKt.c(composer, modifier);
                    ComposeUiNode.Do.getClass();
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
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, localMap, ComposeUiNode.Companion.d);
                    Updater.b(composer, hashCode, ComposeUiNode.Companion.f);
                    Updater.a(composer);
                    Updater.b(composer, materialized, ComposeUiNode.Companion.c);
                    // Variant 1 differs from variant 0 only in the text: a fixed color built by
                    // ColorKt.d from a constant when highlighted, lavender otherwise, and size
                    // argument 19.
                    TextKt.b(label, null, highlighted ? androidx.compose.ui.graphics.ColorKt.d(4280110808L) : ColorKt.lavender, TextUnitKt.c(19), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    composer.R();
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            default:
                ((Integer) obj2).intValue();
                // The flags are the constant 1 passed through RecomposeScopeImplKt.a rather than a
                // stored value. The Integer argument is only cast and never used.
                SettingsScreenKt.SettingsItem(this.label, this.highlighted, (Composer) obj, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }
}
