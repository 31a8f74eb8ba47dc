/*
 * Renders one route detail body inside the padding it is given. While uiState reports isLoading it
 * shows a loading indicator. When errorRes is set it shows an error message with a retry action.
 * Otherwise it builds a column with an optional route header surface, a header row with the stop
 * count and three icons, and either an empty-list message or a lazy list of stops. Each click
 * action and the list builder is rebuilt only when a value it captures reports a change; otherwise
 * the previously stored object is reused.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.HKBusApp;
import com.welvonia.hkbuseasy.data.local.AppDatabase;
import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.domain.models.BusRoute;
import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;
import com.welvonia.hkbuseasy.ui.route.RouteDetailUiState;
import com.welvonia.hkbuseasy.ui.route.RouteDetailViewModel;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;
import com.welvonia.hkbuseta.model.BusCompany;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

/**
 * Implements the three-argument call used by Compose content lambdas that take a PaddingValues
 * parameter: padding, composer and the change bits. All fields are fixed at construction, and the
 * MutableState fields carry state that outlives a single call.
 */
public final class RouteDetailBody implements Function3 {
    public final RouteDetailViewModel viewModel;
    /**
     * Stops shown by this body: their count fills the header text, and an empty list switches to
     * the empty message instead of the lazy list.
     */
    public final List stops;
    /**
     * Captured by the second icon's action and by the list builder, and part of the change checks
     * that decide when either is rebuilt.
     */
    public final Set selectedStopIds;
    /**
     * Shared by the first and second icon actions and the list builder, so all three act on the
     * same favourite state.
     */
    public final MutableState isFavourite;
    public final Function3 onFavouriteToggle;
    /**
     * Forwarded to RouteItemsBuilder and tracked with the other list inputs when deciding whether
     * to rebuild it.
     */
    public final boolean expanded;
    public final String stopId;
    public final int selectedIndex;
    public final LazyListState listState;
    public final Function6 onStopSelected;
    /**
     * Holds a RouteDetailUiState. Its isLoading, errorRes, errorDetail, route, isCircular,
     * isSingleDirection and hasTimetable decide which branch and which options render; it is read
     * through getValue() on every call.
     */
    public final MutableState uiState;
    public final MutableState filterState;
    /**
     * Used with viewModel and longitude by the retry action and by the header's RouteItemRow.
     */
    public final double latitude;
    public final String routeNo;
    /**
     * Like expandedState, filterState and searchState, only forwarded to RouteItemsBuilder. It is
     * not part of that builder's change checks.
     */
    public final MutableState sortState;
    public final MutableState searchState;
    public final MutableState expandedState;
    public final double longitude;
    /**
     * Captured by the third icon's MapStateToggle, which is created only when its slot holds the
     * empty sentinel. The first etaVisible seen is therefore the one that toggle keeps.
     */
    public final MutableState etaVisible;
    /**
     * Compared after upper-casing with Locale.ROOT, so colour choices and the company lookup do
     * not depend on the device locale. Must be non-null whenever uiState holds a route.
     */
    public final String companyCode;
    /**
     * Passed unchanged into the header's RouteItemRow.
     */
    public final float textScale;

    /**
     * Stores every argument as given and validates none of them; the checks happen later, during
     * invoke.
     */
    public RouteDetailBody(RouteDetailViewModel viewModel, double latitude, double longitude, MutableState uiState, String companyCode, List stops, LazyListState listState, boolean expanded, int selectedIndex, Function6 onStopSelected, String routeNo, MutableState isFavourite, String stopId, Set selectedStopIds, float textScale, Function3 onFavouriteToggle, MutableState etaVisible, MutableState expandedState, MutableState sortState, MutableState filterState, MutableState searchState) {
        this.viewModel = viewModel;
        this.latitude = latitude;
        this.longitude = longitude;
        this.uiState = uiState;
        this.companyCode = companyCode;
        this.stops = stops;
        this.listState = listState;
        this.expanded = expanded;
        this.selectedIndex = selectedIndex;
        this.onStopSelected = onStopSelected;
        this.routeNo = routeNo;
        this.isFavourite = isFavourite;
        this.stopId = stopId;
        this.selectedStopIds = selectedStopIds;
        this.textScale = textScale;
        this.onFavouriteToggle = onFavouriteToggle;
        this.etaVisible = etaVisible;
        this.expandedState = expandedState;
        this.sortState = sortState;
        this.filterState = filterState;
        this.searchState = searchState;
    }

