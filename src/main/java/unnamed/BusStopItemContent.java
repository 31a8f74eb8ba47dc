/*
 * Draws one bus-stop row with Jetpack Compose: an optional coloured side bar, a numbered badge
 * above a tappable stop icon, and a column with the stop name, optional fare, distance, start/end
 * label and favourite toggle, followed by ETAs or a no-data message. Every input is a final field
 * set once in the constructor, and invoke reads those fields each time the runtime calls it with a
 * scope, a Composer and change bits. Each layout node is emitted the same way: measure policy,
 * composition locals, key hash, then modifier. Values kept across calls sit in composer slots and
 * are rebuilt only when the slot is empty or a tracked input changed.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.filled.AccessTimeKt;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.filled.MyLocationKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.domain.models.BusStop;
import com.welvonia.hkbuseasy.ui.components.SharedComponentsKt;
import com.welvonia.hkbuseasy.ui.components.StopInfoCardAction;
import com.welvonia.hkbuseasy.ui.theme.ThemeKt;
import com.welvonia.hkbuseasy.util.LangPrefs;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Plain holder of the row's inputs, implemented as a three-argument function so the composable
 * body lives in invoke. It has no mutable state of its own; anything that must persist between
 * calls, such as the Animatable or interaction sources, is stored through the Composer.
 */
public final class BusStopItemContent implements Function3 {

    /**
     * isStart, isEnd and isActive are tested in that order for the badge colour, so isStart wins
     * when several are true. Any one of them adds the side bar, while only isStart or isEnd adds
     * the START/END label.
     */
    public final boolean isStart;
    public final boolean isEnd;
    public final boolean isActive;
    /**
     * May be null: the side bar and label backgrounds then fall back to Color.f. The value is also
     * handed to StopBadgeContent.
     */
    public final Color dotColor;
    public final boolean isHighlighted;
    public final boolean isSelected;
    /**
     * Not called directly; it is wrapped in a StopInfoCardAction together with the remembered
     * coroutine scope and Animatable, and that wrapper is the stop icon's click handler.
     */
    public final Function0 onClick;
    public final int stopNumber;
    public final int iconResId;
    /**
     * Only affects the stop icon tint: orangeHighlight when true, slateGray at 0.45 alpha
     * otherwise.
     */
    public final boolean isDimmed;
    /**
     * Must be non-null, because invoke calls isEmpty on it to choose between the ETA list and the
     * two no-data variants.
     */
    public final List routes;
    /**
     * showSeconds, maxEtas and etaRefreshInterval are not used by this class itself; they are
     * passed unchanged to SharedComponentsKt.EtaList.
     */
    public final boolean showSeconds;
    public final int maxEtas;
    public final long etaRefreshInterval;
    public final boolean showNoEtaMessage;
    /**
     * Must be non-null; its three names, latitude, longitude and distanceKm are all read while
     * building the row.
     */
    public final BusStop stop;
    /**
     * Null, or a value for which StringsKt.t returns true, hides the whole fare box; otherwise the
     * value fills the string_format_dollar resource.
     */
    public final String fare;
    public final Function0 onFareClick;
    public final Function0 onFavoriteClick;
    /**
     * Boxed and used as the target state of the fareReveal animated content, so toggling it
     * switches what the fare box shows.
     */
    public final boolean showFare;
    public final boolean isFavorite;

    public BusStopItemContent(boolean isStart, boolean isEnd, boolean isActive, Color dotColor, boolean isHighlighted, boolean isSelected, Function0 onClick, int stopNumber, int iconResId, boolean isDimmed, List routes, boolean showSeconds, int maxEtas, long etaRefreshInterval, boolean showNoEtaMessage, BusStop stop, String fare, Function0 onFareClick, Function0 onFavoriteClick, boolean showFare, boolean isFavorite) {
        this.isStart = isStart;
        this.isEnd = isEnd;
        this.isActive = isActive;
        this.dotColor = dotColor;
        this.isHighlighted = isHighlighted;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.stopNumber = stopNumber;
        this.iconResId = iconResId;
        this.isDimmed = isDimmed;
        this.routes = routes;
        this.showSeconds = showSeconds;
        this.maxEtas = maxEtas;
        this.etaRefreshInterval = etaRefreshInterval;
        this.showNoEtaMessage = showNoEtaMessage;
        this.stop = stop;
        this.fare = fare;
        this.onFareClick = onFareClick;
        this.onFavoriteClick = onFavoriteClick;
        this.showFare = showFare;
        this.isFavorite = isFavorite;
    }

