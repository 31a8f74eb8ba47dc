/*
 * Routes one argument to one of thirty behaviours chosen by kind, each casting target and the
 * argument to the types that branch needs. The branches draw a text-field indicator line, map lazy
 * grid item indices to lines, apply scroll deltas to a staggered grid, a ScrollState and nested
 * scrolling, and open the store listing when an update is reported. Other branches shut down a
 * recomposer, wire Room database objects, build serial descriptors, set semantics and forward the
 * argument to another callback. No state is shared between branches; each reads and writes only
 * fields reached through its own target. The three-argument constructor fixes kind to 14.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.collection.MutableObjectList;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt;
import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.gestures.ScrollingLogic2D;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1;
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollDeltaBetweenPasses;
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.material3.IndicatorLineNode;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.tokens.FilledTextFieldTokens;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInteropFilter;
import androidx.compose.ui.layout.OnVisibilityChangedNode;
import androidx.compose.ui.layout.Remeasurement;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.spatial.RelativeLayoutBounds;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.unit.Dp;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.welvonia.hkbuseasy.MainActivity;
import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.domain.models.BusRoute;
import com.welvonia.hkbuseasy.domain.models.BusStop;
import com.welvonia.hkbuseasy.ui.search.SearchViewModel;
import com.welvonia.hkbuseasy.util.AppUpdateState;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.MatcherMatchResult$groups$1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * kind selects the switch branch in invoke and target is the object that branch acts on; both are
 * final, so one instance performs the same operation on every call.
 */
