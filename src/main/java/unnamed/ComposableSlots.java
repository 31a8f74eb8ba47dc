/*
 * Packs many small three-argument lambdas into one Function3 and picks which one runs by the index
 * given at construction. Indices 0 and 1 are measure blocks: each measures a single child and
 * reports a size shrunk on one axis by twice a computed padding. Every other index emits Compose
 * UI and returns Unit. Most of these render one string resource as Text, varying only modifier,
 * size, weight and colour. Indices 3, 4 and 7 forward to a content lambda passed in, 6 draws a Box
 * styled from context-menu colours, and 13 builds a padded Box around a message.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlots implements Function3 {
    /**
     * Chooses the branch in invoke. Values 0 through 28 have their own case; any other value,
     * negative ones included, falls to the default bold size-16 text.
     */
    public final int index;

    public ComposableSlots(int i) {
        this.index = i;
    }

    /**
     * Arguments are cast straight to the types each case expects, so a caller must pass objects
     * matching the chosen index or a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        // Starting point of the modifier chains built in cases 2, 6 and 13.
        Modifier.Companion companion = Modifier.Companion.$$INSTANCE;
        switch (this.index) {
            case 0: {
                MeasureScope measureScope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                // Unwraps the constraints to their long field so it can be combined with the
                // padding by ConstraintsKt.i.
                long constraintsValue = ((Constraints) third).a;
                Modifier modifier = AccessibilityUtilKt.a;
                // padding is an int the scope produces from 10.0f. Twice this value is the total
                // inset removed from the width.
                int padding = measureScope.G1(10.0f);
                // The child is measured under constraints built from the incoming ones, with twice
                // the padding in the first slot and zero in the last.
                Placeable placeable = measurable.w(ConstraintsKt.i(padding * 2, constraintsValue, 0));
                // The reported width is the child's width minus twice the padding; the height is
                // the child's own. With padding 20 and a child 300 wide, the result is 260 wide.
                // Case 1 passes 0 where this passes 1 to InsetPlacementBlock.
                return measureScope.e0(placeable.a - (padding * 2), placeable.b, MapsKt.b(), new InsetPlacementBlock(padding, 1, placeable));
            }
            case 1: {
                MeasureScope measureScope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                long constraintsValue = ((Constraints) third).a;
                Modifier modifier = AccessibilityUtilKt.a;
                int padding = measureScope.G1(10.0f);
                // Mirror of case 0 on the other axis: twice the padding goes into the last slot
                // and is subtracted from the height. With padding 20 and a child 100 tall, the
                // result is 60 tall, and the width stays the child's.
                Placeable placeable = measurable.w(ConstraintsKt.i(0, constraintsValue, padding * 2));
                return measureScope.e0(placeable.a, placeable.b - (padding * 2), MapsKt.b(), new InsetPlacementBlock(padding, 0, placeable));
            }
            case 2: {
                LazyItemScope lazyItemScope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // The first argument is bit 0 of changed. The second is false only when bits 0 and
                // 4 together equal 16: changed 16 gives false, while 17 gives true. When J returns
                // false, A is called instead of drawing the text.
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Full-width text with padding 4, 10, 4 and 4, in MutedTextColor at size 11.
                    // The other style arguments are null or zero.
                    TextKt.b(StringResources_androidKt.a(2131558427, composer), PaddingKt.i(SizeKt.c(companion, 1.0f), 4.0f, 10.0f, 4.0f, 4.0f), ColorKt.MutedTextColor, TextUnitKt.c(11), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                } else {
                    composer.A();
                }
                // Every case except 0 and 1 returns Unit rather than a measure result.
                return unit;
            }
            case 3: {
                Function2 content = (Function2) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // Runs only when bits 1 and 2 of changed are both clear. The composer's l check on
                // content then sets 4 if it returns true, or 2 otherwise. For example, changed 0
                // with l true becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.l(content) ? 4 : 2;
                }
                // The second argument is false only when bits 0, 1 and 4 together equal 18. So 18
                // yields false and 4 yields true.
                if (composer.J(changed & 1, (changed & 19) != 18)) {
                    // Bits 1 to 3 of changed become the content's own changed value: 4 passes 4,
                    // and 18 passes 2.
                    content.invoke(composer, Integer.valueOf(changed & 14));
                } else {
                    composer.A();
                }
                return unit;
            }
            case 4: {
                Function2 content = (Function2) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // Identical to case 3, with the same bit handling and forwarding to the content
                // lambda.
                if ((changed & 6) == 0) {
                    changed |= composer.l(content) ? 4 : 2;
                }
                if (composer.J(changed & 1, (changed & 19) != 18)) {
                    content.invoke(composer, Integer.valueOf(changed & 14));
                } else {
                    composer.A();
                }
                return unit;
            }
            case 5: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // Same two-argument check as case 2. This text keeps default modifier, colour and
                // weight, and sets size 18.
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558516, composer), null, 0L, TextUnitKt.c(18), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 6: {
                ContextMenuColors contextMenuColors = (ContextMenuColors) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // Same bit logic as case 3, but bits 1 and 2 come from composer.T on the colours
                // object instead of l on a lambda.
                if ((changed & 6) == 0) {
                    changed |= composer.T(contextMenuColors) ? 4 : 2;
                }
                if (composer.J(changed & 1, (changed & 19) != 18)) {
                    // The modifier is applied from companion outward. First PaddingKt.h with
                    // ContextMenuSpec.g, then SizeKt.c with 1.0f, then SizeKt.e with
                    // ContextMenuSpec.f, and last a background in the colours' c value with
                    // RectangleShapeKt.a.
                    BoxKt.a(BackgroundKt.b(SizeKt.e(SizeKt.c(PaddingKt.h(companion, 0.0f, ContextMenuSpec.g, 1), 1.0f), ContextMenuSpec.f), contextMenuColors.c, RectangleShapeKt.a), composer, 0);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 7: {
                Function2 content = (Function2) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if ((changed & 6) == 0) {
                    // Same as cases 3 and 4: the changed bits are filled in from l when bits 1 and
                    // 2 are clear, and bits 1 to 3 are forwarded to content.
                    changed |= composer.l(content) ? 4 : 2;
                }
                if (composer.J(changed & 1, (changed & 19) != 18)) {
                    content.invoke(composer, Integer.valueOf(changed & 14));
                } else {
                    composer.A();
                }
                return unit;
            }
            case 8: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Text at size 15 with FontWeight.h, in default colour.
                    TextKt.b(StringResources_androidKt.a(2131558579, composer), null, 0L, TextUnitKt.c(15), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 9: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Cases 9, 11, 19, 20 and 28 show the same string resource. Here it uses
                    // EmphasisTextColor with FontWeight.h; case 11 differs only in using
                    // AltEmphasisTextColor.
                    TextKt.b(StringResources_androidKt.a(2131558518, composer), null, ColorKt.EmphasisTextColor, 0L, null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 10: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Cases 10 and 12 are identical: this string in MutedTextColor at default size
                    // and weight. The same resource also appears in cases 17, 18 and the default,
                    // with other styling.
                    TextKt.b(StringResources_androidKt.a(2131558484, composer), null, ColorKt.MutedTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 11: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Only the colour sets this apart from case 9.
                    TextKt.b(StringResources_androidKt.a(2131558518, composer), null, ColorKt.AltEmphasisTextColor, 0L, null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 12: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Same call as case 10.
                    TextKt.b(StringResources_androidKt.a(2131558484, composer), null, ColorKt.MutedTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 13: {
                LazyItemScope lazyItemScope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Inlined Box layout holding a single message text
                    Modifier modifier = PaddingKt.f(SizeKt.c(companion, 1.0f), 32.0f);
                    MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.e, false);
                    // The composer's C() value is a long. It is folded to an int hash here and
                    // later stored on the node through Updater.b.
                    int compoundKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materializedModifier = ComposedModifierKt.c(composer, modifier);
                    // When w() returns null, ComposablesKt.a() is called and then throw null
                    // raises a NullPointerException, so none of the node setup below runs.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    // n() chooses between y with LayoutNode.U and H(). Both paths then reach the
                    // same Updater calls.
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    // The four Updater.b calls each pair one value with a ComposeUiNode.Companion
                    // entry: the measure policy, the local map, the key hash and the materialised
                    // modifier. Updater.a runs between the hash and the modifier.
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, localMap, ComposeUiNode.Companion.d);
                    Updater.b(composer, compoundKeyHash, ComposeUiNode.Companion.f);
                    Updater.a(composer);
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.c);
                    // The Box's only child: the message text in MutedTextColor at size 14. The
                    // surrounding modifier applies SizeKt.c with 1.0f and PaddingKt.f with 32.0f.
                    TextKt.b(StringResources_androidKt.a(2131558581, composer), null, ColorKt.MutedTextColor, TextUnitKt.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.R();
                } else {
                    composer.A();
                }
                return unit;
            }
            case 14: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Cases 14, 15, 16, 17, 21, 23, 24, 25, 27 and 28 share this plain form. Only
                    // the string resource changes, and every style argument is passed as null or
                    // zero.
                    TextKt.b(StringResources_androidKt.a(2131558605, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 15: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558622, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 16: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558798, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 17: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558484, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 18: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Cases 18, 19, 20, 26 and the default share size 16 with FontWeight.h and
                    // default colour. They differ only in the string resource, and 19 and 20 are
                    // identical.
                    TextKt.b(StringResources_androidKt.a(2131558484, composer), null, 0L, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 19: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558518, composer), null, 0L, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 20: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558518, composer), null, 0L, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 21: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558463, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 22: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Styled like case 9, with EmphasisTextColor and FontWeight.h, but showing a
                    // different string resource.
                    TextKt.b(StringResources_androidKt.a(2131558640, composer), null, ColorKt.EmphasisTextColor, 0L, null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 23: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558641, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 24: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558559, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 25: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558842, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 26: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558453, composer), null, 0L, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 27: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558862, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 28: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558518, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return unit;
            }
            default: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    // Reached for index 29 and for any index outside 0 to 28.
                    TextKt.b(StringResources_androidKt.a(2131558484, composer), null, 0L, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                } else {
                    composer.A();
                }
                return unit;
            }
        }
    }
}
