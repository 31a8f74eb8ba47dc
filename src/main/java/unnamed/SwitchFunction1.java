/*
 * Maps one argument to a result through a switch on kind, where each kind casts the argument to
 * its own type and does separate work. The kinds format bus ETA records into key strings, return
 * the text of a regex match, read CTB rows from the cached_stops table into entities, and rebuild
 * carousel state from a saved list. Others call a vector path builder with fixed coordinates,
 * adjust semantics, draw or graphics-layer settings, or pick a Locale. Side-effect-only kinds
 * return Unit.a, while the rest return a computed value. The whole switch runs inside one try
 * block whose catch hands any Throwable to sneakyThrow, so every exception leaves invoke as the
 * same object and checked ones need no throws clause.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.internal.ParentSemanticsNode;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.intl.Locale;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welvonia.hkbuseasy.data.local.entities.CachedStopEntity;
import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseta.api.models.CtbEta;
import com.welvonia.hkbuseta.api.models.KmbEta;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.coroutines.CoroutineScope;

public final class SwitchFunction1 implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke. It is fixed at construction, so one instance always performs
     * the same mapping.
     */
    public final int kind;

    /**
     * kind is the only state, so invoke keeps nothing between calls.
     */
    public SwitchFunction1(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Catches any Throwable from any branch, including a ClassCastException from an argument
        // of the wrong type or an error while reading the database, and the catch below rethrows
        // it unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    final TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                    final TextFieldDecorator decorator = BasicTextFieldKt.a;
                    return Unit.a;
                }
                case 1: {
                    final Long v = (Long) obj;
                    // Unboxes the Long before returning it, so a null argument throws
                    // NullPointerException instead of returning null. Any other value comes back
                    // as the same object.
                    v.longValue();
                    return v;
                }
                // Cases 2 and 10 make the same call on a ContentDrawScope and return Unit.a.
                case 2: {
                    ((ContentDrawScope) obj).j2();
                    return Unit.a;
                }
                case 3: {
                    final CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) obj;
                    final ComputedProvidableCompositionLocal local = BringIntoViewSpec_androidKt.a;
                    Object spec;
                    // TV (leanback) devices use a different bring-into-view spec
                    if (!((Context) scope.q(AndroidCompositionLocals_androidKt.b)).getPackageManager()
                            .hasSystemFeature("android.software.leanback")) {
                        // Non-leanback devices take the Companion spec c, and leanback devices
                        // take BringIntoViewSpec_androidKt.b. The package manager comes from the
                        // value read off the scope, so that value must be an android Context or
                        // the cast fails.
                        BringIntoViewSpec.a.getClass();
                        spec = BringIntoViewSpec.Companion.c;
                    } else {
                        spec = BringIntoViewSpec_androidKt.b;
                    }
                    return spec;
                }
                case 4: {
                    final KmbEta kmbEta = (KmbEta) obj;
                    final List cachedRoutes = BusRepository.cachedRoutes;
                    // KMB key. The stop sequence and ETA sequence go into
                    // TextUtils2.newBuilderWithInts with the fixed pieces "s", "/e" and "/d". Then
                    // direction, "/" and eta are passed to TextUtils2.appendThreeAndBuild, whose
                    // result is returned. Case 8 builds a shorter KMB key that uses neither etaSeq
                    // nor direction.
                    return TextUtils2.appendThreeAndBuild(TextUtils2.newBuilderWithInts(kmbEta.getSeq(), kmbEta.getEtaSeq(), "s", "/e", "/d"), kmbEta.getDir(), "/", kmbEta.getEta());
                }
                case 5:
                    final MatchResult matchResult = (MatchResult) obj;
                    final List cachedRoutes2 = BusRepository.cachedRoutes;
                    // Returns the whole matched text. Cases 5 and 6 are identical, so both kinds
                    // give the same result for the same match.
                    return matchResult.getValue();
                case 6:
                    final MatchResult matchResult2 = (MatchResult) obj;
                    final List cachedRoutes3 = BusRepository.cachedRoutes;
                    return matchResult2.getValue();
                case 7:
                    final CtbEta ctbEta = (CtbEta) obj;
                    final List cachedRoutes4 = BusRepository.cachedRoutes;
                    // CTB key. The builder shown here produces "s", seq, "/d", dir and "/dest=",
                    // so seq 5 and dir "I" give "s5/dI/dest=". destTc, "/e=" and eta are then
                    // handed to TextUtils2.appendThreeAndBuild, whose result is returned.
                    return TextUtils2.appendThreeAndBuild(new StringBuilder("s").append(ctbEta.getSeq()).append("/d").append(ctbEta.getDir()).append("/dest="), ctbEta.getDestTc(), "/e=", ctbEta.getEta());
                case 8: {
                    final KmbEta kmbEta2 = (KmbEta) obj;
                    final List cachedRoutes5 = BusRepository.cachedRoutes;
                    // seq 3 and eta "T" give "s3/T". A null eta gives "s3/null", because string
                    // concatenation prints null as that text.
                    return "s" + kmbEta2.getSeq() + "/" + kmbEta2.getEta();
                }
                case 9: {
                    SemanticsPropertiesKt.m((SemanticsPropertyReceiver)obj, 0);
                    return Unit.a;
                }
                case 10: {
                    final ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                    contentDrawScope.j2();
                    return Unit.a;
                }
                case 11: {
                    final SQLiteConnection sqLiteConnection = (SQLiteConnection) obj;
                    // Selects every column of cached_stops for one company. The single placeholder
                    // is bound on the next step.
                    final SQLiteStatement sqLiteStatement = sqLiteConnection.n1("SELECT * FROM cached_stops WHERE company = ?");
                    try {
                        // Binds parameter 1, the first and only ? in the query (SQLite numbers
                        // parameters from 1), to "CTB", so only rows with that company value are
                        // read.
                        sqLiteStatement.e0(1, "CTB");
                        // Each column name is resolved to an int once, before the loop, and the
                        // same ints are reused for every row.
                        final int c = SQLiteStatementUtil.c(sqLiteStatement, "stopId");
                        final int c2 = SQLiteStatementUtil.c(sqLiteStatement, "company");
                        final int c3 = SQLiteStatementUtil.c(sqLiteStatement, "nameTc");
                        final int c4 = SQLiteStatementUtil.c(sqLiteStatement, "nameEn");
                        final int c5 = SQLiteStatementUtil.c(sqLiteStatement, "nameSc");
                        final int c6 = SQLiteStatementUtil.c(sqLiteStatement, "lat");
                        final int c7 = SQLiteStatementUtil.c(sqLiteStatement, "lng");
                        final int c8 = SQLiteStatementUtil.c(sqLiteStatement, "cachedAt");
                        final ArrayList list = new ArrayList();
                        // Adds one entity per row for as long as f1 returns true, so a query with
                        // no rows returns an empty list, never null. The arguments follow the
                        // entity's constructor order: stopId, company, nameTc, nameEn, nameSc,
                        // lat, lng and cachedAt, with the coordinates read as double and cachedAt
                        // as long.
                        while (sqLiteStatement.f1()) {
                            list.add(new CachedStopEntity(sqLiteStatement.H0(c), sqLiteStatement.H0(c2), sqLiteStatement.H0(c3), sqLiteStatement.H0(c4), sqLiteStatement.H0(c5), sqLiteStatement.getDouble(c6), sqLiteStatement.getDouble(c7), sqLiteStatement.getLong(c8)));
                        }
                        return list;
                    }
                    finally {
                        // Runs whether the loop finishes or a read throws, so the statement is
                        // closed on every path. The connection itself is not closed here and stays
                        // with the caller.
                        sqLiteStatement.close();
                    }
                }
                case 12: {
                    final Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    return Unit.a;
                }
                case 13: {
                    final List list2 = (List<Object>) obj;
                    // The list must hold an Integer at index 0 and a Float at index 1. getClass
                    // throws NullPointerException on a null entry, the casts fail on other boxed
                    // types such as Double, and a list shorter than two throws
                    // IndexOutOfBoundsException. For the list [2, 0.5f], intValue is 2 and
                    // floatValue is 0.5f.
                    final Object value = list2.get(0);
                    value.getClass();
                    final int intValue = (int)value;
                    final Object value2 = list2.get(1);
                    value2.getClass();
                    final float floatValue = (float)value2;
                    // Passes the same list to ArgumentSupplier with 0 and returns the pager state
                    // directly.
                    final ArgumentSupplier argumentSupplier = new ArgumentSupplier(list2, 0);
                    return new CarouselPagerState(intValue, floatValue, argumentSupplier);
                }
                case 14: {
                    final List list3 = (List<Object>) obj;
                    final Object value3 = list3.get(0);
                    value3.getClass();
                    final int intValue2 = (int)value3;
                    final Object value4 = list3.get(1);
                    value4.getClass();
                    final float floatValue2 = (float)value4;
                    // Reads the same two entries, with the same rules, as case 13. It passes 1 to
                    // ArgumentSupplier and, instead of returning the pager state, stores it in the
                    // new CarouselState's field a and returns that wrapper.
                    final int n = 1;
                    final ArgumentSupplier argumentSupplier2 = new ArgumentSupplier(list3, n);
                    final CarouselState carouselState = new CarouselState();
                    carouselState.a = new CarouselPagerState(intValue2, floatValue2, argumentSupplier2);
                    return carouselState;
                }
                case 15: {
                    final CoroutineScope coroutineScope = (CoroutineScope) obj;
                    return Unit.a;
                }
                case 16: {
                    final PathBuilder pathBuilder = (PathBuilder) obj;
                    // Each path kind (16 to 20, 25 and 26) only calls the passed PathBuilder with
                    // fixed coordinates and returns Unit.a. The builder is changed in place, so
                    // running a kind twice on one builder makes every call twice.
                    pathBuilder.h(19.0f, 3.0f);
                    pathBuilder.f(5.0f, 3.0f);
                    pathBuilder.c(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.l(14.0f);
                    pathBuilder.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.e(14.0f);
                    pathBuilder.c(1.11f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.f(21.0f, 5.0f);
                    pathBuilder.c(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.a();
                    pathBuilder.h(10.0f, 17.0f);
                    pathBuilder.g(-5.0f, -5.0f);
                    pathBuilder.g(1.41f, -1.41f);
                    pathBuilder.f(10.0f, 14.17f);
                    pathBuilder.g(7.59f, -7.59f);
                    pathBuilder.f(19.0f, 8.0f);
                    pathBuilder.g(-9.0f, 9.0f);
                    pathBuilder.a();
                    return Unit.a;
                }
                case 17: {
                    final PathBuilder pathBuilder2 = (PathBuilder) obj;
                    pathBuilder2.h(19.0f, 5.0f);
                    pathBuilder2.l(14.0f);
                    pathBuilder2.d(5.0f);
                    pathBuilder2.k(5.0f);
                    pathBuilder2.e(14.0f);
                    // Adds a RelativeMoveTo of (0, -2) directly to the builder's field a, which
                    // takes PathNode values through add, rather than through a builder method. It
                    // must stay between the surrounding calls to keep their sequence.
                    pathBuilder2.a.add(new PathNode.RelativeMoveTo(0.0f, -2.0f));
                    pathBuilder2.d(5.0f);
                    pathBuilder2.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder2.l(14.0f);
                    pathBuilder2.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder2.e(14.0f);
                    pathBuilder2.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder2.k(5.0f);
                    pathBuilder2.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder2.a();
                    return Unit.a;
                }
                case 18: {
                    final PathBuilder pathBuilder3 = (PathBuilder) obj;
                    pathBuilder3.h(12.0f, 2.0f);
                    pathBuilder3.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder3.j(4.48f, 10.0f, 10.0f, 10.0f);
                    pathBuilder3.j(10.0f, -4.48f, 10.0f, -10.0f);
                    pathBuilder3.i(17.52f, 2.0f, 12.0f, 2.0f);
                    pathBuilder3.a();
                    pathBuilder3.h(10.0f, 17.0f);
                    pathBuilder3.g(-5.0f, -5.0f);
                    pathBuilder3.g(1.41f, -1.41f);
                    pathBuilder3.f(10.0f, 14.17f);
                    pathBuilder3.g(7.59f, -7.59f);
                    pathBuilder3.f(19.0f, 8.0f);
                    pathBuilder3.g(-9.0f, 9.0f);
                    pathBuilder3.a();
                    return Unit.a;
                }
                case 19: {
                    final PathBuilder pathBuilder4 = (PathBuilder) obj;
                    pathBuilder4.h(9.0f, 16.17f);
                    pathBuilder4.f(4.83f, 12.0f);
                    pathBuilder4.g(-1.42f, 1.41f);
                    pathBuilder4.f(9.0f, 19.0f);
                    pathBuilder4.f(21.0f, 7.0f);
                    pathBuilder4.g(-1.41f, -1.41f);
                    pathBuilder4.a();
                    return Unit.a;
                }
                case 20: {
                    final PathBuilder pathBuilder5 = (PathBuilder) obj;
                    pathBuilder5.h(10.0f, 6.0f);
                    pathBuilder5.f(8.59f, 7.41f);
                    pathBuilder5.f(13.17f, 12.0f);
                    pathBuilder5.g(-4.58f, 4.59f);
                    pathBuilder5.f(10.0f, 18.0f);
                    pathBuilder5.g(6.0f, -6.0f);
                    pathBuilder5.a();
                    return Unit.a;
                }
                case 21: {
                    final SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                    return Unit.a;
                }
                case 22: {
                    // The node must be a ParentSemanticsNode, or the casts below fail. The flag p
                    // is cleared before DelegatableNodeKt.g is applied to the same node, and the
                    // branch always returns Boolean.FALSE.
                    final TraversableNode traversableNode = (TraversableNode) obj;
                    ((ParentSemanticsNode)traversableNode).p = false;
                    DelegatableNodeKt.g((ParentSemanticsNode)traversableNode).U();
                    return Boolean.FALSE;
                }
                case 23: {
                    final GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                    graphicsLayerScope.e(0.0f);
                    graphicsLayerScope.e1(null);
                    graphicsLayerScope.E1(true);
                    return Unit.a;
                }
                case 24: {
                    final Offset offset = (Offset) obj;
                    throw null;
                }
                case 25: {
                    final PathBuilder pathBuilder6 = (PathBuilder) obj;
                    pathBuilder6.h(19.0f, 6.41f);
                    pathBuilder6.f(17.59f, 5.0f);
                    pathBuilder6.f(12.0f, 10.59f);
                    pathBuilder6.f(6.41f, 5.0f);
                    pathBuilder6.f(5.0f, 6.41f);
                    pathBuilder6.f(10.59f, 12.0f);
                    pathBuilder6.f(5.0f, 17.59f);
                    pathBuilder6.f(6.41f, 19.0f);
                    pathBuilder6.f(12.0f, 13.41f);
                    pathBuilder6.f(17.59f, 19.0f);
                    pathBuilder6.f(19.0f, 17.59f);
                    pathBuilder6.f(13.41f, 12.0f);
                    pathBuilder6.a();
                    return Unit.a;
                }
                case 26: {
                    final PathBuilder pathBuilder7 = (PathBuilder) obj;
                    pathBuilder7.h(19.35f, 10.04f);
                    pathBuilder7.b(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                    pathBuilder7.b(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                    pathBuilder7.b(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                    pathBuilder7.c(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                    pathBuilder7.e(13.0f);
                    pathBuilder7.c(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                    pathBuilder7.c(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                    pathBuilder7.a();
                    pathBuilder7.h(17.0f, 13.0f);
                    pathBuilder7.g(-5.0f, 5.0f);
                    pathBuilder7.g(-5.0f, -5.0f);
                    pathBuilder7.e(3.0f);
                    pathBuilder7.k(9.0f);
                    pathBuilder7.e(4.0f);
                    pathBuilder7.l(4.0f);
                    pathBuilder7.e(3.0f);
                    pathBuilder7.a();
                    return Unit.a;
                }
                case 27: {
                    ((Long)obj).longValue();
                    return Unit.a;
                }
                case 28: {
                    final ComposeUiNode composeUiNode = (ComposeUiNode)obj;
                    // An argument that is not a LayoutNode becomes null here and skips the check
                    // entirely.
                    final LayoutNode layoutNode = (LayoutNode)((composeUiNode instanceof LayoutNode) ? composeUiNode : null);
                    if (layoutNode != null && layoutNode.S) {
                        // Called only for a LayoutNode whose flag S is set. The message embeds the
                        // node's toString through string concatenation.
                        InlineClassHelperKt.b("Apply is called on deactivated node " + composeUiNode);
                    }
                    return Unit.a;
                }
                default: {
                    // Every kind outside 0 to 28, negatives included, lands here. The value read
                    // from the scope through CompositionLocalsKt.o is cast to Iterable and passed
                    // to CollectionsKt.v, and the result is cast to Locale.
                    return (Locale) CollectionsKt.v((Iterable)((CompositionLocalAccessorScope)obj).q(CompositionLocalsKt.o));
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw is never executed. It only lets
            // the catch block end without a return value under Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // At the call site, T appears only in the throws clause, so it is inferred as
        // RuntimeException, and the cast is erased at run time. The original throwable, checked or
        // not, is therefore thrown unchanged, with no ClassCastException.
        throw (T) thrown;
    }
}