    /**
     * Runs one composition pass. It folds the padding's change state into the change bits, picks a
     * branch from uiState, and calls composer.A() instead when the check on those bits fails.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        // The low two bits describe the padding argument. When both are zero, composer.T(padding)
        // fills them: 4 when it reports true, 2 otherwise. For example, changedArg 0 with a true
        // report gives dirty 4.
        int dirty = ((Number) changedArg).intValue();
        if ((dirty & 6) == 0) {
            dirty |= composer.T(padding) ? 4 : 2;
        }
        // The second argument is false only when dirty & 19 equals 18. For example, dirty 18 gives
        // false, while dirty 4 gives 4 & 19 = 0, which is true.
        if (composer.J(dirty & 1, (dirty & 19) != 18)) {
            // Loading is checked before errorRes, so an error set at the same time stays hidden
            // until isLoading turns false.
            if (((RouteDetailUiState) this.uiState.getValue()).isLoading) {
                composer.U(-2044738059);
                SharedComponentsKt.LoadingIndicator(PaddingKt.e(Modifier.Companion.a, padding), composer, 0, 0);
                composer.K();
            } else {
                Integer errorRes = ((RouteDetailUiState) this.uiState.getValue()).errorRes;
                RouteDetailViewModel viewModel = this.viewModel;
                double latitude = this.latitude;
                double longitude = this.longitude;
                // Compared with values from composer.g(). When the value equals empty, or a
                // tracked input reported a change, a new object is built and passed to composer.L;
                // otherwise the stored one is reused.
                Object empty = Composer.Companion.a;
                if (errorRes != null) {
                    composer.U(-2044606712);
                    Integer messageRes = ((RouteDetailUiState) this.uiState.getValue()).errorRes;
                    // errorRes is read again here, so the fixed fallback resource applies only if
                    // the second read finds null.
                    String message = StringResources_androidKt.a(messageRes != null ? messageRes.intValue() : 2131558546, composer);
                    String detail = ((RouteDetailUiState) this.uiState.getValue()).errorDetail;
                    // A missing detail becomes an empty string and the two texts are joined with
                    // nothing between them. For example, message "Error: " and detail "timeout"
                    // give "Error: timeout".
                    if (detail == null) {
                        detail = "";
                    }
                    String errorText = message + detail;
                    // The retry action captures viewModel and both coordinates, so a change in any
                    // of them creates a new RouteSwapTask with 1 as its last argument.
                    boolean retryChanged = composer.l(viewModel) | composer.m(latitude) | composer.m(longitude);
                    Object onRetry = composer.g();
                    if (retryChanged || onRetry == empty) {
                        onRetry = new RouteSwapTask(viewModel, latitude, longitude, 1);
                        composer.L(onRetry);
                    }
                    SharedComponentsKt.ErrorMessage(errorText, (Function0) onRetry, PaddingKt.e(Modifier.Companion.a, padding), composer, 0, 0);
                    composer.K();
                } else {
                    composer.U(-2043421644);
                    BusRoute uiRoute = ((RouteDetailUiState) this.uiState.getValue()).route;
                    Modifier columnModifier = PaddingKt.e(Modifier.Companion.a, padding);
                    // Each layout node below follows the same sequence. It takes the key hash,
                    // locals and materialized modifier, checks composer.w(), and then calls
                    // composer.y(nodeFactory) or composer.H() depending on composer.n(). It then
                    // applies the measure policy, locals, key hash and modifier setters before
                    // emitting children, and is paired with a later composer.R().
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap columnLocals = composer.F();
                    Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
                    // A null from composer.w() leads to ComposablesKt.a() followed by throw null,
                    // so nothing past this point runs in that case.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    boolean inserting = composer.n();
                    LayoutNodeFactory nodeFactory = LayoutNode.U;
                    if (inserting) {
                        composer.y(nodeFactory);
                    } else {
                        composer.H();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
                    Updater.b(composer, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocals = ComposeUiNode.Companion.d;
                    Updater.b(composer, columnLocals, setLocals);
                    Integer columnKeyHashValue = columnKeyHash;
                    NodeSetter setKeyHash = ComposeUiNode.Companion.f;
                    Updater.b(composer, columnKeyHashValue, setKeyHash);
                    Updater.a(composer);
                    NodeSetter setModifier = ComposeUiNode.Companion.c;
                    Updater.b(composer, columnMaterialized, setModifier);
                    String companyCode = this.companyCode;
                    // The header surface appears only when uiState carries a route. Otherwise only
                    // an empty keyed pair of calls is emitted.
                    if (uiRoute != null) {
                        String routeNumber = uiRoute.routeNumber;
                        String bound = uiRoute.bound;
                        composer.U(1842354930);
                        // Reversal is offered only for bound codes O, I, D or U after
                        // upper-casing, and only when the route is neither circular nor
                        // single-direction. For example, bound "o" on a non-circular,
                        // two-direction route gives canReverse true. bound must be non-null.
                        Set reversibleBounds = ArraysKt.Q(new String[]{"O", "I", "D", "U"});
                        String upperBound = bound.toUpperCase(Locale.ROOT);
                        boolean canReverse = reversibleBounds.contains(upperBound)
                                && !((RouteDetailUiState) this.uiState.getValue()).isCircular
                                && !((RouteDetailUiState) this.uiState.getValue()).isSingleDirection;
                        String upperCompany = companyCode.toUpperCase(Locale.ROOT);
                        long surfaceColor;
                        // CTB, MTR and NLB get fixed surface colours. Any other code is looked up
                        // in companyColors and passed through Color.b with 0.08f, or falls back to
                        // surfaceLight when the map has no entry.
                        switch (upperCompany) {
                            case "CTB":
                                surfaceColor = ColorKt.warmSurface;
                                break;
                            case "MTR":
                                surfaceColor = ColorKt.dividerGray;
                                break;
                            case "NLB":
                                surfaceColor = ColorKt.cardSurface;
                                break;
                            default:
                                Color tint = (Color) ColorKt.companyColors.get(upperCompany);
                                surfaceColor = tint != null ? Color.b(0.08f, tint.a) : ColorKt.surfaceLight;
                                break;
                        }
                        long accentColor;
                        // CTB takes Color.b as its accent rather than its map entry. Other codes
                        // use companyColors, or fallbackCompanyColor when the code is missing.
                        if (upperCompany.equals("CTB")) {
                            accentColor = Color.b;
                        } else {
                            Color companyColor = (Color) ColorKt.companyColors.get(upperCompany);
                            accentColor = companyColor != null ? companyColor.a : ColorKt.fallbackCompanyColor;
                        }
                        BusCompany company = uiRoute.company;
                        boolean routeNumberChanged = composer.T(routeNumber);
                        // The lookup result is kept until the route's company ordinal, its route
                        // number or its bound reports a change.
                        boolean lookupChanged = composer.i(company.ordinal()) | routeNumberChanged | composer.T(bound);
                        Object lookedUp = composer.g();
                        if (lookupChanged || lookedUp == empty) {
                            // The lookup uses the company parsed from companyCode, not
                            // uiRoute.company. An unrecognised code stores null, so every text
                            // falls back to uiRoute.
                            BusCompany companyFromCode = BusCompany.Companion.fromCode(companyCode);
                            if (companyFromCode != null) {
                                Object repositoryLock = BusRepository.LOCK;
                                HKBusApp app = HKBusApp.instance;
                                AppDatabase database = HKBusApp.Companion.getInstance().getDatabase();
                                new BusRepository(database);
                                // The lookup returns its result directly, so it finishes within
                                // this composition pass whenever the stored value is refreshed.
                                lookedUp = BusRepository.findNonCircularRoute(companyFromCode, routeNumber, bound);
                            } else {
                                lookedUp = null;
                            }
                            composer.L(lookedUp);
                        }
                        BusRoute busRoute = (BusRoute) lookedUp;
                        // Destinations fall back only when the looked-up value is null. For
                        // example, a looked-up destEn of "" is kept, while a looked-up originEn of
                        // "" is replaced by uiRoute.originEn.
                        String destTc = busRoute != null ? busRoute.destTc : null;
                        if (destTc == null) {
                            destTc = uiRoute.destTc;
                        }
                        String destSc = busRoute != null ? busRoute.destSc : null;
                        if (destSc == null) {
                            destSc = uiRoute.destSc;
                        }
                        String destEn = busRoute != null ? busRoute.destEn : null;
                        if (destEn == null) {
                            destEn = uiRoute.destEn;
                        }
                        // Origins also fall back when the looked-up value is empty
                        String originTc = (busRoute == null || (originTc = busRoute.originTc) == null || originTc.length() <= 0) ? null : originTc;
                        if (originTc == null) {
                            originTc = uiRoute.originTc;
                        }
                        String originSc = (busRoute == null || (originSc = busRoute.originSc) == null || originSc.length() <= 0) ? null : originSc;
                        if (originSc == null) {
                            originSc = uiRoute.originSc;
                        }
                        String originEn = (busRoute == null || (originEn = busRoute.originEn) == null || originEn.length() <= 0) ? null : originEn;
                        if (originEn == null) {
                            originEn = uiRoute.originEn;
                        }
                        Modifier surfaceModifier = SizeKt.c(Modifier.Companion.a, 1.0f);
                        float textScale = this.textScale;
                        // The surface content is a RouteItemRow holding the reversal flag,
                        // viewModel, coordinates, company code, accent colour, textScale and the
                        // six merged origin and destination strings.
                        SurfaceKt.a(surfaceModifier, null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.c(-1027520980, new RouteItemRow(canReverse, viewModel, latitude, longitude, companyCode, accentColor, textScale, destTc, destSc, destEn, originTc, originSc, originEn), composer), composer, 12582918, 122);
                        composer.K();
                    } else {
                        composer.U(1852116768);
                        composer.K();
                    }
                    // Header row holding the stop count text and a nested row with the three
                    // icons.
                    Modifier headerModifier = PaddingKt.g(SizeKt.c(Modifier.Companion.a, 1.0f), 12.0f, 6.0f);
                    Arrangement.HorizontalOrVertical headerArrangement = Arrangement.f;
                    BiasAlignment.Vertical centerVertically = Alignment.Companion.k;
                    RowMeasurePolicy headerPolicy = RowKt.a(headerArrangement, centerVertically, composer, 54);
                    int headerKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap headerLocals = composer.F();
                    Modifier headerMaterialized = ComposedModifierKt.c(composer, headerModifier);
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
                    Updater.b(composer, headerPolicy, setMeasurePolicy);
                    Updater.b(composer, headerLocals, setLocals);
                    ComposeUpdaters.setKeyHash(headerKeyHash, composer, setKeyHash, composer);
                    Updater.b(composer, headerMaterialized, setModifier);
                    Object[] countArgs = new Object[1];
                    List stops = this.stops;
                    // The stop count is the single format argument of a string resource. For
                    // example, a list of 12 stops passes 12.
                    countArgs[0] = stops.size();
                    String stopCount = StringResources_androidKt.b(2131558843, countArgs, composer);
                    long countSize = TextUnitKt.c(16);
                    long secondaryText = ColorKt.slateGray;
                    TextKt.b(stopCount, null, secondaryText, countSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    RowMeasurePolicy actionsPolicy = RowKt.a(Arrangement.g(4.0f), centerVertically, composer, 54);
                    int actionsKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap actionsLocals = composer.F();
                    Modifier actionsMaterialized = ComposedModifierKt.c(composer, Modifier.Companion.a);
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
                    Updater.b(composer, actionsPolicy, setMeasurePolicy);
                    Updater.b(composer, actionsLocals, setLocals);
                    ComposeUpdaters.setKeyHash(actionsKeyHash, composer, setKeyHash, composer);
                    Updater.b(composer, actionsMaterialized, setModifier);
                    boolean hasTimetable = ((RouteDetailUiState) this.uiState.getValue()).hasTimetable;
                    Painter firstIcon = PainterResources_androidKt.a(2131165244, composer);
                    long iconTint = Color.g;
                    // hasTimetable dims the first icon to 0.35 alpha when false, and the same flag
                    // is passed into its click modifier. The other two icons pass false in that
                    // position.
                    Modifier firstIconModifier = AlphaKt.a(SizeKt.m(Modifier.Companion.a, 48.0f), hasTimetable ? 1.0f : 0.35f);
                    Function3 onFavouriteToggle = this.onFavouriteToggle;
                    boolean toggleChanged = composer.T(onFavouriteToggle);
                    String routeNo = this.routeNo;
                    // The first icon's FavouriteToggleAction captures onFavouriteToggle, routeNo,
                    // companyCode and isFavourite. It is rebuilt, with 5 as its last argument,
                    // when any of them reports a change.
                    boolean toggleArgsChanged = toggleChanged | composer.T(routeNo) | composer.T(companyCode);
                    MutableState isFavourite = this.isFavourite;
                    boolean toggleStateChanged = toggleArgsChanged | composer.T(isFavourite);
                    Object onFirstClick = composer.g();
                    if (toggleStateChanged || onFirstClick == empty) {
                        onFirstClick = new FavouriteToggleAction(onFavouriteToggle, routeNo, companyCode, isFavourite, 5);
                        composer.L(onFirstClick);
                    }
                    IconKt.a(firstIcon, null, ClickableKt.c(firstIconModifier, hasTimetable, null, (Function0) onFirstClick, 14), iconTint, composer, 3128, 0);
                    Painter secondIcon = PainterResources_androidKt.a(2131165237, composer);
                    Modifier secondIconModifier = SizeKt.m(Modifier.Companion.a, 48.0f);
                    Function6 onStopSelected = this.onStopSelected;
                    // The second icon's QuerySubmitAction captures the stop-selection callback,
                    // route, company, isFavourite, stopId and selectedStopIds. It is rebuilt when
                    // any of these reports a change.
                    boolean selectChanged = composer.T(onStopSelected) | composer.T(routeNo) | composer.T(companyCode) | composer.T(isFavourite);
                    String stopId = this.stopId;
                    boolean selectStopChanged = selectChanged | composer.T(stopId);
                    Set selectedStopIds = this.selectedStopIds;
                    boolean selectSetChanged = selectStopChanged | composer.l(selectedStopIds);
                    Object onSecondClick = composer.g();
                    if (selectSetChanged || onSecondClick == empty) {
                        onSecondClick = new QuerySubmitAction(onStopSelected, routeNo, companyCode, stopId, selectedStopIds, isFavourite);
                        composer.L(onSecondClick);
                    }
                    IconKt.a(secondIcon, null, ClickableKt.c(secondIconModifier, false, null, (Function0) onSecondClick, 15), iconTint, composer, 3128, 0);
                    Painter thirdIcon = PainterResources_androidKt.a(2131165235, composer);
                    Modifier thirdIconModifier = SizeKt.m(Modifier.Companion.a, 48.0f);
                    Object onThirdClick = composer.g();
                    // This action has no change checks, so it is built once from the etaVisible of
                    // that call and then reused.
                    if (onThirdClick == empty) {
                        MutableState etaVisible = this.etaVisible;
                        onThirdClick = new MapStateToggle(12, etaVisible);
                        composer.L(onThirdClick);
                    }
                    IconKt.a(thirdIcon, null, ClickableKt.c(thirdIconModifier, false, null, (Function0) onThirdClick, 15), iconTint, composer, 3128, 0);
                    // These two calls pair with the openings of the icon row and then the header
                    // row, in that order.
                    composer.R();
                    composer.R();
                    // An empty stop list shows only a message inside a full-width box, and the
                    // lazy list and its state are not created.
                    if (stops.isEmpty()) {
                        composer.U(1857715492);
                        Modifier emptyModifier = PaddingKt.h(SizeKt.c(Modifier.Companion.a, 1.0f), 0.0f, 48.0f, 1);
                        MeasurePolicy boxPolicy = BoxKt.c(Alignment.Companion.e, false);
                        int boxKeyHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap boxLocals = composer.F();
                        Modifier boxMaterialized = ComposedModifierKt.c(composer, emptyModifier);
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
                        Updater.b(composer, boxPolicy, setMeasurePolicy);
                        Updater.b(composer, boxLocals, setLocals);
                        ComposeUpdaters.setKeyHash(boxKeyHash, composer, setKeyHash, composer);
                        Updater.b(composer, boxMaterialized, setModifier);
                        TextKt.b(StringResources_androidKt.a(2131558756, composer), null, secondaryText, TextUnitKt.c(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        composer.R();
                        composer.K();
                    } else {
                        composer.U(1858612880);
                        Object rememberedState = composer.g();
                        // selectedStopState starts as a MutableState holding null. It is made here
                        // rather than passed in, so each composition position keeps its own, and
                        // it is handed to the list builder.
                        if (rememberedState == empty) {
                            rememberedState = SnapshotStateKt.g(null);
                            composer.L(rememberedState);
                        }
                        MutableState selectedStopState = (MutableState) rememberedState;
                        // The list content has 12 start and end padding and 4 top and bottom
                        // padding.
                        PaddingValuesImpl contentPadding = new PaddingValuesImpl(12.0f, 4.0f, 12.0f, 4.0f);
                        Arrangement.SpacedAligned itemSpacing = Arrangement.g(6.0f);
                        boolean stopsChanged = composer.l(stops);
                        boolean expanded = this.expanded;
                        boolean stateChanged = stopsChanged | composer.d(expanded) | composer.T(this.uiState) | composer.l(viewModel);
                        int selectedIndex = this.selectedIndex;
                        // The item builder is rebuilt when stops, expanded, uiState, viewModel,
                        // selectedIndex or any selection input reports a change.
                        boolean listChanged = stateChanged | composer.i(selectedIndex) | composer.T(onStopSelected) | composer.T(routeNo) | composer.T(companyCode) | composer.T(isFavourite) | composer.T(stopId) | composer.l(selectedStopIds);
                        Object listContent = composer.g();
                        if (listChanged || listContent == empty) {
                            MutableState expandedState = this.expandedState;
                            MutableState sortState = this.sortState;
                            MutableState filterState = this.filterState;
                            MutableState searchState = this.searchState;
                            listContent = new RouteItemsBuilder(stops, expanded, this.uiState, viewModel, selectedIndex, onStopSelected, routeNo, companyCode, isFavourite, stopId, selectedStopIds, expandedState, sortState, selectedStopState, filterState, searchState);
                            composer.L(listContent);
                        }
                        Function1 content = (Function1) listContent;
                        // Scrolling uses the caller's listState, so the scroll position survives
                        // this body being rebuilt.
                        LazyDslKt.a(null, this.listState, contentPadding, itemSpacing, null, null, false, null, content, composer, 25008, 489);
                        composer.K();
                    }
                    // Pairs with the opening of the outer column.
                    composer.R();
                    composer.K();
                }
            }
        } else {
            // Reached when the change-bit check fails; nothing in this body is emitted.
            composer.A();
        }
        return Unit.a;
    }
}
