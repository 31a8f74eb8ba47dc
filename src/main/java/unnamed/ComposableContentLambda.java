/*
 * Draws one of thirty small Compose fragments for the bus app's screens, chosen by the index fixed
 * at construction: single icons, single text labels, a row with an icon on each side of a label, a
 * scrolling route-information column, a badged box, a logo row, or a top app bar. Each call of
 * invoke casts its first argument to a Composer and unboxes the second as an Integer. It passes
 * two values derived from that integer to composer.J and then either emits the chosen content or
 * calls composer.A() in its place. Text comes from Android string resources looked up through the
 * composer, and most colours come from the app's ColorKt theme constants. The only static fields
 * this code writes are the icon caches MoreVertKt.a and MapKt.a, each filled the first time its
 * case runs. Branches that lay out several children open a node with composer.t(), fill it through
 * Updater, emit the children and end with a matching composer.R().
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUpKt;
import androidx.compose.material.icons.filled.MapKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.MyLocationKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.R;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.route.ComposableSingletons$RouteDetailScreenKt;
import com.welvonia.hkbuseasy.ui.route.RouteDetailScreenKt;
import com.welvonia.hkbuseasy.ui.schedule.ComposableSingletons$ScheduleScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable content lambdas; {@code index} selects which body runs.
 */
