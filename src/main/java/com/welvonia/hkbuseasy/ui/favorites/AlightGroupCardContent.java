/*
 * Draws the body of one alight group card: a header row, then one row per alight target with its
 * ETA. The header shows a drag-handle icon, a company badge, the route number from first, one tag
 * per entry in busCompanies and a scrolling destination. The destination prefers a BusRoute held
 * in routeState. That state starts at null and is handed to an effect object built from favorite
 * and repository, so favorite's own stored names show until it holds a route. Each target row
 * finds its minutes in etaLookup by a string key built from the target's fields, then renders one
 * of three ETA forms.
 */
package com.welvonia.hkbuseasy.ui.favorites;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.R;
import com.welvonia.hkbuseasy.data.local.entities.AlightTargetEntity;
import com.welvonia.hkbuseasy.data.local.entities.FavoriteEntity;
import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.domain.models.BusRoute;
import com.welvonia.hkbuseasy.ui.components.CompanyBadgeSize;
import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;
import com.welvonia.hkbuseasy.util.EtaTimeFormat;
import com.welvonia.hkbuseasy.util.LangPrefs;
import com.welvonia.hkbuseasy.util.TextConverter;
import com.welvonia.hkbuseta.model.BusCompany;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import unnamed.ComposeContentLambda;
import unnamed.ComposeUtils;
import unnamed.ValueSupplier;

/**
 * Invoked with the composer as its second argument and the change flags as its third. The first
 * argument is never read.
 */
public final class AlightGroupCardContent implements Function3 {
    /**
     * AlightTargetEntity items, each drawn as one row under the header in list order. An empty
     * list leaves the card with only its header.
     */
    public final List alightTargets;
    /**
     * BusCompany items. The list supplies the header badge and also one tiny tag per entry, so a
     * list of two companies shows two tags after the route number.
     */
    public final List busCompanies;
    /**
     * Only its route number is read, for the large header text.
     */
    public final AlightTargetEntity first;
    /**
     * Supplies the company, route and bound passed along with the route effect, and the fallback
     * destination names used while routeState is null.
     */
    public final FavoriteEntity favorite;
    /**
     * Handed only to the effect object, which receives routeState with it.
     */
    public final BusRepository repository;
    /**
     * String keys in the form company_route_bound_stopId_seq, mapped to Integer minutes. A target
     * whose key is missing shows the no-ETA text instead of a number.
     */
    public final Map etaLookup;

