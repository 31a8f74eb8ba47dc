/*
 * Implements one three-argument callback whose body is picked by an integer selector, so a single
 * class can stand in for thirteen different lambdas: cases 0 to 11 and a default. The bodies fall
 * into four groups: coroutine cancellation hooks, pointer and text-selection handlers, custom
 * layout measure blocks, and composable content that draws a travel result card, a timetable
 * source row, a chip list and an information panel. The selector and the captured object are fixed
 * at construction, and invoke casts both the captured object and its three arguments to the types
 * that branch expects. Every composable branch follows the same Compose protocol of skip checks,
 * balanced groups, remembered values and node emission.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.util.MathHelpersKt;

import com.welvonia.hkbuseasy.data.repository.TimetableSeed;
import com.welvonia.hkbuseasy.domain.models.BusStop;
import com.welvonia.hkbuseasy.ui.route.TravelResult;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;
import com.welvonia.hkbuseasy.util.EtaTimeFormat;
import com.welvonia.hkbuseasy.util.LangPrefs;
import com.welvonia.hkbuseasy.util.TextConverter;

import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

/**
 * Several three-argument lambdas grouped into one class; {@code which} selects the body.
 */
public final class ComposeSwitchLambda implements Function3 {
    /**
     * Branch selector read by invoke. Values 0 to 11 pick a case, and anything else, including the
     * 12 set by the mutex constructor, runs the default branch.
     */
    public final int which;
    /**
     * Captured object for the chosen branch. Its runtime type must match the cast in that branch,
     * or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Builds the default-branch callback bound to the given mutex. The owner argument is not
     * stored.
     */
    public ComposeSwitchLambda(MutexImpl mutex, MutexImpl.CancellableContinuationWithOwner owner) {
        which = 12;
        this.target = mutex;
    }

