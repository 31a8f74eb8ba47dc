/*
 * Supplies four Compose content bodies from one class, with variant choosing the body and the
 * three Object fields reinterpreted for each. Variant 0 computes the set of keys to offer from the
 * current search state and passes it, with four callbacks tied to the SearchViewModel, to the
 * search keypad. Variant 1 draws a settings row with an icon, title, value and chevron. Variant 2
 * draws a settings row with a switch bound to a boolean state, and any other variant draws a row
 * with a slider bound to an integer state. Each body skips its work and calls composer.A() when
 * composer.J returns false.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;
import com.welvonia.hkbuseasy.ui.search.SearchUiState;
import com.welvonia.hkbuseasy.ui.search.SearchViewModel;
import com.welvonia.hkbuseasy.ui.settings.SettingsValueHandler;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;
import com.welvonia.hkbuseasy.util.SettingsManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsItemContent implements Function3 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Fixes variant 2 and stores the manager in tertiary and the state in secondary, the layout
     * case 2 reads. It cannot build the default slider variant, whose body expects the manager in
     * secondary.
     */
    public SettingsItemContent(CoroutineScope coroutineScope, SettingsManager settingsManager, MutableState mutableState) {
        this.variant = 2;
        this.primary = coroutineScope;
        this.tertiary = settingsManager;
        this.secondary = mutableState;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        // These shared Compose values are looked up before the switch, so every variant's node
        // blocks use the same factory and updaters.
        RowScopeInstance rowScopeInstance = RowScopeInstance.a;
        Arrangement.Horizontal horizontal = Arrangement.a;
        BiasAlignment.Vertical vertical = Alignment.Companion.k;
        ComposeNodeUpdater setModifier = ComposeUiNode.Companion.c;
        ComposeNodeUpdater setCompositeKeyHash = ComposeUiNode.Companion.f;
        ComposeNodeUpdater setLocalMap = ComposeUiNode.Companion.d;
        ComposeNodeUpdater setMeasurePolicy = ComposeUiNode.Companion.e;
        ComposeNodeFactory nodeFactory = LayoutNode.U;
        Modifier.Companion modifierCompanion = Modifier.Companion.a;
        Unit unit = Unit.a;
        switch (this.variant) {
            case 0: {
                // Variant 0 reads primary as the view model and secondary as the search state.
                // Tertiary is a second state that only the fourth callback captures.
                SearchViewModel searchViewModel = (SearchViewModel) this.primary;
                MutableState mutableState = (MutableState) this.secondary;
                MutableState mutableState2 = (MutableState) this.tertiary;
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                List list = SearchScreenKt.items;
                // Throws NullPointerException when the scope argument is null.
                animatedVisibilityScope.getClass();
                // The body runs only when composer.J returns true, given intValue & 1 and whether
                // intValue & 17 differs from 16. For example, intValue 16 makes that second
                // argument false, while 0 or 17 make it true.
                if (composer.J(intValue & 1, (intValue & 17) != 16)) {
                    Set set;
                    // An empty route set yields a null key set rather than an empty one, and in
                    // that case Keypad receives null.
                    if (((SearchUiState) mutableState.getValue()).routeNumbers.isEmpty()) {
                        set = null;
                    } else {
                        String str = ((SearchUiState) mutableState.getValue()).query;
                        Set routeNumbers = ((SearchUiState) mutableState.getValue()).routeNumbers;
                        // Only the query is upper-cased, using Locale.ROOT so the result does not
                        // depend on the device language. Route numbers are passed to StringsKt.s
                        // as stored.
                        String upperQuery = str.toUpperCase(Locale.ROOT);
                        upperQuery.getClass();
                        // Characters that can follow the typed query in any route number
                        set = new LinkedHashSet();
                        for (String routeNumber : (Set<String>) routeNumbers) {
                            // With an empty query, every character of every route is offered once.
                            // For example, routes 1A and 21 give the set 1, A, 2, in insertion
                            // order.
                            if (upperQuery.length() == 0) {
                                int length = routeNumber.length();
                                for (int i = 0; i < length; i++) {
                                    set.add(routeNumber.charAt(i));
                                }
                                continue;
                            }
                            int from = 0;
                            while (true) {
                                // Each non-negative index from StringsKt.s adds the character at
                                // index plus the query length, but only if that position lies
                                // inside the route. The next search starts at index + 1. For query
                                // 1 and route 11, returns of 0, then 1, then a negative value
                                // would add the second 1 once: position 1 is inside the route, and
                                // position 2 equals its length.
                                int index = StringsKt.s(routeNumber, upperQuery, from, false, 4);
                                if (index < 0) {
                                    break;
                                }
                                int next = upperQuery.length() + index;
                                if (next < routeNumber.length()) {
                                    set.add(routeNumber.charAt(next));
                                }
                                from = index + 1;
                            }
                        }
                    }
                    // The key callback is rebuilt and passed to composer.L only when an input
                    // check reports a change or composer.g returns the Composer.Companion.a
                    // marker. Otherwise, the object composer.g returned is used as is. The next
                    // three callbacks follow the same pattern.
                    boolean changed = composer.l(searchViewModel) | composer.T(mutableState);
                    Object cached = composer.g();
                    Object empty = Composer.Companion.a;
                    if (changed || cached == empty) {
                        cached = new SearchToSettingsCallback(searchViewModel, mutableState);
                        composer.L(cached);
                    }
                    Function1 onKeyPressed = (Function1) cached;
                    // The second callback depends on the same two inputs as the first, checked in
                    // the opposite order. Using | instead of || means both checks run on every
                    // composition.
                    boolean changed2 = composer.T(mutableState) | composer.l(searchViewModel);
                    Object cached2 = composer.g();
                    if (changed2 || cached2 == empty) {
                        cached2 = new BasicType(searchViewModel, 25, mutableState);
                        composer.L(cached2);
                    }
                    Function0 onModelStateAction = (Function0) cached2;
                    // The third callback is checked against the view model alone.
                    boolean changed3 = composer.l(searchViewModel);
                    Object cached3 = composer.g();
                    if (changed3 || cached3 == empty) {
                        cached3 = new Combinator(searchViewModel, 1);
                        composer.L(cached3);
                    }
                    Function0 onModelAction = (Function0) cached3;
                    // The fourth callback has no input check, so it is built only when composer.g
                    // returns the marker, and it captures mutableState2 at that moment.
                    Object cached4 = composer.g();
                    if (cached4 == empty) {
                        cached4 = new ZipProperties(18, mutableState2);
                        composer.L(cached4);
                    }
                    SearchScreenKt.Keypad(set, onKeyPressed, onModelStateAction, onModelAction, (Function0) cached4, composer, 24576);
                } else {
                    composer.A();
                }
                return unit;
            }
            case 1: {
                // Variant 1 reads primary as the icon, secondary as the title and tertiary as the
                // value text. Other types in these fields make the casts throw ClassCastException.
                ImageVector imageVector = (ImageVector) this.primary;
                String title = (String) this.secondary;
                String value = (String) this.tertiary;
                ColumnScope columnScope = (ColumnScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                columnScope.getClass();
                if (composer.J(intValue & 1, (intValue & 17) != 16)) {
                    Modifier rowModifier = PaddingKt.g(SizeKt.c(modifierCompanion, 1.0f), 14.0f, 8.0f);
                    RowMeasurePolicy rowPolicy = RowKt.a(horizontal, vertical, composer, 48);
                    int keyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materializedRow = ComposedModifierKt.c(composer, rowModifier);
                    ComposeUiNode.Do.getClass();
                    // If composer.w() returns null, the body ends here: ComposablesKt.a() is
                    // called, and throw null then raises a NullPointerException.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    // nodeFactory is passed only when composer.n() is true; on the other path
                    // composer.H() is called and the factory is not touched.
                    if (composer.n()) {
                        composer.y(nodeFactory);
                    } else {
                        composer.H();
                    }
                    // The row's policy, local map, key hash and modifier are written through the
                    // matching ComposeUiNode updaters in this order, with Updater.a called between
                    // the key hash and the modifier.
                    Updater.b(composer, rowPolicy, setMeasurePolicy);
                    Updater.b(composer, localMap, setLocalMap);
                    Updater.b(composer, keyHash, setCompositeKeyHash);
                    Updater.a(composer);
                    Updater.b(composer, materializedRow, setModifier);
                    long accent = ColorKt.Accent;
                    IconKt.b(imageVector, null, SizeKt.m(modifierCompanion, 22.0f), accent, composer, 432, 0);
                    SpacerKt.a(composer, SizeKt.r(modifierCompanion, 14.0f));
                    long titleSize = TextUnitKt.c(18);
                    FontWeight fontWeight = FontWeight.f;
                    TextKt.b(title, rowScopeInstance.a(1.0f, true), 0L, titleSize, null, fontWeight, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241580);
                    SpacerKt.a(composer, SizeKt.r(modifierCompanion, 12.0f));
                    long valueSize = TextUnitKt.c(16);
                    long valueColor = ColorKt.TextSecondary;
                    TextKt.b(value, SizeKt.s(modifierCompanion, 180.0f), valueColor, valueSize, null, null, 0L, null, new TextAlign(6), 0L, 2, false, 1, 0, null, composer, 24624, 24960, 240616);
                    SpacerKt.a(composer, SizeKt.r(modifierCompanion, 2.0f));
                    ImageVector imageVector2 = ChevronRightKt.a;
                    // The chevron vector is built only when ChevronRightKt.a is null and is then
                    // stored back there, so later rows and later compositions take the stored
                    // vector instead of building it again.
                    if (imageVector2 == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        IconsKt.a(builder, new SwitchFunction1(20));
                        imageVector2 = builder.d();
                        ChevronRightKt.a = imageVector2;
                    }
                    long chevronColor = ColorKt.IconMuted;
                    IconKt.b(imageVector2, null, SizeKt.m(modifierCompanion, 18.0f), chevronColor, composer, 432, 0);
                    // Case 1 has one composer.R() call, matching its single row block. Case 2 has
                    // two and the default case has three, one for each block they open.
                    composer.R();
                } else {
                    composer.A();
                }
                return unit;
            }
            case 2: {
                // Variant 2 reads primary as the coroutine scope, secondary as the boolean state
                // and tertiary as the settings manager, matching the three-argument constructor.
                CoroutineScope coroutineScope = (CoroutineScope) this.primary;
                SettingsManager settingsManager = (SettingsManager) this.tertiary;
                State state = (MutableState) this.secondary;
                ColumnScope columnScope2 = (ColumnScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                columnScope2.getClass();
                if (composer.J(intValue & 1, (intValue & 17) != 16)) {
                    Modifier rowModifier = PaddingKt.g(SizeKt.c(modifierCompanion, 1.0f), 14.0f, 10.0f);
                    RowMeasurePolicy rowPolicy = RowKt.a(horizontal, vertical, composer, 48);
                    int keyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materializedRow = ComposedModifierKt.c(composer, rowModifier);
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
                    Updater.b(composer, rowPolicy, setMeasurePolicy);
                    Updater.b(composer, localMap, setLocalMap);
                    Updater.b(composer, keyHash, setCompositeKeyHash);
                    Updater.a(composer);
                    Updater.b(composer, materializedRow, setModifier);
                    Painter painter = PainterResources_androidKt.a(2131165246, composer);
                    long accent = ColorKt.Accent;
                    IconKt.a(painter, (String) null, SizeKt.m(modifierCompanion, 33.0f), accent, composer, 440, 0);
                    SpacerKt.a(composer, SizeKt.r(modifierCompanion, 14.0f));
                    Modifier columnModifier = rowScopeInstance.a(1.0f, true);
                    // Inside the row, the title and subtitle sit in a nested column given
                    // rowScopeInstance.a(1.0f, true), placed between the icon and the switch.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap columnLocalMap = composer.F();
                    Modifier materializedColumn = ComposedModifierKt.c(composer, columnModifier);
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
                    Updater.b(composer, columnPolicy, setMeasurePolicy);
                    Updater.b(composer, columnLocalMap, setLocalMap);
                    // Nested blocks write the key hash through
                    // ComposeHelpers.applyCompositeKeyHash, in place of the Updater.b and
                    // Updater.a pair used for the outermost block.
                    ComposeHelpers.applyCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
                    Updater.b(composer, materializedColumn, setModifier);
                    TextKt.b(StringResources_androidKt.a(2131558607, composer), null, 0L, TextUnitKt.c(18), null, FontWeight.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                    String subtitle = ComposeHelpers.spacedStringResource(modifierCompanion, 2.0f, composer, 2131558606, composer);
                    long subtitleSize = TextUnitKt.c(13);
                    TextKt.b(subtitle, null, ColorKt.TextSecondary, subtitleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.R();
                    // The switch value is read from state after the text column's composer.R(). A
                    // null value would fail the unboxing with a NullPointerException.
                    boolean booleanValue = (Boolean) state.getValue();
                    // The switch's handler is a SettingsValueHandler built with argument 3 on the
                    // scope and manager. It is rebuilt under the same change-or-marker condition
                    // as the keypad callbacks.
                    boolean changed = composer.l(coroutineScope) | composer.l(settingsManager);
                    Object cached = composer.g();
                    if (changed || cached == Composer.Companion.a) {
                        cached = new SettingsValueHandler(coroutineScope, 3, settingsManager);
                        composer.L(cached);
                    }
                    SwitchKt.a(booleanValue, (Function1) cached, null, false, SwitchDefaults.a(accent, Color.b(0.3f, ColorKt.TrackBase), composer), composer, 0);
                    composer.R();
                } else {
                    composer.A();
                }
                return unit;
            }
            default: {
                // The default variant reads primary as the scope, secondary as the settings
                // manager and tertiary as the integer state. This is the reverse of variant 2 for
                // the last two fields.
                CoroutineScope coroutineScope2 = (CoroutineScope) this.primary;
                SettingsManager settingsManager2 = (SettingsManager) this.secondary;
                State state2 = (State) this.tertiary;
                ColumnScope columnScope3 = (ColumnScope) scopeObject;
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) changedObject;
                columnScope3.getClass();
                if (composer.J(intValue & 1, (intValue & 17) != 16)) {
                    // Three blocks nest here: an outer column, a row holding the icon and text
                    // column, and the text column itself. The value text follows the first
                    // composer.R() call, and the slider follows the second.
                    Modifier outerModifier = PaddingKt.g(SizeKt.c(modifierCompanion, 1.0f), 14.0f, 10.0f);
                    Arrangement.Vertical top = Arrangement.c;
                    BiasAlignment.Horizontal start = Alignment.Companion.m;
                    ColumnMeasurePolicy outerPolicy = ColumnKt.a(top, start, composer, 0);
                    int outerKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap outerLocalMap = composer.F();
                    Modifier materializedOuter = ComposedModifierKt.c(composer, outerModifier);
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
                    Updater.b(composer, outerPolicy, setMeasurePolicy);
                    Updater.b(composer, outerLocalMap, setLocalMap);
                    Updater.b(composer, outerKeyHash, setCompositeKeyHash);
                    Updater.a(composer);
                    Updater.b(composer, materializedOuter, setModifier);
                    RowMeasurePolicy rowPolicy = RowKt.a(horizontal, vertical, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap rowLocalMap = composer.F();
                    Modifier materializedRow = ComposedModifierKt.c(composer, modifierCompanion);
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
                    Updater.b(composer, rowPolicy, setMeasurePolicy);
                    Updater.b(composer, rowLocalMap, setLocalMap);
                    ComposeHelpers.applyCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
                    Updater.b(composer, materializedRow, setModifier);
                    Painter painter = PainterResources_androidKt.a(2131165229, composer);
                    long accent = ColorKt.Accent;
                    IconKt.a(painter, (String) null, SizeKt.m(modifierCompanion, 22.0f), accent, composer, 440, 0);
                    SpacerKt.a(composer, SizeKt.r(modifierCompanion, 14.0f));
                    Modifier textColumnModifier = rowScopeInstance.a(1.0f, true);
                    ColumnMeasurePolicy textColumnPolicy = ColumnKt.a(top, start, composer, 0);
                    int textColumnKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap textColumnLocalMap = composer.F();
                    Modifier materializedTextColumn = ComposedModifierKt.c(composer, textColumnModifier);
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
                    Updater.b(composer, textColumnPolicy, setMeasurePolicy);
                    Updater.b(composer, textColumnLocalMap, setLocalMap);
                    ComposeHelpers.applyCompositeKeyHash(textColumnKeyHash, composer, setCompositeKeyHash, composer);
                    Updater.b(composer, materializedTextColumn, setModifier);
                    TextKt.b(StringResources_androidKt.a(2131558445, composer), null, 0L, TextUnitKt.c(18), null, FontWeight.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                    String subtitle = StringResources_androidKt.a(2131558444, composer);
                    long subtitleSize = TextUnitKt.c(14);
                    TextKt.b(subtitle, null, ColorKt.TextSecondary, subtitleSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    composer.R();
                    // The shown number comes from RangesKt.c applied to the state's int with 100
                    // and 500, and the slider value below uses RangesKt.b with the same bounds.
                    // These must stay in step with the 100 and 500 passed to RangesKt.g. The state
                    // is read twice on each composition.
                    TextKt.b(StringResources_androidKt.b(2131558446, new Object[]{Integer.valueOf(RangesKt.c(((Number) state2.getValue()).intValue(), 100, 500))}, composer), null, accent, TextUnitKt.c(16), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    composer.R();
                    float sliderValue = RangesKt.b(((Number) state2.getValue()).intValue(), 100.0f, 500.0f);
                    boolean changed = composer.l(coroutineScope2) | composer.l(settingsManager2);
                    Object cached = composer.g();
                    if (changed || cached == Composer.Companion.a) {
                        // The slider's handler is a SettingsValueHandler built with argument 0 on
                        // the same scope and manager, rebuilt only under the change-or-marker
                        // condition.
                        cached = new SettingsValueHandler(coroutineScope2, 0, settingsManager2);
                        composer.L(cached);
                    }
                    Function1 function1 = (Function1) cached;
                    ClosedFloatingPointRange valueRange = RangesKt.g(100.0f, 500.0f);
                    SliderDefaults sliderDefaults = SliderDefaults.a;
                    // The accent value is passed twice to SliderDefaults.h along with TrackBase
                    // combined with 0.3. The slider receives the float sliderValue, not the
                    // state's int.
                    SliderKt.b(sliderValue, function1, null, false, valueRange, 7, null, SliderDefaults.h(accent, accent, Color.b(0.3f, ColorKt.TrackBase), composer, 1012), null, composer, 196608, 332);
                    composer.R();
                } else {
                    composer.A();
                }
                return unit;
            }
        }
    }

    /**
     * The general constructor stores its arguments in field order, so callers must order them to
     * fit the variant. Variant 1 needs icon, title, value. The default variant needs scope,
     * manager, state, unlike variant 2's scope, state, manager.
     */
    public SettingsItemContent(Object primary, Object secondary, Object tertiary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