    public AlightGroupCardContent(List alightTargets, List busCompanies, AlightTargetEntity first,
            FavoriteEntity favorite, BusRepository repository, Map etaLookup) {
        this.alightTargets = alightTargets;
        this.busCompanies = busCompanies;
        this.first = first;
        this.favorite = favorite;
        this.repository = repository;
        this.etaLookup = etaLookup;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        int defaultIndex = AlightScreenKt.defaultIndex;
        if (composer.J(changed & 1, (changed & 0x11) != 16)) {
            Modifier.Companion modifierCompanion = Modifier.Companion.a;
            Modifier columnModifier = PaddingKt.f(SizeKt.c(modifierCompanion, 1.0F), 8.0F);
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int columnKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap columnLocals = composer.F();
            Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            boolean inserting = composer.n();
            ValueSupplier nodeConstructor = LayoutNode.U;
            if (inserting) {
                composer.y(nodeConstructor);
            } else {
                composer.H();
            }
            ComposeContentLambda setMeasurePolicy = ComposeUiNode.Companion.e;
            Updater.b(composer, columnPolicy, setMeasurePolicy);
            ComposeContentLambda setLocals = ComposeUiNode.Companion.d;
            Updater.b(composer, columnLocals, setLocals);
            ComposeContentLambda setKeyHash = ComposeUiNode.Companion.f;
            ComposeUtils.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeContentLambda setModifier = ComposeUiNode.Companion.c;
            Updater.b(composer, columnMaterialized, setModifier);
            // Header row. Its children run from the drag icon through the destination text and
            // close just before the small vertical spacer.
            Modifier headerModifier = SizeKt.c(modifierCompanion, 1.0F);
            BiasAlignment.Vertical headerVertical = Alignment.Companion.j;
            Arrangement.Horizontal start = Arrangement.a;
            RowMeasurePolicy headerPolicy = RowKt.a(start, headerVertical, composer, 48);
            int headerKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap headerLocals = composer.F();
            Modifier headerMaterialized = ComposedModifierKt.c(composer, headerModifier);
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.y(nodeConstructor);
            } else {
                composer.H();
            }
            Updater.b(composer, headerPolicy, setMeasurePolicy);
            Updater.b(composer, headerLocals, setLocals);
            ComposeUtils.updateCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, headerMaterialized, setModifier);
            ImageVector menuIcon = MenuKt.a();
            long iconTint = ColorKt.iconTint;
            // The escaped literal is passed as the icon's description text, and iconTint as its
            // colour.
            IconKt.b(menuIcon, "\u62d6\u52d5\u6392\u5e8f",
                    PaddingKt.j(SizeKt.m(modifierCompanion, 20.0F), 0.0F, 0.0F, 2.0F, 0.0F, 11), iconTint,
                    composer, 432, 0);
            SpacerKt.a(composer, SizeKt.r(modifierCompanion, 4.0F));
            List companies = this.busCompanies;
            // The badge is drawn from a single BusCompany taken from busCompanies, while the tags
            // further along cover every entry.
            SharedComponentsKt.CompanyBadge((BusCompany) CollectionsKt.w(companies), null, 0.0F, 0.0F, composer, 0,
                    14);
            SpacerKt.a(composer, SizeKt.r(modifierCompanion, 8.0F));
            String routeNumber = first.getRouteNumber();
            long routeFontSize = TextUnitKt.c(24);
            FontWeight routeWeight = FontWeight.h;
            TextKt.b(routeNumber, null, ColorKt.textPrimary, routeFontSize, null, routeWeight, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 1597440, 0, 262058);
            SpacerKt.a(composer, SizeKt.r(modifierCompanion, 6.0F));
            composer.U(-433669845);
            // One tiny tag per company, drawn between the route number and the destination.
            for (BusCompany company : (List<BusCompany>) companies) {
                SharedComponentsKt.CompanyTag(company, null, CompanyBadgeSize.TINY, composer, 384);
            }
            composer.K();
            SpacerKt.a(composer, SizeKt.r(modifierCompanion, 8.0F));
            // routeState is created only when nothing is stored yet and starts at null. Later
            // recompositions reuse the stored MutableState instead of making a new one.
            Object remembered = composer.g();
            Object empty = Composer.Companion.a;
            if (remembered == empty) {
                remembered = SnapshotStateKt.g(null);
                composer.L(remembered);
            }
            MutableState routeState = (MutableState) remembered;
            FavoriteEntity favorite = this.favorite;
            String favoriteCompany = favorite.getCompany();
            String favoriteRoute = favorite.getRouteNumber();
            String favoriteBound = favorite.getBound();
            boolean favoriteChanged = composer.l(favorite);
            BusRepository repository = this.repository;
            boolean inputsChanged = favoriteChanged | composer.l(repository);
            // The effect object is rebuilt when favorite or repository is reported as changed, or
            // when nothing is stored yet. Otherwise the stored instance is reused.
            Object effect = composer.g();
            if (inputsChanged || effect == empty) {
                effect = new AlightScreenKt$AlightGroupCard$4$7$1$1$2$1(favorite, repository, routeState, null);
                composer.L(effect);
            }
            // favorite's company, route number and bound are passed together with the effect
            // object, tying it to those three values.
            EffectsKt.f(favoriteCompany, favoriteRoute, favoriteBound, (Function2) effect, composer);
            // Prefer the loaded route's destination, falling back to the one stored with the favourite
            Triple destinations;
            if ((BusRoute) routeState.getValue() != null) {
                BusRoute route = (BusRoute) routeState.getValue();
                String routeTc = route.destTc;
                BusRoute route1 = (BusRoute) routeState.getValue();
                String routeSc = route1.destSc;
                BusRoute route2 = (BusRoute) routeState.getValue();
                String routeEn = route2.destEn;
                destinations = new Triple<>(routeTc, routeSc, routeEn);
            } else {
                String favoriteTc = favorite.getDestTc();
                String favoriteSc = favorite.getDestSc();
                String favoriteEn = favorite.getDestEn();
                destinations = new Triple<>(favoriteTc, favoriteSc, favoriteEn);
            }
            // Both branches fill the Triple in the same order: traditional Chinese, then
            // simplified Chinese, then English.
            String destTc = (String) destinations.a;
            String destSc = (String) destinations.b;
            String destEn = (String) destinations.c;
            // A destSc that this check rejects becomes null. The simplified name is then derived
            // from destTc through TextConverter rather than taken from the route or favourite.
            if (StringsKt.t(destSc)) {
                destSc = null;
            }
            // LangPrefs chooses among the three names. The simplified argument is destSc, or the
            // converted traditional name when destSc was set to null above.
            String destination = LangPrefs.localize(destTc, destSc == null ? TextConverter.toSimplified(destTc) : destSc,
                    destEn);
            // Drop a trailing parenthesised part that contains a digit
            String trimmedDestination = new Regex("\\s*\\([^()]*\\d[^()]*\\)\\s*$").e(destination, "");
            long destinationColor = ColorKt.textSecondary;
            RowScopeInstance rowScope = RowScopeInstance.a;
            // The destination takes whatever width remains in the header row after the fixed-size
            // items before it.
            SharedComponentsKt.MarqueeText(trimmedDestination, destinationColor, rowScope.a(1.0F, true), 1, 2,
                    composer, 27648, 0);
            composer.R();
            // Small vertical gap between the header and the first target row.
            SpacerKt.a(composer, SizeKt.e(modifierCompanion, 3.0F));
            composer.U(-633433241);
            // Each target adds one row. A target with no ETA entry still gets a row, just with the
            // no-ETA text.
            for (AlightTargetEntity target : (List<AlightTargetEntity>) this.alightTargets) {
                String targetCompany = target.getCompany();
                String targetRoute = target.getRouteNumber();
                String targetBound = target.getBound();
                String stopId = target.getStopId();
                int seq = target.getSeq();
                // Worked key: company C1, route 5, bound O, stop S9 and seq 3 look up
                // "C1_5_O_S9_3". Every part, including the integer seq, has to match how etaLookup
                // was keyed, or the row shows no ETA.
                String etaKey = ComposeUtils.stringBuilderOf(targetCompany, "_", targetRoute, "_", targetBound)
                        .append("_").append(stopId).append("_").append(seq).toString();
                Integer eta = (Integer) this.etaLookup.get(etaKey);
                Modifier rowModifier = PaddingKt.h(SizeKt.c(modifierCompanion, 1.0F), 0.0F, 2.0F, 1);
                BiasAlignment.Vertical rowVertical = Alignment.Companion.k;
                RowMeasurePolicy rowPolicy = RowKt.a(start, rowVertical, composer, 48);
                int rowKeyHash = Long.hashCode(composer.C());
                PersistentCompositionLocalMap rowLocals = composer.F();
                Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
                if (composer.w() == null) {
                    ComposablesKt.a();
                    throw null;
                }
                composer.t();
                if (composer.n()) {
                    composer.y(nodeConstructor);
                } else {
                    composer.H();
                }
                Updater.b(composer, rowPolicy, setMeasurePolicy);
                Updater.b(composer, rowLocals, setLocals);
                ComposeUtils.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                Updater.b(composer, rowMaterialized, setModifier);
                // Two fixed spacers of 14 and 4 indent each stop name from the start of its row.
                SpacerKt.a(composer, SizeKt.r(modifierCompanion, 14.0F));
                SpacerKt.a(composer, SizeKt.r(modifierCompanion, 4.0F));
                String stopNameSc = target.getStopNameSc();
                // Same fallback as the destination: a simplified stop name rejected by the check
                // is replaced by TextConverter's conversion of the traditional stop name.
                if (StringsKt.t(stopNameSc)) {
                    stopNameSc = null;
                }
                if (stopNameSc == null) {
                    Lazy converter = TextConverter.converter;
                    stopNameSc = TextConverter.toSimplified(target.getStopNameTc());
                }
                LangPrefs.Mode mode = LangPrefs.mode;
                // The traditional and English stop names are used as stored. Only the simplified
                // one can be substituted.
                String stopName = LangPrefs.localize(target.getStopNameTc(), stopNameSc, target.getStopNameEn());
                long stopFontSize = TextUnitKt.c(15);
                FontWeight textWeight = FontWeight.f;
                long stopColor = ColorKt.textPrimary;
                // The stop name takes the remaining width, so the ETA slot after it keeps its own
                // space at the row end.
                TextKt.b(stopName, BasicMarqueeKt.a(rowScope.a(1.0F, true), 52), stopColor, stopFontSize, null,
                        textWeight, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241576);
                SpacerKt.a(composer, SizeKt.r(modifierCompanion, 8.0F));
                // The clock-versus-minutes choice and the text colour both come from
                // EtaTimeFormat. The default theme uses the screen's accent colour, and any other
                // theme uses textSecondary.
                EtaTimeFormat.EtaClockFormat etaFormat = EtaTimeFormat.getCurrentFormat(composer);
                long textColor = EtaTimeFormat.isDefaultTheme(composer) ? AlightScreenKt.etaAccentColor
                        : ColorKt.textSecondary;
                // This modifier is shared by all three ETA branches below, so each form occupies
                // the same slot.
                Modifier etaModifier = BasicMarqueeKt.a(modifierCompanion, 60);
                // A null eta means etaLookup had no entry for this key. Only the no-ETA resource
                // string is shown.
                if (eta == null) {
                    composer.U(-1722154986);
                    TextKt.b(StringResources_androidKt.a(R.string.favorites_no_eta, composer), etaModifier, textColor,
                            TextUnitKt.c(14), null, textWeight, 0L, null, null, 0L, 0, false, 1, 0, null, composer,
                            1597440, 24576, 245672);
                    composer.K();
                } else if (etaFormat.clockMode) {
                    composer.U(-1721652538);
                    Object[] formatArgs = new Object[1];
                    long now = System.currentTimeMillis();
                    formatArgs[0] = EtaTimeFormat.formatClock(eta, now, etaFormat.is24h);
                    TextKt.b(StringResources_androidKt.b(R.string.favorites_eta_clock, formatArgs, composer),
                            etaModifier, textColor, TextUnitKt.c(14), null, textWeight, 0L, null, null, 0L, 0, false,
                            1, 0, null, composer, 1597440, 24576, 245672);
                    composer.K();
                } else {
                    // Minutes mode builds a nested row: the number inside the minutes string, a
                    // 2-wide gap, then the unit label with a smaller size argument than the
                    // number.
                    composer.U(-1720989169);
                    RowMeasurePolicy etaPolicy = RowKt.a(start, rowVertical, composer, 48);
                    int etaKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap etaLocals = composer.F();
                    Modifier etaMaterialized = ComposedModifierKt.c(composer, etaModifier);
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    if (composer.n()) {
                        composer.y(nodeConstructor);
                    } else {
                        composer.H();
                    }
                    Updater.b(composer, etaPolicy, setMeasurePolicy);
                    Updater.b(composer, etaLocals, setLocals);
                    ComposeUtils.updateCompositeKeyHash(etaKeyHash, composer, setKeyHash, composer);
                    Updater.b(composer, etaMaterialized, setModifier);
                    TextKt.b(StringResources_androidKt.b(R.string.favorites_eta_min, new Object[]{eta}, composer),
                            null, textColor, TextUnitKt.c(14), null, textWeight, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 1597440, 0, 262058);
                    SpacerKt.a(composer, SizeKt.r(modifierCompanion, 2.0F));
                    TextKt.b(StringResources_androidKt.a(R.string.favorites_minutes_unit, composer), null, textColor,
                            TextUnitKt.c(10), null, textWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            1597440, 0, 262058);
                    composer.R();
                    composer.K();
                }
                composer.R();
            }
            composer.K();
            composer.R();
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