public final class ComposableContentLambda implements Function2 {
    /**
     * Selector read on every invoke and never changed afterwards. Values 0 to 28 pick the matching
     * case, and every other int, negatives included, falls to the default branch, which draws the
     * app bar.
     */
    public final int index;
    /**
     * The index is stored without a range check, so an unknown value is not rejected here and
     * later simply produces the default branch's output.
     */
    public ComposableContentLambda(int index) { this.index = index; }
    /**
     * Both arguments arrive as Object. composerArg must be a Composer, or the cast before the
     * switch throws ClassCastException for every index. changedArg must be a non-null Integer, or
     * the unboxing inside each case throws ClassCastException or NullPointerException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Each case repeats the same guard on its own copy of changed. The first argument to
        // composer.J is changed & 1, and the second is true unless the low two bits are exactly 2.
        // Example: changed = 3 gives J(1, true), changed = 2 gives J(0, false), and changed = 6
        // also gives J(0, false) because 6 & 3 is 2.
        switch (index) {
            case 0: {
                int changed = ((Integer) changedArg).intValue();
                // When composer.J returns false, none of the calls in the body run in that pass
                // and the else branch runs instead.
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = RefreshKt.a();
                    String description = StringResources_androidKt.a(R.string.action_refresh_position, composer);
                    long tint = ColorKt.seedGreen;
                    Modifier.Companion companion = Modifier.Companion.a;
                    // Refresh icon with the action_refresh_position description, the seedGreen
                    // tint and 36.0f through SizeKt.m. Case 8 has an identical body, so indexes 0
                    // and 8 draw the same thing.
                    IconKt.b(icon, description, SizeKt.m(companion, 36.0f), tint, composer, 384, 0);
                } else {
                    // The else branch of every case has this same single call; it replaces the
                    // whole body, including any node opening, so no composer.t() is left waiting
                    // for an R().
                    composer.A();
                }
                // Every case ends by returning this same Unit.a object, which is the Function2
                // result; callers get nothing else back.
                return Unit.a;
            }
            case 1: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Build the icon once and cache it
                    ImageVector imageVector = MoreVertKt.a;
                    // MoreVertKt.a is a static field, so the cached vector outlives this object
                    // and is visible to any other code that reads that field. While it is null, a
                    // 24 by 24 ImageVector.Builder named Filled.MoreVert is filled by IconsKt.a
                    // using an IconPathBuilder(6).
                    if (imageVector == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        IconPathBuilder iconPathBuilder = new IconPathBuilder(6);
                        IconsKt.a(builder, iconPathBuilder);
                        imageVector = builder.d();
                        // Storing the built vector back into the static field is what lets later
                        // runs of case 1 skip the builder and go straight to the description
                        // lookup.
                        MoreVertKt.a = imageVector;
                    }
                    // This icon gets a localised description from action_more, unlike the icons in
                    // cases 9, 18 and 20, which pass null.
                    String description = StringResources_androidKt.a(R.string.action_more, composer);
                    long tint = ColorKt.seedGreen;
                    Modifier.Companion companion = Modifier.Companion.a;
                    // Drawn at 28.0f, smaller than the 36.0f refresh icon of cases 0 and 8 but
                    // with the same seedGreen tint and the same 384 and 0 trailing arguments.
                    IconKt.b(imageVector, description, SizeKt.m(companion, 28.0f), tint, composer, 384, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 2: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Plain text call: only the string is set, and the rest are zeros and nulls
                    // ending with 262142. Cases 3, 4, 7, 12, 13, 22, 23, 25 and 28, and the header
                    // in case 21, use the same call shape and differ only in the resource.
                    TextKt.b(StringResources_androidKt.a(R.string.action_more, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 3: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Same shape as case 2; only the favorites_empty resource differs.
                    TextKt.b(StringResources_androidKt.a(R.string.favorites_empty, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 4: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Same shape as case 2, showing history_title.
                    TextKt.b(StringResources_androidKt.a(R.string.history_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 5: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Build the icon once and cache it
                    ImageVector imageVector = MapKt.a;
                    // Same caching pattern as case 1, but with IconPathBuilder(0) and its own
                    // static slot MapKt.a. The map and more-menu icons therefore never share or
                    // overwrite each other's cache entry.
                    if (imageVector == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.Map", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        IconPathBuilder iconPathBuilder = new IconPathBuilder(0);
                        IconsKt.a(builder, iconPathBuilder);
                        imageVector = builder.d();
                        MapKt.a = imageVector;
                    }
                    String description = StringResources_androidKt.a(R.string.tab_map, composer);
                    long tint = ColorKt.seedGreen;
                    Modifier.Companion companion = Modifier.Companion.a;
                    // The map icon is drawn at 22.0f with the tab_map description and the
                    // seedGreen tint.
                    IconKt.b(imageVector, description, SizeKt.m(companion, 22.0f), tint, composer, 384, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 6: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    // The row's modifier applies SizeKt.c with 1.0f to the companion first, and
                    // PaddingKt.g with 14.0f and 12.0f to that result; the chain order stays as
                    // written.
                    Modifier rowModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 14.0f, 12.0f);
                    Arrangement.Horizontal horizontal = Arrangement.f;
                    BiasAlignment.Vertical vertical = Alignment.Companion.k;
                    // RowKt.a receives Arrangement.f and Alignment.Companion.k with 54. Case 28
                    // reuses the same Alignment.Companion.k but pairs it with Arrangement.a.
                    RowMeasurePolicy rowPolicy = RowKt.a(horizontal, vertical, composer, 54);
                    // Long.hashCode folds the 64-bit value into an int by XORing its high and low
                    // halves. Example: 5 stays 5, while 4294967297 (2^32 + 1) becomes 0.
                    int hashCode = Long.hashCode(composer.C());
                    // The hash, this locals map and the materialized modifier are all read before
                    // composer.t() opens the node, and the Updater calls write them into it only
                    // after it is open.
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materialized = ComposedModifierKt.c(composer, rowModifier);
                    ComposeUiNode.Do.getClass();
                    // If composer.w() is null, ComposablesKt.a() runs and throw null follows. If
                    // that call returns normally, the method ends with a NullPointerException
                    // before any node is opened. The same check guards every node block in this
                    // class.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.t();
                    // composer.n() chooses between composer.y(LayoutNode.U) and composer.H(). The
                    // Updater writes that follow run on both paths.
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    // The measure policy, locals map and hash go into ComposeUiNode.Companion
                    // slots e, d and f. Updater.a(composer) runs next, and only then does the
                    // materialized modifier go into slot c. Cases 24 and 28 and the column of case
                    // 21 follow this same order.
                    Updater.b(composer, rowPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, localMap, ComposeUiNode.Companion.d);
                    Updater.b(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.f);
                    Updater.a(composer);
                    Updater.b(composer, materialized, ComposeUiNode.Companion.c);
                    // The same KeyboardDoubleArrowUpKt icon, with no description and the same 432
                    // and 8 trailing arguments, is emitted before and after the label, so the text
                    // sits between two matching arrows.
                    IconKt.b(KeyboardDoubleArrowUpKt.a(), null, SizeKt.m(companion, 24.0f), 0L, composer, 432, 8);
                    String label = StringResources_androidKt.a(R.string.swipe_up_for_stops, composer);
                    long fontSize = TextUnitKt.c(18);
                    FontWeight fontWeight = FontWeight.e;
                    // The swipe_up_for_stops label passes Color.b as its colour, a size from
                    // TextUnitKt.c(18) and FontWeight.e. Its trailing numbers differ from the
                    // plain text calls because colour, size and weight are filled in here.
                    TextKt.b(label, null, Color.b, fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                    IconKt.b(KeyboardDoubleArrowUpKt.a(), null, SizeKt.m(companion, 24.0f), 0L, composer, 432, 8);
                    // This call pairs with the composer.t() above, so all three children must be
                    // emitted before it.
                    composer.R();
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 7: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Same shape as case 2, showing nearby_empty_location.
                    TextKt.b(StringResources_androidKt.a(R.string.nearby_empty_location, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 8: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Identical to case 0 in icon, description, tint, size and trailing arguments.
                    ImageVector icon = RefreshKt.a();
                    String description = StringResources_androidKt.a(R.string.action_refresh_position, composer);
                    long tint = ColorKt.seedGreen;
                    Modifier.Companion companion = Modifier.Companion.a;
                    IconKt.b(icon, description, SizeKt.m(companion, 36.0f), tint, composer, 384, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 9: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // MyLocationKt icon with no description, drawn at 48.0f. Case 18 draws the
                    // same icon at 20.0f; both use 432 as the fifth argument.
                    ImageVector icon = MyLocationKt.a();
                    long tint = ColorKt.seedGreen;
                    Modifier.Companion companion = Modifier.Companion.a;
                    IconKt.b(icon, null, SizeKt.m(companion, 48.0f), tint, composer, 432, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 10: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Sets only the font size, TextUnitKt.c(20), and FontWeight.h on the
                    // turn_on_location text; the colour stays 0L.
                    TextKt.b(StringResources_androidKt.a(R.string.turn_on_location, composer), null, 0L, TextUnitKt.c(20), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 11: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Sets only the colour, slateGray, and a size from TextUnitKt.c(15); the
                    // weight stays null.
                    TextKt.b(StringResources_androidKt.a(R.string.enable_location, composer), null, ColorKt.slateGray, TextUnitKt.c(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 12: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Same shape as case 2, showing fare; case 13 does the same for duration.
                    TextKt.b(StringResources_androidKt.a(R.string.fare, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 13: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    TextKt.b(StringResources_androidKt.a(R.string.duration, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 14: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    // All drawing is handed to MapScreenKt.MapHeader. It receives the companion
                    // modifier after WindowInsetsPadding_androidKt.c, with 0 as its last argument.
                    MapScreenKt.MapHeader(WindowInsetsPadding_androidKt.c(companion), composer, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 15: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Painter overload IconKt.a, the same one case 19 calls with a typed Painter.
                    // It gets the ic_brand_bus drawable, the stops string as description, null in
                    // the modifier position and the seedGreen tint.
                    IconKt.a(PainterResources_androidKt.a(R.drawable.ic_brand_bus, composer), StringResources_androidKt.a(R.string.stops, composer), null, ColorKt.seedGreen, composer, 8, 4);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 16: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // The description is the literal string 關閉, not a resource lookup, so it does
                    // not follow the app's string resources. The tint is read from
                    // MaterialTheme.a(composer).q on each run, unlike the fixed ColorKt constants
                    // used by the other icons.
                    IconKt.b(CloseKt.a(), "關閉", null, MaterialTheme.a(composer).q, composer, 48, 4);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 17: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // The ⇅ glyph is drawn as text, not as an icon, in seedGreen with a size from
                    // TextUnitKt.c(20) and FontWeight.h.
                    TextKt.b("⇅", null, ColorKt.seedGreen, TextUnitKt.c(20), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 18: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = MyLocationKt.a();
                    long tint = ColorKt.seedGreen;
                    Modifier.Companion companion = Modifier.Companion.a;
                    // Same icon as case 9, but drawn at 20.0f.
                    IconKt.b(icon, null, SizeKt.m(companion, 20.0f), tint, composer, 432, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 19: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Painter painter = PainterResources_androidKt.a(R.drawable.ic_arrows_left_right, composer);
                    long tint = ColorKt.seedGreen;
                    Modifier.Companion companion = Modifier.Companion.a;
                    // The ic_arrows_left_right drawable goes through the Painter overload at
                    // 22.0f. It has no description and uses 440 as the fifth argument.
                    IconKt.a(painter, null, SizeKt.m(companion, 22.0f), tint, composer, 440, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 20: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = FavoriteKt.a();
                    long tint = ColorKt.seedGreen;
                    Modifier.Companion companion = Modifier.Companion.a;
                    // Filled favourite icon at 20.0f in seedGreen with no description, matching
                    // case 18 in size and trailing arguments.
                    IconKt.b(icon, null, SizeKt.m(companion, 20.0f), tint, composer, 432, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 21: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    // The column's modifier applies SizeKt.c(companion, 1.0f) first and then
                    // ScrollKt.b, which receives ScrollKt.a(composer) and true.
                    Modifier columnModifier = ScrollKt.b(SizeKt.c(companion, 1.0f), ScrollKt.a(composer), true);
                    Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.c;
                    BiasAlignment.Horizontal horizontalAlignment = Alignment.Companion.m;
                    // ColumnKt.a gets Arrangement.c and Alignment.Companion.m. Everything emitted
                    // before the last composer.R() of this case, including the three rows, falls
                    // between this column's t() and its R().
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0);
                    int columnHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap columnLocals = composer.F();
                    Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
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
                    Updater.b(composer, columnPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, columnLocals, ComposeUiNode.Companion.d);
                    Updater.b(composer, Integer.valueOf(columnHash), ComposeUiNode.Companion.f);
                    Updater.a(composer);
                    Updater.b(composer, columnMaterialized, ComposeUiNode.Companion.c);
                    TextKt.b(StringResources_androidKt.a(R.string.stop_details, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    SpacerKt.a(composer, SizeKt.e(companion, 14.0f));
                    // The fully qualified androidx.compose.ui.graphics.ColorKt is needed because
                    // the simple name ColorKt is already imported for the app's theme colours. The
                    // divider gets 1.0f and a fixed colour built by ColorKt.d.
                    DividerKt.b(null, 1.0f, androidx.compose.ui.graphics.ColorKt.d(4292927712L), composer, 432, 1);
                    // ComposeUtils.spacedStringResource receives the companion, 10.0f, the
                    // route_pill_format resource and the composer. The composer is passed both as
                    // the third and as the fifth argument.
                    String pillText = ComposeUtils.spacedStringResource(companion, 10.0f, composer, R.string.route_pill_format, composer);
                    TextStyle textStyle = MaterialTheme.b(composer).f;
                    long pillColor = ColorKt.darkGreen;
                    // The pill text applies SizeKt.c(companion, 1.0f) with darkGreen and
                    // TextAlign(3). It takes its style from MaterialTheme.b(composer).f, read on
                    // each run.
                    TextKt.b(pillText, SizeKt.c(companion, 1.0f), pillColor, 0L, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 130040);
                    SpacerKt.a(composer, SizeKt.e(companion, 8.0f));
                    Modifier firstRowModifier = SizeKt.c(companion, 1.0f);
                    BiasAlignment.Vertical rowAlignment = Alignment.Companion.j;
                    Arrangement.Horizontal rowArrangement = Arrangement.a;
                    // rowArrangement (Arrangement.a) and rowAlignment (Alignment.Companion.j) are
                    // read once here and reused by the second and third rows, so changing them
                    // here changes all three rows.
                    RowMeasurePolicy firstRowPolicy = RowKt.a(rowArrangement, rowAlignment, composer, 0);
                    int firstRowHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap firstRowLocals = composer.F();
                    Modifier firstRowMaterialized = ComposedModifierKt.c(composer, firstRowModifier);
                    // Same guard as the column's: a null composer.w() ends the method before this
                    // row's node opens.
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
                    Updater.b(composer, firstRowPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, firstRowLocals, ComposeUiNode.Companion.d);
                    // Where the column passes the hash through Updater.b and then calls Updater.a,
                    // each of the three rows hands the hash, the composer and slot f to
                    // ComposeUtils.updateComposer instead.
                    ComposeUtils.updateComposer(firstRowHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, firstRowMaterialized, ComposeUiNode.Companion.c);
                    String boardingLabel = StringResources_androidKt.a(R.string.direction_boarding, composer);
                    // rowScopeInstance.a(1.0f, true) is called afresh for each of the six cells,
                    // always with the same arguments.
                    RowScopeInstance rowScopeInstance = RowScopeInstance.a;
                    Modifier boardingWeight = rowScopeInstance.a(1.0f, true);
                    // Each RouteInfoCell receives a prebuilt lambda from
                    // ComposableSingletons$RouteDetailScreenKt, its label, its modifier and 6.
                    // routeLambda1 to routeLambda6 pair in order with boarding, alighting,
                    // boarding stop, alighting stop, first bus and last bus.
                    RouteDetailScreenKt.RouteInfoCell(ComposableSingletons$RouteDetailScreenKt.routeLambda1, boardingLabel, boardingWeight, composer, 6);
                    String alightingLabel = StringResources_androidKt.a(R.string.direction_alighting, composer);
                    Modifier alightingWeight = rowScopeInstance.a(1.0f, true);
                    RouteDetailScreenKt.RouteInfoCell(ComposableSingletons$RouteDetailScreenKt.routeLambda2, alightingLabel, alightingWeight, composer, 6);
                    // Ends the first row, so the second row's node opens beside it inside the
                    // column rather than inside it.
                    composer.R();
                    Modifier secondRowModifier = SizeKt.c(companion, 1.0f);
                    // The second row repeats the first row's setup with its own hash, locals and
                    // materialized modifier, all taken after the first row's R().
                    RowMeasurePolicy secondRowPolicy = RowKt.a(rowArrangement, rowAlignment, composer, 0);
                    int secondRowHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap secondRowLocals = composer.F();
                    Modifier secondRowMaterialized = ComposedModifierKt.c(composer, secondRowModifier);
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
                    Updater.b(composer, secondRowPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, secondRowLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.updateComposer(secondRowHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, secondRowMaterialized, ComposeUiNode.Companion.c);
                    String boardingStopLabel = StringResources_androidKt.a(R.string.route_info_boarding_stop, composer);
                    Modifier boardingStopWeight = rowScopeInstance.a(1.0f, true);
                    RouteDetailScreenKt.RouteInfoCell(ComposableSingletons$RouteDetailScreenKt.routeLambda3, boardingStopLabel, boardingStopWeight, composer, 6);
                    String alightingStopLabel = StringResources_androidKt.a(R.string.route_info_alighting_stop, composer);
                    Modifier alightingStopWeight = rowScopeInstance.a(1.0f, true);
                    RouteDetailScreenKt.RouteInfoCell(ComposableSingletons$RouteDetailScreenKt.routeLambda4, alightingStopLabel, alightingStopWeight, composer, 6);
                    // Ends the second row after its two stop cells.
                    composer.R();
                    Modifier thirdRowModifier = SizeKt.c(companion, 1.0f);
                    // The third row, which holds the first-bus and last-bus cells, uses the same
                    // shared arrangement and alignment.
                    RowMeasurePolicy thirdRowPolicy = RowKt.a(rowArrangement, rowAlignment, composer, 0);
                    int thirdRowHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap thirdRowLocals = composer.F();
                    Modifier thirdRowMaterialized = ComposedModifierKt.c(composer, thirdRowModifier);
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
                    Updater.b(composer, thirdRowPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, thirdRowLocals, ComposeUiNode.Companion.d);
                    ComposeUtils.updateComposer(thirdRowHash, composer, ComposeUiNode.Companion.f, composer);
                    Updater.b(composer, thirdRowMaterialized, ComposeUiNode.Companion.c);
                    String firstBusLabel = StringResources_androidKt.a(R.string.route_info_first_bus, composer);
                    Modifier firstBusWeight = rowScopeInstance.a(1.0f, true);
                    RouteDetailScreenKt.RouteInfoCell(ComposableSingletons$RouteDetailScreenKt.routeLambda5, firstBusLabel, firstBusWeight, composer, 6);
                    String lastBusLabel = StringResources_androidKt.a(R.string.route_info_last_bus, composer);
                    Modifier lastBusWeight = rowScopeInstance.a(1.0f, true);
                    RouteDetailScreenKt.RouteInfoCell(ComposableSingletons$RouteDetailScreenKt.routeLambda6, lastBusLabel, lastBusWeight, composer, 6);
                    // The third row's R() is followed at once by the column's. That gives four R()
                    // calls for the four t() calls opened in this case; removing either leaves one
                    // of them unmatched.
                    composer.R();
                    composer.R();
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 22: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Same shape as case 2, showing label_boarding; case 23 shows label_alighting.
                    TextKt.b(StringResources_androidKt.a(R.string.label_boarding, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 23: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    TextKt.b(StringResources_androidKt.a(R.string.label_alighting, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 24: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    // Outer box at 56.0f. The shape from RoundedCornerShapeKt.a is kept in a local
                    // because the inner ring and its border reuse the same shape.
                    Modifier outerSize = SizeKt.m(companion, 56.0f);
                    RoundedCornerShape shape = RoundedCornerShapeKt.a;
                    // ClipKt.a with the shape comes before BackgroundKt.b in the chain. The
                    // background call itself is given seedGreen and RectangleShapeKt.a, not the
                    // rounded shape.
                    Modifier boxModifier = BackgroundKt.b(ClipKt.a(outerSize, shape), ColorKt.seedGreen, RectangleShapeKt.a);
                    // BoxKt.c gets Alignment.Companion.e and false. Both children below, the ring
                    // and the letter, are emitted inside this box node.
                    MeasurePolicy boxPolicy = BoxKt.c(Alignment.Companion.e, false);
                    int hashCode = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materialized = ComposedModifierKt.c(composer, boxModifier);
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
                    Updater.b(composer, boxPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, localMap, ComposeUiNode.Companion.d);
                    Updater.b(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.f);
                    Updater.a(composer);
                    Updater.b(composer, materialized, ComposeUiNode.Companion.c);
                    // Inner ring at 48.0f, clipped with the same shape as the outer box.
                    Modifier ringModifier = ClipKt.a(SizeKt.m(companion, 48.0f), shape);
                    long textColor = Color.c;
                    // The border colour comes from Color.b with 0.5f and the same Color.c value
                    // later used for the letter. The border width is 2.0f, and the shape is the
                    // shared shape.
                    BoxKt.a(BorderKt.a(ringModifier, 2.0f, Color.b(0.5f, textColor), shape), composer, 0);
                    long fontSize = TextUnitKt.c(32);
                    FontWeight fontWeight = FontWeight.h;
                    // The letter i is drawn in textColor with a size from TextUnitKt.c(32),
                    // FontStyle(1) and FontWeight.h.
                    TextKt.b("i", null, textColor, fontSize, new FontStyle(1), fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262026);
                    // Ends the box after both children; the ring and the letter must be emitted
                    // before this call.
                    composer.R();
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 25: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Same shape as case 2, showing route_info_title.
                    TextKt.b(StringResources_androidKt.a(R.string.route_info_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 26: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // The walk drawable at 30.0f tinted Color.g with 3512. Case 27 differs only in
                    // using the arrow drawable.
                    IconKt.a(PainterResources_androidKt.a(R.drawable.direction_walk_background_24dp, composer), null, SizeKt.m(Modifier.Companion.a, 30.0f), Color.g, composer, 3512, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 27: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    IconKt.a(PainterResources_androidKt.a(R.drawable.direction_arrow_background_24dp, composer), null, SizeKt.m(Modifier.Companion.a, 30.0f), Color.g, composer, 3512, 0);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            case 28: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    // The row is built from Arrangement.a and Alignment.Companion.k with 48. Its
                    // materialized modifier is the bare companion, with no size or padding added.
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
                    int hashCode = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap localMap = composer.F();
                    Modifier materialized = ComposedModifierKt.c(composer, companion);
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
                    Updater.b(composer, rowPolicy, ComposeUiNode.Companion.e);
                    Updater.b(composer, localMap, ComposeUiNode.Companion.d);
                    Updater.b(composer, Integer.valueOf(hashCode), ComposeUiNode.Companion.f);
                    Updater.a(composer);
                    Updater.b(composer, materialized, ComposeUiNode.Companion.c);
                    // ImageKt.a draws the ic_logo_mini drawable at 48.0f with no description,
                    // followed by a SizeKt.r(companion, 8.0f) spacer and the tab_schedule text.
                    ImageKt.a(PainterResources_androidKt.a(R.drawable.ic_logo_mini, composer), null, SizeKt.m(companion, 48.0f), null, null, 0.0f, composer, 440, 120);
                    SpacerKt.a(composer, SizeKt.r(companion, 8.0f));
                    TextKt.b(StringResources_androidKt.a(R.string.tab_schedule, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // Ends the logo row after its three children: image, spacer and text.
                    composer.R();
                } else {
                    composer.A();
                }
                return Unit.a;
            }
            default: {
                int changed = ((Integer) changedArg).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    float defaultHeight = TopAppBarDefaults.a;
                    // Only containerColor is read from the theme, through
                    // MaterialTheme.a(composer).p. The other five colour slots are all driven by
                    // the fixed Color.g.
                    long containerColor = MaterialTheme.a(composer).p;
                    long contentColor = Color.g;
                    TopAppBarColors defaults = TopAppBarDefaults.a(MaterialTheme.a(composer));
                    // 16L is the unspecified color; such slots fall back to the defaults
                    long resolvedContainer = containerColor == 16L ? defaults.a : containerColor;
                    // The next five slots all test contentColor, not containerColor. Because
                    // Color.g is not 16L, each of them takes Color.g; if it were 16L, each would
                    // take its own defaults field, b to f. Example: contentColor = 16L gives
                    // titleColor = defaults.d.
                    long scrolledContainerColor = contentColor != 16L ? contentColor : defaults.b;
                    long navigationIconColor = contentColor != 16L ? contentColor : defaults.c;
                    long titleColor = contentColor != 16L ? contentColor : defaults.d;
                    long actionIconColor = contentColor != 16L ? contentColor : defaults.e;
                    // Written with == and the branches swapped, but it chooses exactly like the
                    // four lines above.
                    long subtitleColor = contentColor == 16L ? defaults.f : contentColor;
                    // A new TopAppBarColors is built on each run of this branch and passed to
                    // AppBarKt.b. It goes in beside
                    // ComposableSingletons$ScheduleScreenKt.scheduleLambda1 as the first argument
                    // and 6 and 190 as the trailing arguments.
                    AppBarKt.b(ComposableSingletons$ScheduleScreenKt.scheduleLambda1, null, null, null, 0.0f, null, new TopAppBarColors(resolvedContainer, scrolledContainerColor, navigationIconColor, titleColor, actionIconColor, subtitleColor), composer, 6, 190);
                } else {
                    composer.A();
                }
                return Unit.a;
            }
        }
    }
}