public final class DispatchFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    // The two float arguments are not stored; this form always dispatches to case 14.
    public DispatchFunction1(float first, float second, Shape shape) {
        this.kind = 14;
        this.target = shape;
    }

    public DispatchFunction1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                IndicatorLineNode indicatorLineNode = (IndicatorLineNode) this.target;
                CacheDrawScope cacheDrawScope = (CacheDrawScope) p;
                // A holds a Dp state; its value times the draw density gives the indicator stroke
                // width in pixels, e.g. 1 dp at density 2.625 gives 2.625 px.
                float dp = ((Dp) indicatorLineNode.A.d()).a;

                final float strokeWidthPx = cacheDrawScope.getDensity() * dp;
                final AndroidPath outline = AndroidPath_androidKt.a();
                final Shape shape2 = indicatorLineNode.z;
                // When the node has no explicit shape in z, a shape is taken from the theme Shapes
                // composition local using the filled text field token.
                final Shape shape =
                        (shape2 == null
                                ? ShapesKt.a(
                                (Shapes) CompositionLocalConsumerModifierNodeKt.a(indicatorLineNode, ShapesKt.a),
                                FilledTextFieldTokens.d)
                                : shape2);
                // The outline is computed for the cache draw size and layout direction, then the
                // rectangle, rounded or generic variant is added to the outline path; any other
                // variant reaches the no-branch-matched throw.
                final Outline shapeOutline = shape.b(
                        cacheDrawScope.a.f(),
                        cacheDrawScope.a.getLayoutDirection(),
                        cacheDrawScope);
                if (shapeOutline instanceof Outline.Rectangle) {
                    Path.l(outline, ((Outline.Rectangle) shapeOutline).a);
                } else {
                    if (!(shapeOutline instanceof Outline.Rounded)) {
                        if (!(shapeOutline instanceof Outline.Generic)) {
                            TinkKeyAdapter.throwNoWhenBranchMatched();

                            return null;
                        }
                        Path.o(outline, ((Outline.Generic) shapeOutline).a);
                    } else {
                        Path.s(outline, ((Outline.Rounded) shapeOutline).a);
                    }
                }
                final AndroidPath innerLine = AndroidPath_androidKt.a();
                // The packed size keeps width in its high 32 bits and height in its low 32 bits,
                // so the strip spans the full width and the bottom strokeWidthPx of height; a 200
                // by 56 px field with a 2 px stroke gives the rect (0, 54, 200, 56).
                Path.l(innerLine, new Rect(0.0F, Float.intBitsToFloat((int)(cacheDrawScope.a.f() & 4294967295L)) - strokeWidthPx, Float.intBitsToFloat((int)(cacheDrawScope.a.f() >> 32)), Float.intBitsToFloat((int)(cacheDrawScope.a.f() & 4294967295L))));
                final AndroidPath innerMask = AndroidPath_androidKt.a();

                // innerMask is built from the strip and the shape outline with path operation 1,
                // then handed with the node to the cached draw block that cacheDrawScope.a
                // returns.
                innerMask.p(innerLine, outline, 1);
                return cacheDrawScope.a(new TaggedLambda(innerMask, 26, indicatorLineNode));
            }
            case 1: {
                LazyGridSpanLayoutProvider lazyGridSpanLayoutProvider = (LazyGridSpanLayoutProvider) this.target;
                int intValue = (Integer) p;
                // With no items the line index is 0; otherwise an index at or past the item count
                // is passed to the helper with an error message before dividing.
                if (lazyGridSpanLayoutProvider.c() > 0) {
                    if (intValue >= lazyGridSpanLayoutProvider.c()) {
                        InlineClassHelperKt.a("ItemIndex > total count");
                    }
                    Object lineIndex = intValue / lazyGridSpanLayoutProvider.f;
                    return lineIndex;
                } else {
                    Object lineIndex = 0;
                    return lineIndex;
                }
            }
            case 2:
                return LazyListMeasuredItemProvider.d((LazyListKt$rememberLazyListMeasurePolicy$1$1$measuredItemProvider$1) this.target, (Integer) p);
            case 3: {
                SaveableStateRegistry r = (SaveableStateRegistry) this.target;
                // A null registry accepts every value by returning true; otherwise the registry's
                // b decides.
                return r != null ? r.b(p) : true;
            }
            case 4: {
                LazyStaggeredGridState lazyStaggeredGridState = (LazyStaggeredGridState) this.target;
                // The incoming delta is negated on entry and the consumed amount negated again on
                // return, so the caller gets the result in its own sign convention.
                float s = -(Float) p;
                float consumed = 0.0f;

                MutableState state = lazyStaggeredGridState.d;
                // A negative s runs only when d() is true and a positive s only when b() is true;
                // otherwise consumed stays 0. A zero s passes both checks.
                if ((!(s < 0.0f) || lazyStaggeredGridState.d()) && (!(s > 0.0f) || lazyStaggeredGridState.b())) {
                    // m carries sub-pixel scroll from earlier calls and is expected to be within
                    // 0.5 px when a new delta arrives; otherwise the helper is called with an
                    // error message.
                    if (!(Math.abs(lazyStaggeredGridState.m) <= 0.5f)) {
                        InlineClassHelperKt.c("entered drag with non-zero pending scroll");
                    }
                    lazyStaggeredGridState.m += s;
                    // Only a pending amount larger than half a pixel is applied; smaller amounts
                    // stay in m for a later call.
                    if (Math.abs(lazyStaggeredGridState.m) > 0.5f) {
                        float f = lazyStaggeredGridState.m;
                        int delta = MathKt.b(f);
                        // The current measure result is asked to absorb delta in place; when a
                        // lookahead result exists in b it must absorb the same delta too, or the
                        // in-place result is discarded and the remeasure path is taken.
                        LazyStaggeredGridMeasureResult lazyStaggeredGridMeasureResult = ((LazyStaggeredGridMeasureResult) ((SnapshotMutableStateImpl) state).getValue()).a(delta, !lazyStaggeredGridState.a);
                        if (lazyStaggeredGridMeasureResult != null && lazyStaggeredGridState.b != null) {
                            LazyStaggeredGridMeasureResult lookaheadResult = lazyStaggeredGridState.b.a(delta, true);
                            if (lookaheadResult != null) {
                                lazyStaggeredGridState.b = lookaheadResult;
                            } else {
                                lazyStaggeredGridMeasureResult = null;
                            }
                        }
                        if (lazyStaggeredGridMeasureResult != null) {
                            boolean lookahead = lazyStaggeredGridState.a;
                            int[] offsets = lazyStaggeredGridMeasureResult.b;
                            int[] indices = lazyStaggeredGridMeasureResult.a;
                            LazyStaggeredGridScrollPosition scrollPosition = lazyStaggeredGridState.c;
                            LazyLayoutScrollDeltaBetweenPasses scrollDeltaBetweenPasses = lazyStaggeredGridState.s;
                            if (!lookahead && lookahead) {
                                lazyStaggeredGridState.b = lazyStaggeredGridMeasureResult;
                                Snapshot currentSnapshot = Snapshot.Companion.a();

                                Function1 readObserver = currentSnapshot != null ? currentSnapshot.e() : null;
                                Snapshot previousSnapshot = Snapshot.Companion.b(currentSnapshot);

                                try {
                                    if (scrollDeltaBetweenPasses.a()) {
                                        if (Arrays.equals(indices, scrollPosition.b) && Arrays.equals(offsets, scrollPosition.d)) {
                                            scrollDeltaBetweenPasses.b();
                                        }
                                    }
                                } finally {
                                    Snapshot.Companion.e(currentSnapshot, previousSnapshot, readObserver);
                                }
                            } else {
                                if (lookahead) {
                                    lazyStaggeredGridState.a = true;
                                }

                                // The amount the result reports in c is removed from m, so m keeps
                                // only what the in-place shift did not absorb; the new result is
                                // then published in the snapshot state d.
                                lazyStaggeredGridState.m -= lazyStaggeredGridMeasureResult.c;
                                ((SnapshotMutableStateImpl) state).setValue(lazyStaggeredGridMeasureResult);
                                scrollPosition.d = offsets;
                                // The first visible index is recomputed from the stored indices
                                // and the new offsets and written to the int state e.
                                int index2 = LazyStaggeredGridScrollPosition.b(scrollPosition.b, offsets);
                                ((SnapshotMutableIntStateImpl) scrollPosition.e).j(index2);
                                // The grid counts as moved away from the start when the first
                                // lane's index is not 0 or its offset is positive, e.g.
                                // indices[0]=0 with offsets[0]=12 gives true.
                                boolean awayFromStart = indices[0] != 0 || offsets[0] > 0;

                                ((SnapshotMutableStateImpl) lazyStaggeredGridState.g).setValue(Boolean.valueOf(awayFromStart));
                                ((SnapshotMutableStateImpl) lazyStaggeredGridState.f).setValue(Boolean.valueOf(lazyStaggeredGridMeasureResult.f));
                                if (lookahead) {
                                    scrollDeltaBetweenPasses.c(lazyStaggeredGridMeasureResult.e, lazyStaggeredGridMeasureResult.j, lazyStaggeredGridMeasureResult.p);
                                }
                            }
                            // q is invalidated and f receives f - m, the amount actually applied,
                            // together with the new result; the remeasure path makes the same f
                            // call with the stored result.
                            ObservableScopeInvalidator.b(lazyStaggeredGridState.q);
                            lazyStaggeredGridState.f(f - lazyStaggeredGridState.m, lazyStaggeredGridMeasureResult);
                        } else {
                            // When the in-place attempt fails, the attached Remeasurement's j is
                            // called if one is set, and m is left pending.
                            Remeasurement remeasurement = lazyStaggeredGridState.h;
                            if (remeasurement != null) {
                                remeasurement.j();
                            }

                            lazyStaggeredGridState.f(f - lazyStaggeredGridState.m, (LazyStaggeredGridMeasureResult) ((SnapshotMutableStateImpl) state).getValue());
                        }
                    }

                    // Any pending amount still above half a pixel is counted as not consumed: it
                    // is subtracted from s and m is cleared, e.g. s=10 with 3 left pending reports
                    // 7.
                    if (!(Math.abs(lazyStaggeredGridState.m) <= 0.5f)) {
                        s -= lazyStaggeredGridState.m;
                        lazyStaggeredGridState.m = 0.0f;
                    }
                    consumed = s;
                }
                return -consumed;
            }
            case 5: {
                MainActivity mainActivity = (MainActivity) this.target;
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) p;
                MutableStateFlow updateState = AppUpdateState.updateAvailable;
                int updateAvailability = appUpdateInfo.a;
                // The availability code is published to the shared updateAvailable flow as a
                // boolean that is true only when the code equals 2.
                boolean available = updateAvailability == 2;
                AppUpdateState.updateAvailable.setValue(available);

                if (appUpdateInfo.a == 2) {
                    int progress = 0;
                    String[] strings = new String[2];

                    String name = mainActivity.getPackageName();
                    // Two links to this app's own store listing are built from the package name,
                    // the market scheme first and the web address second.
                    strings[progress] = TextUtils2.concat("market://details?id=", name);
                    progress = 1;
                    strings[progress] = TextUtils2.concat("https://play.google.com/store/apps/details?id=", name);
                    List<String> list = (List<String>) CollectionsKt.H(strings);
                    // Try each store link until one can be opened, then close the app.
                    for (String str : list) {
                        Uri parse = Uri.parse(str);
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        // Each intent is limited to the com.android.vending package with flag
                        // 268435456 added; a link whose start throws is skipped and the next one
                        // is tried.
                        intent.setPackage("com.android.vending");
                        intent.addFlags(268435456);
                        try {
                            mainActivity.startActivity(intent);
                        } catch (Exception e) {
                            continue;
                        }
                        // The activity finishes only after a link starts; if both fail it stays
                        // open and Unit is still returned.
                        mainActivity.finish();
                        break;
                    }
                }

                return Unit.INSTANCE;
            }
            case 6:
                p = (DrawScope) p;
                ((LayoutNodeDrawScope) this.target).j2();
                return Unit.INSTANCE;
            case 7:
                return ((MatcherMatchResult$groups$1) this.target).b((Integer) p);
            case 8:
                ((MutableObjectList) this.target).g((Modifier.Element) p);
                // Each modifier element is added to the list and true is returned for every
                // element.
                return true;
            case 9:
                ((OnVisibilityChangedNode) this.target).C2((RelativeLayoutBounds) p);
                return Unit.INSTANCE;
            case 10:
                p = ((InspectorInfo) p).getClass();
                throw null;
            case 11:
                // Formats one element as its name at index p, a colon and a space, then the a()
                // value of that element's descriptor g(p).
                return ((PluginGeneratedSerialDescriptor) this.target).e[((Integer) p).intValue()] + ": " + ((PluginGeneratedSerialDescriptor) this.target).g(((Number) p).intValue()).a();
            case 12:
                ((MotionEventHandler) ((PointerInteropFilter) this.target).a()).invoke((MotionEvent) p);
                return Unit.INSTANCE;
            case 13: {
                ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) p;
                classSerialDescriptorBuilder.getClass();
                // A string-typed "type" element is added first, then a "value" element whose
                // descriptor is named kotlinx.serialization.Polymorphic<...> around the base
                // class's e() name, with the CONTEXTUAL kind and an empty type-parameter list.
                ClassSerialDescriptorBuilder.a(classSerialDescriptorBuilder, "type", StringSerializer.b);
                String str3 = "kotlinx.serialization.Polymorphic<" + ((PolymorphicSerializer) this.target).a.e() + ">";

                SerialKind serialKind2 = SerialKind.CONTEXTUAL.a;
                Object format = null;
                SerialDescriptor[] descriptors = new SerialDescriptor[0];

                // A name for which StringsKt.t is true, or the CLASS kind, goes to the
                // throwIllegalArgument helper with a message; otherwise format becomes Unit and is
                // returned.
                if (!StringsKt.t(str3)) {
                    if (serialKind2 == StructureKind.CLASS.a) {
                        CoroutineErrors.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    } else {
                        ClassSerialDescriptorBuilder classSerialDescriptorBuilder2 = new ClassSerialDescriptorBuilder(str3);
                        ClassSerialDescriptorBuilder.a(classSerialDescriptorBuilder, "value", new SerialDescriptorImpl(str3, serialKind2, classSerialDescriptorBuilder2.b.size(), ArraysKt.O(descriptors), classSerialDescriptorBuilder2));
                        format = Unit.INSTANCE;
                    }

                    return format;
                } else {
                    CoroutineErrors.throwIllegalArgument("Blank serial names are prohibited");
                    return null;
                }
            }
            case 14: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) p;
                Object object = PullToRefreshDefaults.a;
                throw null;
            }
            case 15: {
                FloatProducer floatProducer = (FloatProducer) this.target;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) p;
                // Progress semantics are set only when the producer's value is above 0, with range
                // 0 to 1 and 0 steps; the producer is read twice, once for the test and once for
                // the value.
                if (floatProducer.invoke() > 0.0f) {
                    SemanticsPropertiesKt.l(semanticsPropertyReceiver, new ProgressBarRangeInfo(floatProducer.invoke(), RangesKt.g(0.0f, 1.0f), 0));
                }
                return Unit.INSTANCE;
            }
            case 16:
                DragAndDropRequestPermission_androidKt.a((ReceiveContentNode) this.target, (DragAndDropEvent) p);
                return Unit.INSTANCE;
            case 17: {
                MutableStateFlow stateFlow = Recomposer.A;

                Recomposer recomposer = (Recomposer) this.target;
                CancellationException cancellationException = ExceptionsKt.a("Recomposer effect job completed", (Throwable) p);
                CancellableContinuationImpl continuation = null;
                // Every recomposer field read or written in this branch is accessed while holding
                // the lock object c.
                synchronized (recomposer.c) {
                    Job job = recomposer.d;
                    // With a job in d, the state becomes ShuttingDown; if s is set the pending
                    // continuation r is kept for resuming, otherwise the job is cancelled with the
                    // wrapped cause. r is cleared either way and a completion handler holding the
                    // original throwable is registered on the job.
                    if (job != null) {
                        recomposer.v.setValue(Recomposer.State.ShuttingDown);
                        if (recomposer.s) {
                            continuation = recomposer.r;
                        } else {
                            job.a(cancellationException);
                            continuation = null;
                        }

                        recomposer.r = null;
                        job.z(new DrawBlock(recomposer, 8, (Throwable) p));
                    } else {
                        // Without a job, the cancellation is stored in e and the state goes
                        // straight to ShutDown.
                        recomposer.e = cancellationException;
                        recomposer.v.setValue(Recomposer.State.ShutDown);
                    }
                }
                // The continuation is resumed after the synchronized block ends, so its code does
                // not run while c is held.
                if (continuation != null) {
                    continuation.resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                MutableStateFlow stateFlow2 = Recomposer.A;

                ((ControlledComposition) this.target).b(p);
                return Unit.INSTANCE;
            }
            case 19:
                ((RecordingInputConnection) this.target).b((EditCommand) p);
                return Unit.INSTANCE;
            case 20: {
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) p;
                database.getClass();

                ((RoomConnectionManager) this.target).h = database;
                return Unit.INSTANCE;
            }
            case 21: {
                DatabaseConfiguration configuration = (DatabaseConfiguration) p;
                configuration.getClass();
                return ((RoomDatabase) this.target).g(configuration);
            }
            case 22: {
                BusRoute route = (BusRoute) this.target;
                BusStop stop = (BusStop) p;
                List list4 = BusRepository.cachedRoutes;
                // Returns true when the repository does not hold the key built from the route's
                // company code, route number, stop id and stop sequence, so already recorded stops
                // yield false.
                boolean searchTerms = BusRepository.Companion.containsRouteKey(route.company.getCode(), route.routeNumber, stop.stopId, stop.seq);
                return !searchTerms;
            }
            case 23: {
                ScrollState scrollState = (ScrollState) this.target;
                float v = (Float) p;

                MutableIntState delta = scrollState.a;
                // The target position adds the delta and the fractional carry g to the current
                // integer value and is clamped to 0..f; the whole-pixel part of the consumed
                // distance goes into a and the remainder back into g.
                final float oldValue = ((SnapshotMutableIntStateImpl) delta).f() + v + scrollState.g;
                final float newValue = RangesKt.b(oldValue, 0.0f, ((SnapshotMutableIntStateImpl) scrollState.f).f());
                final boolean changed = oldValue == newValue;
                final float consumed = newValue - ((SnapshotMutableIntStateImpl) delta).f();
                final int rounded = Math.round(consumed);

                ((SnapshotMutableIntStateImpl) delta).j(((SnapshotMutableIntStateImpl) delta).f() + rounded);
                scrollState.g = consumed - rounded;
                // If clamping left the target unchanged the full v is returned, otherwise only the
                // distance moved: at 145 of 150 with g 0, v=10 clamps 155 to 150 and returns 5; at
                // 100 with g 0.3, v=10.4 gives 110.7, value 111, g -0.3 and returns 10.4.
                return changed ? v : consumed;
            }
            case 24:
                ((NestedScrollScope) this.target).b(1, ((DragEvent.DragDelta) p).a);
                return Unit.INSTANCE;
            case 25: {
                ScrollingLogic scrollingLogic = (ScrollingLogic) this.target;
                Offset offset = (Offset) p;
                final ScrollingLogic scrollingLogic2 = scrollingLogic;
                final long scrollDelta = offset.a;
                // The Offset's packed long is fed to g together with the logic's k and j, and the
                // packed result is boxed into a new Offset; the next branch does the same for the
                // 2D logic.
                return new Offset(scrollingLogic2.g(scrollingLogic2.k, scrollDelta, scrollingLogic2.j));
            }
            case 26: {
                final ScrollingLogic2D scrollingLogic2D = (ScrollingLogic2D) this.target;
                final Offset offset2 = (Offset) p;
                final long pendingScrollDelta = offset2.a;
                return new Offset(scrollingLogic2D.e(scrollingLogic2D.f, pendingScrollDelta, scrollingLogic2D.e));
            }
            case 27: {
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                String query = (String) p;
                // getClass throws NullPointerException on a null query before the view model
                // receives it.
                query.getClass();
                searchViewModel.updateQuery(query);

                return Unit.INSTANCE;
            }
            case 28: {
                MouseSelectionObserver mouseSelectionObserver = (MouseSelectionObserver) this.target;
                PointerInputChange input = (PointerInputChange) p;
                // The pointer change is consumed only when the observer's a returns true for its
                // field c.
                if (mouseSelectionObserver.a(input.c)) {
                    input.a();
                }
                return Unit.INSTANCE;
            }
            default:
                // Any other kind sets the semantics role from the target Role's a value.
                SemanticsPropertiesKt.m((SemanticsPropertyReceiver) p, ((Role) this.target).a);
                return Unit.INSTANCE;
        }
    }
}