    /**
     * Casts the captured target and the three arguments according to which, runs the selected
     * body, and returns Unit, a Boolean, a measure result or a Modifier depending on the branch.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int which = this.which;
        // The alignments, arrangements, node setters, node factory, empty Modifier,
        // remembered-value sentinel and Unit below are read once here and shared by every branch,
        // even though each branch uses only some of them.
        BiasAlignment.Vertical verticalAlignment = Alignment.Companion.k;
        BiasAlignment.Horizontal horizontalAlignment = Alignment.Companion.m;
        Arrangement.Vertical verticalArrangement = Arrangement.c;
        Arrangement.Horizontal horizontalArrangement = Arrangement.a;
        // These four setters are passed to Updater after a layout node is created or reused, and
        // they push the measure policy, local map, key hash and modifier into that node.
        NodeSetter setModifier = ComposeUiNode.Companion.c;
        NodeSetter setKeyHash = ComposeUiNode.Companion.f;
        NodeSetter setLocalMap = ComposeUiNode.Companion.d;
        NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
        ComposeNodeFactory nodeFactory = LayoutNode.U;
        Modifier.Companion modifierCompanion = Modifier.Companion.a;
        // Sentinel that composer.g() returns when nothing has been remembered in the current slot
        // yet. Each remember block compares against it to decide whether to compute and store a
        // new value.
        Object empty = Composer.Companion.a;
        Unit unit = Unit.a;
        Object target = this.target;
        switch (which) {
            // Cancellation hook: forwards only the cause to the captured handler and ignores the
            // context argument.
            case 0:
                {
                    CancelHandlerLambda handler = (CancelHandlerLambda) target;
                    Throwable cause = (Throwable) o;
                    CoroutineContext context = (CoroutineContext) o2;
                    handler.invoke(cause);
                    return unit;
                }
            // Selection request on a core text field. Arguments are start, end and a flag, and the
            // result tells whether the selection was applied.
            case 1:
                {
                    CoreTextFieldSemanticsModifierNode node = (CoreTextFieldSemanticsModifierNode) target;
                    int start = (Integer) o;
                    int end = (Integer) o1;
                    boolean relativeToOriginal = (Boolean) o2;
                    // When the flag is false, each index is mapped through node.w.a before it is
                    // compared or checked against bounds. When it is true, the indices are used
                    // unchanged.
                    if (!relativeToOriginal) {
                        start = node.w.a(start);
                    }
                    if (!relativeToOriginal) {
                        end = node.w.a(end);
                    }
                    boolean handled;
                    // Nothing happens unless node.u is set, and the request then returns false.
                    if (node.u) {
                        long selection = node.r.b;
                        // The current selection is a packed range, with the start in the high 32
                        // bits and the end in the low 32 bits. Asking for exactly the current
                        // range returns false without touching anything.
                        if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                            // Bounds check against the current text length. For a length of 5, the
                            // range (2, 5) passes, while (2, 7) or (-1, 3) fall to the else
                            // branch, which resets the manager and returns false.
                            if (Math.min(start, end) >= 0
                                    && Math.max(start, end) <= node.r.a.b.length()) {
                                // A non-empty range given in mapped coordinates calls
                                // node.x.e(true). Every other in-range request, including a
                                // collapsed cursor, hides the manager state and sets the handles
                                // to None before the new value is sent.
                                if (!relativeToOriginal && start != end) {
                                    node.x.e(true);
                                } else {
                                    TextFieldSelectionManager manager = node.x;
                                    manager.v(false);
                                    manager.s(HandleState.None);
                                }
                                // Publishes a new TextFieldValue that keeps the existing text and
                                // uses the requested range, through the callback stored on node.s.
                                node.s.v.invoke(new TextFieldValue(node.r.a, TextRangeKt.a(start, end), null));
                                handled = true;
                            } else {
                                TextFieldSelectionManager manager = node.x;
                                manager.v(false);
                                manager.s(HandleState.None);
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            // Drag-and-drop detector callback: passes the first change's c value to the scope and
            // ignores the other two arguments.
            case 2:
                {
                    DragAndDropStartDetectorScope scope = (DragAndDropStartDetectorScope) target;
                    PointerInputChange change = (PointerInputChange) o;
                    PointerInputChange previous = (PointerInputChange) o1;
                    Offset offset = (Offset) o2;
                    scope.k(change.c);
                    return unit;
                }
            // Pointer callback that wraps the c value of the second argument, not the first, in an
            // Offset and passes it to the captured function.
            case 3:
                {
                    Function1 function = (Function1) target;
                    PointerInputChange change = (PointerInputChange) o;
                    PointerInputChange current = (PointerInputChange) o1;
                    Offset offset = (Offset) o2;
                    long position = current.c;
                    function.invoke(new Offset(position));
                    return unit;
                }
            // Measure block whose width comes from the captured float state, combined with a
            // minimum of G1(0) and a maximum taken from measurable.v with the incoming
            // constraints.
            case 4:
                {
                    State state = (State) target;
                    MeasureScope scope = (MeasureScope) o;
                    Measurable measurable = (Measurable) o1;
                    Constraints constraints = (Constraints) o2;
                    int maxWidth = measurable.v(Constraints.h(constraints.a));
                    int minWidth = scope.G1(0.0F);
                    int width = MathHelpersKt.c(((Number) state.getValue()).floatValue(), minWidth, maxWidth);
                    // The child is measured with the original constraints, so its height, not the
                    // derived width, sets the reported height. No alignment lines are reported
                    // (the map is empty), and PlacementBlock selector 7 places it.
                    Placeable placeable = measurable.w(constraints.a);
                    int height = placeable.b;
                    PlacementBlock placementBlock = new PlacementBlock(placeable, 7);
                    return scope.e0(width, height, MapsKt.b(), placementBlock);
                }
            // Composable content of a travel result card, drawn inside a column scope. The changed
            // bitmask lets Compose skip the body when its inputs are stable.
            case 5:
                {
                    TravelResult result = (TravelResult) target;
                    ColumnScope scope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // Standard Compose skip check: when it fails, composer.A() skips the group so
                    // the card's previous output stays as it was.
                    if (composer.J(changed & 1, (changed & 0x11) != 16)) {
                        // Column with 12 dp padding on every side. The following steps build its
                        // layout node.
                        Modifier columnModifier = PaddingKt.f(modifierCompanion, 12.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap localMap = composer.F();
                        Modifier materialized = ComposedModifierKt.c(composer, columnModifier);
                        // A missing applier makes ComposablesKt.a() throw, so the node code below
                        // never runs without one.
                        if (composer.w() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.t();
                        // While the composer is inserting, a new node comes from the factory; on
                        // recomposition the existing node is reused. Either way the setters below
                        // update it, and composer.R() later closes it.
                        if (composer.n()) {
                            composer.y(nodeFactory);
                        } else {
                            composer.H();
                        }
                        Updater.b(composer, columnPolicy, setMeasurePolicy);
                        Updater.b(composer, localMap, setLocalMap);
                        Updater.b(composer, keyHash, setKeyHash);
                        Updater.a(composer);
                        Updater.b(composer, materialized, setModifier);
                        BusStop startStop = result.startStop;
                        boolean estimate = result.isEstimate;
                        int etaMinutes = result.etaMinutes;
                        int tripMinutes = result.tripMinutes;
                        // Stop names go through LangPrefs.localize with the English, simplified
                        // and traditional names, so the header follows the current language
                        // setting.
                        String startName = LangPrefs.localize(startStop.nameEn, startStop.nameSc, startStop.nameTc);
                        BusStop endStop = result.endStop;
                        // Header format: start name, an arrow, end name, a middle dot and the
                        // stop-count string. Given stops A and B and a count of 6, it reads "A → B
                        // · " followed by the resource text for 6.
                        String header = ComposeUtils.concatFiveStrings(startName, " \u2192 ",
                                LangPrefs.localize(endStop.nameEn, endStop.nameSc, endStop.nameTc), " \u00b7 ",
                                StringResources_androidKt.b(2131558883, new Object[]{result.stopCount}, composer));
                        long headerSize = TextUnitKt.c(12);
                        TextKt.b(header, null, ColorKt.slateGray, headerSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 24576, 0, 262122);
                        // The clock format is read once per composition. clockMode picks between
                        // an arrival time and a minute count, and is24h sets the clock style.
                        EtaTimeFormat.EtaClockFormat format = EtaTimeFormat.rememberEtaClockFormat(composer);
                        boolean clockMode = format.clockMode;
                        boolean use24h = format.is24h;
                        String etaText;
                        // When there is no ETA, a fixed resource string replaces all time
                        // formatting, and the estimate flag is then ignored.
                        if (result.noEta) {
                            etaText = ComposeUtils.stringResourceAt(composer, 923347585, 2131558882, composer);
                        } else if (clockMode) {
                            // Each branch opens a replace group with its own key and closes it
                            // with K(), so switching between clock and minute modes does not reuse
                            // the other branch's slots. The nested estimate groups are balanced in
                            // the same way.
                            composer.U(923582193);
                            Long arrivalEpochMs = result.arrivalEpochMs;
                            String clockText;
                            // An exact arrival timestamp is preferred. Without one, the time is
                            // computed as etaMinutes after the current system time, so the shown
                            // clock can drift between recompositions.
                            if (arrivalEpochMs != null) {
                                long epochMs = arrivalEpochMs.longValue();
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(epochMs);
                                clockText = EtaTimeFormat.formatClock(calendar, use24h);
                            } else {
                                clockText = EtaTimeFormat.formatAfterMinutes(etaMinutes, System.currentTimeMillis(), use24h);
                            }
                            String arrivalText = StringResources_androidKt.b(2131558878, new Object[]{clockText}, composer);
                            String estimateSuffix;
                            // Estimated results get the estimate resource text wrapped in a pair
                            // of bracket characters. Results that are not estimates get an empty
                            // suffix but still open and close their own group.
                            if (estimate) {
                                composer.U(-940016774);
                                estimateSuffix = "\uff08" + StringResources_androidKt.a(2131558859, composer) + "\uff09";
                                composer.K();
                            } else {
                                composer.U(924302259);
                                composer.K();
                                estimateSuffix = "";
                            }
                            etaText = arrivalText + estimateSuffix;
                            composer.K();
                        } else {
                            // Minute mode fills a formatted resource with etaMinutes. An ETA of 7
                            // produces that resource's text for 7, plus the suffix when the result
                            // is an estimate.
                            composer.U(924338841);
                            String minutesText = StringResources_androidKt.b(2131558880, new Object[]{etaMinutes}, composer);
                            String estimateSuffix;
                            if (estimate) {
                                composer.U(-940009478);
                                estimateSuffix = "\uff08" + StringResources_androidKt.a(2131558859, composer) + "\uff09";
                                composer.K();
                            } else {
                                composer.U(924528435);
                                composer.K();
                                estimateSuffix = "";
                            }
                            etaText = minutesText + estimateSuffix;
                            composer.K();
                        }
                        long etaSize = TextUnitKt.c(20);
                        FontWeight medium = FontWeight.f;
                        TextKt.b(etaText, null, ColorKt.seedGreen, etaSize, null, medium, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 1597440, 0, 262058);
                        composer.U(-940000839);
                        // The footer starts with a fixed resource string. A trip part is added
                        // only when tripMinutes is positive, so zero or negative values leave just
                        // the base text.
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringResources_androidKt.a(2131558860, composer));
                        if (tripMinutes > 0) {
                            composer.U(-2117252659);
                            // In clock mode the trip part is the clock time tripMinutes from now;
                            // otherwise it is a minute count. A 25-minute trip in minute mode
                            // appends " · " and the resource text for 25.
                            if (clockMode) {
                                composer.U(-2117204020);
                                builder.append(" \u00b7 " + StringResources_androidKt.b(2131558873,
                                        new Object[]{EtaTimeFormat.formatAfterMinutes(tripMinutes, System.currentTimeMillis(), use24h)},
                                        composer));
                                composer.K();
                            } else {
                                composer.U(-2116995793);
                                builder.append(" \u00b7 " + StringResources_androidKt.b(2131558872,
                                        new Object[]{Integer.valueOf(tripMinutes)}, composer));
                                composer.K();
                            }
                            composer.K();
                        } else {
                            composer.U(-2116840390);
                            composer.K();
                        }
                        String footer = builder.toString();
                        composer.K();
                        // Full-width row holding the footer and a trailing label. The footer gets
                        // weight 1 with fill so that it takes the leftover width and pushes the
                        // label to the end.
                        Modifier rowModifier = SizeKt.c(modifierCompanion, 1.0F);
                        RowMeasurePolicy rowPolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap rowLocalMap = composer.F();
                        Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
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
                        ComposeUtils.updateComposer(rowKeyHash, composer, setKeyHash, composer);
                        Updater.b(composer, rowMaterialized, setModifier);
                        long footerSize = TextUnitKt.c(11);
                        long footerColor = ColorKt.lavender;
                        TextKt.b(footer, RowScopeInstance.a.a(1.0F, true), footerColor, footerSize, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                        TextKt.b(StringResources_androidKt.a(2131558854, composer), null, footerColor, TextUnitKt.c(11), null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        // The first R() closes the row node and the second closes the column node,
                        // in reverse order of opening.
                        composer.R();
                        composer.R();
                    } else {
                        composer.A();
                    }
                    return unit;
                }
            // Composable timetable source row for a lazy list item, showing an optional bold label
            // followed by the source text.
            case 6:
                {
                    TimetableSeed seed = (TimetableSeed) target;
                    LazyItemScope scope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.J(changed & 1, (changed & 0x11) != 16)) {
                        LangPrefs.Mode mode = LangPrefs.currentMode;
                        // The label and text pair is remembered and rebuilt only when the seed or
                        // the language mode's ordinal changes, or when nothing has been stored
                        // yet.
                        boolean seedChanged = composer.T(seed);
                        boolean invalid = composer.i(mode.ordinal()) | seedChanged;
                        Object cached = composer.g();
                        if (invalid || cached == empty) {
                            // English mode falls back to getSource() when getSourceEn() is null.
                            // The result goes through StringsKt.y with "Source: " and then with
                            // "Source:", and through StringsKt.C, which swaps a fixed phrase for
                            // "\n(approximate departures)". The label is always "Source".
                            if (LangPrefs.currentMode == LangPrefs.Mode.ENGLISH) {
                                String sourceEn = seed.getSourceEn();
                                String text = StringsKt.C(StringsKt.y(StringsKt.y(sourceEn == null ? seed.getSource() : sourceEn,
                                        "Source: "), "Source:"), "\uff08\u73ed\u6b21\u70ba\u7d04\u6578\uff09",
                                        "\n(approximate departures)");
                                cached = new Pair<>("Source", text);
                            } else {
                                LangPrefs.Mode current = LangPrefs.currentMode;
                                LangPrefs.Mode simplified = LangPrefs.Mode.SIMPLIFIED;
                                String noLabel = "";
                                if (current == simplified) {
                                    // Simplified mode transliterates the source through
                                    // TextConverter first. It then tests two prefixes in order
                                    // with a case-sensitive StringsKt.H, and keeps the first that
                                    // matches, or null when neither does.
                                    String converted = TextConverter.transliterate(seed.getSource());
                                    String prefix = "\u8d44\u6599\u6765\u6e90\uff1a";
                                    if (!StringsKt.H(converted, "\u8d44\u6599\u6765\u6e90\uff1a", false)) {
                                        prefix = "\u6570\u636e\u6765\u6e90\uff1a";
                                        if (!StringsKt.H(converted, "\u6570\u636e\u6765\u6e90\uff1a", false)) {
                                            prefix = null;
                                        }
                                    }
                                    // StringsKt.y is applied with the matched prefix only when
                                    // there is one. The fixed phrase is then rewritten to begin on
                                    // a new line, and the label stays empty when no prefix
                                    // matched.
                                    String text = StringsKt.C(prefix != null ? StringsKt.y(converted, prefix) : converted,
                                            "\uff08\u73ed\u6b21\u4e3a\u7ea6\u6570\uff09",
                                            "\n\uff08\u73ed\u6b21\u4e3a\u7ea6\u6570\uff09");
                                    String label = prefix != null ? "\u8d44\u6599\u6765\u6e90" : noLabel;
                                    cached = new Pair<>(label, text);
                                } else {
                                    // Traditional mode works like the simplified branch but on the
                                    // untransliterated source, with its own two prefixes and
                                    // phrase. Both prefix tests read getSource() again instead of
                                    // reusing the first value.
                                    String source = seed.getSource();
                                    String prefix = "\u8cc7\u6599\u4f86\u6e90\uff1a";
                                    if (!StringsKt.H(source, "\u8cc7\u6599\u4f86\u6e90\uff1a", false)) {
                                        String sourceAgain = seed.getSource();
                                        prefix = "\u6578\u64da\u4f86\u6e90\uff1a";
                                        if (!StringsKt.H(sourceAgain, "\u6578\u64da\u4f86\u6e90\uff1a", false)) {
                                            prefix = null;
                                        }
                                    }
                                    String original = seed.getSource();
                                    String text = StringsKt.C(prefix != null ? StringsKt.y(original, prefix) : original,
                                            "\uff08\u73ed\u6b21\u70ba\u7d04\u6578\uff09",
                                            "\n\uff08\u73ed\u6b21\u70ba\u7d04\u6578\uff09");
                                    String label = prefix != null ? "\u8cc7\u6599\u4f86\u6e90" : noLabel;
                                    cached = new Pair<>(label, text);
                                }
                            }
                            composer.L(cached);
                        }
                        Pair pair = (Pair) cached;
                        String sourceLabel = (String) pair.a;
                        String sourceText = (String) pair.b;
                        // Full-width row with PaddingKt.j spacing, aligned by
                        // Alignment.Companion.j, which holds the optional label and the text.
                        Modifier rowModifier = PaddingKt.j(SizeKt.c(modifierCompanion, 1.0F), 0.0F, 4.0F, 0.0F, 16.0F, 5);
                        RowMeasurePolicy rowPolicy = RowKt.a(horizontalArrangement, Alignment.Companion.j, composer, 0);
                        int keyHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap localMap = composer.F();
                        Modifier materialized = ComposedModifierKt.c(composer, rowModifier);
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
                        Updater.b(composer, keyHash, setKeyHash);
                        Updater.a(composer);
                        Updater.b(composer, materialized, setModifier);
                        // The label Text is emitted only for a non-empty label, so a source
                        // without a recognised prefix shows the text alone. The empty branch still
                        // opens and closes its own group to keep the slot layout stable.
                        if (sourceLabel.length() > 0) {
                            composer.U(-263421790);
                            long labelSize = TextUnitKt.c(12);
                            FontWeight bold = FontWeight.h;
                            long labelColor = ColorKt.slateGray;
                            // The label gets a fixed 56 dp size modifier, and the text after it
                            // takes the remaining width through weight 1 with fill.
                            TextKt.b(sourceLabel, SizeKt.r(modifierCompanion, 56.0F), labelColor, labelSize, null, bold, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                            composer.K();
                        } else {
                            composer.U(-263119354);
                            composer.K();
                        }
                        long textSize = TextUnitKt.c(12);
                        long textColor = ColorKt.slateGray;
                        TextKt.b(sourceText, RowScopeInstance.a.a(1.0F, true), textColor, textSize, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                        composer.R();
                    } else {
                        composer.A();
                    }
                    return unit;
                }
            // Flow-row content that draws one rounded surface chip per string in the captured
            // list, each with a 7 dp corner radius and a fixed background color.
            case 7:
                {
                    List list = (List) target;
                    FlowRowScope scope = (FlowRowScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.J(changed & 1, (changed & 0x11) != 16)) {
                        // An empty list emits no chips. Each chip's content is a composable lambda
                        // wrapping LabelTextComposable with the chip's string.
                        for (String s : (List<String>) list) {
                            long chipColor = androidx.compose.ui.graphics.ColorKt.d(4294111986L);
                            SurfaceKt.a(null, RoundedCornerShapeKt.a(7.0F), chipColor, 0L, 0.0F, 0.0F, null,
                                    ComposableLambdaKt.c(-328948778, new LabelTextComposable(s, 1, (byte) 0), composer),
                                    composer, 12583296, 121);
                        }
                    } else {
                        composer.A();
                    }
                    return unit;
                }
            // Cancellation hook that ignores its three arguments and only calls impl.a() on the
            // captured SemaphoreAndMutexImpl.
            case 8:
                {
                    SemaphoreAndMutexImpl impl = (SemaphoreAndMutexImpl) target;
                    Throwable cause = (Throwable) o;
                    Unit value = (Unit) o1;
                    CoroutineContext context = (CoroutineContext) o2;
                    impl.a();
                    return unit;
                }
            // Composable information panel inside a column scope: a title, body lines and two
            // sections split by dividers, ending with a row of two clickable links that use the
            // captured Context.
            case 9:
                {
                    Context context = (Context) target;
                    ColumnScope scope = (ColumnScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    if (composer.J(changed & 1, (changed & 0x11) != 16)) {
                        // Full-width column with 14 dp padding on every side. Node creation and
                        // reuse follow the same applier check and setter order as the other
                        // composable branches.
                        Modifier columnModifier = PaddingKt.f(SizeKt.c(modifierCompanion, 1.0F), 14.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap localMap = composer.F();
                        Modifier materialized = ComposedModifierKt.c(composer, columnModifier);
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
                        Updater.b(composer, localMap, setLocalMap);
                        Updater.b(composer, keyHash, setKeyHash);
                        Updater.a(composer);
                        Updater.b(composer, materialized, setModifier);
                        String title = StringResources_androidKt.a(2131558468, composer);
                        long titleSize = TextUnitKt.c(18);
                        FontWeight bold = FontWeight.h;
                        long accentColor = ColorKt.seedGreen;
                        TextKt.b(title, null, accentColor, titleSize, null, bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 1597440, 0, 262058);
                        SpacerKt.a(composer, SizeKt.e(modifierCompanion, 4.0F));
                        String versionText = StringResources_androidKt.b(2131558885, new Object[]{"2.3.46"}, composer);
                        long bodySize = TextUnitKt.c(14);
                        long bodyColor = ColorKt.slateGray;
                        TextKt.b(versionText, null, bodyColor, bodySize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 24576, 0, 262122);
                        TextKt.b(StringResources_androidKt.a(2131558774, composer), null, bodyColor, TextUnitKt.c(14), null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        TextKt.b(ComposeUtils.spacedStringResource(modifierCompanion, 4.0F, composer, 2131558402, composer),
                                null, bodyColor, TextUnitKt.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 24576, 0, 262122);
                        SpacerKt.a(composer, SizeKt.e(modifierCompanion, 6.0F));
                        long dividerColor = ColorKt.lavender;
                        // Dividers use the lavender color at 0.2 alpha. The same divider color, at
                        // full alpha, is used later for the dot between the links.
                        DividerKt.b(null, 0.0F, Color.b(0.2F, dividerColor), composer, 0, 3);
                        String sectionTitle = ComposeUtils.spacedStringResource(modifierCompanion, 4.0F, composer, 2131558526,
                                composer);
                        long sectionSize = TextUnitKt.c(13);
                        FontWeight medium = FontWeight.f;
                        TextKt.b(sectionTitle, null, bodyColor, sectionSize, null, medium, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 1597440, 0, 262058);
                        String sectionBody = StringResources_androidKt.a(2131558525, composer);
                        long smallSize = TextUnitKt.c(12);
                        long grayColor = Color.b;
                        TextKt.b(sectionBody, null, grayColor, smallSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 24960, 0, 262122);
                        SpacerKt.a(composer, SizeKt.e(modifierCompanion, 6.0F));
                        DividerKt.b(null, 0.0F, Color.b(0.2F, dividerColor), composer, 0, 3);
                        TextKt.b(ComposeUtils.spacedStringResource(modifierCompanion, 4.0F, composer, 2131558522, composer),
                                null, bodyColor, TextUnitKt.c(13), null, medium, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 1597440, 0, 262058);
                        TextKt.b(StringResources_androidKt.a(2131558714, composer), null, grayColor, TextUnitKt.c(12), null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        TextKt.b(StringResources_androidKt.a(2131558713, composer), null, grayColor, TextUnitKt.c(12), null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                        SpacerKt.a(composer, SizeKt.e(modifierCompanion, 4.0F));
                        RowMeasurePolicy rowPolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap rowLocalMap = composer.F();
                        // The link row has no extra modifier. It uses the shared vertical
                        // alignment and the same node-building steps, with the key hash set
                        // through ComposeUtils.updateComposer.
                        Modifier rowMaterialized = ComposedModifierKt.c(composer, modifierCompanion);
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
                        ComposeUtils.updateComposer(rowKeyHash, composer, setKeyHash, composer);
                        Updater.b(composer, rowMaterialized, setModifier);
                        String firstLink = StringResources_androidKt.a(2131558773, composer);
                        long firstLinkSize = TextUnitKt.c(12);
                        // Each link's click action is remembered and rebuilt only when the Context
                        // instance changes. SettingsAction selectors 5 and 6 pick what the two
                        // links do.
                        boolean contextChanged = composer.l(context);
                        Object firstAction = composer.g();
                        if (contextChanged || firstAction == empty) {
                            firstAction = new SettingsAction(context, 5);
                            composer.L(firstAction);
                        }
                        // The first link is clickable through the remembered action and drawn
                        // underlined in the accent color.
                        Modifier firstLinkModifier = ClickableKt.c(modifierCompanion, false, null, (Function0) firstAction, 15);
                        TextDecoration underline = TextDecoration.c;
                        TextKt.b(firstLink, firstLinkModifier, accentColor, firstLinkSize, null, null, 0L, underline, null, 0L,
                                0, false, 0, 0, null, composer, 805330944, 0, 261608);
                        TextKt.b(" \u00b7 ", null, dividerColor, TextUnitKt.c(12), null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, composer, 24582, 0, 262122);
                        String secondLink = StringResources_androidKt.a(2131558535, composer);
                        long secondLinkSize = TextUnitKt.c(12);
                        boolean contextChangedAgain = composer.l(context);
                        Object secondAction = composer.g();
                        if (contextChangedAgain || secondAction == empty) {
                            secondAction = new SettingsAction(context, 6);
                            composer.L(secondAction);
                        }
                        // The second link repeats the pattern with its own remembered action, and
                        // composer.l(context) is called again because each changed check uses its
                        // own slot.
                        TextKt.b(secondLink, ClickableKt.c(modifierCompanion, false, null, (Function0) secondAction, 15),
                                accentColor, secondLinkSize, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null,
                                composer, 805330944, 0, 261608);
                        // The first R() closes the link row and the second closes the outer
                        // column.
                        composer.R();
                        composer.R();
                    } else {
                        composer.A();
                    }
                    return unit;
                }
            // Measure block for a slider component. It places the child at its measured size and
            // reports SliderKt.g as a vertical alignment line.
            case 10:
                {
                    SliderState state = (SliderState) target;
                    MeasureScope scope = (MeasureScope) o;
                    Measurable measurable = (Measurable) o1;
                    Constraints constraints = (Constraints) o2;
                    Placeable placeable = measurable.w(constraints.a);
                    // When the Dp.b check on the two NaN values holds, the offset is half the
                    // child's width for a vertical slider and half its height otherwise; if not,
                    // the dp value is converted with G1. For a 40 by 48 pixel child in horizontal
                    // orientation the first path gives 24.
                    int alignmentOffset = Dp.b(Float.NaN, Float.NaN)
                            ? state.m == Orientation.Vertical ? placeable.a / 2 : placeable.b / 2
                            : scope.G1(Float.NaN);
                    int width = placeable.a;
                    int height = placeable.b;
                    VerticalAlignmentLine alignmentLine = SliderKt.g;
                    Integer offsetValue = alignmentOffset;
                    // Width and height come straight from the measured child, and PlacementBlock
                    // selector 18 handles placement.
                    return scope.e0(width, height, MapsKt.f(new Pair<>(alignmentLine, offsetValue)),
                            new PlacementBlock(placeable, 18));
                }
            // Modifier factory that adds a composed node built from a magnifier center lambda and
            // a position function, both remembered against their inputs.
            case 11:
                {
                    TextFieldSelectionManager manager = (TextFieldSelectionManager) target;
                    Modifier modifier = (Modifier) o;
                    Composer composer = (Composer) o1;
                    composer.U(1980580247);
                    // The current Density is read from composition locals, and changes to it
                    // invalidate the position function below.
                    Density density = (Density) composer.B(CompositionLocalsKt.h);
                    Object cachedSize = composer.g();
                    // A mutable size state starting at IntSize(0) is created only once for this
                    // call site and shared by both lambdas, so one can write a size the other
                    // reads.
                    if (cachedSize == empty) {
                        cachedSize = SnapshotStateKt.g(new IntSize(0L));
                        composer.L(cachedSize);
                    }
                    MutableState sizeState = (MutableState) cachedSize;
                    boolean managerChanged = composer.l(manager);
                    Object cachedCenter = composer.g();
                    // The center lambda is rebuilt only when the selection manager changes. It
                    // captures the manager and the shared size state.
                    if (managerChanged || cachedCenter == empty) {
                        cachedCenter = new SelectionStartLambda(manager, 2, sizeState);
                        composer.L(cachedCenter);
                    }
                    Function0 magnifierCenter = (Function0) cachedCenter;
                    boolean densityChanged = composer.T(density);
                    Object cachedPosition = composer.g();
                    // The position function is rebuilt only when the density changes, and it
                    // captures the density and the same size state.
                    if (densityChanged || cachedPosition == empty) {
                        cachedPosition = new DensityPositionLambda(density, sizeState, 0);
                        composer.L(cachedPosition);
                    }
                    Function1 positionModifier = (Function1) cachedPosition;
                    Modifier result = ComposedModifierKt.a(modifier,
                            new androidx.compose.foundation.text.selection.c(magnifierCenter, positionModifier));
                    // Closes the replace group opened at the start of this branch. The K() has to
                    // come after every remember call so that the slots stay inside that group.
                    composer.K();
                    return result;
                }
            // Used by the mutex constructor, which sets which to 12, and by any other value
            // outside 0 to 11. The target must be a MutexImpl here.
            default:
                {
                    MutexImpl impl = (MutexImpl) target;
                    Throwable cause = (Throwable) o;
                    Unit value = (Unit) o1;
                    CoroutineContext context = (CoroutineContext) o2;
                    // Sets field i on the mutex to null through MutexImpl.i, then calls c(null).
                    // The cause, value and context arguments are ignored.
                    MutexImpl.i.set(impl, null);
                    impl.c(null);
                    return unit;
                }
        }
    }

    /**
     * General constructor. The caller has to pair each selector with a target of the type its
     * branch casts to.
     */
    public ComposeSwitchLambda(int which, Object target) {
        this.which = which;
        this.target = target;
    }
}
