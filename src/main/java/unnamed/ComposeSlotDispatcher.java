/*
 * Routes a two-argument callback to one of many small bodies, chosen by the kind fixed at
 * construction, so one class serves view-property setters, state savers, string folds and
 * composable slot contents. Kinds 0 to 6 get the View attached to a LayoutNode through
 * AndroidView_androidKt.b and set one property on it. Kinds 7 to 9 turn carousel or bottom-app-bar
 * state into a list for a SaverScope, and kinds 10 and 11 are accumulator steps that join elements
 * with commas. The remaining kinds receive a Composer and an Integer flag word and pass icons or
 * text to IconKt.b or TextKt.b.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class ComposeSlotDispatcher implements Function2 {
    /**
     * kind selects the branch in invoke. Values of 29 and above, and negative values, all fall to
     * the default branch.
     */
    public final int kind;

    public ComposeSlotDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // companion is the base Modifier that each icon branch passes to SizeKt.m together with a
        // size value.
        Modifier.Companion companion = Modifier.Companion.a;
        Unit unit = Unit.INSTANCE;
        // Each branch casts first and second to the types its kind expects. A caller that pairs a
        // kind with other argument types gets a ClassCastException.
        switch (kind) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) first;
                Function1 update = (Function1) second;
                // Cases 0 to 5 differ only in which setter receives the second argument. All of
                // them use the View that AndroidView_androidKt.b returns for the node.
                AndroidView_androidKt.b(layoutNode).setUpdateBlock(update);
                break;
            case 1:
                AndroidView_androidKt.b((LayoutNode) first).setReleaseBlock((Function1) second);
                break;
            case 2:
                AndroidView_androidKt.b((LayoutNode) first).setModifier((Modifier) second);
                break;
            case 3:
                AndroidView_androidKt.b((LayoutNode) first).setDensity((Density) second);
                break;
            case 4:
                AndroidView_androidKt.b((LayoutNode) first).setLifecycleOwner((LifecycleOwner) second);
                break;
            case 5:
                AndroidView_androidKt.b((LayoutNode) first).setSavedStateRegistryOwner((SavedStateRegistryOwner) second);
                break;
            case 6:
                LayoutNode directionNode = (LayoutNode) first;
                LayoutDirection value = (LayoutDirection) second;
                View view = AndroidView_androidKt.b(directionNode);
                // LayoutDirection ordinal 0 maps to View direction 0 and ordinal 1 maps to 1,
                // matching View.LAYOUT_DIRECTION_LTR and LAYOUT_DIRECTION_RTL. Any other ordinal
                // calls Checks.unreachable, and the method returns null instead of Unit without
                // touching the view.
                int ordinal = value.ordinal();
                int direction = 0;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Checks.unreachable();
                        return null;
                    }
                    direction = 1;
                }
                view.setLayoutDirection(direction);
                break;
            case 7:
                SaverScope scope = (SaverScope) first;
                BottomAppBarState appBarState = (BottomAppBarState) second;
                // The three values are read in the fixed order e, b, c. They are passed to
                // CollectionsKt.H, and its result is returned as the saved form.
                int companionValue = BottomAppBarState.Companion.a;
                return CollectionsKt.H(new Float[]{appBarState.e(), appBarState.b(), appBarState.c()});
            case 8:
                SaverScope scope2 = (SaverScope) first;
                CarouselPagerState carouselPagerState = (CarouselPagerState) second;
                int pagerConstant = CarouselPagerState.F;
                // The first entry is h(). The second is i() after RangesKt.b with bounds -0.5 and
                // 0.5. The third is the current value held in the state's E field.
                return CollectionsKt.H(new Object[]{carouselPagerState.h(), RangesKt.b(carouselPagerState.i(), -0.5f, 0.5f), ((SnapshotMutableStateImpl) carouselPagerState.E).getValue()});
            case 9:
                SaverScope scope3 = (SaverScope) first;
                CarouselState carouselState = (CarouselState) second;
                CarouselPagerState carouselPagerState2 = carouselState.a;
                // Unlike case 8, this saver reads i() with no bounds applied and takes k() as the
                // third entry, all from the pager state held in carouselState.a.
                return CollectionsKt.H(new Object[]{carouselPagerState2.h(), carouselPagerState2.i(), carouselPagerState2.k()});
            case 10:
                String acc = (String) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                acc.getClass();
                element.getClass();
                // Fold step for joining context elements. An empty accumulator yields just the
                // element's text, so "" then A gives "A", and "A" then B gives "A, B". The
                // getClass calls make a null argument fail with NullPointerException before any
                // joining.
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            case 11:
                StringBuilder acc2 = (StringBuilder) first;
                Modifier.Element element2 = (Modifier.Element) second;
                // A separator is added only once the builder holds more than one character. A
                // builder seeded with a single opening character such as "[" therefore becomes
                // "[X", then "[X, Y".
                if (acc2.length() > 1) {
                    acc2.append(", ");
                }
                return acc2.append(element2);
            case 12:
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // Bit 0 of the flag word, and whether its low two bits differ from 2, go to J. For
                // flags 3 this is (1, true), and for flags 2 it is (0, false). Content is passed
                // on only when J returns true; otherwise A is called on the composer. Every
                // composer branch below repeats this same test.
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    // Passes the Refresh vector, a description string fetched by resource id, the
                    // size value 36 and AlightScreenKt.RefreshIconColor.
                    IconKt.b(RefreshKt.a(), StringResources_androidKt.a(2131558785, composer), SizeKt.m(companion, 36.0f), AlightScreenKt.RefreshIconColor, composer, 3456, 0);
                    break;
                } else {
                    composer.A();
                    break;
                }
            // Kinds 13 to 17 share one body. It passes nothing to the composer except the A call
            // when J returns false.
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                Composer composer2 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                if (!composer2.J(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.A();
                }
                break;
            case 18:
                Composer composer3 = (Composer) first;
                int intValue3 = ((Integer) second).intValue();
                if (composer3.J(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Builds and caches the check icon on first use
                    ImageVector checkIcon = CheckKt.a;
                    if (checkIcon == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        IconsKt.a(builder, new IconPathLambda(19));
                        checkIcon = builder.d();
                        CheckKt.a = checkIcon;
                    }
                    // No description string is passed for this icon, unlike cases 12, 26, 27 and
                    // 28.
                    IconKt.b(checkIcon, null, SizeKt.m(companion, 18.0f), ColorKt.PrimaryIconColor, composer3, 432, 0);
                    break;
                } else {
                    composer3.A();
                    break;
                }
            case 19:
                Composer composer4 = (Composer) first;
                int intValue4 = ((Integer) second).intValue();
                if (composer4.J(intValue4 & 1, (intValue4 & 3) != 2)) {
                    String text = StringResources_androidKt.a(2131558585, composer4);
                    // The text size comes from TextUnitKt.c with 14. Case 22 passes the same
                    // string and size but gives 0L where this case gives ColorKt.SecondaryColor.
                    long fontSize = TextUnitKt.c(14);
                    TextKt.b(text, null, ColorKt.SecondaryColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 24576, 0, 262122);
                    break;
                } else {
                    composer4.A();
                    break;
                }
            case 20:
                Composer composer5 = (Composer) first;
                int intValue5 = ((Integer) second).intValue();
                if (composer5.J(intValue5 & 1, (intValue5 & 3) != 2)) {
                    IconKt.b(EditKt.a(), null, SizeKt.m(companion, 20.0f), ColorKt.PrimaryIconColor, composer5, 432, 0);
                    break;
                } else {
                    composer5.A();
                    break;
                }
            case 21:
                Composer composer6 = (Composer) first;
                int intValue6 = ((Integer) second).intValue();
                if (composer6.J(intValue6 & 1, (intValue6 & 3) != 2)) {
                    String label = StringResources_androidKt.a(2131558589, composer6);
                    // FontWeight.h goes in the sixth argument, next to ColorKt.LabelColor. Case 25
                    // repeats this body with a different string resource.
                    FontWeight bold = FontWeight.h;
                    TextKt.b(label, null, ColorKt.LabelColor, 0L, null, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 1572864, 0, 262074);
                    break;
                } else {
                    composer6.A();
                    break;
                }
            case 22:
                Composer composer7 = (Composer) first;
                int intValue7 = ((Integer) second).intValue();
                if (composer7.J(intValue7 & 1, (intValue7 & 3) != 2)) {
                    TextKt.b(StringResources_androidKt.a(2131558585, composer7), null, 0L, TextUnitKt.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 24576, 0, 262126);
                    break;
                } else {
                    composer7.A();
                    break;
                }
            case 23:
                Composer composer8 = (Composer) first;
                int intValue8 = ((Integer) second).intValue();
                if (composer8.J(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Makes the same call as case 20: the Edit vector, no description, size value
                    // 20 and PrimaryIconColor.
                    IconKt.b(EditKt.a(), null, SizeKt.m(companion, 20.0f), ColorKt.PrimaryIconColor, composer8, 432, 0);
                    break;
                } else {
                    composer8.A();
                    break;
                }
            case 24:
                Composer composer9 = (Composer) first;
                int intValue9 = ((Integer) second).intValue();
                if (composer9.J(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Uses the Delete vector with the larger size value 28 and
                    // ColorKt.DeleteIconColor. Case 27 uses the same vector at 20, with a
                    // description and SecondaryColor.
                    IconKt.b(DeleteKt.a(), null, SizeKt.m(companion, 28.0f), ColorKt.DeleteIconColor, composer9, 432, 0);
                    break;
                } else {
                    composer9.A();
                    break;
                }
            case 25:
                Composer composer10 = (Composer) first;
                int intValue10 = ((Integer) second).intValue();
                if (composer10.J(intValue10 & 1, (intValue10 & 3) != 2)) {
                    String label2 = StringResources_androidKt.a(2131558577, composer10);
                    FontWeight bold2 = FontWeight.h;
                    TextKt.b(label2, null, ColorKt.LabelColor, 0L, null, bold2, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 1572864, 0, 262074);
                    break;
                } else {
                    composer10.A();
                    break;
                }
            case 26:
                Composer composer11 = (Composer) first;
                int intValue11 = ((Integer) second).intValue();
                if (composer11.J(intValue11 & 1, (intValue11 & 3) != 2)) {
                    ImageVector editIcon = EditKt.a();
                    String label3 = StringResources_androidKt.a(2131558589, composer11);
                    // The label string that case 21 shows as text is reused here as the icon's
                    // description.
                    IconKt.b(editIcon, label3, SizeKt.m(companion, 20.0f), ColorKt.PrimaryIconColor, composer11, 384, 0);
                    break;
                } else {
                    composer11.A();
                    break;
                }
            case 27:
                Composer composer12 = (Composer) first;
                int intValue12 = ((Integer) second).intValue();
                if (composer12.J(intValue12 & 1, (intValue12 & 3) != 2)) {
                    IconKt.b(DeleteKt.a(), StringResources_androidKt.a(2131558577, composer12), SizeKt.m(companion, 20.0f), ColorKt.SecondaryColor, composer12, 384, 0);
                    break;
                } else {
                    composer12.A();
                    break;
                }
            case 28:
                Composer composer13 = (Composer) first;
                int intValue13 = ((Integer) second).intValue();
                if (composer13.J(intValue13 & 1, (intValue13 & 3) != 2)) {
                    ImageVector closeIcon = CloseKt.a();
                    String label4 = StringResources_androidKt.a(2131558484, composer13);
                    // Uses the Close vector with a description and Color.c instead of a theme
                    // color. The default branch passes the same vector without a description, at
                    // size value 18 and with SecondaryColor.
                    IconKt.b(closeIcon, label4, SizeKt.m(companion, 20.0f), Color.c, composer13, 3456, 0);
                    break;
                } else {
                    composer13.A();
                    break;
                }
            default:
                Composer composer14 = (Composer) first;
                int intValue14 = ((Integer) second).intValue();
                if (composer14.J(intValue14 & 1, (intValue14 & 3) != 2)) {
                    IconKt.b(CloseKt.a(), null, SizeKt.m(companion, 18.0f), ColorKt.SecondaryColor, composer14, 432, 0);
                    break;
                } else {
                    composer14.A();
                    break;
                }
        }
        // Only case 6's fallback, the three saver branches and the two fold branches return
        // something other than Unit.
        return unit;
    }
}
