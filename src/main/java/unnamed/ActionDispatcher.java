/*
 * Implements one Function1 whose invoke switches on a fixed index to run one of many unrelated
 * single-argument bodies: fixed path-builder call sequences, semantics setters, small predicates,
 * SQLite reads and a delete on the alight_targets table, an ad view teardown and others. A caller
 * picks a body by constructing the class with an index, and the index never changes afterward, so
 * an instance runs the same case on every call. Each case casts its argument to the type it
 * expects, so a non-null argument of another type fails with ClassCastException. Any throwable
 * raised inside a case, checked or not, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.collection.MutableIntList;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.BackwardsCompatNode;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsNode_androidKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.PlatformTextInputService;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.common.Ad;
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity;
import com.welvonia.hkbuseasy.ui.favorites.AlightScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

// Several single-argument lambdas share this class; the index picks which one runs.
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the case in invoke; it is final and set only by the constructor, so an instance's
     * behavior is fixed at creation. Values outside 0 to 28 fall to the default case, which
     * expects a TextLayoutResult.
     */
    public final int index;

    public ActionDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch is wrapped so that any throwable, including checked ones from the
        // SQLite calls, is rethrown as the same object rather than wrapped in another exception.
        try {
            switch (this.index) {
                case 0:
                    PointerType pointerType = (PointerType) obj;
                    // True when the pointer type is null or its a field is not 2; false only for a
                    // non-null pointer type whose a equals 2.
                    return Boolean.valueOf(pointerType == null || pointerType.a != 2);
                case 1:
                    PathBuilder pathBuilder = (PathBuilder) obj;
                    // The getClass call makes a null builder throw NullPointerException before any
                    // drawing call; the body then issues a fixed sequence of builder calls with
                    // constant coordinates and returns Unit. Cases 2, 5 and 25 follow the same
                    // pattern with their own coordinates.
                    pathBuilder.getClass();
                    pathBuilder.h(11.99f, 2.0f);
                    pathBuilder.b(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.j(4.47f, 10.0f, 9.99f, 10.0f);
                    pathBuilder.b(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    pathBuilder.i(17.52f, 2.0f, 11.99f, 2.0f);
                    pathBuilder.a();
                    pathBuilder.h(12.0f, 20.0f);
                    pathBuilder.c(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    pathBuilder.j(3.58f, -8.0f, 8.0f, -8.0f);
                    pathBuilder.j(8.0f, 3.58f, 8.0f, 8.0f);
                    pathBuilder.j(-3.58f, 8.0f, -8.0f, 8.0f);
                    pathBuilder.a();
                    return Unit.a;
                case 2:
                    PathBuilder pathBuilder2 = (PathBuilder) obj;
                    pathBuilder2.getClass();
                    pathBuilder2.h(12.5f, 7.0f);
                    pathBuilder2.d(11.0f);
                    pathBuilder2.l(6.0f);
                    pathBuilder2.g(5.25f, 3.15f);
                    pathBuilder2.g(0.75f, -1.23f);
                    pathBuilder2.g(-4.5f, -2.67f);
                    pathBuilder2.a();
                    return Unit.a;
                case 3:
                case 4:
                    // Indexes 3 and 4 share this one body, which casts the receiver and returns
                    // Unit.
                    SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                    Modifier modifier = AccessibilityUtilKt.a;
                    return Unit.a;
                case 5:
                    PathBuilder pathBuilder3 = (PathBuilder) obj;
                    pathBuilder3.getClass();
                    pathBuilder3.h(19.0f, 13.0f);
                    pathBuilder3.e(-6.0f);
                    pathBuilder3.l(6.0f);
                    pathBuilder3.e(-2.0f);
                    pathBuilder3.l(-6.0f);
                    pathBuilder3.e(-6.0f);
                    pathBuilder3.l(-2.0f);
                    pathBuilder3.e(6.0f);
                    pathBuilder3.l(-6.0f);
                    pathBuilder3.e(2.0f);
                    pathBuilder3.l(6.0f);
                    pathBuilder3.e(6.0f);
                    pathBuilder3.a();
                    return Unit.a;
                case 6:
                    // Builds a key from the entity that CollectionsKt.w picks out of the list,
                    // joining company, route number and bound with underscores; for example
                    // company c, route 1 and bound O give c_1_O. A null list throws
                    // NullPointerException at getClass before w is reached.
                    int i = AlightScreenKt.c;
                    ((List) obj).getClass();
                    AlightTargetEntity alightTargetEntity = (AlightTargetEntity) CollectionsKt.w((List) obj);
                    return alightTargetEntity.getCompany() + "_" + alightTargetEntity.getRouteNumber() + "_" + alightTargetEntity.getBound();
                case 7: {
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    _connection.getClass();
                    // Reads every row of alight_targets, ordered by position and, among rows with
                    // equal position, by createdAt, into a new ArrayList of AlightTargetEntity; an
                    // empty table yields an empty list.
                    SQLiteStatement statement = _connection.n1("SELECT * FROM alight_targets ORDER BY position ASC, createdAt ASC");
                    try {
                        // Each column position is looked up by name once, before the loop, so the
                        // per-row reads below do not depend on the table's column order.
                        int companyColumn = SQLiteStatementUtil.c(statement, "company");
                        int routeNumberColumn = SQLiteStatementUtil.c(statement, "routeNumber");
                        int boundColumn = SQLiteStatementUtil.c(statement, "bound");
                        int stopIdColumn = SQLiteStatementUtil.c(statement, "stopId");
                        int seqColumn = SQLiteStatementUtil.c(statement, "seq");
                        int stopNameTcColumn = SQLiteStatementUtil.c(statement, "stopNameTc");
                        int stopNameEnColumn = SQLiteStatementUtil.c(statement, "stopNameEn");
                        int stopNameScColumn = SQLiteStatementUtil.c(statement, "stopNameSc");
                        int latColumn = SQLiteStatementUtil.c(statement, "lat");
                        int lngColumn = SQLiteStatementUtil.c(statement, "lng");
                        int triggeredColumn = SQLiteStatementUtil.c(statement, "triggered");
                        int createdAtColumn = SQLiteStatementUtil.c(statement, "createdAt");
                        int positionColumn = SQLiteStatementUtil.c(statement, "position");
                        ArrayList arrayList = new ArrayList();
                        // One entity is added per iteration for as long as f1 returns true.
                        while (statement.f1()) {
                            // seq and position are read as long and narrowed to int, so stored
                            // values outside int range wrap; triggered becomes true for any
                            // nonzero stored value, such as 1 or 2, and false only for 0.
                            arrayList.add(new AlightTargetEntity(statement.H0(companyColumn), statement.H0(routeNumberColumn), statement.H0(boundColumn), statement.H0(stopIdColumn), (int) statement.getLong(seqColumn), statement.H0(stopNameTcColumn), statement.H0(stopNameEnColumn), statement.H0(stopNameScColumn), statement.getDouble(latColumn), statement.getDouble(lngColumn), ((int) statement.getLong(triggeredColumn)) != 0, statement.getLong(createdAtColumn), (int) statement.getLong(positionColumn)));
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement whether the loop completes or
                        // a column read throws.
                        statement.close();
                    }
                }
                case 8:
                    SQLiteConnection _connection2 = (SQLiteConnection) obj;
                    _connection2.getClass();
                    // Removes every row of alight_targets, as there is no WHERE clause; f1 is
                    // called once and its result is not used, and the statement is closed in
                    // finally even if that call throws.
                    SQLiteStatement deleteStatement = _connection2.n1("DELETE FROM alight_targets");
                    try {
                        deleteStatement.f1();
                        return Unit.a;
                    } finally {
                        deleteStatement.close();
                    }
                case 9: {
                    SQLiteConnection _connection3 = (SQLiteConnection) obj;
                    _connection3.getClass();
                    // Runs the same query and the same row mapping as case 7, so indexes 7 and 9
                    // return equal lists for the same table contents.
                    SQLiteStatement statement = _connection3.n1("SELECT * FROM alight_targets ORDER BY position ASC, createdAt ASC");
                    try {
                        int companyColumn = SQLiteStatementUtil.c(statement, "company");
                        int routeNumberColumn = SQLiteStatementUtil.c(statement, "routeNumber");
                        int boundColumn = SQLiteStatementUtil.c(statement, "bound");
                        int stopIdColumn = SQLiteStatementUtil.c(statement, "stopId");
                        int seqColumn = SQLiteStatementUtil.c(statement, "seq");
                        int stopNameTcColumn = SQLiteStatementUtil.c(statement, "stopNameTc");
                        int stopNameEnColumn = SQLiteStatementUtil.c(statement, "stopNameEn");
                        int stopNameScColumn = SQLiteStatementUtil.c(statement, "stopNameSc");
                        int latColumn = SQLiteStatementUtil.c(statement, "lat");
                        int lngColumn = SQLiteStatementUtil.c(statement, "lng");
                        int triggeredColumn = SQLiteStatementUtil.c(statement, "triggered");
                        int createdAtColumn = SQLiteStatementUtil.c(statement, "createdAt");
                        int positionColumn = SQLiteStatementUtil.c(statement, "position");
                        ArrayList arrayList2 = new ArrayList();
                        while (statement.f1()) {
                            arrayList2.add(new AlightTargetEntity(statement.H0(companyColumn), statement.H0(routeNumberColumn), statement.H0(boundColumn), statement.H0(stopIdColumn), (int) statement.getLong(seqColumn), statement.H0(stopNameTcColumn), statement.H0(stopNameEnColumn), statement.H0(stopNameScColumn), statement.getDouble(latColumn), statement.getDouble(lngColumn), ((int) statement.getLong(triggeredColumn)) != 0, statement.getLong(createdAtColumn), (int) statement.getLong(positionColumn)));
                        }
                        return arrayList2;
                    } finally {
                        statement.close();
                    }
                }
                case 10:
                    float value = ((Float) obj).floatValue();
                    TweenSpec tweenSpec = AnchoredDraggableDefaults.a;
                    // Halves the incoming value, so 300f becomes 150f; a null argument throws
                    // NullPointerException when unboxed.
                    return Float.valueOf(value / 2.0f);
                case 11:
                    PointerType pointerType2 = (PointerType) obj;
                    ActionDispatcher dispatcher = AnchoredDraggableKt.a;
                    // Accepts every pointer type, null included.
                    return Boolean.TRUE;
                case 12:
                    ((Integer) obj).getClass();
                    ActionDispatcher dispatcher2 = AnchoredDraggableKt.a;
                    // Returns NaN for any integer; a null argument is rejected by getClass with
                    // NullPointerException first.
                    return Float.valueOf(Float.NaN);
                case 13:
                    FocusTargetNode it = (FocusTargetNode) obj;
                    Class cls = AndroidComposeView.K0;
                    // Returns true for every focus target node.
                    return Boolean.TRUE;
                case 14:
                    SemanticsNode it2 = (SemanticsNode) obj;
                    MutableIntList mutableIntList = AndroidComposeViewAccessibilityDelegateCompat.N;
                    // Returns whatever SemanticsNode_androidKt.a gives for the node; case 17 calls
                    // the same function with the same kind of argument.
                    return SemanticsNode_androidKt.a(it2);
                case 15:
                    PlatformTextInputService it3 = (PlatformTextInputService) obj;
                    // Returns the argument itself, so the caller gets back the same instance it
                    // passed in.
                    return it3;
                case 16:
                    CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) obj;
                    // Two composition locals are read through the scope; the first result is
                    // discarded, and the second is cast to Context and its Resources returned, so
                    // the result follows whatever that local currently provides.
                    scope.q(AndroidCompositionLocals_androidKt.a);
                    return ((Context) scope.q(AndroidCompositionLocals_androidKt.b)).getResources();
                case 17:
                    return SemanticsNode_androidKt.a((SemanticsNode) obj);
                case 18:
                    SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                    KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
                    // Records Unit as the value of SemanticsProperties.y on the receiver; case 19
                    // does the same for SemanticsProperties.x.
                    semantics.a(SemanticsProperties.y, Unit.a);
                    return Unit.a;
                case 19:
                    SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) obj;
                    DynamicProvidableCompositionLocal popupLocal = AndroidPopup_androidKt.a;
                    KProperty[] kPropertyArr2 = SemanticsPropertiesKt.a;
                    semantics2.a(SemanticsProperties.x, Unit.a);
                    return Unit.a;
                case 20:
                    SemanticsPropertyReceiver semantics3 = (SemanticsPropertyReceiver) obj;
                    ActionDispatcher dispatcher3 = AndroidViewHolder.A;
                    return Unit.a;
                case 21:
                    AndroidViewHolder it4 = (AndroidViewHolder) obj;
                    ActionDispatcher dispatcher4 = AndroidViewHolder.A;
                    // The update object is read from the holder's r field at invoke time and
                    // wrapped in a PostedTask with selector 4, so it runs later on the handler's
                    // thread instead of inside this call.
                    Handler handler = it4.getHandler();
                    UpdateRequest update = it4.r;
                    // Runs the holder's pending update on its view's handler.
                    handler.post(new PostedTask(4, update));
                    return Unit.a;
                case 22:
                    Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
                    return Unit.a;
                case 23:
                    View view = (View) obj;
                    return Unit.a;
                case 24:
                    AnnotatedString.Annotation it5 = (AnnotatedString.Annotation) obj;
                    AnnotatedString annotatedString = AnnotatedStringKt.a;
                    // XOR with true negates the instanceof test, giving true for every annotation
                    // that is not a ParagraphStyle and false for a ParagraphStyle; a null
                    // annotation also gives true, since instanceof is false for null.
                    return Boolean.valueOf((it5 instanceof ParagraphStyle) ^ true);
                case 25:
                    PathBuilder pathBuilder4 = (PathBuilder) obj;
                    pathBuilder4.getClass();
                    pathBuilder4.h(22.0f, 3.0f);
                    pathBuilder4.f(7.0f, 3.0f);
                    pathBuilder4.c(-0.69f, 0.0f, -1.23f, 0.35f, -1.59f, 0.88f);
                    pathBuilder4.f(0.0f, 12.0f);
                    pathBuilder4.g(5.41f, 8.11f);
                    pathBuilder4.c(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f);
                    pathBuilder4.e(15.0f);
                    pathBuilder4.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder4.f(24.0f, 5.0f);
                    pathBuilder4.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder4.a();
                    pathBuilder4.h(19.0f, 15.59f);
                    pathBuilder4.f(17.59f, 17.0f);
                    pathBuilder4.f(14.0f, 13.41f);
                    pathBuilder4.f(10.41f, 17.0f);
                    pathBuilder4.f(9.0f, 15.59f);
                    pathBuilder4.f(12.59f, 12.0f);
                    pathBuilder4.f(9.0f, 8.41f);
                    pathBuilder4.f(10.41f, 7.0f);
                    pathBuilder4.f(14.0f, 10.59f);
                    pathBuilder4.f(17.59f, 7.0f);
                    pathBuilder4.f(19.0f, 8.41f);
                    pathBuilder4.f(15.41f, 12.0f);
                    pathBuilder4.f(19.0f, 15.59f);
                    pathBuilder4.a();
                    return Unit.a;
                case 26:
                    BackwardsCompatNode it6 = (BackwardsCompatNode) obj;
                    // The node's p flag is set before DrawModifierNodeKt.a runs, so that call
                    // already sees it as true.
                    it6.p = true;
                    DrawModifierNodeKt.a(it6);
                    return Unit.a;
                case 27:
                    BackwardsCompatNode it7 = (BackwardsCompatNode) obj;
                    it7.E2();
                    return Unit.a;
                case 28:
                    AdView adView = (AdView) obj;
                    adView.getClass();
                    // The current ad is saved in a local before the field is cleared, so it can
                    // still be destroyed after the children are removed and a and c have run;
                    // destroy comes last and is skipped when no ad was set.
                    Ad ad = adView.a;
                    adView.a = null;
                    adView.removeAllViews();
                    adView.a();
                    adView.c();
                    if (ad != null) {
                        ad.destroy();
                    }
                    return Unit.a;
                default:
                    // Reached for index 29 and for any other value outside 0 to 28; the cast
                    // throws ClassCastException when the argument is not a TextLayoutResult.
                    TextLayoutResult it8 = (TextLayoutResult) obj;
                    TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
                    return Unit.a;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never completes; it only lets the
            // compiler treat the catch block as ending abruptly.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is, with its own type and stack trace.
        throw (T) thrown;
    }
}
