/*
 * Renders a route header as a Compose content lambda: a column holding a row, a spacer and
 * DirectionSchedule for the direction. The row holds a box painted with backgroundColor in a
 * rounded shape, a spacer, the direction's name as an AnnotatedString, and a caption that joins
 * two string resources with the route code and the stop name. The name is localized, optionally
 * converted to simplified script, then split into a prefix, a label and a suffix. Both the name
 * and the split are read from composer.g() and rebuilt, then written with L, when T or i flags a
 * change in their inputs or g() yields Composer.Companion.a.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.data.repository.Direction;
import com.welvonia.hkbuseasy.ui.schedule.ScheduleScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;
import com.welvonia.hkbuseasy.util.LangPrefs;
import com.welvonia.hkbuseasy.util.TextConverter;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class RouteHeaderContent implements Function2 {
    public final Direction direction;
    public final long backgroundColor;
    public final String routeCode;
    public final String stopName;

    public RouteHeaderContent(Direction direction, long backgroundColor, String routeCode, String stopName) {
        this.direction = direction;
        this.backgroundColor = backgroundColor;
        this.routeCode = routeCode;
        this.stopName = stopName;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Bit 0 of changed, and whether bits 0 and 1 equal 2, both go to J. For example, changed 2
        // gives (0, false) and changed 3 gives (1, true). When J returns false, only A() runs and
        // nothing below is built.
        if (composer.J(iIntValue & 1, (iIntValue & 3) != 2)) {
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier modifierF = PaddingKt.f(SizeKt.c(companion, 1.0f), 12.0f);
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            // Long.hashCode folds the 64-bit value from C() into an int by an XOR of its two
            // 32-bit halves.
            int columnKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap persistentCompositionLocalMapF = composer.F();
            Modifier modifierManaged = ComposedModifierKt.c(composer, modifierF);
            ComposeUiNode.Do.getClass();
            // If w() returns null, ComposablesKt.a() is called and, if that returns, throw null
            // raises NullPointerException before any node setup.
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            boolean inserting = composer.n();
            NodeFactory nodeFactory = LayoutNode.U;
            // When n() is true, a node comes from the LayoutNode factory via y; otherwise H() runs
            // instead.
            if (inserting) {
                composer.y(nodeFactory);
            } else {
                composer.H();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
            // Setters are applied in a fixed order: measure policy, composition locals, key hash,
            // Updater.a, then the modifier. The row below repeats this sequence.
            Updater.b(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeUiNode.Companion.d;
            Updater.b(composer, persistentCompositionLocalMapF, setLocalMap);
            Integer columnKeyHashValue = columnKeyHash;
            NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.f;
            Updater.b(composer, columnKeyHashValue, setCompositeKeyHash);
            Updater.a(composer);
            NodeSetter setModifier = ComposeUiNode.Companion.c;
            Updater.b(composer, modifierManaged, setModifier);
            // Header row: colour bar, direction text and caption
            Modifier rowModifier = SizeKt.c(companion, 1.0f);
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
            int rowKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap rowLocalMap = composer.F();
            Modifier rowModifierManaged = ComposedModifierKt.c(composer, rowModifier);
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
            // The row's key hash goes through SharedOutlines.updateCompositeKeyHash in place of
            // the inline Updater.b and Updater.a steps the column uses.
            SharedOutlines.updateCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
            Updater.b(composer, rowModifierManaged, setModifier);
            Modifier modifierE = SizeKt.e(SizeKt.r(companion, 4.0f), 20.0f);
            RoundedCornerShape shapeA = RoundedCornerShapeKt.a(2.0f);
            BoxKt.a(BackgroundKt.b(modifierE, this.backgroundColor, shapeA), composer, 0);
            SpacerKt.a(composer, SizeKt.r(companion, 8.0f));
            LangPrefs.Mode mode = LangPrefs.currentMode;
            Direction direction = this.direction;
            boolean directionChanged = composer.T(direction);
            // T already ran above; the non-short-circuit | still runs i on the mode ordinal when T
            // reported true, so both checks happen on every pass.
            boolean textInvalid = composer.i(mode.ordinal()) | directionChanged;
            Object objG = composer.g();
            Object empty = Composer.Companion.a;
            // Rebuilds the name when T or i flagged a change or g() gave Composer.Companion.a;
            // otherwise the earlier value from g() is used as is.
            if (textInvalid || objG == empty) {
                String localizedText = LangPrefs.localized(direction.nameTc(), null, direction.nameEn());
                // Only SIMPLIFIED mode runs TextConverter.toSimplified; other modes keep what
                // LangPrefs.localized returned for the Tc name, null and the En name.
                objG = LangPrefs.currentMode == LangPrefs.Mode.SIMPLIFIED ? TextConverter.toSimplified(localizedText) : localizedText;
                composer.L(objG);
            }
            String strC = (String) objG;
            LangPrefs.Mode splitMode = LangPrefs.currentMode;
            boolean textChanged = composer.T(strC);
            // The split is keyed on the name string itself, checked by T, plus the mode ordinal,
            // and is rebuilt on the same terms as the name above.
            boolean partsInvalid = composer.i(splitMode.ordinal()) | textChanged;
            Object parts = composer.g();
            if (partsInvalid || parts == empty) {
                // Split the text into a small prefix, the place name and a small suffix
                if (LangPrefs.currentMode == LangPrefs.Mode.ENGLISH) {
                    // In English mode, when H(text, "Departure from ", false) is true, the prefix
                    // is "From " and the label is StringsKt.y of the text and that phrase;
                    // otherwise the whole text is the label, with an empty prefix and suffix.
                    parts = StringsKt.H(strC, "Departure from ", false)
                            ? new Triple<>("From ", StringsKt.y(strC, "Departure from "), "") : new Triple<>("", strC, "");
                } else if (!StringsKt.n(strC, "\u958b\u51fa", false) && !StringsKt.n(strC, "\u5f00\u51fa", false)) {
                    if (!StringsKt.n(strC, "\u958b", false) && !StringsKt.n(strC, "\u5f00", false)) {
                        if (StringsKt.n(strC, "\u8d77\u7a0b", false)) {
                            parts = new Triple<>("\u7531 ", StringsKt.z(strC, "\u8d77\u7a0b"), "\u8d77\u7a0b");
                        } else if (StringsKt.n(strC, "\u8d77", false)) {
                            parts = new Triple<>("\u7531 ", StringsKt.z(strC, "\u8d77"), "\u8d77\u7a0b");
                        } else {
                            parts = new Triple<>("", strC, "");
                        }
                    } else {
                        // Both spelling forms are stripped in turn with StringsKt.z, and the
                        // suffix is StringOutlines.join2 of a space and the marker form that
                        // LangPrefs.localized returns.
                        parts = new Triple<>("\u7531 ", StringsKt.z(StringsKt.z(strC, "\u958b"), "\u5f00"),
                                StringOutlines.join2(" ", LangPrefs.localized("\u958b\u51fa", "\u5f00\u51fa", "")));
                    }
                } else {
                    parts = new Triple<>("\u7531 ", StringsKt.z(StringsKt.z(strC, "\u958b\u51fa"), "\u5f00\u51fa"),
                            StringOutlines.join2(" ", LangPrefs.localized("\u958b\u51fa", "\u5f00\u51fa", "")));
                }
                composer.L(parts);
            }
            Triple triple = (Triple) parts;
            String prefix = (String) triple.a;
            String label = (String) triple.b;
            String suffix = (String) triple.c;
            LangPrefs.Mode currentMode = LangPrefs.currentMode;
            LangPrefs.Mode english = LangPrefs.Mode.ENGLISH;
            // English mode uses ColorKt.englishHeaderText and every other mode
            // ColorKt.secondaryText; the same colour goes to all three spans and to the Text call.
            long textColor = currentMode == english ? ColorKt.englishHeaderText : ColorKt.secondaryText;
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            // An empty prefix skips e, c and d entirely, so the no-marker case adds only the label
            // span.
            if (prefix.length() > 0) {
                long prefixSize = TextUnitKt.c(14);
                FontWeight prefixWeight = FontWeight.e;
                int prefixStyle = builder.e(new SpanStyle(textColor, prefixSize, prefixWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65528));
                // d runs in finally with the index that e returned, so the two stay paired even if
                // c throws.
                try {
                    builder.c(prefix);
                } finally {
                    builder.d(prefixStyle);
                }
            }
            long labelSize = TextUnitKt.c(16);
            // The label's size argument 16 exceeds the 14 used for prefix and suffix. Its weight
            // is FontWeight.e in English and FontWeight.h otherwise, while prefix and suffix
            // always use e.
            FontWeight labelWeight = LangPrefs.currentMode == english ? FontWeight.e : FontWeight.h;
            int labelStyle = builder.e(new SpanStyle(textColor, labelSize, labelWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, 65528));
            try {
                builder.c(label);
            } finally {
                builder.d(labelStyle);
            }
            if (suffix.length() > 0) {
                long suffixSize = TextUnitKt.c(14);
                FontWeight suffixWeight = FontWeight.e;
                int suffixStyle = builder.e(new SpanStyle(textColor, suffixSize, suffixWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65528));
                try {
                    builder.c(suffix);
                } finally {
                    builder.d(suffixStyle);
                }
            }
            TextKt.c(builder.f(), RowScopeInstance.a.a(1.0f, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, null, composer, 0, 0, 524280);
            // The two resource strings go, in order with the route code and separators, to
            // SharedOutlines.join5. Its result then goes to StringOutlines.join3 with a space and
            // the stop name.
            String captionStart = StringResources_androidKt.a(2131558802, composer);
            String captionMiddle = StringResources_androidKt.a(2131558804, composer);
            String caption = StringOutlines.join3(SharedOutlines.join5(captionStart, " ", this.routeCode, " \uff5c ", captionMiddle), " ", this.stopName);
            long captionSize = TextUnitKt.c(13);
            TextKt.b(caption, null, ColorKt.secondaryText, captionSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                    262122);
            // The first R() follows the row's last child and the second follows DirectionSchedule,
            // in reverse order of the column and row setups.
            composer.R();
            SpacerKt.a(composer, SizeKt.e(companion, 8.0f));
            ScheduleScreenKt.DirectionSchedule(direction, composer, 8);
            composer.R();
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
