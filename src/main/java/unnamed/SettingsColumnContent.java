/*
 * Builds the body of a settings column in Jetpack Compose, with the layout picked by `variant`.
 * Variant 0 emits two switch items with an inset divider between them. Any other variant emits one
 * switch item and, while `primaryState` holds true, a divider and a row holding a label and a
 * `GenderSelector`. Every handler passed to an item is built from the shared `coroutineScope` and
 * `settingsManager` and is reused across calls unless its change checks report a difference.
 * `invoke` must receive a `ColumnScope`, a `Composer` and an `Integer` flag value, in that order.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.settings.SettingsToggleHandler;
import com.welvonia.hkbuseasy.ui.settings.SettingsValueHandler;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;
import com.welvonia.hkbuseasy.util.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * A `Function3` whose `invoke` receives the column scope, the composer and the changed flags; the
 * two constructors differ only in parameter order and in the variant they set.
 */
public final class SettingsColumnContent implements Function3 {
    // 0: two switch items; 1: one switch item with a selector row shown while it is on
    public final int variant;
    /**
     * In variant 0 this is read as a Boolean for the second switch and handed to the first
     * switch's handler; in variant 1 it is the Boolean that drives the switch and decides whether
     * the selector row is composed.
     */
    public final State primaryState;
    public final CoroutineScope coroutineScope;
    public final SettingsManager settingsManager;
    /**
     * Read as a Boolean in variant 0 and as a String in variant 1, so the State passed in must
     * hold the matching type or the casts in `invoke` throw `ClassCastException`.
     */
    public final State secondaryState;

    /**
     * The argument order (State, scope, manager, State) is what selects this overload and with it
     * variant 0.
     */
    public SettingsColumnContent(State primaryState, CoroutineScope coroutineScope, SettingsManager settingsManager, State secondaryState) {
        this.variant = 0;
        this.primaryState = primaryState;
        this.coroutineScope = coroutineScope;
        this.settingsManager = settingsManager;
        this.secondaryState = secondaryState;
    }

