/*
 * Produces one of several small pieces of Compose content, picked by the integer stored at
 * construction, behind a single Function3. Cases 0 to 17 take a RowScope, a Composer and an
 * Integer of flags, test those flags, and then either emit text, icons, spacers, a row or column
 * node, or an animated image into the composer, or call A on it. Case 18 instead works on a
 * MeasureScope, a Measurable and Constraints: it sizes itself to one child and reports half that
 * child's height under a SliderKt key. Any other id reaches a default branch that returns Unit.
 * The class keeps no mutable state; the one remembered value, the layer block of case 7, lives in
 * the composer.
 */
package unnamed;

import android.view.WindowInsetsAnimationController;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.TextUnitKt;

import coil.compose.SingletonAsyncImageKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Apart from classId the class has no fields, so one instance can be invoked any number of times.
 * Every branch returns Unit except case 18, which returns whatever e0 produces.
 */
public final class StarRatingRowContent implements Function3 {
    /**
     * Chooses the branch of invoke and is never reassigned after the constructor. Values 0 to 18
     * pick a numbered case, and anything else, negative numbers included, lands in the default
     * branch rather than throwing.
     */
    public final int classId;

    /**
     * There is no range check here, so an unknown id only becomes visible as default-branch
     * behaviour when invoke runs.
     */
    public StarRatingRowContent(int i) {
        classId = i;
    }

