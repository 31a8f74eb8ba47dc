/*
 * Draws one search-result row as a composable body: an outer row holds a left column with the
 * company badge and a clickable favourite line, a right column with the destination and an
 * optional origin, and the action text. Each layout node is emitted with the same fixed call
 * sequence, and R() is called once after each node's children, innermost first. Callbacks and the
 * interaction source are kept in composer slots so they are rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.domain.models.BusRoute;
import com.welvonia.hkbuseasy.domain.models.SearchResult;
import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;
import com.welvonia.hkbuseasy.util.LangPrefs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Row of a search result: company badge with favourite toggle, destination and origin column,
 * and an action link that is only visible and clickable when enabled.
 */
public final class SearchResultRowContent implements Function3 {
    public final boolean $isEnabled;
    public final Function0 $onClick;
    public final SearchResult $result;
    public final Function0 $onFavoriteClick;
    public final boolean $isFavorite;

    public SearchResultRowContent(boolean isEnabled, Function0 onClick, SearchResult result, Function0 onFavoriteClick, boolean isFavorite) {
        this.$isEnabled = isEnabled;
        this.$onClick = onClick;
        this.$result = result;
        this.$onFavoriteClick = onFavoriteClick;
        this.$isFavorite = isFavorite;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        List searchItems = SearchScreenKt.listItems;
        // The test passed to J is false only when changed has bit 4 set and bit 0 clear: changed
        // 16 gives 0x11 & 16 = 16, so false, while 17 gives 17, so true. When it is false none of
        // the row is built and A() is called instead.
        if (composer.J(changed & 1, (changed & 0x11) != 16)) {
            Modifier.Companion modifierCompanion = Modifier.Companion.a;
            Modifier rowModifier = PaddingKt.f(SizeKt.c(modifierCompanion, 1.0F), 8.0F);
            Arrangement.Horizontal rowArrangement = Arrangement.a;
            BiasAlignment.Vertical verticalAlignment = Alignment.Companion.k;
            RowMeasurePolicy rowPolicy = RowKt.a(rowArrangement, verticalAlignment, composer, 48);
            // Long.hashCode folds the 64-bit value into an int as high half XOR low half; a value
            // of 0x100000002 gives 1 ^ 2 = 3.
            int rowKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap rowLocals = composer.F();
            Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
            // A null w() reaches ComposablesKt.a() and then throw null, which raises
            // NullPointerException, so the node code below only runs with a non-null result.
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            // n() chooses whether the node factory is handed to y() or H() is called instead;
            // every nested node below repeats this same choice.
            boolean inserting = composer.n();
            NodeFactory nodeFactory = LayoutNode.U;
            if (inserting) {
                composer.y(nodeFactory);
            } else {
                composer.H();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
            // The four values go to Updater.b in a fixed order, policy, locals, key hash,
            // modifier, with Updater.a between key hash and modifier; the nested nodes keep this
            // order, using ComposeOutlines.applyKeyHash for the hash step.
            Updater.b(composer, rowPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeUiNode.Companion.d;
            Updater.b(composer, rowLocals, setLocals);
            Integer rowKey = rowKeyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.f;
            Updater.b(composer, rowKey, setKeyHash);
            Updater.a(composer);
            NodeSetter setModifier = ComposeUiNode.Companion.c;
            Updater.b(composer, rowMaterialized, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.a;
            Modifier leftModifier = rowScope.a(0.34F, true);
            Arrangement.HorizontalOrVertical leftArrangement = Arrangement.d;
            BiasAlignment.Horizontal horizontalAlignment = Alignment.Companion.m;
            ColumnMeasurePolicy leftPolicy = ColumnKt.a(leftArrangement, horizontalAlignment, composer, 6);
            int leftKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap leftLocals = composer.F();
            Modifier leftMaterialized = ComposedModifierKt.c(composer, leftModifier);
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
            Updater.b(composer, leftPolicy, setMeasurePolicy);
            Updater.b(composer, leftLocals, setLocals);
            ComposeOutlines.applyKeyHash(leftKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, leftMaterialized, setModifier);
            SearchResult result = this.$result;
            BusRoute route = result.route;
            // The badge takes the route number and the result's company; the route is read once
            // here and reused for the destination and origin text.
            SharedComponentsKt.CompactCompanyBadge(route.routeNumber, result.company, SizeKt.c(modifierCompanion, 1.0F), false, composer, 384, 8);
            Modifier favoriteModifier = PaddingKt.j(modifierCompanion, 4.0F, 2.0F, 0.0F, 0.0F, 12);
            // The interaction source is created only when the slot read by g() holds
            // Composer.Companion.a, then stored with L(), so later passes reuse the same object.
            Object remembered = composer.g();
            Object empty = Composer.Companion.a;
            if (remembered == empty) {
                remembered = InteractionSourceKt.a();
                composer.L(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            Function0 onFavoriteClick = this.$onFavoriteClick;
            // The favourite callback is rebuilt when T() flags onFavoriteClick as changed or the
            // slot is empty, so a new lambda from the caller replaces the stored wrapper.
            boolean favoriteChanged = composer.T(onFavoriteClick);
            Object favoriteCallback = composer.g();
            if (favoriteChanged || favoriteCallback == empty) {
                favoriteCallback = new SwitchFunction0(8, onFavoriteClick);
                composer.L(favoriteCallback);
            }
            Modifier favoriteClickable = ClickableKt.b(favoriteModifier, interactionSource, null, false, null, (Function0) favoriteCallback, 28);
            RowMeasurePolicy favoritePolicy = RowKt.a(rowArrangement, verticalAlignment, composer, 48);
            int favoriteKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap favoriteLocals = composer.F();
            Modifier favoriteMaterialized = ComposedModifierKt.c(composer, favoriteClickable);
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
            Updater.b(composer, favoritePolicy, setMeasurePolicy);
            Updater.b(composer, favoriteLocals, setLocals);
            ComposeOutlines.applyKeyHash(favoriteKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, favoriteMaterialized, setModifier);
            boolean isFavorite = this.$isFavorite;
            ImageVector icon = isFavorite ? FavoriteKt.a() : FavoriteBorderKt.a();
            int iconGroupKey;
            int iconDescriptionRes;
            // Each favourite state uses its own group key and string resource, so toggling reads a
            // different description under a different key; the label below follows the same
            // pattern.
            if (isFavorite) {
                iconGroupKey = -1637364253;
                iconDescriptionRes = 2131558795;
            } else {
                iconGroupKey = -1637362594;
                iconDescriptionRes = 2131558403;
            }
            String iconDescription = ComposeOutlines.groupedStringResource(composer, iconGroupKey, iconDescriptionRes, composer);
            // The icon tint and the label colour use the same expression, so the two always match:
            // the fixed ColorKt.d value when favourite, and SlateGray passed through Color.b with
            // 0.5 otherwise.
            long iconTint = isFavorite ? ColorKt.d(4293263378L) : Color.b(0.5F, com.welvonia.hkbuseasy.ui.theme.ColorKt.SlateGray);
            IconKt.b(icon, iconDescription, SizeKt.m(modifierCompanion, 13.0F), iconTint, composer, 384, 0);
            SpacerKt.a(composer, SizeKt.r(modifierCompanion, 2.0F));
            int labelGroupKey;
            int labelRes;
            if (isFavorite) {
                labelGroupKey = -1637351485;
                labelRes = 2131558598;
            } else {
                labelGroupKey = -1637349828;
                labelRes = 2131558597;
            }
            String favoriteLabel = ComposeOutlines.groupedStringResource(composer, labelGroupKey, labelRes, composer);
            long sp = TextUnitKt.c(14);
            FontWeight semiBold = FontWeight.h;
            TextKt.b(favoriteLabel, null, isFavorite ? ColorKt.d(4293263378L) : Color.b(0.5F, com.welvonia.hkbuseasy.ui.theme.ColorKt.SlateGray),
                    sp, null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // These two R() calls come after the favourite line and the left column bodies,
            // innermost first; the right column and the outer row each get one later.
            composer.R();
            composer.R();
            Modifier rightModifier = rowScope.a(0.5F, true);
            ColumnMeasurePolicy rightPolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 0);
            int rightKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap rightLocals = composer.F();
            Modifier rightMaterialized = ComposedModifierKt.c(composer, rightModifier);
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
            Updater.b(composer, rightPolicy, setMeasurePolicy);
            Updater.b(composer, rightLocals, setLocals);
            ComposeOutlines.applyKeyHash(rightKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, rightMaterialized, setModifier);
            LangPrefs.Mode langMode = LangPrefs.mode;
            String destText = route.destPrimary;
            String originText = route.originPrimary;
            // The destination text comes from LangPrefs.pick over the three destination variants,
            // with no emptiness check, unlike the origin below.
            SharedComponentsKt.ColoredText(LangPrefs.pick(destText, route.destSecondary, route.destTertiary), com.welvonia.hkbuseasy.ui.theme.ColorKt.SlateGray, null, 0, 0,
                    composer, 0, 28);
            // The origin line is added only when originPrimary is non-empty; an empty primary
            // hides it even if the secondary or tertiary variants have text.
            if (originText.length() > 0) {
                composer.U(702667520);
                String originLabel = StringResources_androidKt.b(2131558621, new Object[]{LangPrefs.pick(originText, route.originSecondary, route.originTertiary)}, composer);
                long sp2 = TextUnitKt.c(16);
                TextKt.b(originLabel, null, com.welvonia.hkbuseasy.ui.theme.ColorKt.Lavender, sp2, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 24576, 0, 262122);
                composer.K();
            } else {
                // The empty branch still makes a U/K pair with its own key, so both branches have
                // the same call shape.
                composer.U(703017882);
                composer.K();
            }
            composer.R();
            boolean isEnabled = this.$isEnabled;
            Function0 onClick = this.$onClick;
            boolean clickable;
            // Clickable needs both conditions: enabled with a null onClick gives false, so the
            // text gets factor 0.0 and click handling is off.
            if (isEnabled && onClick != null) {
                clickable = true;
            } else {
                clickable = false;
            }
            String actionLabel = StringResources_androidKt.a(2131558730, composer);
            long actionSize = TextUnitKt.c(14);
            long actionColor = com.welvonia.hkbuseasy.ui.theme.ColorKt.SeedGreen;
            FontWeight medium = FontWeight.f;
            // TextKt.b is called in both cases; only this factor and the clickable flag change, so
            // the row has the same children either way.
            Modifier actionModifier = AlphaKt.a(modifierCompanion, clickable ? 1.0F : 0.0F);
            boolean clickChanged = composer.T(onClick);
            Object clickCallback = composer.g();
            // As with the favourite callback, the click wrapper is rebuilt only when T() flags
            // onClick as changed or the slot is empty; it is built even when onClick is null.
            if (clickChanged || clickCallback == empty) {
                clickCallback = new SwitchFunction0(9, onClick);
                composer.L(clickCallback);
            }
            TextKt.b(actionLabel, ClickableKt.c(actionModifier, clickable, null, (Function0) clickCallback, 14), actionColor, actionSize, null, medium, 0L, TextDecoration.c,
                    null, 0L, 0, false, 0, 0, null, composer, 806903808, 0, 261544);
            composer.R();
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