    /**
     * The order (scope, manager, State, State) selects variant 1, so swapping the argument order
     * at a call site changes which layout is produced.
     */
    public SettingsColumnContent(CoroutineScope coroutineScope, SettingsManager settingsManager, State primaryState, State secondaryState) {
        this.variant = 1;
        this.coroutineScope = coroutineScope;
        this.settingsManager = settingsManager;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Fields and companion constants are copied into locals once, before the switch, so both
        // branches share the same setters, node factory, arrangement, alignment and empty
        // sentinel.
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        NodeSetter setModifier = ComposeUiNode.Companion.c;
        NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.f;
        NodeSetter setCompositionLocals = ComposeUiNode.Companion.d;
        NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
        ComposeNodeFactory composeNodeFactory = LayoutNode.U;
        BiasAlignment.Horizontal horizontal = Alignment.Companion.m;
        Arrangement.Vertical vertical = Arrangement.c;
        Object empty = Composer.Companion.a;
        State secondary = this.secondaryState;
        State primary = this.primaryState;
        SettingsManager settingsManager = this.settingsManager;
        CoroutineScope coroutineScope = this.coroutineScope;
        // Only 0 has its own case; every other value, not just 1, takes the `default` branch.
        switch (variant) {
            case 0:
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                // The guard passes `intValue & 1` and whether bits 0 and 4 together differ from
                // bit 4 alone: 16 gives 16 & 17 = 16, so false; 17 gives 17, so true; 0 gives 0,
                // so true.
                int intValue = ((Integer) changedArg).intValue();
                // The call only dereferences the receiver, so a null `ColumnScope` throws
                // `NullPointerException` here.
                columnScope.getClass();
                if (composer.J(intValue & 1, (intValue & 17) != 16)) {
                    Modifier.Companion base = Modifier.Companion.a;
                    Modifier fillModifier = SizeKt.c(base, 1.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(vertical, horizontal, composer, 0);
                    int keyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap locals = composer.F();
                    Modifier columnModifier = ComposedModifierKt.c(composer, fillModifier);
                    ComposeUiNode.Do.getClass();
                    if (composer.w() != null) {
                        composer.t();
                        if (composer.n()) {
                            composer.y(composeNodeFactory);
                        } else {
                            composer.H();
                        }
                        // The values gathered above go to the new column node through `Updater.b`
                        // and `Updater.a`, with the modifier applied last, before any child item
                        // is emitted.
                        Updater.b(composer, columnPolicy, setMeasurePolicy);
                        Updater.b(composer, locals, setCompositionLocals);
                        Updater.b(composer, keyHash, setCompositeKeyHash);
                        Updater.a(composer);
                        Updater.b(composer, columnModifier, setModifier);
                        String firstTitle = StringResources_androidKt.a(2131558452, composer);
                        String firstSubtitle = StringResources_androidKt.a(2131558451, composer);
                        // The first switch shows `secondary` but its handler is built on `primary`
                        // with tag 0.
                        boolean firstChecked = ((Boolean) secondary.getValue()).booleanValue();
                        // The non-short-circuit `|` makes all three checks run on every call
                        // rather than stopping at the first true one.
                        boolean firstChanged = composer.T(primary) | composer.l(coroutineScope) | composer.l(settingsManager);
                        Object firstHandler = composer.g();
                        // A new handler is built only when a check reports a change or the stored
                        // value is the `empty` sentinel; otherwise the earlier object is passed on
                        // unchanged, so the item keeps receiving the same `Function1` instance.
                        if (firstChanged || firstHandler == empty) {
                            firstHandler = new SettingsToggleHandler(coroutineScope, primary, settingsManager, 0);
                            composer.L(firstHandler);
                        }
                        SettingsScreenKt.SwitchSettingItem(2131165231, firstTitle, firstSubtitle, firstChecked, (Function1) firstHandler, composer, 0);
                        // The divider between the two switches uses `DividerColor` with 0.18
                        // passed to `Color.b`.
                        DividerKt.b(PaddingKt.j(base, 50.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f, Color.b(0.18f, ColorKt.DividerColor), composer, 6, 2);
                        String secondTitle = StringResources_androidKt.a(2131558456, composer);
                        String secondSubtitle = StringResources_androidKt.a(2131558455, composer);
                        // The second switch mirrors the first: it shows `primary` while its
                        // handler is built on `secondary` with tag 1.
                        boolean secondChecked = ((Boolean) primary.getValue()).booleanValue();
                        boolean secondChanged = composer.T(secondary) | composer.l(coroutineScope) | composer.l(settingsManager);
                        Object secondHandler = composer.g();
                        if (secondChanged || secondHandler == empty) {
                            secondHandler = new SettingsToggleHandler(coroutineScope, secondary, settingsManager, 1);
                            composer.L(secondHandler);
                        }
                        SettingsScreenKt.SwitchSettingItem(2131165232, secondTitle, secondSubtitle, secondChecked, (Function1) secondHandler, composer, 0);
                        composer.R();
                    } else {
                        ComposablesKt.a();
                        throw null;
                    }
                } else {
                    // When the guard is false, this call emits no node or item.
                    composer.A();
                }
                return unit;
            default:
                ColumnScope sectionScope = (ColumnScope) receiver;
                Composer sectionComposer = (Composer) composerArg;
                int sectionFlags = ((Integer) changedArg).intValue();
                sectionScope.getClass();
                // The same flag guard as variant 0, e.g. flags 16 skip and flags 17 compose.
                if (sectionComposer.J(sectionFlags & 1, (sectionFlags & 17) != 16)) {
                    Modifier.Companion modifierBase = Modifier.Companion.a;
                    Modifier fullWidth = SizeKt.c(modifierBase, 1.0f);
                    ColumnMeasurePolicy sectionPolicy = ColumnKt.a(vertical, horizontal, sectionComposer, 0);
                    int sectionKeyHash = Long.hashCode(sectionComposer.C());
                    PersistentCompositionLocalMap sectionLocals = sectionComposer.F();
                    Modifier sectionModifier = ComposedModifierKt.c(sectionComposer, fullWidth);
                    ComposeUiNode.Do.getClass();
                    if (sectionComposer.w() != null) {
                        sectionComposer.t();
                        if (sectionComposer.n()) {
                            sectionComposer.y(composeNodeFactory);
                        } else {
                            sectionComposer.H();
                        }
                        Updater.b(sectionComposer, sectionPolicy, setMeasurePolicy);
                        Updater.b(sectionComposer, sectionLocals, setCompositionLocals);
                        Updater.b(sectionComposer, sectionKeyHash, setCompositeKeyHash);
                        Updater.a(sectionComposer);
                        Updater.b(sectionComposer, sectionModifier, setModifier);
                        String toggleTitle = StringResources_androidKt.a(2131558462, sectionComposer);
                        String toggleSubtitle = StringResources_androidKt.a(2131558461, sectionComposer);
                        boolean toggleChecked = ((Boolean) primary.getValue()).booleanValue();
                        // Unlike variant 0, this check covers only the scope and the manager, so a
                        // new `primaryState` object alone does not rebuild the handler;
                        // `SettingsValueHandler` gets 4 and no State.
                        boolean toggleChanged = sectionComposer.l(coroutineScope) | sectionComposer.l(settingsManager);
                        Object toggleHandler = sectionComposer.g();
                        if (toggleChanged || toggleHandler == empty) {
                            toggleHandler = new SettingsValueHandler(coroutineScope, 4, settingsManager);
                            sectionComposer.L(toggleHandler);
                        }
                        SettingsScreenKt.SwitchSettingItem(2131165233, toggleTitle, toggleSubtitle, toggleChecked, (Function1) toggleHandler, sectionComposer, 0);
                        // The selector row is only composed while the switch is on
                        if (((Boolean) primary.getValue()).booleanValue()) {
                            // The on-branch and the off-branch each pass their own constant to `U`
                            // and end with `K`, so the two paths stay bracketed separately
                            // whichever one runs.
                            sectionComposer.U(-50302627);
                            DividerKt.b(PaddingKt.j(modifierBase, 50.0f, 0.0f, 0.0f, 0.0f, 14), 0.0f, Color.b(0.18f, ColorKt.DividerColor), sectionComposer, 6, 2);
                            Modifier rowPadding = PaddingKt.j(SizeKt.c(modifierBase, 1.0f), 50.0f, 0.0f, 14.0f, 6.0f, 2);
                            // The row's measure policy is built from `Arrangement.a` and
                            // `Alignment.Companion.k` with flags 48, in contrast to the column
                            // above.
                            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, sectionComposer, 48);
                            int rowKeyHash = Long.hashCode(sectionComposer.C());
                            PersistentCompositionLocalMap rowLocals = sectionComposer.F();
                            Modifier rowModifier = ComposedModifierKt.c(sectionComposer, rowPadding);
                            if (sectionComposer.w() != null) {
                                sectionComposer.t();
                                if (sectionComposer.n()) {
                                    sectionComposer.y(composeNodeFactory);
                                } else {
                                    sectionComposer.H();
                                }
                                Updater.b(sectionComposer, rowPolicy, setMeasurePolicy);
                                Updater.b(sectionComposer, rowLocals, setCompositionLocals);
                                // The row sets its key hash through `ComposeUtils.updateComposer`,
                                // not through `Updater.b` as the column does.
                                ComposeUtils.updateComposer(rowKeyHash, sectionComposer, setCompositeKeyHash, sectionComposer);
                                Updater.b(sectionComposer, rowModifier, setModifier);
                                String label = StringResources_androidKt.a(2131558460, sectionComposer);
                                // The label is drawn at size 16 in `TextPrimary`, with 24576
                                // passed as its changed flags.
                                long fontSize = TextUnitKt.c(16);
                                long labelColor = ColorKt.TextPrimary;
                                TextKt.b(label, RowScopeInstance.INSTANCE.a(1.0f, true), labelColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionComposer, 24576, 0, 262120);
                                // Here `secondary` is cast to String and passed as the current
                                // selection; its change handler is tagged 5 and is cached under
                                // the same scope-and-manager check as the switch handler.
                                String selected = (String) secondary.getValue();
                                boolean selectorChanged = sectionComposer.l(coroutineScope) | sectionComposer.l(settingsManager);
                                Object selectorHandler = sectionComposer.g();
                                if (selectorChanged || selectorHandler == empty) {
                                    selectorHandler = new SettingsValueHandler(coroutineScope, 5, settingsManager);
                                    sectionComposer.L(selectorHandler);
                                }
                                SettingsScreenKt.GenderSelector(selected, (Function1) selectorHandler, sectionComposer, 0);
                                // `R` then `K` close, in reverse order, what `t` for the row and
                                // `U` for the branch opened above.
                                sectionComposer.R();
                                sectionComposer.K();
                            } else {
                                ComposablesKt.a();
                                throw null;
                            }
                        } else {
                            // With the switch off, nothing is emitted, but the branch still passes
                            // its own key to `U` and calls `K`.
                            sectionComposer.U(-49211892);
                            sectionComposer.K();
                        }
                        // This `R` pairs with the column's `t` and runs on both the on-path and
                        // the off-path.
                        sectionComposer.R();
                    } else {
                        ComposablesKt.a();
                        throw null;
                    }
                } else {
                    sectionComposer.A();
                }
                return unit;
        }
    }
}
