/*
 * Kotlin Function2 whose behaviour is picked by an integer kind fixed at construction. Kinds 9
 * through 28 and the default branch take a SaverScope and a Compose text or geometry value and
 * turn it into a saveable form, passing nested values through SaversKt.a with the same scope. The
 * lower kinds cover layout-node, composer, intrinsic-measurement, bus-stop key and counting
 * callbacks. Each branch casts its arguments, so a mismatched argument type throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaverKt$Saver$1;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.LookaheadScopeImpl;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import com.welvonia.hkbuseasy.domain.models.BusStop;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class TextSaverDispatch implements Function2 {
    public final int kind;

    // The single-argument form always selects variant 2.
    public TextSaverDispatch(int i) {
        this.kind = 2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Throws NullPointerException through getClass() when the lookahead scope is null;
            // otherwise returns Unit.
            case 0:
                LayoutNode layoutNode = (LayoutNode) obj;
                LookaheadScopeImpl lookaheadScopeImpl = (LookaheadScopeImpl) obj2;
                new LayoutNodeLambda(1, layoutNode);
                lookaheadScopeImpl.getClass();
                return Unit.INSTANCE;
            // Only null-checks both strings and returns Unit.
            case 1:
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                return Unit.INSTANCE;
            // The second argument must be a non-null Integer, checked through getClass(); the
            // composer goes to NavigationItemKt.a along with RecomposeScopeImplKt.a(1).
            case 2:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NavigationItemKt.a(RecomposeScopeImplKt.a(1), composer);
                return Unit.INSTANCE;
            // Kinds 3 to 6 forward the Integer to one of four IntrinsicMeasurable methods, L, v, j
            // and s in that order, and return its result unchanged.
            case 3:
                return ((IntrinsicMeasurable) obj).L(((Integer) obj2).intValue());
            case 4:
                return ((IntrinsicMeasurable) obj).v(((Integer) obj2).intValue());
            case 5:
                return ((IntrinsicMeasurable) obj).j(((Integer) obj2).intValue());
            case 6:
                return ((IntrinsicMeasurable) obj).s(((Integer) obj2).intValue());
            // Builds a key from stop id, sequence and index: stopId "S1", seq 3 and index 5 give
            // "S1_3_5", so the same stop at two indexes still gets distinct keys.
            case 7:
                int intValue = ((Integer) obj).intValue();
                BusStop busStop = (BusStop) obj2;
                busStop.getClass();
                return busStop.stopId + "_" + busStop.seq + "_" + intValue;
            // Ignores the element and adds 1 to the running count, so folding from 0 across three
            // elements yields 3.
            case 8:
                int intValue2 = ((Integer) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                return Integer.valueOf(intValue2 + 1);
            // Returns the value unchanged as its own saved form.
            case 9:
                SaverScope saverScope = (SaverScope) obj;
                return obj2;
            // Pairs field b with field a saved through SaversKt.b, both passed to CollectionsKt.j.
            case 10:
                SaverScope saverScope2 = (SaverScope) obj;
                AnnotatedString annotatedString = (AnnotatedString) obj2;
                SaverKt$Saver$1 saver = SaversKt.a;
                return CollectionsKt.j(annotatedString.b, SaversKt.a(annotatedString.a, SaversKt.b, saverScope2));
            // Kinds 11, 14, 21, 22 and 23 save the wrapped int field boxed as an Integer.
            case 11:
                SaverScope saverScope3 = (SaverScope) obj;
                TextDecoration textDecoration = (TextDecoration) obj2;
                SaverKt$Saver$1 saver2 = SaversKt.a;
                return Integer.valueOf(textDecoration.a);
            // Saves field a next to field b boxed as a Float.
            case 12:
                SaverScope saverScope4 = (SaverScope) obj;
                TextGeometricTransform textGeometricTransform = (TextGeometricTransform) obj2;
                SaverKt$Saver$1 saver3 = SaversKt.a;
                return CollectionsKt.j(textGeometricTransform.a, Float.valueOf(textGeometricTransform.b));
            // Each of the indent's two values is rewrapped as a TextUnit and saved with
            // SaversKt.x, so both halves share one nested format.
            case 13:
                SaverScope saverScope5 = (SaverScope) obj;
                TextIndent textIndent = (TextIndent) obj2;
                SaverKt$Saver$1 saver4 = SaversKt.a;
                return CollectionsKt.j(SaversKt.a(new TextUnit(textIndent.a), SaversKt.x, saverScope5), SaversKt.a(new TextUnit(textIndent.b), SaversKt.x, saverScope5));
            case 14:
                SaverScope saverScope6 = (SaverScope) obj;
                FontWeight fontWeight = (FontWeight) obj2;
                SaverKt$Saver$1 saver5 = SaversKt.a;
                return Integer.valueOf(fontWeight.a);
            // Like kind 26, keeps field a as-is and saves field b through SaversKt.j.
            case 15:
                SaverScope saverScope7 = (SaverScope) obj;
                LinkAnnotation.Url url = (LinkAnnotation.Url) obj2;
                SaverKt$Saver$1 saver6 = SaversKt.a;
                return CollectionsKt.j(url.a, SaversKt.a(url.b, SaversKt.j, saverScope7));
            case 16:
                SaverScope saverScope8 = (SaverScope) obj;
                BaselineShift baselineShift = (BaselineShift) obj2;
                SaverKt$Saver$1 saver7 = SaversKt.a;
                return Float.valueOf(baselineShift.a);
            // Saves each range through SaversKt.c in list order; an empty list yields an empty
            // ArrayList, and the capacity is preset to the list size.
            case 17:
                SaverScope saverScope9 = (SaverScope) obj;
                List list = (List) obj2;
                SaverKt$Saver$1 saver8 = SaversKt.a;
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList.add(SaversKt.a((AnnotatedString.Range) list.get(i2), SaversKt.c, saverScope9));
                }
                return arrayList;
            // Splits the packed long into its high and low 32 bits: (3L << 32) | 7 saves as 3 and
            // 7.
            case 18:
                SaverScope saverScope10 = (SaverScope) obj;
                TextRange textRange = (TextRange) obj2;
                SaverKt$Saver$1 saver9 = SaversKt.a;
                return CollectionsKt.j(Integer.valueOf((int) (textRange.a >> 32)), Integer.valueOf((int) (textRange.a & 4294967295L)));
            // Colour goes through SaversKt.r and offset through SaversKt.z, each wrapped back into
            // its Color or Offset first, while field c stays a plain Float.
            case 19:
                SaverScope saverScope11 = (SaverScope) obj;
                Shadow shadow = (Shadow) obj2;
                SaverKt$Saver$1 saver10 = SaversKt.a;
                return CollectionsKt.j(SaversKt.a(new Color(shadow.a), SaversKt.r, saverScope11), SaversKt.a(new Offset(shadow.b), SaversKt.z, saverScope11), Float.valueOf(shadow.c));
            // Kinds 20 and 24 return field a as it is.
            case 20:
                SaverScope saverScope12 = (SaverScope) obj;
                TextAlign textAlign = (TextAlign) obj2;
                SaverKt$Saver$1 saver11 = SaversKt.a;
                return textAlign.a;
            case 21:
                SaverScope saverScope13 = (SaverScope) obj;
                TextDirection textDirection = (TextDirection) obj2;
                SaverKt$Saver$1 saver12 = SaversKt.a;
                return Integer.valueOf(textDirection.a);
            case 22:
                SaverScope saverScope14 = (SaverScope) obj;
                Hyphens hyphens = (Hyphens) obj2;
                SaverKt$Saver$1 saver13 = SaversKt.a;
                return Integer.valueOf(hyphens.a);
            case 23:
                SaverScope saverScope15 = (SaverScope) obj;
                FontStyle fontStyle = (FontStyle) obj2;
                SaverKt$Saver$1 saver14 = SaversKt.a;
                return Integer.valueOf(fontStyle.a);
            case 24:
                SaverScope saverScope16 = (SaverScope) obj;
                FontSynthesis fontSynthesis = (FontSynthesis) obj2;
                SaverKt$Saver$1 saver15 = SaversKt.a;
                return fontSynthesis.a;
            // A unit equal to TextUnit.c saves as Boolean.FALSE; any other is saved as its float
            // value and its type, the type passed through SaversKt.y.
            case 25:
                SaverScope saverScope17 = (SaverScope) obj;
                TextUnit textUnit = (TextUnit) obj2;
                SaverKt$Saver$1 saver16 = SaversKt.a;
                long j = TextUnit.c;
                return (textUnit == null ? false : TextUnit.a(textUnit.a, j)) ? Boolean.FALSE : CollectionsKt.j(Float.valueOf(TextUnit.c(textUnit.a)), SaversKt.a(new TextUnitType(TextUnit.b(textUnit.a)), SaversKt.y, saverScope17));
            case 26:
                SaverScope saverScope18 = (SaverScope) obj;
                LinkAnnotation.Clickable clickable = (LinkAnnotation.Clickable) obj2;
                SaverKt$Saver$1 saver17 = SaversKt.a;
                return CollectionsKt.j(clickable.a, SaversKt.a(clickable.b, SaversKt.j, saverScope18));
            // Maps the type to 0 or 1 by comparing it with two fixed constants; a type matching
            // neither saves as Boolean.FALSE.
            case 27:
                SaverScope saverScope19 = (SaverScope) obj;
                TextUnitType textUnitType = (TextUnitType) obj2;
                SaverKt$Saver$1 saver18 = SaversKt.a;
                long j2 = textUnitType.a;
                return TextUnitType.a(j2, 8589934592L) ? 0 : TextUnitType.a(j2, 4294967296L) ? 1 : Boolean.FALSE;
            // An offset equal to the fixed packed constant saves as Boolean.FALSE; otherwise both
            // 32-bit halves are read as float bits, so halves holding the bits of 1.5f and -2.0f
            // save as 1.5 and -2.0.
            case 28:
                SaverScope saverScope20 = (SaverScope) obj;
                Offset offset = (Offset) obj2;
                SaverKt$Saver$1 saver19 = SaversKt.a;
                return (offset == null ? false : Offset.c(offset.a, 9205357640488583168L)) ? Boolean.FALSE : CollectionsKt.j(Float.valueOf(Float.intBitsToFloat((int) (offset.a >> 32))), Float.valueOf(Float.intBitsToFloat((int) (offset.a & 4294967295L))));
            // Reached by every kind above 28 and any negative kind; each Locale in the list is
            // saved through SaversKt.B in order.
            default:
                SaverScope saverScope21 = (SaverScope) obj;
                List list2 = ((LocaleList) obj2).a;
                SaverKt$Saver$1 saver20 = SaversKt.a;
                ArrayList arrayList2 = new ArrayList(list2.size());
                int size2 = list2.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    arrayList2.add(SaversKt.a((Locale) list2.get(i3), SaversKt.B, saverScope21));
                }
                return arrayList2;
        }
    }

    /**
     * The kind is stored as given, unlike the single-argument form; the byte does not affect it.
     */
    public TextSaverDispatch(int i, byte marker) {
        this.kind = i;
    }
}
