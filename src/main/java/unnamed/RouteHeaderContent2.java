/*
 * Composable lambdas for route and schedule headers. The kind picks what invoke draws from two
 * untyped slots, text and subtitle, plus a tint colour. Kind 0 builds a row with a bus icon and a
 * title, and kind 2 a row with a bus icon, route number and label from a TimetableSeed. Kind 3
 * draws company badge text, kind 1 a DirectionCard, and any other kind calls TimePickerDialogKt.b.
 * Each branch casts the slots to the types it expects, so the values stored must match the kind.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.filled.DirectionsBusKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.data.repository.Direction;
import com.welvonia.hkbuseasy.data.repository.TimetableSeed;
import com.welvonia.hkbuseasy.ui.components.CompanyBadgeSize;
import com.welvonia.hkbuseasy.ui.schedule.ScheduleScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteHeaderContent2 implements Function2 {
    /**
     * Values 0, 2 and 3 come from the typed constructors. Value 1 and any other value come only
     * from the first, generic constructor.
     */
    public final int kind;
    public final Object subtitle;
    public final long tint;
    public final Object text;


    /**
     * Callers fill the slots per kind. For kind 1, text must be a TimetableSeed and subtitle a
     * Direction. For any kind other than 0 to 3, text must be a Modifier and subtitle a Shape.
     */
    public RouteHeaderContent2(Object text, Object subtitle, long tint, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.subtitle = subtitle;
        this.tint = tint;
    }

    /**
     * Stores the seed in subtitle and the label in text, the reverse of the slot order that kind 1
     * reads.
     */
    public RouteHeaderContent2(long tint, TimetableSeed timetableSeed, String text) {
        this.kind = 2;
        this.subtitle = timetableSeed;
        this.tint = tint;
        this.text = text;
    }

    public RouteHeaderContent2(CompanyBadgeSize companyBadgeSize, String text, long tint) {
        this.kind = 3;
        this.subtitle = companyBadgeSize;
        this.text = text;
        this.tint = tint;
    }

    /**
     * Despite the slot names, text becomes the icon's content description and subtitle the visible
     * title.
     */
    public RouteHeaderContent2(String text, String subtitle, long tint) {
        this.kind = 0;
        this.text = text;
        this.tint = tint;
        this.subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The four setters and the node factory are read once, up front, and shared by the
        // row-building branches 0 and 2.
        ComposeNodeSetter setModifier = ComposeUiNode.Companion.c;
        ComposeNodeSetter setCompositeKeyHash = ComposeUiNode.Companion.f;
        ComposeNodeSetter setCompositionLocalMap = ComposeUiNode.Companion.d;
        ComposeNodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
        ComposeNodeFactory composeNodeFactory = LayoutNode.U;
        Arrangement.Horizontal horizontal = Arrangement.a;
        BiasAlignment.Vertical vertical = Alignment.Companion.k;
        Object subtitleValue = this.subtitle;
        Object textValue = this.text;
        Modifier.Companion companion = Modifier.Companion.a;
        Unit unit = Unit.a;
        switch (kind) {
            case 0:
                String contentDescription = (String) textValue;
                String title = (String) subtitleValue;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The row is built only when composer.J, given bit 0 of changed and whether its
                // low two bits differ from 2, returns true; otherwise composer.A is called
                // instead. For example, changed 2 passes a clear bit 0 and false.
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Modifier rowModifier = PaddingKt.f(SizeKt.c(companion, 1.0f), 14.0f);
                    RowMeasurePolicy rowMeasurePolicy = RowKt.a(horizontal, vertical, composer, 48);
                    // Long.hashCode folds the 64-bit value into an int as the high half XOR the
                    // low half. A value with high half 1 and low half 2 yields 3.
                    int compositeKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materializedModifier = ComposedModifierKt.c(composer, rowModifier);
                    ComposeUiNode.Do.getClass();
                    // If composer.w() is null, ComposablesKt.a() is called. Should that return,
                    // throw null raises a NullPointerException, so no row is built past this
                    // point.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    // composer.n() decides between making a new node with LayoutNode's factory
                    // through composer.y and calling composer.H.
                    if (composer.n()) {
                        composer.y(composeNodeFactory);
                    } else {
                        composer.H();
                    }
                    // Updater.b applies the measure policy, composition locals and key hash in
                    // this order, then Updater.a runs before the modifier is applied. The icon,
                    // spacer and title below are emitted after these steps and before composer.R.
                    Updater.b(composer, rowMeasurePolicy, setMeasurePolicy);
                    Updater.b(composer, localMap, setCompositionLocalMap);
                    Updater.b(composer, compositeKeyHash, setCompositeKeyHash);
                    Updater.a(composer);
                    Updater.b(composer, materializedModifier, setModifier);
                    // The icon is drawn in tint, while the title below uses ColorKt.darkGreen.
                    IconKt.b(DirectionsBusKt.a(), contentDescription, SizeKt.m(companion, 28.0f), this.tint, composer, 384, 0);
                    SpacerKt.a(composer, SizeKt.r(companion, 10.0f));
                    long titleSize = TextUnitKt.c(24);
                    FontWeight titleWeight = FontWeight.i;
                    TextKt.b(title, null, ColorKt.darkGreen, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 262058);
                    composer.R();
                } else {
                    composer.A();
                }
                return unit;
            case 1:
                TimetableSeed seed = (TimetableSeed) textValue;
                Direction direction = (Direction) subtitleValue;
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 1 skips the changed check. It forwards the seed, direction and tint with
                // RecomposeScopeImplKt.a(73) to ScheduleScreenKt.DirectionCard.
                ScheduleScreenKt.DirectionCard(seed, direction, this.tint, composer1, RecomposeScopeImplKt.a(73));
                return unit;
            case 2:
                TimetableSeed timetableSeed = (TimetableSeed) subtitleValue;
                String label = (String) textValue;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.J(changed2 & 1, (changed2 & 3) != 2)) {
                    // The row setup matches case 0; only the children differ.
                    Modifier rowModifier2 = PaddingKt.f(SizeKt.c(companion, 1.0f), 14.0f);
                    RowMeasurePolicy rowMeasurePolicy2 = RowKt.a(horizontal, vertical, composer2, 48);
                    int compositeKeyHash2 = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap localMap2 = composer2.F();
                    Modifier materializedModifier2 = ComposedModifierKt.c(composer2, rowModifier2);
                    ComposeUiNode.Do.getClass();
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(composeNodeFactory);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, rowMeasurePolicy2, setMeasurePolicy);
                    Updater.b(composer2, localMap2, setCompositionLocalMap);
                    Updater.b(composer2, compositeKeyHash2, setCompositeKeyHash);
                    Updater.a(composer2);
                    Updater.b(composer2, materializedModifier2, setModifier);
                    // The seed's company string serves as the icon's content description.
                    IconKt.b(DirectionsBusKt.a(), timetableSeed.getCompany(), SizeKt.m(companion, 28.0f), this.tint, composer2, 384, 0);
                    SpacerKt.a(composer2, SizeKt.r(companion, 10.0f));
                    String routeNumber = timetableSeed.getRouteNumber();
                    long routeSize = TextUnitKt.c(24);
                    FontWeight routeWeight = FontWeight.i;
                    // darkGreen is read once and shared by the route number and the label.
                    long textColor = ColorKt.darkGreen;
                    TextKt.b(routeNumber, null, textColor, routeSize, null, routeWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer2,
                            1597440, 0, 262058);
                    SpacerKt.a(composer2, SizeKt.r(companion, 10.0f));
                    long labelSize = TextUnitKt.c(18);
                    FontWeight labelWeight = FontWeight.h;
                    // Only the label gets a RowScopeInstance modifier, built from 1.0f and true.
                    // It also uses FontWeight.h and a size built from 18, where the route number
                    // uses FontWeight.i and 24.
                    TextKt.b(label, RowScopeInstance.a.a(1.0f, true), textColor, labelSize, null, labelWeight, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer2, 1597440, 0, 262056);
                    composer2.R();
                } else {
                    composer2.A();
                }
                return unit;
            case 3:
                CompanyBadgeSize companyBadgeSize = (CompanyBadgeSize) subtitleValue;
                String badgeText = (String) textValue;
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.J(changed3 & 1, (changed3 & 3) != 2)) {
                    // The font size and both paddings come from the CompanyBadgeSize, and the text
                    // is coloured with tint rather than darkGreen. This branch makes no row node.
                    long badgeSize = TextUnitKt.c(companyBadgeSize.fontSize);
                    FontWeight badgeWeight = FontWeight.h;
                    TextKt.b(badgeText, PaddingKt.g(companion, companyBadgeSize.horizontalPadding, companyBadgeSize.verticalPadding), this.tint,
                            badgeSize, null, badgeWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 1572864, 3072, 253864);
                } else {
                    composer3.A();
                }
                return unit;
            default:
                Modifier modifier = (Modifier) textValue;
                Shape shape = (Shape) subtitleValue;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Like case 1, this branch skips the changed check and forwards the modifier,
                // shape and tint with RecomposeScopeImplKt.a(1).
                TimePickerDialogKt.b(modifier, shape, this.tint, composer4, RecomposeScopeImplKt.a(1));
                return unit;
        }
    }
}
