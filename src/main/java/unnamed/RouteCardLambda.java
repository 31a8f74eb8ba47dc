/*
 * Draws one of two Jetpack Compose cards from a single Function3 body, chosen by the kind set in
 * the constructor. Kind 0 runs inside a lazy list item: it builds localized labels and an optional
 * summary sentence, then hands them to a rounded, tinted Surface whose content is
 * FareSummaryContent. Kind 1 runs inside a column and lays out a nearby-route row in three
 * weighted parts: route number, company badges and favorite toggle; destination and nearest stop;
 * and the next ETA above the walking distance. Both kinds read LangPrefs.currentMode at
 * composition time, so a language change shows up on the next recomposition.
 */
package unnamed;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.NearMeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.HKBusApp;
import com.welvonia.hkbuseasy.data.local.AppDatabase;
import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.domain.models.BusRoute;
import com.welvonia.hkbuseasy.domain.models.BusStop;
import com.welvonia.hkbuseasy.domain.models.ModelsKt;
import com.welvonia.hkbuseasy.domain.models.NearbyRoute;
import com.welvonia.hkbuseasy.ui.components.CompanyBadgeSize;
import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;
import com.welvonia.hkbuseasy.util.EtaTimeFormat;
import com.welvonia.hkbuseasy.util.LangPrefs;
import com.welvonia.hkbuseasy.util.TextConverter;
import com.welvonia.hkbuseta.model.BusCompany;
import com.welvonia.hkbuseta.model.EtaEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Composable lambda body shared by two cards; {@code kind} selects which one is drawn.
 */
public final class RouteCardLambda implements Function3 {

    /**
     * Selects the branch in invoke: 0 from the String constructor, 1 from the callback
     * constructor; any other value would also reach the default branch.
     */
    public final int kind;
    /**
     * These three fields are untyped so both constructors can share them; invoke casts them back
     * to Strings for kind 0 and to two Function0 callbacks and a NearbyRoute for kind 1.
     */
    public final Object primary;
    public final Object secondary;
    public final Object payload;
    /**
     * Kind 0 uses this as the tint for the surface and its content; kind 1 reads it as the current
     * time passed to the ETA helpers.
     */
    public final long color;
    /**
     * Controls the heart glyph, its color, its accessibility description and the label text in
     * kind 1; kind 0 only forwards it to FareSummaryContent.
     */
    public final boolean isFavorite;

    /**
     * Builds the kind-0 card; primary and secondary feed the summary sentence and payload goes to
     * the content lambda as given.
     */
    public RouteCardLambda(String primary, long color, String secondary, String payload, boolean isFavorite) {
        this.kind = 0;
        this.primary = primary;
        this.color = color;
        this.secondary = secondary;
        this.payload = payload;
        this.isFavorite = isFavorite;
    }