    /**
     * The meaning of the three arguments depends on classId, and each branch casts them at once. A
     * caller passing the wrong types for its id gets a ClassCastException, and a null obj3 in
     * cases 0 to 17 fails with a NullPointerException when it is unboxed by intValue.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.a;
        // These six values are read on every call, whatever the case. Only cases 4 and 5 use the
        // four setters and the LayoutNode.U factory, while companion6 is the Modifier that every
        // size, spacer and fill modifier below is built on.
        UiNodeSetter companion = ComposeUiNode.Companion.c;
        UiNodeSetter companion2 = ComposeUiNode.Companion.f;
        UiNodeSetter companion3 = ComposeUiNode.Companion.d;
        UiNodeSetter companion4 = ComposeUiNode.Companion.e;
        LayoutNodeFactory companion5 = LayoutNode.U;
        Modifier.Companion companion6 = Modifier.Companion.a;
        // classId is the only input to this switch. An instance built with a given number always
        // runs the case of that number, so renumbering cases changes what every existing
        // construction draws.
        switch (classId) {
            case 0:
                RowScope RatingDialog = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass is called only so that a null scope fails fast with a
                // NullPointerException. In every case from 0 to 17 the scope is used for nothing
                // else.
                RatingDialog.getClass();
                // J receives bit 0 of the flags and whether the bits under mask 17 differ from 16.
                // For flags 16, 16 & 17 is 16, so J gets 0 and false. For flags 17 it gets 1 and
                // true, and for flags 0 it gets 0 and true. When J returns false, A is called
                // instead of emitting anything. This same test opens every case from 0 to 17.
                if (composer.J(intValue & 1, (intValue & 17) != 16)) {
                    // Cases 0 and 3 pass identical styling arguments, 16 through TextUnitKt.c and
                    // FontWeight.h, and differ only in the string resource id.
                    TextKt.b(StringResources_androidKt.a(2131558518, composer), null, 0L, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                } else {
                    composer.A();
                }
                return unit;
            case 1:
                RowScope RatingDialog2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                RatingDialog2.getClass();
                if (composer2.J(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Same shape as case 0, but with null where case 0 passes FontWeight.h and
                    // with different trailing int arguments.
                    TextKt.b(StringResources_androidKt.a(2131558490, composer2), null, 0L, TextUnitKt.c(16), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262126);
                } else {
                    composer2.A();
                }
                return unit;
            case 2:
                RowScope RatingDialog3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                RatingDialog3.getClass();
                // Cases 2, 10, 11, 13, 14, 15 and 16 are identical: the same resource id with
                // every style argument left at zero or null. Changing what one of these ids shows
                // therefore means editing all seven copies.
                if (composer3.J(intValue3 & 1, (intValue3 & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558484, composer3), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.A();
                }
                return unit;
            case 3:
                RowScope RatingDialog4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                RatingDialog4.getClass();
                if (composer4.J(intValue4 & 1, (intValue4 & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558437, composer4), null, 0L, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 1597440, 0, 262062);
                } else {
                    composer4.A();
                }
                return unit;
            case 4:
                RowScope RatingDialog5 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                RatingDialog5.getClass();
                if (composer5.J(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Case 4 builds its own row node inside the given RowScope. It uses a
                    // RowMeasurePolicy from Arrangement.a with vertical centre alignment, and
                    // emits an icon, a spacer and a text as that node's children.
                    BiasAlignment.Vertical verticalCenter = Alignment.Companion.k;
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, verticalCenter, composer5, 48);
                    // Long.hashCode folds the 64-bit value from C into an int by XOR of its two
                    // halves; for example 0x1_0000_0002 gives 3. That int is what the companion2
                    // update below writes.
                    int hashCode = Long.hashCode(composer5.C());
                    PersistentCompositionLocalMap localMap = composer5.F();
                    Modifier modifier = ComposedModifierKt.c(composer5, companion6);
                    ComposeUiNode.Do.getClass();
                    // If w returns null, ComposablesKt.a runs and throw null then raises a
                    // NullPointerException in case it returns. Nothing after this check runs
                    // without a non-null w.
                    if (composer5.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer5.t();
                    // The branch on n chooses between y, which receives the LayoutNode.U factory,
                    // and H. Either way, the Updater calls and all children sit between t above
                    // and R at the end of the case, and case 5 repeats the same sequence.
                    if (composer5.n()) {
                        composer5.y(companion5);
                    } else {
                        composer5.H();
                    }
                    // The policy, local map, hash and composed modifier go to the companion4,
                    // companion3, companion2 and companion setters in that order, with Updater.a
                    // between the hash and the modifier. Case 5 keeps exactly this order.
                    Updater.b(composer5, rowPolicy, companion4);
                    Updater.b(composer5, localMap, companion3);
                    Updater.b(composer5, hashCode, companion2);
                    Updater.a(composer5);
                    Updater.b(composer5, modifier, companion);
                    // The icon and the text both receive the single value tint, so colouring them
                    // differently means splitting this variable.
                    ImageVector checkIcon = CheckCircleKt.a();
                    long tint = Color.c;
                    IconKt.b(checkIcon, null, SizeKt.m(companion6, 24.0f), tint, composer5, 3504, 0);
                    SpacerKt.a(composer5, SizeKt.r(companion6, 8.0f));
                    // The text size is 19 through TextUnitKt.c, against 16 in cases 0, 3 and 6 to
                    // 9. FontWeight.h matches those cases.
                    TextKt.b(StringResources_androidKt.a(2131558793, composer5), null, tint, TextUnitKt.c(19), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 1597824, 0, 262058);
                    // R closes the sequence begun at t, so any further child of this row has to be
                    // emitted before it.
                    composer5.R();
                } else {
                    composer5.A();
                }
                return unit;
            case 5:
                RowScope RatingDialog6 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                RatingDialog6.getClass();
                if (composer6.J(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Case 5 follows the same node sequence as case 4, but uses a
                    // ColumnMeasurePolicy with Arrangement.c and horizontal centring. The node's
                    // modifier starts from SizeKt.c applied with 1.0f.
                    Modifier fillModifier = SizeKt.c(companion6, 1.0f);
                    BiasAlignment.Horizontal centerHorizontally = Alignment.Companion.n;
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, centerHorizontally, composer6, 48);
                    int hashCode2 = Long.hashCode(composer6.C());
                    PersistentCompositionLocalMap localMap2 = composer6.F();
                    Modifier modifier2 = ComposedModifierKt.c(composer6, fillModifier);
                    ComposeUiNode.Do.getClass();
                    if (composer6.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer6.t();
                    if (composer6.n()) {
                        composer6.y(companion5);
                    } else {
                        composer6.H();
                    }
                    Updater.b(composer6, columnPolicy, companion4);
                    Updater.b(composer6, localMap2, companion3);
                    Updater.b(composer6, hashCode2, companion2);
                    Updater.a(composer6);
                    Updater.b(composer6, modifier2, companion);
                    TextKt.b(StringResources_androidKt.a(2131558786, composer6), null, Color.c, TextUnitKt.c(19), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 1597824, 0, 262058);
                    // The second line gets its text from ComposeUtils.spacedStringResource with
                    // 3.0f and its own resource id. Its colour comes from Color.b with 0.92f and
                    // the same Color.c the first line uses, and its size is 13 rather than the
                    // first line's 19.
                    TextKt.b(ComposeUtils.spacedStringResource(companion6, 3.0f, composer6, 2131558791, composer6), null, Color.b(0.92f, Color.c), TextUnitKt.c(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 24960, 0, 262122);
                    composer6.R();
                } else {
                    composer6.A();
                }
                return unit;
            case 6:
                RowScope RatingDialog7 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                RatingDialog7.getClass();
                if (composer7.J(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Cases 6, 8 and 9 share this icon, spacer and text pattern and differ only in
                    // their painter and string resource ids. Unlike case 4, they emit straight
                    // into the caller's RowScope without building a node of their own; the icon
                    // gets Color.g and the text Color.c.
                    IconKt.a(PainterResources_androidKt.a(2131165258, composer7), null, SizeKt.m(companion6, 24.0f), Color.g, composer7, 3512, 0);
                    SpacerKt.a(composer7, SizeKt.r(companion6, 8.0f));
                    TextKt.b(StringResources_androidKt.a(2131558825, composer7), null, Color.c, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 1597824, 0, 262058);
                } else {
                    composer7.A();
                }
                return unit;
            case 7:
                RowScope RatingDialog8 = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                RatingDialog8.getClass();
                if (composer8.J(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // Case 7 drives two floats from one InfiniteTransition: a scale from 0.94 to
                    // 1.18 and an offset from 0 to -8. Both are built from the same spec
                    // arguments: 320, 2, the shared easing and RepeatMode.Reverse.
                    InfiniteTransition transition = InfiniteTransitionKt.b("rateStar", composer8, 0);
                    CubicBezierEasing cubicBezierEasing = EasingKt.a;
                    InfiniteTransition.TransitionAnimationState scaleState = InfiniteTransitionKt.a(transition, 0.94f, 1.18f, AnimationSpecKt.a(AnimationSpecKt.d(320, 2, cubicBezierEasing), RepeatMode.Reverse, 0L, 4), "starScale", composer8, 29112, 0);
                    // With matching specs on one transition, the offset reaches -8 at the moment
                    // the scale reaches 1.18, and both return to their start values together.
                    InfiniteTransition.TransitionAnimationState bounceState = InfiniteTransitionKt.a(transition, 0.0f, -8.0f, AnimationSpecKt.a(AnimationSpecKt.d(320, 2, cubicBezierEasing), RepeatMode.Reverse, 0L, 4), "starBounce", composer8, 28728, 0);
                    // The image source is passed as a boxed Integer. SingletonAsyncImageKt.a
                    // receives it together with the graphics-layer modifier built from the cached
                    // block.
                    Integer starImage = 2131165257;
                    Modifier starModifier = SizeKt.m(companion6, 24.0f);
                    // Rebuild the graphics layer block only when one of the animation states changes
                    boolean changed = composer8.T(scaleState) | composer8.T(bounceState);
                    // changed is combined with | rather than ||, so T runs for both states on
                    // every pass, even when the first already reports a change.
                    Object layerBlock = composer8.g();
                    // A new AnimatedLayerBlock is built and stored with L only when a state tested
                    // as changed or the slot still holds Composer.Companion.a. Otherwise the
                    // previously stored block object is passed on unchanged.
                    if (changed || layerBlock == Composer.Companion.a) {
                        layerBlock = new AnimatedLayerBlock(scaleState, bounceState, 0);
                        composer8.L(layerBlock);
                    }
                    // The slot value is cast to Function1 here, so whatever L stored at this
                    // position must be a Function1.
                    SingletonAsyncImageKt.a(starImage, GraphicsLayerModifierKt.a(starModifier, (Function1) layerBlock), composer8);
                    SpacerKt.a(composer8, SizeKt.r(companion6, 8.0f));
                    TextKt.b(StringResources_androidKt.a(2131558783, composer8), null, Color.c, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 1597824, 0, 262058);
                } else {
                    composer8.A();
                }
                return unit;
            case 8:
                RowScope RatingDialog9 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                RatingDialog9.getClass();
                if (composer9.J(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // Same pattern as case 6, with different painter and string ids.
                    IconKt.a(PainterResources_androidKt.a(2131165254, composer9), null, SizeKt.m(companion6, 24.0f), Color.g, composer9, 3512, 0);
                    SpacerKt.a(composer9, SizeKt.r(companion6, 8.0f));
                    TextKt.b(StringResources_androidKt.a(2131558604, composer9), null, Color.c, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 1597824, 0, 262058);
                } else {
                    composer9.A();
                }
                return unit;
            case 9:
                RowScope RatingDialog10 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                RatingDialog10.getClass();
                if (composer10.J(intValue10 & 1, (intValue10 & 17) != 16)) {
                    IconKt.a(PainterResources_androidKt.a(2131165265, composer10), null, SizeKt.m(companion6, 24.0f), Color.g, composer10, 3512, 0);
                    SpacerKt.a(composer10, SizeKt.r(companion6, 8.0f));
                    TextKt.b(StringResources_androidKt.a(2131558626, composer10), null, Color.c, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 1597824, 0, 262058);
                } else {
                    composer10.A();
                }
                return unit;
            case 10:
                RowScope RatingDialog11 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                RatingDialog11.getClass();
                if (composer11.J(intValue11 & 1, (intValue11 & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558484, composer11), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.A();
                }
                return unit;
            case 11:
                RowScope RatingDialog12 = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                RatingDialog12.getClass();
                if (composer12.J(intValue12 & 1, (intValue12 & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558484, composer12), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.A();
                }
                return unit;
            case 12:
                RowScope RatingDialog13 = (RowScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                RatingDialog13.getClass();
                if (composer13.J(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // Case 12 uses the same string id as case 0 but none of its size or weight
                    // arguments.
                    TextKt.b(StringResources_androidKt.a(2131558518, composer13), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.A();
                }
                return unit;
            case 13:
                RowScope RatingDialog14 = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                RatingDialog14.getClass();
                if (composer14.J(intValue14 & 1, (intValue14 & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558484, composer14), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.A();
                }
                return unit;
            case 14:
                RowScope RatingDialog15 = (RowScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                RatingDialog15.getClass();
                if (composer15.J(intValue15 & 1, (intValue15 & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558484, composer15), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.A();
                }
                return unit;
            case 15:
                RowScope RatingDialog16 = (RowScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                RatingDialog16.getClass();
                if (composer16.J(intValue16 & 1, (intValue16 & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558484, composer16), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.A();
                }
                return unit;
            case 16:
                RowScope RatingDialog17 = (RowScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                RatingDialog17.getClass();
                if (composer17.J(intValue17 & 1, (intValue17 & 17) != 16)) {
                    TextKt.b(StringResources_androidKt.a(2131558484, composer17), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.A();
                }
                return unit;
            case 17:
                RowScope RatingDialog18 = (RowScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                RatingDialog18.getClass();
                if (composer18.J(intValue18 & 1, (intValue18 & 17) != 16)) {
                    // Case 17 shows its own string id with every style argument left at zero or
                    // null, like case 2.
                    TextKt.b(StringResources_androidKt.a(2131558798, composer18), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.A();
                }
                return unit;
            case 18:
                MeasureScope layout = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                SliderDefaults sliderDefaults = SliderDefaults.a;
                // Case 18 sizes its layout from the single Placeable that w returns for
                // constraints.a: the placeable's a becomes the width and its b the height, both
                // unchanged.
                final Placeable placeable = measurable.w(constraints.a);
                final int height = placeable.b;
                // Integer division rounds down for odd heights, so a height of 41 gives 20, the
                // same as a height of 40.
                int halfHeight = height / 2;
                int width = placeable.a;
                // The one-entry map ties halfHeight to SliderKt.g, and the placeable goes to
                // PlacementBlock together with 17. The value e0 returns is what this case returns
                // in place of Unit.
                return layout.e0(width, height, MapsKt.f(new Pair(SliderKt.g, Integer.valueOf(halfHeight))), new PlacementBlock(placeable, 17));
            default:
                // The default branch still casts its three arguments, so wrong types throw a
                // ClassCastException. Beyond that it does nothing with them and returns Unit, and
                // every id above 18 or below 0 ends up here.
                Throwable th = (Throwable) obj;
                WindowInsetsAnimationController it = (WindowInsetsAnimationController) obj2;
                CoroutineContext context = (CoroutineContext) obj3;
                return unit;
        }
    }
}
