/*
 * Holds up to five captured values and, by caseIndex, renders one of four screen pieces when
 * invoked with a Composer and an Integer. Case 0 forwards to HomeScreen and case 2 to
 * SearchScreen. Case 1 emits a layout node measured with BoxKt.c's policy that reports its global
 * position through a remembered callback and hosts captured content plus a text context menu. The
 * default renders the route filter settings item and a slider. Each constructor fixes which field
 * each argument lands in, so the casts in invoke depend on the constructor used; a mismatch fails
 * with ClassCastException when invoked.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material.icons.filled.FilterListKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.welvonia.hkbuseasy.R;
import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.home.HomeViewModel;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.settings.SettingsValueHandler;
import com.welvonia.hkbuseasy.util.SettingsManager;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda4 implements Function2 {
    /**
     * Fixed at 1 or 3 by the dedicated constructors, or any value by the seven-argument one;
     * anything other than 0, 1 or 2 runs the settings branch.
     */
    public final int caseIndex;
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    public ScreenContentLambda4(Modifier modifier, MutableState mutableState, ComposableLambdaImpl composableLambdaImpl, BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0) {
        this.caseIndex = 1;
        this.captured0 = modifier;
        this.captured1 = mutableState;
        this.captured2 = composableLambdaImpl;
        this.captured3 = basicTextContextMenuProvider;
        this.captured4 = function0;
    }

    /**
     * function0 goes to captured4 and function02 to captured2, so in cases 0 and 2 function0
     * becomes the third argument and function02 the fourth.
     */
    public ScreenContentLambda4(Object first, Function function, Function0 function0, Function0 function02, Object last, int flags, int index) {
        this.caseIndex = index;
        this.captured0 = first;
        this.captured1 = function;
        this.captured4 = function0;
        this.captured2 = function02;
        this.captured3 = last;
    }

    /**
     * mutableState goes to captured4 and is read as the route filter set, mutableState2 to
     * captured2 and is handed to the item's click handler, and mutableState3 to captured3 and
     * supplies the slider value.
     */
    public ScreenContentLambda4(CoroutineScope coroutineScope, SettingsManager settingsManager, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.caseIndex = 3;
        this.captured0 = coroutineScope;
        this.captured1 = settingsManager;
        this.captured4 = mutableState;
        this.captured2 = mutableState2;
        this.captured3 = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        // Composer.Companion.a is the marker a composer slot holds before anything is stored;
        // comparing against it lets each remembered value below be created only once.
        Object companion = Composer.Companion.a;
        Unit unit = Unit.a;
        Object arg3 = this.captured3;
        Object arg2 = this.captured2;
        Object arg4 = this.captured4;
        Object arg1 = this.captured1;
        Object arg0 = this.captured0;
        switch (i) {
            case 0: {
                Function5 function5 = (Function5) arg0;
                Function6 function6 = (Function6) arg1;
                Function0 function0 = (Function0) arg4;
                Function0 function02 = (Function0) arg2;
                HomeViewModel homeViewModel = (HomeViewModel) arg3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Case 0 ignores the Integer's value and passes RecomposeScopeImplKt.a(32769)
                // instead.
                HomeScreenKt.HomeScreen(function5, function6, function0, function02, homeViewModel, composer, RecomposeScopeImplKt.a(32769));
                return unit;
            }
            case 1: {
                Modifier modifier = (Modifier) arg0;
                MutableState mutableState2 = (MutableState) arg1;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) arg2;
                BasicTextContextMenuProvider basicTextContextMenuProvider = (BasicTextContextMenuProvider) arg3;
                Function0 function02 = (Function0) arg4;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer2.J(intValue & 1, (intValue & 3) != 2)) {
                    // The StateUpdater around mutableState2 is built and stored with L only while
                    // the slot still holds the empty marker; later passes read back the stored
                    // instance.
                    Object onPositioned = composer2.g();
                    if (onPositioned == companion) {
                        onPositioned = new StateUpdater(19, mutableState2);
                        composer2.L(onPositioned);
                    }
                    // The remembered updater becomes the global-positioning callback on the
                    // captured modifier.
                    Modifier modifier2 = OnGloballyPositionedModifierKt.a(modifier, (Function1) onPositioned);
                    MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.a, true);
                    int hashCode = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap localMap = composer2.F();
                    Modifier materialized = ComposedModifierKt.c(composer2, modifier2);
                    ComposeUiNode.Do.getClass();
                    // Emitting the node needs w() to be non-null; otherwise ComposablesKt.a() runs
                    // and the branch throws without emitting anything.
                    if (composer2.w() != null) {
                        composer2.t();
                        // n() chooses between y(LayoutNode.U) and H(); after either, the Updater
                        // calls write measurePolicy, localMap, hashCode and materialized in that
                        // order, with Updater.a between the hash and the modifier.
                        if (composer2.n()) {
                            composer2.y(LayoutNode.U);
                        } else {
                            composer2.H();
                        }
                        Updater.b(composer2, measurePolicy, ComposeUiNode.Companion.e);
                        Updater.b(composer2, localMap, ComposeUiNode.Companion.d);
                        Updater.b(composer2, hashCode, ComposeUiNode.Companion.f);
                        Updater.a(composer2);
                        Updater.b(composer2, materialized, ComposeUiNode.Companion.c);
                        // The captured content is drawn first and the context menu provider's b
                        // after it, both before R() is called.
                        composableLambdaImpl.invoke(composer2, Integer.valueOf(0));
                        basicTextContextMenuProvider.b(function02, composer2, 6);
                        composer2.R();
                    } else {
                        ComposablesKt.a();
                        throw null;
                    }
                } else {
                    composer2.A();
                }
                return unit;
            }
            case 2: {
                Set set = (Set) arg0;
                Function1 function1 = (Function1) arg1;
                Function0 function0 = (Function0) arg4;
                Function0 function03 = (Function0) arg2;
                Function0 function04 = (Function0) arg3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                SearchScreenKt.SearchScreen(set, function1, function0, function03, function04, composer3, RecomposeScopeImplKt.a(24577));
                return unit;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) arg0;
                SettingsManager settingsManager = (SettingsManager) arg1;
                State state = (State) arg4;
                MutableState mutableState3 = (MutableState) arg2;
                State state2 = (State) arg3;
                Composer composer4 = (Composer) obj;
                // Same skip check as case 1: low bit first, second argument false only when the
                // low two bits equal 2; when J returns false only A runs.
                if (composer4.J(1 & ((Integer) obj2).intValue(), (((Number) obj2).intValue() & 3) != 2)) {
                    Set set2 = (Set) state.getValue();
                    String subtitle = null;
                    // A null set falls through to settings_route_filter_subtitle, a set equal to
                    // SettingsManager.DEFAULT_ROUTE_FILTER gives settings_route_filter_favorites,
                    // and any other set gives settings_route_filter_count formatted with its size,
                    // so three routes pass 3 and an empty non-default set passes 0.
                    if (set2 == null) {
                        // Each U call written in this branch is followed by a K on the same path,
                        // including branches that do nothing else.
                        composer4.U(-1316538967);
                        composer4.K();
                    } else {
                        composer4.U(-1316538966);
                        if (set2.equals(SettingsManager.DEFAULT_ROUTE_FILTER)) {
                            subtitle = ComposerHelpers.stringResourceAt(composer4, 1496661308, R.string.settings_route_filter_favorites, composer4);
                        } else {
                            composer4.U(1496762740);
                            subtitle = StringResources_androidKt.b(R.string.settings_route_filter_count, new Object[]{Integer.valueOf(set2.size())}, composer4);
                            composer4.K();
                        }
                        composer4.K();
                    }
                    // subtitle can be null here only when the set was null, so the fallback string
                    // is read only in that case.
                    if (subtitle == null) {
                        subtitle = ComposerHelpers.stringResourceAt(composer4, -1150838453, R.string.settings_route_filter_subtitle, composer4);
                    } else {
                        composer4.U(-1150848373);
                        composer4.K();
                    }
                    ImageVector icon = FilterListKt.a();
                    String title = StringResources_androidKt.a(R.string.settings_route_filter, composer4);
                    Object onClick = composer4.g();
                    // The click handler around mutableState3 is created once and not rebuilt on
                    // later passes.
                    if (onClick == companion) {
                        onClick = new MapStateToggle(24, mutableState3);
                        composer4.L(onClick);
                    }
                    SettingsScreenKt.SettingsItem(icon, title, subtitle, (Function0) onClick, composer4, 3072);
                    float floatValue = ((Number) state2.getValue()).floatValue();
                    // The non-short-circuit | makes both l calls run every time; the slider
                    // handler is rebuilt when either reports true or no handler is stored yet.
                    boolean changed = composer4.l(coroutineScope) | composer4.l(settingsManager);
                    Object onValueChange = composer4.g();
                    if (changed || onValueChange == companion) {
                        onValueChange = new SettingsValueHandler(coroutineScope, 2, settingsManager);
                        composer4.L(onValueChange);
                    }
                    SettingsScreenKt.SettingsSlider(floatValue, (Function1) onValueChange, composer4, 0);
                } else {
                    composer4.A();
                }
                return unit;
            }
        }
    }
}