    /**
     * Builds the kind-1 card; primary runs when the ETA column is tapped, secondary when the
     * favorite row is tapped, and color carries the time used for ETA math.
     */
    public RouteCardLambda(Function0 primary, Function0 secondary, NearbyRoute payload, boolean isFavorite, long color) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.payload = payload;
        this.isFavorite = isFavorite;
        this.color = color;
    }

    /**
     * Receives the receiver scope, the Composer and the changed bit flags boxed as Objects, casts
     * them for the active kind and always returns Unit.a.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Kind 0 expects a LazyItemScope receiver and kind 1 a ColumnScope; passing the other type
        // fails at the cast.
        switch (this.kind) {
            case 0: {
                String primaryValue = (String) this.primary;
                String secondaryValue = (String) this.secondary;
                String payloadValue = (String) this.payload;
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The getClass call only forces a null check on the receiver scope, so a null
                // scope throws before anything is drawn.
                lazyItemScope.getClass();
                // The second argument is true unless bit 4 is set while bit 0 is clear; for
                // example changed = 16 gives false and changed = 17 gives true. When the check
                // fails the branch returns without building the card.
                if (!composer.J(1 & changed, (changed & 17) != 16)) {
                    composer.A();
                    return Unit.a;
                }
                // When the mode is neither ENGLISH nor SIMPLIFIED, each label takes the second
                // resource id and stays untransliterated.
                boolean english = LangPrefs.currentMode == LangPrefs.Mode.ENGLISH;
                boolean simplified = LangPrefs.currentMode == LangPrefs.Mode.SIMPLIFIED;
                // Each label picks its English or non-English resource first; simplified mode
                // reuses the non-English text and converts it with TextConverter, so the four
                // labels always follow the same mode.
                String titleLabel = StringResources_androidKt.a(english ? 2131558566 : 2131558565, composer);
                if (simplified) {
                    titleLabel = TextConverter.transliterate(titleLabel);
                }
                String noteLabel = StringResources_androidKt.a(english ? 2131558572 : 2131558571, composer);
                if (simplified) {
                    noteLabel = TextConverter.transliterate(noteLabel);
                }
                String footerLabel = StringResources_androidKt.a(english ? 2131558574 : 2131558573, composer);
                if (simplified) {
                    footerLabel = TextConverter.transliterate(footerLabel);
                }
                String hintLabel = StringResources_androidKt.a(english ? 2131558569 : 2131558568, composer);
                if (simplified) {
                    hintLabel = TextConverter.transliterate(hintLabel);
                }
                String value;
                // A null primary, or one rejected by the StringsKt.t check, leaves value null, and
                // the summary is then skipped.
                if (primaryValue == null || StringsKt.t(primaryValue)) {
                    value = null;
                } else {
                    value = primaryValue;
                }
                String summary;
                if (value == null) {
                    composer.U(-1565323646);
                    composer.K();
                    summary = null;
                } else {
                    composer.U(-1565323645);
                    // The formatted sentence takes value twice when secondary is null; for example
                    // primary "A" with secondary null formats with ("A", "A"), while secondary "B"
                    // gives ("A", "B").
                    summary = StringResources_androidKt.b(2131558570, new Object[]{value, secondaryValue == null ? value : secondaryValue}, composer);
                    composer.K();
                }
                // The content lambda gets an empty string rather than null when no summary was
                // built.
                if (summary == null) {
                    summary = "";
                }
                // Background and border colors both derive from this.color with factors 0.06 and
                // 0.25, and the corner radius is 12; every label and the summary go to
                // FareSummaryContent.
                SurfaceKt.a(null, RoundedCornerShapeKt.a(12.0f), Color.b(0.06f, this.color), 0L, 0.0f, 0.0f, BorderStrokeKt.a(1.0f, Color.b(0.25f, this.color)), ComposableLambdaKt.c(2025307676, new FareSummaryContent(this.color, titleLabel, payloadValue, this.isFavorite, summary, noteLabel, footerLabel, hintLabel), composer), composer, 12582912, 57);
                return Unit.a;
            }
            // Handles kind 1 and any other kind value, using the callback constructor's fields.
            default: {
                LangPrefs.Mode langMode = LangPrefs.currentMode;
                Function0 onEtaClick = (Function0) this.primary;
                Function0 onFavoriteClick = (Function0) this.secondary;
                NearbyRoute nearbyRoute = (NearbyRoute) this.payload;
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                // Uses the same changed-flag check as kind 0; when it fails the whole row is
                // skipped in the else branch at the end.
                if (composer.J(changed & 1, (changed & 17) != 16)) {
                    Object empty = Composer.Companion.a;
                    // nearestStop, route and etaList are dereferenced below without null checks,
                    // so the NearbyRoute must carry all three.
                    BusRoute busRoute = nearbyRoute.route;
                    List etaList = nearbyRoute.etaList;
                    // The outer row fills the full width with 8 of padding and holds the three
                    // weighted sections built below.
                    Modifier rowModifier = PaddingKt.f(SizeKt.c(Modifier.Companion.a, 1.0f), 8.0f);
                    MeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap rowLocals = composer.F();
                    Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
                    ComposeUiNode.Do.getClass();
                    // This null check, the open step, the four property updates and a later
                    // composer.R() repeat for every row, column and box in this branch; the R
                    // calls must follow the same nesting order as the openings.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, rowPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, rowLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.setCompositeKeyHash(rowKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, rowMaterialized, ComposeUiNode.Companion.c);
                    RowScopeInstance rowScopeInstance = RowScopeInstance.a;
                    // The three sections get factors 0.33, 0.42 and 0.25, which sum to 1.0, so
                    // they split the row's width between them.
                    Modifier routeColumnModifier = rowScopeInstance.a(0.33f, true);
                    MeasurePolicy routeColumnPolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.m, composer, 6);
                    int routeColumnKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap routeColumnLocals = composer.F();
                    Modifier routeColumnMaterialized = ComposedModifierKt.c(composer, routeColumnModifier);
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, routeColumnPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, routeColumnLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.setCompositeKeyHash(routeColumnKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, routeColumnMaterialized, ComposeUiNode.Companion.c);
                    // Inner row of the first section: company logo, route number at size 24, then
                    // one badge per operating company.
                    MeasurePolicy routeRowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.j, composer, 48);
                    int routeRowKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap routeRowLocals = composer.F();
                    Modifier routeRowMaterialized = ComposedModifierKt.c(composer, Modifier.Companion.a);
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, routeRowPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, routeRowLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.setCompositeKeyHash(routeRowKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, routeRowMaterialized, ComposeUiNode.Companion.c);
                    // The logo always shows the route's own company, even when a joint route adds
                    // a second badge.
                    SharedComponentsKt.CompanyLogo(busRoute.company, null, 0.0f, 0.0f, composer, 0, 14);
                    SpacerKt.a(composer, SizeKt.r(Modifier.Companion.a, 8.0f));
                    String routeNumber = busRoute.routeNumber;
                    String bound = busRoute.bound;
                    BusCompany company = busRoute.company;
                    TextKt.b(routeNumber, null, ColorKt.RouteNumberText, TextUnitKt.c(24), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    SpacerKt.a(composer, SizeKt.r(Modifier.Companion.a, 4.0f));
                    // The company list starts with the route's own company.
                    Collection companies = (Collection) CollectionsKt.G(company);
                    BusRoute jointRoute = nearbyRoute.jointRoute;
                    BusCompany jointCompany;
                    Iterable jointCompanies;
                    // A second company is added only when a joint route exists and has a company;
                    // otherwise an empty list is used, so one or two badges are drawn.
                    if (jointRoute != null && (jointCompany = jointRoute.company) != null) {
                        jointCompanies = (Iterable) CollectionsKt.G(jointCompany);
                    } else {
                        jointCompanies = EmptyList.a;
                    }
                    // Joins the two lists with the route's own company first, so badge order is
                    // primary then joint.
                    ArrayList allCompanies = CollectionsKt.M(companies, jointCompanies);
                    composer.U(-1855529491);
                    // Each company gets its own box sized to its minimum intrinsic size,
                    // containing one TINY badge.
                    for (Object item : allCompanies) {
                        BusCompany busCompany = (BusCompany) item;
                        Modifier badgeModifier = IntrinsicKt.b(Modifier.Companion.a, IntrinsicSize.Min);
                        MeasurePolicy badgePolicy = BoxKt.c(Alignment.Companion.a, false);
                        int badgeKeyHash = Long.hashCode(composer.C());
                        PersistentCompositionLocalMap badgeLocals = composer.F();
                        Modifier badgeMaterialized = ComposedModifierKt.c(composer, badgeModifier);
                        ComposeUiNode.Do.getClass();
                        if (composer.w() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.t();
                        if (composer.n()) {
                            composer.y(LayoutNode.U);
                        } else {
                            composer.H();
                        }
                        Updater.b(composer, badgePolicy, ComposeUiNode.Companion.e);
                        Updater.b(composer, badgeLocals, ComposeUiNode.Companion.d);
                        ComposeUtils.setCompositeKeyHash(badgeKeyHash, composer, ComposeUiNode.Companion.f, composer);
                        Updater.b(composer, badgeMaterialized, ComposeUiNode.Companion.c);
                        SharedComponentsKt.CompanyBadge(busCompany, null, CompanyBadgeSize.TINY, composer, 384);
                        // Pairs with the opening of this iteration's badge box, so boxes never
                        // nest into each other.
                        composer.R();
                    }
                    composer.K();
                    // Pairs with the opening of the logo and number row, before the favorite row
                    // starts in the same column.
                    composer.R();
                    // Indents the favorite row by 12 start and 2 top, under the route number.
                    Modifier favoritePadding = PaddingKt.j(Modifier.Companion.a, 12.0f, 2.0f, 0.0f, 0.0f, 12);
                    // The interaction source is created once when nothing is stored yet and then
                    // reused across recompositions.
                    Object favoriteSource = composer.g();
                    if (favoriteSource == empty) {
                        favoriteSource = InteractionSourceKt.a();
                        composer.L(favoriteSource);
                    }
                    // The click wrapper is rebuilt only when onFavoriteClick differs from the last
                    // one seen, or when nothing was stored yet.
                    boolean favoriteClickChanged = composer.T(onFavoriteClick);
                    Object favoriteClick = composer.g();
                    if (favoriteClickChanged || favoriteClick == empty) {
                        favoriteClick = new ClickCallbackLambda(12, onFavoriteClick);
                        composer.L(favoriteClick);
                    }
                    // The whole favorite row, heart and label together, is the tap target for
                    // onFavoriteClick.
                    Modifier favoriteModifier = ClickableKt.b(favoritePadding, (MutableInteractionSource) favoriteSource, null, false, null, (Function0) favoriteClick, 28);
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    MeasurePolicy favoritePolicy = RowKt.a(horizontal, Alignment.Companion.k, composer, 48);
                    int favoriteKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap favoriteLocals = composer.F();
                    Modifier favoriteMaterialized = ComposedModifierKt.c(composer, favoriteModifier);
                    ComposeUiNode.Do.getClass();
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, favoritePolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, favoriteLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.setCompositeKeyHash(favoriteKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, favoriteMaterialized, ComposeUiNode.Companion.c);
                    // Each piece of the favorite row below switches on this flag: description,
                    // glyph, color and label.
                    boolean isFavorite = this.isFavorite;
                    int descriptionGroupKey;
                    if (isFavorite) {
                        descriptionGroupKey = 1910040928;
                    } else {
                        descriptionGroupKey = 1910043227;
                    }
                    int descriptionRes;
                    if (isFavorite) {
                        descriptionRes = 2131558795;
                    } else {
                        descriptionRes = 2131558403;
                    }
                    // Uses a separate group key for each branch, so the favorite and non-favorite
                    // descriptions are tracked apart.
                    String description = ComposeUtils.groupedStringResource(composer, descriptionGroupKey, descriptionRes, composer);
                    String heart;
                    // Filled heart when favorite, outline heart otherwise.
                    if (isFavorite) {
                        heart = "♥";
                    } else {
                        heart = "♡";
                    }
                    long heartColor;
                    // Favorite uses a fixed ARGB constant; non-favorite uses TextSecondary scaled
                    // by 0.5, the same pair as the label below.
                    if (isFavorite) {
                        heartColor = androidx.compose.ui.graphics.ColorKt.d(4293263378L);
                    } else {
                        heartColor = Color.b(0.5f, ColorKt.TextSecondary);
                    }
                    long heartSize = TextUnitKt.c(13);
                    FontWeight fontWeight = FontWeight.h;
                    // The semantics lambda is rebuilt only when the description string changes, so
                    // the glyph gets a readable description rather than just the heart character.
                    boolean descriptionChanged = composer.T(description);
                    Object semantics = composer.g();
                    if (descriptionChanged || semantics == empty) {
                        semantics = new ContentDescriptionLambda(description, 20);
                        composer.L(semantics);
                    }
                    // The heart is drawn at size 13 with its description attached through the
                    // semantics modifier.
                    TextKt.b(heart, SemanticsModifierKt.b(Modifier.Companion.a, false, (Function1) semantics), heartColor, heartSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                    SpacerKt.a(composer, SizeKt.r(Modifier.Companion.a, 2.0f));
                    // The label picks one of two resources with per-branch group keys and repeats
                    // the heart's color choice at size 14.
                    TextKt.b(isFavorite ? ComposeUtils.groupedStringResource(composer, 1910061568, 2131558598, composer) : ComposeUtils.groupedStringResource(composer, 1910063225, 2131558597, composer), null, isFavorite ? androidx.compose.ui.graphics.ColorKt.d(4293263378L) : Color.b(0.5f, ColorKt.TextSecondary), TextUnitKt.c(14), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // The first call pairs with the favorite row's opening and the second with the
                    // route section's column.
                    composer.R();
                    composer.R();
                    // Middle section with factor 0.42 and horizontal padding 4: destination on
                    // top, nearest stop below.
                    Modifier destinationModifier = PaddingKt.h(rowScopeInstance.a(0.42f, true), 4.0f, 0.0f, 2);
                    MeasurePolicy destinationPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int destinationKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap destinationLocals = composer.F();
                    Modifier destinationMaterialized = ComposedModifierKt.c(composer, destinationModifier);
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, destinationPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, destinationLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.setCompositeKeyHash(destinationKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, destinationMaterialized, ComposeUiNode.Companion.c);
                    // Remembered lookup of the stored route, keyed by company, route number and bound
                    boolean routeKeyChanged = composer.i(company.ordinal()) | composer.T(routeNumber) | composer.T(bound);
                    Object cachedRoute = composer.g();
                    if (routeKeyChanged || cachedRoute == empty) {
                        // findRoute is called with the three key values; its result is stored and
                        // reused until company, route number or bound changes, so the lookup does
                        // not rerun on every recomposition.
                        Object repositoryCache = BusRepository.cache;
                        HKBusApp app = HKBusApp.INSTANCE;
                        AppDatabase database = HKBusApp.Companion.getInstance().getDatabase();
                        new BusRepository(database);
                        cachedRoute = BusRepository.findRoute(company, routeNumber, bound);
                        composer.L(cachedRoute);
                    }
                    // Null when the lookup found no stored route.
                    BusRoute storedRoute = (BusRoute) cachedRoute;
                    String destination;
                    // The stored route's destination names take priority; when the lookup returns
                    // null the nearby route's own names are used.
                    if (storedRoute != null) {
                        LangPrefs.Mode routeLangMode = LangPrefs.currentMode;
                        destination = LangPrefs.localized(storedRoute.destTc, storedRoute.destSc, storedRoute.destEn);
                    } else {
                        LangPrefs.Mode routeLangMode = LangPrefs.currentMode;
                        destination = LangPrefs.localized(busRoute.destTc, busRoute.destSc, busRoute.destEn);
                    }
                    long secondaryColor = ColorKt.TextSecondary;
                    // Destination is drawn in TextSecondary, the same color reused below for the
                    // distance text and icon.
                    SharedComponentsKt.DestinationLabel(destination, secondaryColor, null, 1, 2, composer, 27648, 4);
                    // Spacer of height 1 between the destination and the stop name.
                    SpacerKt.a(composer, SizeKt.e(Modifier.Companion.a, 1.0f));
                    BusStop nearestStop = nearbyRoute.nearestStop;
                    // The stop name is chosen among the three languages the same way as the
                    // destination.
                    String stopName = LangPrefs.localized(nearestStop.nameTc, nearestStop.nameSc, nearestStop.nameEn);
                    long stopNameSize = TextUnitKt.c(16);
                    long stopNameColor = ColorKt.TextPrimary;
                    // The stop name fills the width and uses a marquee modifier, so a long name
                    // scrolls instead of being cut.
                    TextKt.b(stopName, BasicMarqueeKt.a(SizeKt.c(Modifier.Companion.a, 1.0f), 52), stopNameColor, stopNameSize, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245736);
                    // Pairs with the opening of the destination column.
                    composer.R();
                    // Right section with factor 0.25, vertically aligned and full width; it holds
                    // the ETA row and the distance row.
                    Modifier etaModifier = SizeKt.c(rowScopeInstance.a(0.25f, true).S(new VerticalAlignElement()), 1.0f);
                    Object etaSource = composer.g();
                    if (etaSource == empty) {
                        etaSource = InteractionSourceKt.a();
                        composer.L(etaSource);
                    }
                    // Same conditional rebuild as the favorite click: a new wrapper only when
                    // onEtaClick changes or nothing was stored yet.
                    boolean etaClickChanged = composer.T(onEtaClick);
                    Object etaClick = composer.g();
                    if (etaClickChanged || etaClick == empty) {
                        etaClick = new ClickCallbackLambda(13, onEtaClick);
                        composer.L(etaClick);
                    }
                    Modifier etaClickable = ClickableKt.b(etaModifier, (MutableInteractionSource) etaSource, null, false, null, (Function0) etaClick, 28);
                    // The ETA column itself is the tap target for onEtaClick, so tapping the ETA
                    // or the distance invokes it.
                    MeasurePolicy etaColumnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.o, composer, 48);
                    int etaColumnKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap etaColumnLocals = composer.F();
                    Modifier etaColumnMaterialized = ComposedModifierKt.c(composer, etaClickable);
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, etaColumnPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, etaColumnLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.setCompositeKeyHash(etaColumnKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, etaColumnMaterialized, ComposeUiNode.Companion.c);
                    Modifier etaRowModifier = SizeKt.c(Modifier.Companion.a, 1.0f);
                    // Full-width row that holds exactly one of the three ETA texts chosen below.
                    MeasurePolicy etaRowPolicy = RowKt.a(Arrangement.b, Alignment.Companion.k, composer, 54);
                    int etaRowKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap etaRowLocals = composer.F();
                    Modifier etaRowMaterialized = ComposedModifierKt.c(composer, etaRowModifier);
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, etaRowPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, etaRowLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.setCompositeKeyHash(etaRowKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, etaRowMaterialized, ComposeUiNode.Companion.c);
                    // The color field carries the time reference in this branch; the same value
                    // drives filtering, the minutes calculation and the clock formatting.
                    long currentTime = this.color;
                    // Only entries that upcomingEtas keeps for this time are considered; the first
                    // of them decides the display.
                    List<EtaEntry> upcoming = SharedComponentsKt.upcomingEtas(etaList, currentTime);
                    // Three cases: at least one upcoming entry, an empty etaList, or a non-empty
                    // list in which none are upcoming.
                    if (!upcoming.isEmpty()) {
                        composer.U(-339248379);
                        // Takes the first upcoming entry, which relies on upcomingEtas returning a
                        // non-empty list here.
                        EtaEntry firstEta = (EtaEntry) CollectionsKt.w(upcoming);
                        int minutes = ModelsKt.minutesUntil(firstEta, currentTime);
                        // When color coding is off, every ETA uses the secondary color no matter
                        // how many minutes remain.
                        boolean colorCoded = EtaTimeFormat.colorCodedEtas(composer);
                        long etaColor;
                        // Thresholds are inclusive: 0 or 1 minute gives EtaImminent, 2 to 5 gives
                        // EtaSoon and 6 or more gives EtaLater; for example 3 minutes gives
                        // EtaSoon.
                        if (!colorCoded) {
                            etaColor = secondaryColor;
                        } else if (minutes <= 1) {
                            etaColor = ColorKt.EtaImminent;
                        } else if (minutes <= 5) {
                            etaColor = ColorKt.EtaSoon;
                        } else {
                            etaColor = ColorKt.EtaLater;
                        }
                        EtaTimeFormat.EtaClockFormat clockFormat = EtaTimeFormat.clockFormat(composer);
                        // An arriving entry bypasses the minute count and the color ladder, and
                        // uses EtaImminent directly when coding is on.
                        if (ModelsKt.isArriving(firstEta, currentTime)) {
                            composer.U(-337807127);
                            // In clock mode the arriving case shows formatted clock text at size
                            // 16; otherwise it shows a fixed string at size 13.
                            if (clockFormat.useClockTime) {
                                composer.U(-337731146);
                                // Formats with offset 0 from currentTime in the style the user
                                // chose.
                                String clockText = EtaTimeFormat.formatClockTime(0, currentTime, clockFormat.style);
                                long clockTextSize = TextUnitKt.c(16);
                                TextKt.b(clockText, null, colorCoded ? ColorKt.EtaImminent : secondaryColor, clockTextSize, null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                                composer.K();
                            } else {
                                composer.U(-337319714);
                                String arrivingText = StringResources_androidKt.a(2131558549, composer);
                                long arrivingTextSize = TextUnitKt.c(13);
                                TextKt.b(arrivingText, null, colorCoded ? ColorKt.EtaImminent : secondaryColor, arrivingTextSize, null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                                composer.K();
                            }
                            composer.K();
                        } else {
                            // Non-arriving entries show the minute count in the ladder color at
                            // size 16, with currentTime passed along.
                            composer.U(-336922480);
                            SharedComponentsKt.EtaMinutesText(minutes, null, currentTime, TextUnitKt.c(16), etaColor, FontWeight.h, composer, 199680);
                            composer.K();
                        }
                        composer.K();
                    } else if (etaList.isEmpty()) {
                        composer.U(-336224236);
                        TextKt.b(StringResources_androidKt.a(2131558638, composer), null, ColorKt.TextMuted, TextUnitKt.c(13), null, FontWeight.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                        composer.K();
                    } else {
                        composer.U(-335921428);
                        TextKt.b(StringResources_androidKt.a(2131558750, composer), null, secondaryColor, TextUnitKt.c(13), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                        composer.K();
                    }
                    // Pairs with the opening of the ETA row, before a spacer of height 2 and the
                    // distance row.
                    composer.R();
                    SpacerKt.a(composer, SizeKt.e(Modifier.Companion.a, 2.0f));
                    // The icon and the distance text are spaced 4 apart and centered vertically.
                    MeasurePolicy distancePolicy = RowKt.a(Arrangement.g(4.0f), Alignment.Companion.k, composer, 54);
                    int distanceKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap distanceLocals = composer.F();
                    Modifier distanceMaterialized = ComposedModifierKt.c(composer, Modifier.Companion.a);
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, distancePolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, distanceLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.setCompositeKeyHash(distanceKeyHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, distanceMaterialized, ComposeUiNode.Companion.c);
                    // The NearMe vector is built the first time it is needed and stored in
                    // NearMeKt.a, so later compositions reuse the same ImageVector.
                    ImageVector imageVector = NearMeKt.a;
                    if (imageVector == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.NearMe", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        IconsKt.a(builder, new IconPathLambda(14));
                        imageVector = builder.d();
                        NearMeKt.a = imageVector;
                    }
                    // The icon has no content description and is sized 16 in the secondary color.
                    IconKt.b(imageVector, null, SizeKt.m(Modifier.Companion.a, 16.0f), secondaryColor, composer, 432, 0);
                    double distanceKm = nearbyRoute.nearestStopDistanceKm;
                    String distanceText;
                    // Below 1 km the distance is truncated to whole meters: 0.4567 gives 456.7,
                    // cast to 456, shown as "456m", and 0.9999 gives "999m".
                    if (distanceKm < 1.0d) {
                        distanceText = (int) (distanceKm * 1000.0d) + "m";
                    } else {
                        // From 1 km up it shows one decimal, for example 1.234 becomes "1.2km";
                        // String.format uses the default locale, so the decimal separator follows
                        // it.
                        distanceText = String.format("%.1fkm", Arrays.copyOf(new Object[]{Double.valueOf(distanceKm)}, 1));
                    }
                    TextKt.b(distanceText, null, secondaryColor, TextUnitKt.c(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    // The three calls pair with the openings of the distance row, the ETA column
                    // and the outer row, in that order.
                    composer.R();
                    composer.R();
                    composer.R();
                } else {
                    composer.A();
                }
                return Unit.a;
            }
        }
    }
}