    /**
     * Builds the whole row in a single pass. Nodes are opened and closed in strict nesting, so
     * when a child is added or moved, every R call that closes a node must stay matched with the
     * node it opened.
     */
    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        // The third argument is the change mask. The second value passed to J is false only when
        // bits 0x11 of the mask equal exactly 16; for example a mask of 16 gives false, while 0 or
        // 17 give true. When J returns false, no layout is emitted and only the final else branch
        // runs.
        if (composer.J(intValue & 1, (intValue & 0x11) != 16)) {
            Modifier.Companion companion = Modifier.Companion.a;
            // Outer row: the companion modifier is given size factor 1.0F and then padding 10.0F,
            // and every child below sits inside this row.
            Modifier rowModifier = PaddingKt.f(SizeKt.c(companion, 1.0F), 10.0F);
            Arrangement.Horizontal startArrangement = Arrangement.a;
            RowMeasurePolicy rowPolicy = RowKt.a(startArrangement, Alignment.Companion.j, composer, 48);
            int rowKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap rowLocals = composer.F();
            Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
            // Every node emission in this method repeats this guard: when w() returns null,
            // ComposablesKt.a() is called and null is thrown, so nothing below runs.
            if (composer.w() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.t();
            boolean inserting = composer.n();
            // This one factory is reused for every node created in invoke; it is passed to y only
            // on the branch where n() reports insertion.
            LayoutNodeFactory nodeFactory = LayoutNode.U;
            if (inserting) {
                composer.y(nodeFactory);
            } else {
                composer.H();
            }
            UiNodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
            Updater.b(composer, rowPolicy, setMeasurePolicy);
            UiNodeSetter setLocals = ComposeUiNode.Companion.d;
            Updater.b(composer, rowLocals, setLocals);
            // Only the outer row sends its key hash straight through Updater.b. Later nodes route
            // theirs through ComposeUtils.applyKeyHash with the same setter.
            Integer rowKeyHashBoxed = rowKeyHash;
            UiNodeSetter setKeyHash = ComposeUiNode.Companion.f;
            Updater.b(composer, rowKeyHashBoxed, setKeyHash);
            Updater.a(composer);
            UiNodeSetter setModifier = ComposeUiNode.Companion.c;
            Updater.b(composer, rowMaterialized, setModifier);
            Shape rectangle = RectangleShapeKt.a;
            boolean isStart = this.isStart;
            boolean isEnd = this.isEnd;
            boolean isActive = this.isActive;
            Color dotColor = this.dotColor;
            // The side bar appears only for start, end or active stops. Each branch passes its own
            // integer constant to U before K, including the empty branch, so both paths keep
            // distinct keys.
            if (isStart || isEnd || isActive) {
                composer.U(-1339500847);
                Modifier barModifier = SizeKt.r(companion, 4.0F).S(SizeKt.b);
                // The bar uses dotColor's value, or Color.f when dotColor is null, painted with
                // the rectangle shape.
                BoxKt.a(BackgroundKt.b(barModifier, dotColor != null ? dotColor.a : Color.f, rectangle), composer, 0);
                SpacerKt.a(composer, SizeKt.r(companion, 6.0F));
                composer.K();
            } else {
                composer.U(-1339224079);
                composer.K();
            }
            BiasAlignment.Horizontal centerHorizontally = Alignment.Companion.n;
            // Column that stacks the stop-number badge above the stop icon, centred horizontally.
            ColumnMeasurePolicy badgeColumnPolicy = ColumnKt.a(Arrangement.d, centerHorizontally, composer, 54);
            int badgeKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap badgeLocals = composer.F();
            Modifier badgeMaterialized = ComposedModifierKt.c(composer, companion);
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
            Updater.b(composer, badgeColumnPolicy, setMeasurePolicy);
            Updater.b(composer, badgeLocals, setLocals);
            ComposeUtils.applyKeyHash(badgeKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, badgeMaterialized, setModifier);
            // scale of the badge relative to a 14sp base font size
            float scale = ThemeKt.baseFontSize(composer) / 14.0F;
            // The badge size grows with the theme font. For example, a base font size of 17.5
            // gives scale 1.25, so the badge is 28 × 1.25 = 35; at the default 14 it stays 28.
            RoundedCornerShape badgeShape = RoundedCornerShapeKt.a(6.0F);
            boolean isSelected = this.isSelected;
            long badgeColor;
            // Colour priority: start, then end, then active, each with a fixed ARGB constant.
            // After those, highlighted or selected stops use seedGreen, and all others use
            // slateGray at 0.2 alpha. A stop that is both start and end therefore gets the start
            // colour.
            if (isStart) {
                badgeColor = ColorKt.d(4284717346L);
            } else if (isEnd) {
                badgeColor = ColorKt.d(4290409751L);
            } else if (isActive) {
                badgeColor = ColorKt.d(4284440154L);
            } else {
                badgeColor = this.isHighlighted ? com.welvonia.hkbuseasy.ui.theme.ColorKt.seedGreen : isSelected ? com.welvonia.hkbuseasy.ui.theme.ColorKt.seedGreen : Color.b(0.2F, com.welvonia.hkbuseasy.ui.theme.ColorKt.slateGray);
            }
            // The badge surface is sized 28 × scale with the 6-unit rounded shape. Its content,
            // StopBadgeContent, receives the stop number, the same scale and dotColor, so the
            // number can be sized to match the badge.
            SurfaceKt.a(SizeKt.m(companion, 28.0F * scale), badgeShape, badgeColor, 0L, 0.0F, 0.0F, null, ComposableLambdaKt.c(1561513024, new StopBadgeContent(this.stopNumber, scale, dotColor), composer), composer, 12582912, 120);
            SpacerKt.a(composer, SizeKt.e(companion, 6.0F));
            // The Animatable starts at 1.0F and is created only when its slot holds the empty
            // marker. Later calls reuse the same instance, which the icon's graphics layer and its
            // click action share.
            Object animatableSlot = composer.g();
            Object empty = Composer.Companion.a;
            if (animatableSlot == empty) {
                animatableSlot = AnimatableKt.a(1.0F);
                composer.L(animatableSlot);
            }
            Animatable animatable = (Animatable) animatableSlot;
            Object scopeSlot = composer.g();
            // The coroutine scope is created through ComposeUtils.rememberScope only on an empty
            // slot, so the click action launches into the same scope on every call.
            CoroutineScope coroutineScope = (CoroutineScope) (scopeSlot == empty ? ComposeUtils.rememberScope(composer.D(), composer) : scopeSlot);
            // Unlike the badge, the icon box is a fixed 28 and is not multiplied by scale.
            Modifier iconBoxSize = SizeKt.m(companion, 28.0F);
            boolean animatableChanged = composer.l(animatable);
            Object layerSlot = composer.g();
            // The graphics-layer function reads the shared Animatable. It is rebuilt when l
            // reports the Animatable changed or when the slot is empty, and the 5 passed alongside
            // it is kept as is.
            if (animatableChanged || layerSlot == empty) {
                layerSlot = new AnimatedOffsetFunction(animatable, 5);
                composer.L(layerSlot);
            }
            Modifier layerModifier = GraphicsLayerModifierKt.a(iconBoxSize, (Function1) layerSlot);
            Object sourceSlot = composer.g();
            if (sourceSlot == empty) {
                sourceSlot = InteractionSourceKt.a();
                composer.L(sourceSlot);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) sourceSlot;
            Function0 onClick = this.onClick;
            // Non-short-circuit | makes all three checks (onClick, scope, animatable) run on every
            // call. The StopInfoCardAction is rebuilt whenever any of them changes, so it never
            // holds a stale callback.
            boolean clickChanged = composer.T(onClick) | composer.l(coroutineScope) | composer.l(animatable);
            Object clickSlot = composer.g();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new StopInfoCardAction(onClick, coroutineScope, animatable);
                composer.L(clickSlot);
            }
            Modifier iconBoxModifier = ClickableKt.b(layerModifier, interactionSource, null, false, null, (Function0) clickSlot, 28);
            BiasAlignment center = Alignment.Companion.e;
            MeasurePolicy iconBoxPolicy = BoxKt.c(center, false);
            int iconBoxKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap iconBoxLocals = composer.F();
            Modifier iconBoxMaterialized = ComposedModifierKt.c(composer, iconBoxModifier);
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
            Updater.b(composer, iconBoxPolicy, setMeasurePolicy);
            Updater.b(composer, iconBoxLocals, setLocals);
            ComposeUtils.applyKeyHash(iconBoxKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, iconBoxMaterialized, setModifier);
            // The painter comes from iconResId, which must be a resource id usable by
            // PainterResources_androidKt. The accessibility label is the stop_info_display string.
            Painter painter = PainterResources_androidKt.a(this.iconResId, composer);
            String stopInfoDisplay = StringResources_androidKt.a(com.welvonia.hkbuseasy.R.string.stop_info_display, composer);
            // Tint depends only on the isDimmed field: orangeHighlight when true, otherwise
            // slateGray at 0.45 alpha.
            long iconTint = isDimmed ? com.welvonia.hkbuseasy.ui.theme.ColorKt.orangeHighlight : Color.b(0.45F, com.welvonia.hkbuseasy.ui.theme.ColorKt.slateGray);
            IconKt.a(painter, stopInfoDisplay, SizeKt.m(companion, 22.0F), iconTint, composer, 392, 0);
            // The first R closes the icon box and the second closes the badge column; the spacer
            // that follows belongs to the outer row.
            composer.R();
            composer.R();
            SpacerKt.a(composer, SizeKt.r(companion, 10.0F));
            RowScopeInstance rowScope = RowScopeInstance.a;
            // The info column receives rowScope.a(1.0F, true), the same call later applied to the
            // name text, so both get identical arguments from the row scope.
            Modifier infoModifier = rowScope.a(1.0F, true);
            ColumnMeasurePolicy infoColumnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int infoKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap infoLocals = composer.F();
            Modifier infoMaterialized = ComposedModifierKt.c(composer, infoModifier);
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
            Updater.b(composer, infoColumnPolicy, setMeasurePolicy);
            Updater.b(composer, infoLocals, setLocals);
            ComposeUtils.applyKeyHash(infoKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, infoMaterialized, setModifier);
            BiasAlignment.Vertical verticalCenter = Alignment.Companion.k;
            // Name row: its vertical alignment, verticalCenter, is reused by the distance row and
            // the clock/no-data row.
            RowMeasurePolicy nameRowPolicy = RowKt.a(startArrangement, verticalCenter, composer, 48);
            int nameRowKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap nameRowLocals = composer.F();
            Modifier nameRowMaterialized = ComposedModifierKt.c(composer, companion);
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
            Updater.b(composer, nameRowPolicy, setMeasurePolicy);
            Updater.b(composer, nameRowLocals, setLocals);
            ComposeUtils.applyKeyHash(nameRowKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, nameRowMaterialized, setModifier);
            BusStop stop = this.stop;
            // The displayed name is picked by LangPrefs.localizedName from the Traditional
            // Chinese, English and Simplified Chinese names, in that argument order.
            String str = LangPrefs.localizedName(stop.nameTc, stop.nameEn, stop.nameSc);
            long c7 = TextUnitKt.c(16);
            FontWeight semiBold = FontWeight.f;
            long nameColor = com.welvonia.hkbuseasy.ui.theme.ColorKt.darkGreen;
            // The name is 16 sp, semi-bold, in darkGreen, with a BasicMarqueeKt modifier built
            // from the 1.0F/true row-scope modifier and 52, and 1 passed in the text call's
            // max-lines position.
            TextKt.b(str, BasicMarqueeKt.a(rowScope.a(1.0F, true), 52), nameColor, c7, null, semiBold, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245672);
            String fare = this.fare;
            // The fare box is built only for a non-null fare that StringsKt.t does not flag.
            // Otherwise the branch just passes its own key to U and K, and the spacer after the
            // name moves straight to the distance row.
            if (fare != null && !StringsKt.t(fare)) {
                composer.U(-1642536794);
                // fareText is the string_format_dollar resource formatted with fare as its sole
                // argument. The raw fare, this text and the stop_info_fare label are all handed to
                // the animated content below.
                String fareText = StringResources_androidKt.b(com.welvonia.hkbuseasy.R.string.string_format_dollar, new Object[]{fare}, composer);
                String stopInfoFare = StringResources_androidKt.a(com.welvonia.hkbuseasy.R.string.stop_info_fare, composer);
                SpacerKt.a(composer, SizeKt.r(companion, 4.0F));
                Modifier fareBoxSize = SizeKt.b(SizeKt.e(companion, 32.0F), 32.0F, 2);
                Object fareOffsetSlot = composer.g();
                // The offset lambda captures nothing and has no dependency check, so it is built
                // once per slot and reused for the rest of the row's life.
                if (fareOffsetSlot == empty) {
                    fareOffsetSlot = new SwitchLambda(12);
                    composer.L(fareOffsetSlot);
                }
                Modifier fareOffsetModifier = OffsetKt.a(fareBoxSize, (Function1) fareOffsetSlot);
                Object fareSourceSlot = composer.g();
                if (fareSourceSlot == empty) {
                    fareSourceSlot = InteractionSourceKt.a();
                    composer.L(fareSourceSlot);
                }
                MutableInteractionSource interactionSource2 = (MutableInteractionSource) fareSourceSlot;
                Function0 onFareClick = this.onFareClick;
                boolean fareClickChanged = composer.T(onFareClick);
                Object fareClickSlot = composer.g();
                // The fare click wrapper is rebuilt only when T reports that onFareClick changed,
                // or on first use, so a new callback takes effect on the next call.
                if (fareClickChanged || fareClickSlot == empty) {
                    fareClickSlot = new SwitchFunction0(10, onFareClick);
                    composer.L(fareClickSlot);
                }
                Modifier fareBoxModifier = ClickableKt.b(fareOffsetModifier, interactionSource2, null, false, null, (Function0) fareClickSlot, 28);
                MeasurePolicy fareBoxPolicy = BoxKt.c(center, false);
                int fareBoxKeyHash = Long.hashCode(composer.C());
                PersistentCompositionLocalMap fareBoxLocals = composer.F();
                Modifier fareBoxMaterialized = ComposedModifierKt.c(composer, fareBoxModifier);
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
                Updater.b(composer, fareBoxPolicy, setMeasurePolicy);
                Updater.b(composer, fareBoxLocals, setLocals);
                ComposeUtils.applyKeyHash(fareBoxKeyHash, composer, setKeyHash, composer);
                Updater.b(composer, fareBoxMaterialized, setModifier);
                // Boxing the flag lets it serve as the Object target state of AnimatedContentKt.b.
                // A change between true and false is what drives the fareReveal content from one
                // state to the other.
                Boolean showFare = this.showFare;
                Object transitionSlot = composer.g();
                if (transitionSlot == empty) {
                    transitionSlot = new SwitchLambda(13);
                    composer.L(transitionSlot);
                }
                // HomeScreenContent is built with the label, raw fare, formatted text and mode 1.
                // It is wrapped in a composable lambda keyed by a fixed constant, so the same key
                // is used on every call.
                AnimatedContentKt.b(showFare, null, (Function1) transitionSlot, null, "fareReveal", null, ComposableLambdaKt.c(-950182116, new HomeScreenContent(stopInfoFare, fare, fareText, 1), composer), composer, 1597824, 42);
                composer.R();
                composer.K();
            } else {
                composer.U(-1637159038);
                composer.K();
            }
            SpacerKt.a(composer, SizeKt.r(companion, 4.0F));
            // Like the fare offset, this offset lambda and the favourite one further down capture
            // nothing and are created only when their slot is empty.
            Object distanceOffsetSlot = composer.g();
            if (distanceOffsetSlot == empty) {
                distanceOffsetSlot = new SwitchLambda(14);
                composer.L(distanceOffsetSlot);
            }
            Modifier distanceRowModifier = OffsetKt.a(companion, (Function1) distanceOffsetSlot);
            RowMeasurePolicy distanceRowPolicy = RowKt.a(startArrangement, verticalCenter, composer, 48);
            int distanceRowKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap distanceRowLocals = composer.F();
            Modifier distanceRowMaterialized = ComposedModifierKt.c(composer, distanceRowModifier);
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
            Updater.b(composer, distanceRowPolicy, setMeasurePolicy);
            Updater.b(composer, distanceRowLocals, setLocals);
            ComposeUtils.applyKeyHash(distanceRowKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, distanceRowMaterialized, setModifier);
            // The location icon is always shown, even when the distance text is omitted; its tint
            // is seedGreen when selected and slateGray at 0.45 alpha otherwise.
            ImageVector locationIcon = MyLocationKt.a();
            String textDistanceLocation = StringResources_androidKt.a(com.welvonia.hkbuseasy.R.string.text_distance_location, composer);
            long locationTint = isSelected ? com.welvonia.hkbuseasy.ui.theme.ColorKt.seedGreen : Color.b(0.45F, com.welvonia.hkbuseasy.ui.theme.ColorKt.slateGray);
            IconKt.b(locationIcon, textDistanceLocation, SizeKt.m(companion, 14.0F), locationTint, composer, 384, 0);
            // A stop at exactly 0.0, 0.0 is treated as having no coordinates. A distance of zero
            // or less is also hidden, so only the icon remains.
            double distance = stop.distanceKm;
            // distance is only shown when the stop has coordinates and a positive distance
            if (!(stop.latitude == 0.0 && stop.longitude == 0.0) && distance > 0.0) {
                composer.U(-1280216369);
                SpacerKt.a(composer, SizeKt.r(companion, 3.0F));
                // Below 1 km the value is truncated to whole metres, not rounded: 0.4567 gives
                // "456m" and 0.9999 gives "999m". From 1 km up, one decimal is shown, so 2.345
                // gives "2.3km". String.format uses the default locale, so the decimal separator
                // follows the device settings.
                String distanceText = distance < 1.0 ? (int) (distance * 1000.0) + "m"
                        : String.format("%.1fkm", Arrays.copyOf(new Object[]{Double.valueOf(distance)}, 1));
                // Selected stops draw the distance in seedGreen at 0.7 alpha; others use slateGray
                // at 0.6 alpha, at the same 16 sp semi-bold as the name.
                TextKt.b(distanceText, null, Color.b(isSelected ? 0.7F : 0.6F, isSelected ? com.welvonia.hkbuseasy.ui.theme.ColorKt.seedGreen : com.welvonia.hkbuseasy.ui.theme.ColorKt.slateGray), TextUnitKt.c(16), null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                composer.K();
            } else {
                composer.U(-1279702234);
                composer.K();
            }
            composer.R();
            SpacerKt.a(composer, SizeKt.r(companion, 4.0F));
            // The label exists only for start or end stops. Active stops get the side bar but no
            // label here.
            if (isStart || isEnd) {
                composer.U(-1635328922);
                // The label background uses dotColor, or Color.f when it is null, clipped to a
                // 4-unit rounded shape with padding values 5 and 1.
                Modifier labelModifier = PaddingKt.g(BackgroundKt.b(ClipKt.a(companion, RoundedCornerShapeKt.a(4.0F)), dotColor != null ? dotColor.a : Color.f, rectangle), 5.0F, 1.0F);
                MeasurePolicy labelPolicy = BoxKt.c(Alignment.Companion.a, false);
                int labelKeyHash = Long.hashCode(composer.C());
                PersistentCompositionLocalMap labelLocals = composer.F();
                Modifier labelMaterialized = ComposedModifierKt.c(composer, labelModifier);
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
                Updater.b(composer, labelPolicy, setMeasurePolicy);
                Updater.b(composer, labelLocals, setLocals);
                ComposeUtils.applyKeyHash(labelKeyHash, composer, setKeyHash, composer);
                Updater.b(composer, labelMaterialized, setModifier);
                // ENGLISH mode shows START or END; every other mode shows the Chinese characters 起
                // or 終. isStart is tested first, so a stop that is both shows the start text.
                TextKt.b(LangPrefs.mode == LangPrefs.Mode.ENGLISH ? isStart ? "START" : "END" : isStart ? "起" : "終", null, Color.c, TextUnitKt.c(11), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                composer.R();
                SpacerKt.a(composer, SizeKt.r(companion, 4.0F));
                composer.K();
            } else {
                composer.U(-1634440958);
                composer.K();
            }
            // The favourite box is always present, unlike the fare box. It follows the same
            // offset, interaction-source and click-wrapper pattern.
            Modifier favoriteBoxSize = SizeKt.m(companion, 32.0F);
            Object favoriteOffsetSlot = composer.g();
            if (favoriteOffsetSlot == empty) {
                favoriteOffsetSlot = new SwitchLambda(15);
                composer.L(favoriteOffsetSlot);
            }
            Modifier favoriteOffsetModifier = OffsetKt.a(favoriteBoxSize, (Function1) favoriteOffsetSlot);
            Object favoriteSourceSlot = composer.g();
            if (favoriteSourceSlot == empty) {
                favoriteSourceSlot = InteractionSourceKt.a();
                composer.L(favoriteSourceSlot);
            }
            MutableInteractionSource interactionSource3 = (MutableInteractionSource) favoriteSourceSlot;
            Function0 onFavoriteClick = this.onFavoriteClick;
            boolean favoriteClickChanged = composer.T(onFavoriteClick);
            Object favoriteClickSlot = composer.g();
            // The wrapper is rebuilt whenever onFavoriteClick changes, so the toggle calls the
            // latest callback, not the one from the first call.
            if (favoriteClickChanged || favoriteClickSlot == empty) {
                favoriteClickSlot = new SwitchFunction0(11, onFavoriteClick);
                composer.L(favoriteClickSlot);
            }
            Modifier favoriteBoxModifier = ClickableKt.b(favoriteOffsetModifier, interactionSource3, null, false, null, (Function0) favoriteClickSlot, 28);
            MeasurePolicy favoriteBoxPolicy = BoxKt.c(center, false);
            int favoriteBoxKeyHash = Long.hashCode(composer.C());
            PersistentCompositionLocalMap favoriteBoxLocals = composer.F();
            Modifier favoriteBoxMaterialized = ComposedModifierKt.c(composer, favoriteBoxModifier);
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
            Updater.b(composer, favoriteBoxPolicy, setMeasurePolicy);
            Updater.b(composer, favoriteBoxLocals, setLocals);
            ComposeUtils.applyKeyHash(favoriteBoxKeyHash, composer, setKeyHash, composer);
            Updater.b(composer, favoriteBoxMaterialized, setModifier);
            boolean isFavorite = this.isFavorite;
            ImageVector favoritesStar = isFavorite ? FavoriteKt.a() : FavoriteBorderKt.a();
            // Each string lookup goes through its own fixed key, so the two content descriptions
            // remain distinct when isFavorite flips.
            String stringResourceAt = isFavorite ? ComposeUtils.stringResourceAt(composer, -1684536824, com.welvonia.hkbuseasy.R.string.content_desc_remove_favorite, composer) : ComposeUtils.stringResourceAt(composer, -1684535165, com.welvonia.hkbuseasy.R.string.content_desc_add_favorite, composer);
            // A favourite uses a fixed ARGB constant; a non-favourite uses slateGray at 0.5 alpha.
            long favoriteTint = isFavorite ? ColorKt.d(4293263378L) : Color.b(0.5F, com.welvonia.hkbuseasy.ui.theme.ColorKt.slateGray);
            IconKt.b(favoritesStar, stringResourceAt, SizeKt.m(companion, 20.0F), favoriteTint, composer, 384, 0);
            // These two R calls close the favourite box and then the name row, so the ETA content
            // below sits in the info column under the name row.
            composer.R();
            composer.R();
            List routes = this.routes;
            // Three mutually exclusive cases: a non-empty list shows live ETAs; an empty list with
            // showNoEtaMessage shows the eta_no_data text; otherwise a clock icon and the
            // string_no_live_data text appear. Each branch starts with its own 4-unit spacer.
            if (!routes.isEmpty()) {
                composer.U(106089601);
                SpacerKt.a(composer, SizeKt.e(companion, 4.0F));
                // The list is passed as is, with null and false for the second and third
                // parameters. How many times appear and how often they refresh are left to EtaList
                // through maxEtas and etaRefreshInterval.
                SharedComponentsKt.EtaList(routes, null, false, this.showSeconds, this.maxEtas, this.etaRefreshInterval, composer, 384, 2);
                composer.K();
            } else if (this.showNoEtaMessage) {
                composer.U(106334160);
                SpacerKt.a(composer, SizeKt.e(companion, 4.0F));
                String etaNoData = StringResources_androidKt.a(com.welvonia.hkbuseasy.R.string.eta_no_data, composer);
                TextKt.b(etaNoData, null, com.welvonia.hkbuseasy.ui.theme.ColorKt.lavender, TextUnitKt.c(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                composer.K();
            } else {
                // This fallback row spaces the clock icon and the text 4 apart. Both use plain
                // slateGray: the icon at 14 and the text at 13 sp in weight FontWeight.h.
                composer.U(106626211);
                SpacerKt.a(composer, SizeKt.e(companion, 4.0F));
                RowMeasurePolicy noDataRowPolicy = RowKt.a(Arrangement.g(4.0F), verticalCenter, composer, 54);
                int noDataRowKeyHash = Long.hashCode(composer.C());
                PersistentCompositionLocalMap noDataRowLocals = composer.F();
                Modifier noDataRowMaterialized = ComposedModifierKt.c(composer, companion);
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
                Updater.b(composer, noDataRowPolicy, setMeasurePolicy);
                Updater.b(composer, noDataRowLocals, setLocals);
                ComposeUtils.applyKeyHash(noDataRowKeyHash, composer, setKeyHash, composer);
                Updater.b(composer, noDataRowMaterialized, setModifier);
                ImageVector accessTime = AccessTimeKt.a();
                long grayTint = com.welvonia.hkbuseasy.ui.theme.ColorKt.slateGray;
                IconKt.b(accessTime, null, SizeKt.m(companion, 14.0F), grayTint, composer, 432, 0);
                String stringNoLiveData = StringResources_androidKt.a(com.welvonia.hkbuseasy.R.string.string_no_live_data, composer);
                TextKt.b(stringNoLiveData, null, grayTint, TextUnitKt.c(13), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                composer.R();
                composer.K();
            }
            // The last two R calls close the info column and then the outer row; any new child of
            // the row must be placed before them.
            composer.R();
            composer.R();
        } else {
            // Taken when J returned false: A is called instead of building the row, and nothing
            // else is emitted.
            composer.A();
        }
        // Always returns Unit.a; all output happens through the Composer.
        return Unit.a;
    }
}
