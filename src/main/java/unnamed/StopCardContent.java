/*
 * Supplies the composable bodies of a stop card, picked by variant. Variant 2, made by the first
 * constructor, prepares a click handler and passes the strings, action and modifier to
 * MapScreenKt.StopCard. Variant 0 draws a rounded Surface whose content is a variant 1 instance
 * built from the same fields. Variant 1 lays out a column: a header row, a styled headline, one or
 * two formatted lines, and a row of two buttons. Those buttons' handlers close over the view
 * model, the stop, the action and the shared MutableState. Every variant returns Unit.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.domain.models.BusStop;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.route.ComposableSingletons$RouteDetailScreenKt;
import com.welvonia.hkbuseasy.ui.route.RouteDetailViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StopCardContent implements Function2 {
    // Selects which of the three composable bodies runs.
    public final int variant;
    /**
     * Holds an Integer for variant 2 and a RouteDetailViewModel for variants 0 and 1. invoke casts
     * it by variant, so a mismatch throws ClassCastException.
     */
    public final Object primary;
    /**
     * Formatted into a string resource as the first body line in variant 1, and passed on to
     * StopCard in variant 2.
     */
    public final String lineArg;
    /**
     * Variant 1 omits this line when the string is empty. It must not be null there, because
     * length() is called on it.
     */
    public final String optionalLineArg;
    /**
     * The format argument of the text appended after the headline in variant 1.
     */
    public final String headlineArg;
    /**
     * Placed first in variant 1's headline, inside its own span style.
     */
    public final String headline;
    /**
     * Passed to StopCard in variant 2 and captured by the second button's handler in variant 1. A
     * changed action rebuilds that handler.
     */
    public final Function0 action;
    /**
     * Holds a Function1 for variant 2 and a BusStop for variants 0 and 1.
     */
    public final Object secondary;
    /**
     * Captured by both button handlers in variant 1 and by the click handler in variant 2. It is
     * forwarded unchanged from variant 0 to the variant 1 instance.
     */
    public final MutableState state;

    /**
     * Builds the variant 2 instance, where primary is an Integer and secondary a Function1 click
     * callback.
     */
    public StopCardContent(Integer primary, String lineArg, String optionalLineArg, String headlineArg, String headline,
            Function0 action, Function1 secondary, MutableState state) {
        variant = 2;
        this.primary = primary;
        this.lineArg = lineArg;
        this.optionalLineArg = optionalLineArg;
        this.headlineArg = headlineArg;
        this.headline = headline;
        this.action = action;
        this.secondary = secondary;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // In every variant, p1 is the Composer and p2 the boxed changed flags.
        int variant = this.variant;
        Object empty = Composer.Companion.a;
        Unit unit = Unit.a;
        Modifier.Companion companion = Modifier.Companion.a;
        // fallback stays false, so each test below reduces to (intValue & 3) != 2. For example,
        // flags 2 give false, while 0, 1 or 3 give true.
        boolean fallback = false;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                {
                    RouteDetailViewModel model = (RouteDetailViewModel) primary;
                    BusStop stop = (BusStop) secondary;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    // When composer.J returns false, only composer.A runs and nothing is drawn.
                    if (composer.J(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        RoundedCornerShape shape = RoundedCornerShapeKt.a(28.0F);
                        long color = MaterialTheme.a(composer).p;
                        // The Surface gets a modifier built from PaddingKt.h and SizeKt.c, a
                        // 28-unit corner shape, the theme's p color, and the values 6.0F and
                        // 12.0F. Its content is a ComposableLambdaKt.c wrapper under key
                        // -1491361495 around a new variant 1 instance.
                        SurfaceKt.a(SizeKt.c(PaddingKt.h(companion, 28.0F, 0.0F, 2), 1.0F), shape, color, 0L, 6.0F,
                                12.0F, null,
                                ComposableLambdaKt.c(-1491361495,
                                new StopCardContent(lineArg, this.optionalLineArg, this.headlineArg, this.headline,
                                        model, stop, this.action, this.state, 1), composer), composer,
                                12804102, 72);
                    } else {
                        composer.A();
                    }
                    return unit;
                }
            case 1:
                {
                    String headline = this.headline;
                    RouteDetailViewModel model = (RouteDetailViewModel) primary;
                    BusStop stop = (BusStop) secondary;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    if (composer.J(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // The outer column's modifier is SizeKt.c with 1.0F followed by
                        // PaddingKt.g with 24.0F and 26.0F.
                        Modifier modifier = PaddingKt.g(SizeKt.c(companion, 1.0F), 24.0F, 26.0F);
                        ColumnMeasurePolicy policy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48);
                        int hashCode = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap map = composer.F();
                        Modifier materialized = ComposedModifierKt.c(composer, modifier);
                        ComposeUiNode.Do.getClass();
                        // The same guard-then-emit sequence repeats for the header row and the
                        // button row. A null composer.w() reaches ComposablesKt.a and throw null,
                        // and composer.n() picks between factory and composer.H.
                        if (composer.w() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.t();
                        boolean inserting = composer.n();
                        // factory and the four NodeUpdate locals below are held so that all three
                        // nested layouts can reuse them.
                        NodeFactory factory = LayoutNode.U;
                        if (inserting) {
                            composer.y(factory);
                        } else {
                            composer.H();
                        }
                        NodeUpdate setPolicy = ComposeUiNode.Companion.e;
                        Updater.b(composer, policy, setPolicy);
                        NodeUpdate setLocals = ComposeUiNode.Companion.d;
                        Updater.b(composer, map, setLocals);
                        Integer integer = hashCode;
                        NodeUpdate setHash = ComposeUiNode.Companion.f;
                        Updater.b(composer, integer, setHash);
                        // The outer column sets its key hash with Updater.b followed by Updater.a.
                        // The two rows use ComposeHelpers.updateCompositeKeyHash for that step
                        // instead.
                        Updater.a(composer);
                        NodeUpdate setModifier = ComposeUiNode.Companion.c;
                        Updater.b(composer, materialized, setModifier);
                        // The header row is moved by OffsetKt.c with 0.0F and -5.0F. It holds a
                        // 48-unit image with no content description, a 12-unit spacer and the
                        // title.
                        Modifier headerModifier = OffsetKt.c(SizeKt.c(companion, 1.0F), 0.0F, -5.0F, 1);
                        RowMeasurePolicy headerPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 54);
                        int headerHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap headerMap = composer.F();
                        Modifier headerMaterialized = ComposedModifierKt.c(composer, headerModifier);
                        if (composer.w() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.t();
                        if (composer.n()) {
                            composer.y(factory);
                        } else {
                            composer.H();
                        }
                        Updater.b(composer, headerPolicy, setPolicy);
                        Updater.b(composer, headerMap, setLocals);
                        ComposeHelpers.updateCompositeKeyHash(headerHash, composer, setHash, composer);
                        Updater.b(composer, headerMaterialized, setModifier);
                        ImageKt.a(PainterResources_androidKt.a(2131165188, composer), null, SizeKt.m(companion, 48.0F),
                                null, ContentScale.Companion.b, 0.0F, composer, 25016, 104);
                        SpacerKt.a(composer, SizeKt.r(companion, 12.0F));
                        String title = StringResources_androidKt.a(2131558421, composer);
                        long titleSize = TextUnitKt.c(19);
                        FontWeight headerWeight = FontWeight.h;
                        TextKt.b(title, null, MaterialTheme.a(composer).q, titleSize, null, headerWeight, 0L, null,
                                new TextAlign(5), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034);
                        // Ends the header row, so the spacer and texts that follow belong to the
                        // outer column.
                        composer.R();
                        SpacerKt.a(composer, SizeKt.e(companion, 2.0F));
                        // composer.U with key 1518192030 and the composer.K after builder.f()
                        // bracket the building of the annotated string.
                        composer.U(1518192030);
                        AnnotatedString.Builder builder = new AnnotatedString.Builder();
                        // The span uses headerWeight, the same weight as the title, and is meant
                        // to cover only the headline text.
                        int styleIndex = builder.e(new SpanStyle(0L, 0L, headerWeight, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65531));
                        // builder.d(styleIndex) sits in finally so it runs even if builder.c
                        // throws. The space and formatted text appended afterwards fall outside
                        // the span. For example, headline "A" gives "A" styled, then an unstyled
                        // space and the formatted headlineArg.
                        try {
                            builder.c(headline);
                        } finally {
                            builder.d(styleIndex);
                        }
                        builder.a.append(' ');
                        builder.c(StringResources_androidKt.b(2131558420, new Object[]{this.headlineArg}, composer));
                        AnnotatedString string = builder.f();
                        composer.K();
                        long headlineSize = TextUnitKt.c(19);
                        // bodyWeight is shared by the headline string and the one or two lines
                        // that follow.
                        FontWeight bodyWeight = FontWeight.f;
                        TextKt.c(string, null, MaterialTheme.a(composer).q, headlineSize, bodyWeight, 0L,
                                new TextAlign(3), 0L, 0, false, 0, 0, null, null, null, composer, 1597440, 0, 523178);
                        SpacerKt.a(composer, SizeKt.e(companion, 2.0F));
                        String line = StringResources_androidKt.b(2131558423, new Object[]{lineArg}, composer);
                        long lineSize = TextUnitKt.c(19);
                        TextKt.b(line, null, MaterialTheme.a(composer).q, lineSize, null, bodyWeight, 0L, null,
                                new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034);
                        String optional = this.optionalLineArg;
                        // With an empty optionalLineArg, only the composer.U and composer.K pair
                        // under key -179052477 runs, so no spacer or extra line appears. Each
                        // branch has its own key.
                        if (optional.length() > 0) {
                            composer.U(-179568534);
                            SpacerKt.a(composer, SizeKt.e(companion, 2.0F));
                            String optionalLine = StringResources_androidKt.b(2131558422, new Object[]{optional},
                                    composer);
                            long optionalSize = TextUnitKt.c(19);
                            TextKt.b(optionalLine, null, MaterialTheme.a(composer).q, optionalSize, null, bodyWeight,
                                    0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                                    261034);
                            composer.K();
                        } else {
                            composer.U(-179052477);
                            composer.K();
                        }
                        SpacerKt.a(composer, SizeKt.e(companion, 24.0F));
                        Modifier buttonRowModifier = SizeKt.c(companion, 1.0F);
                        // The row places its children with Arrangement.g(12.0F). Both buttons get
                        // the same rowScope.a(1.0F, true) modifier and a 12-unit rounded shape.
                        RowMeasurePolicy buttonRowPolicy = RowKt.a(Arrangement.g(12.0F), Alignment.Companion.j,
                                composer, 6);
                        int buttonRowHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap buttonRowMap = composer.F();
                        Modifier buttonRowMaterialized = ComposedModifierKt.c(composer, buttonRowModifier);
                        if (composer.w() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.t();
                        if (composer.n()) {
                            composer.y(factory);
                        } else {
                            composer.H();
                        }
                        Updater.b(composer, buttonRowPolicy, setPolicy);
                        Updater.b(composer, buttonRowMap, setLocals);
                        ComposeHelpers.updateCompositeKeyHash(buttonRowHash, composer, setHash, composer);
                        Updater.b(composer, buttonRowMaterialized, setModifier);
                        RoundedCornerShape shape = RoundedCornerShapeKt.a(12.0F);
                        RowScopeInstance rowScope = RowScopeInstance.a;
                        Modifier firstWeight = rowScope.a(1.0F, true);
                        Object onFirstClick = composer.g();
                        MutableState state = this.state;
                        // The first handler is built once, when the slot read by composer.g()
                        // holds the empty marker, and is then reused. Its inputs are never
                        // compared, so it keeps the state it captured first.
                        if (onFirstClick == empty) {
                            onFirstClick = new MutableStateAction(7, state);
                            composer.L(onFirstClick);
                        }
                        ButtonKt.b((Function0) onFirstClick, firstWeight, false, shape, null, null, null,
                                ComposableSingletons$RouteDetailScreenKt.secondaryButtonContent, composer, 805306374);
                        RoundedCornerShape secondShape = RoundedCornerShapeKt.a(12.0F);
                        Modifier secondWeight = rowScope.a(1.0F, true);
                        // Using | rather than || makes all three comparison calls run on every
                        // pass. The handler is rebuilt when the model, the stop or the action
                        // differs, or when the slot is empty.
                        boolean inputsChanged = composer.l(model) | composer.l(stop);
                        Function0 action = this.action;
                        boolean changed = composer.T(action) | inputsChanged;
                        Object onSecondClick = composer.g();
                        if (changed || onSecondClick == empty) {
                            RouteStopAction created = new RouteStopAction(model, stop, action, state, 4);
                            composer.L(created);
                            onSecondClick = created;
                        }
                        // The second button goes through ButtonKt.a, while the first goes through
                        // ButtonKt.b. Both take their content from
                        // ComposableSingletons$RouteDetailScreenKt.
                        ButtonKt.a((Function0) onSecondClick, secondWeight, false, secondShape, null, null, null, null,
                                ComposableSingletons$RouteDetailScreenKt.primaryButtonContent, composer, 805306368,
                                500);
                        // These two calls end the button row and then the outer column, in that
                        // order, matching how the layouts were opened.
                        composer.R();
                        composer.R();
                    } else {
                        composer.A();
                    }
                    return unit;
                }
            default:
                {
                    // The casts match the first constructor: primary is the Integer and secondary
                    // the Function1.
                    Integer integer = (Integer) primary;
                    Function1 function = (Function1) secondary;
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    Set set = MapScreenKt.itemSet;
                    if (composer.J(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        Modifier modifier = WindowInsetsPadding_androidKt.c(companion);
                        boolean changed = composer.T(function);
                        Object onClick = composer.g();
                        // The handler wraps the Function1 and state in CallbackStateAction. It is
                        // rebuilt only when the function changes or the slot is empty, so a new
                        // state alone does not replace it.
                        if (changed || onClick == empty) {
                            onClick = new CallbackStateAction(function, this.state, 1);
                            composer.L(onClick);
                        }
                        Function0 onClickFunction = (Function0) onClick;
                        // The Integer comes first, then the four strings in field order, the
                        // action, the remembered handler, and the modifier from
                        // WindowInsetsPadding_androidKt.c.
                        MapScreenKt.StopCard(integer, lineArg, this.optionalLineArg, this.headlineArg, this.headline,
                                this.action, onClickFunction, modifier, composer, 0, 0);
                    } else {
                        composer.A();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds variant 0 and 1 instances. Variant 0 calls it with 1 to make its Surface content,
     * with the model as primary and the stop as secondary.
     */
    public StopCardContent(String lineArg, String optionalLineArg, String headlineArg, String headline,
            RouteDetailViewModel model, BusStop stop, Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.lineArg = lineArg;
        this.optionalLineArg = optionalLineArg;
        this.headlineArg = headlineArg;
        this.headline = headline;
        primary = model;
        secondary = stop;
        this.action = action;
        this.state = state;
    }
}
