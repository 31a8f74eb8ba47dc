/*
 * Holds the arguments of one of three composable calls, picked by kind, and runs that call as a
 * Kotlin Function2 taking a Composer and an Integer flags value. Each constructor sets kind and
 * fills the three untyped slots with different types, so invoke casts each slot back to what the
 * matching constructor stored. Kind 0 builds a row inline: an icon inside a box, a column holding
 * title and subtitle text, and then either a spacer or two IconButtonKt.a calls, all switched by
 * flag. Kinds 1 and 2 forward their stored values to IconButtonKt.d and SettingsScreenKt.c.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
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
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.favorites.ComposableSingletons$FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoriteAndSettingsComposable implements Function2 {
    /**
     * 0, 1 or 2, fixed by whichever constructor ran; invoke treats any value other than 0 and 1 as
     * kind 2.
     */
    public final int kind;

    /**
     * Kind 0 stores the first action here, kind 1 the Modifier, and kind 2 the String passed as
     * the third argument of SettingsScreenKt.c.
     */
    public final Object firstArg;

    /**
     * Kind 0 stores the second action here, kind 1 the IconToggleButtonColors, and kind 2 the
     * Function1 passed fifth to SettingsScreenKt.c.
     */
    public final Object secondArg;

    /**
     * Kind 0 stores the row title here, kind 1 the Shape, and kind 2 the String passed second to
     * SettingsScreenKt.c.
     */
    public final Object thirdArg;

    /**
     * Kind 0 puts it in the unlocked subtitle's argument array, kind 1 sets its lowest bit before
     * forwarding it, and kind 2 passes it as the first argument of SettingsScreenKt.c.
     */
    public final int changed;

    /**
     * In kind 0 it picks the locked look: lock icon, EmeraldGreen tint and background, the fixed
     * subtitle and no buttons. Kinds 1 and 2 only forward it.
     */
    public final boolean flag;

    /**
     * Builds kind 2. Each parameter lands in the slot of the same name, so SettingsScreenKt.c
     * receives them in this order: changed, thirdArg, firstArg, flag, secondArg.
     */
    public FavoriteAndSettingsComposable(int changed, String thirdArg, String firstArg, boolean flag, Function1 secondArg, int unusedChanged) {
        this.kind = 2;
        this.changed = changed;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                Function0 firstAction = (Function0) this.firstArg;
                Function0 secondAction = (Function0) this.secondArg;
                String title = (String) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                RoundedCornerShape roundedCornerShape = FavoriteGroupDialogsKt.cornerShape;
                // Worked example: flags 2 gives composer.J(0, false) and flags 3 gives
                // composer.J(1, true). When J returns false, no row is built and composer.A() runs
                // instead.
                if (composer.J(flags & 1, (flags & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier rowModifier = PaddingKt.h(SizeKt.e(SizeKt.c(companion, 1.0f), 62.0f), 12.0f, 0.0f, 2);
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48);
                    // The row, the box and the column each take their own fresh reading of
                    // composer.C() and composer.F() right before their node setup.
                    int rowKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap rowLocals = composer.F();
                    Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
                    ComposeUiNode.Do.getClass();
                    // If composer.w() is null, ComposablesKt.a() is called, and should it return,
                    // throw null raises a NullPointerException, so setup never continues past this
                    // point without it.
                    if (composer.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    // Opens the row, which pairs with the last composer.R() in this branch. The
                    // box and column opened below pair with the R() calls after the icon and after
                    // the subtitle.
                    composer.t();
                    // Exactly one of y(LayoutNode.U) and H() runs, chosen by composer.n(). The
                    // setters below run in both cases.
                    if (composer.n()) {
                        composer.y(LayoutNode.U);
                    } else {
                        composer.H();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
                    // The setters run in the order measure policy, locals, key hash, modifier. The
                    // box and column reuse these same setter objects in that order, but they route
                    // the key hash through ComposeUtils.updateComposer instead of Updater.b
                    // followed by Updater.a.
                    Updater.b(composer, rowPolicy, setMeasurePolicy);
                    NodeSetter setLocals = ComposeUiNode.Companion.d;
                    Updater.b(composer, rowLocals, setLocals);
                    NodeSetter setKeyHash = ComposeUiNode.Companion.f;
                    Updater.b(composer, Integer.valueOf(rowKeyHash), setKeyHash);
                    Updater.a(composer);
                    NodeSetter setModifier = ComposeUiNode.Companion.c;
                    Updater.b(composer, rowMaterialized, setModifier);
                    Modifier iconBoxModifier = ClipKt.a(SizeKt.m(companion, 34.0f), RoundedCornerShapeKt.a(10.0f));
                    boolean locked = this.flag;
                    // Locked rows pass EmeraldGreen with 0.12f through Color.b as the box
                    // background, and unlocked rows pass Color.c.
                    Modifier iconBackground = BackgroundKt.b(iconBoxModifier, locked ? Color.b(0.12f, ColorKt.EmeraldGreen) : Color.c, RectangleShapeKt.a);
                    MeasurePolicy boxPolicy = BoxKt.c(Alignment.Companion.e, false);
                    int boxKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap boxLocals = composer.F();
                    Modifier boxMaterialized = ComposedModifierKt.c(composer, iconBackground);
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
                    Updater.b(composer, boxPolicy, setMeasurePolicy);
                    Updater.b(composer, boxLocals, setLocals);
                    ComposeUtils.updateComposer(boxKeyHash, composer, setKeyHash, composer);
                    Updater.b(composer, boxMaterialized, setModifier);
                    ImageVector icon;
                    if (locked) {
                        // The filled lock icon is built once and cached
                        icon = LockKt.a;
                        if (icon == null) {
                            ImageVector.Builder builder = new ImageVector.Builder("Filled.Lock", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            IconsKt.a(builder, new IconPathBuilder(17));
                            icon = builder.d();
                            LockKt.a = icon;
                        }
                    } else {
                        // Unlocked rows take their vector from MenuKt.a() and, below, SoftPurple
                        // as the tint instead of EmeraldGreen.
                        icon = MenuKt.a();
                    }
                    long iconTint = locked ? ColorKt.EmeraldGreen : ColorKt.SoftPurple;
                    Modifier iconModifier = SizeKt.m(companion, 20.0f);
                    IconKt.b(icon, null, iconModifier, iconTint, composer, 432, 0);
                    // Pairs with the box's composer.t(), so the icon call is the only one between
                    // them.
                    composer.R();
                    SpacerKt.a(composer, SizeKt.r(companion, 12.0f));
                    Modifier columnModifier = RowScopeInstance.a.a(1.0f, true);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.C());
                    PersistentCompositionLocalMap columnLocals = composer.F();
                    Modifier columnMaterialized = ComposedModifierKt.c(composer, columnModifier);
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
                    Updater.b(composer, columnPolicy, setMeasurePolicy);
                    Updater.b(composer, columnLocals, setLocals);
                    ComposeUtils.updateComposer(columnKeyHash, composer, setKeyHash, composer);
                    Updater.b(composer, columnMaterialized, setModifier);
                    long titleSize = TextUnitKt.c(15);
                    FontWeight fontWeight = FontWeight.g;
                    TextKt.b(title, null, ColorKt.DeepForestGreen, titleSize, null, fontWeight, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245674);
                    SpacerKt.a(composer, SizeKt.e(companion, 2.0f));
                    String subtitle;
                    // The two branches read different string resources. The locked one goes
                    // through ComposeUtils.stringResourceAt with its own key, and the unlocked one
                    // passes this.changed as the single element of the argument array inside a U/K
                    // pair keyed 1470890675.
                    if (locked) {
                        subtitle = ComposeUtils.stringResourceAt(composer, 1470795908, 2131558584, composer);
                    } else {
                        composer.U(1470890675);
                        subtitle = StringResources_androidKt.b(2131558590, new Object[]{Integer.valueOf(this.changed)}, composer);
                        composer.K();
                    }
                    long subtitleSize = TextUnitKt.c(11);
                    TextKt.b(subtitle, null, ColorKt.MutedText, subtitleSize, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 24576, 24576, 245738);
                    composer.R();
                    // Each branch sits in its own composer.U/composer.K pair with a different key:
                    // a 4.0f spacer when locked, and two IconButtonKt.a calls when unlocked.
                    if (locked) {
                        composer.U(-1201161909);
                        SpacerKt.a(composer, SizeKt.r(companion, 4.0f));
                        composer.K();
                    } else {
                        composer.U(-1201938521);
                        // firstAction and secondAction each go as the first argument of their own
                        // IconButtonKt.a call, both sized with 36.0f and given separate content
                        // lambdas from ComposableSingletons$FavoriteGroupDialogsKt.
                        IconButtonKt.a(firstAction, SizeKt.m(companion, 36.0f), false, null, null, ComposableSingletons$FavoriteGroupDialogsKt.lambda16, composer, 1572912, 60);
                        IconButtonKt.a(secondAction, SizeKt.m(companion, 36.0f), false, null, null, ComposableSingletons$FavoriteGroupDialogsKt.lambda17, composer, 1572912, 60);
                        composer.K();
                    }
                    composer.R();
                } else {
                    composer.A();
                }
                return unit;
            case 1:
                ((Integer) flagsArg).getClass();
                // Kind 1 only checks that the flags argument is a non-null Integer. It then
                // forwards the stored values to IconButtonKt.d with the lowest bit of changed set,
                // so 8 becomes 9.
                IconButtonKt.d((Modifier) this.firstArg, this.flag, (IconToggleButtonColors) this.secondArg, (Shape) this.thirdArg, (Composer) composerArg, RecomposeScopeImplKt.a(this.changed | 1));
                return unit;
            default:
                String firstText = (String) this.thirdArg;
                String secondText = (String) this.firstArg;
                Function1 onChange = (Function1) this.secondArg;
                ((Integer) flagsArg).getClass();
                // Kind 2 passes a fixed 1 to RecomposeScopeImplKt.a rather than changed | 1, while
                // changed itself is the first argument of SettingsScreenKt.c.
                SettingsScreenKt.c(this.changed, firstText, secondText, this.flag, onChange, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return unit;
        }
    }

    /**
     * Builds kind 1, whose stored values invoke forwards in this same order.
     */
    public FavoriteAndSettingsComposable(Modifier modifier, boolean flag, IconToggleButtonColors iconToggleButtonColors, Shape shape, int changed) {
        this.kind = 1;
        this.firstArg = modifier;
        this.flag = flag;
        this.secondArg = iconToggleButtonColors;
        this.thirdArg = shape;
        this.changed = changed;
    }

    /**
     * Builds kind 0. Here flag chooses locked or unlocked, the two actions reach the two
     * IconButtonKt.a calls only when unlocked, and title is the first text in the column.
     */
    public FavoriteAndSettingsComposable(boolean flag, Function0 firstAction, Function0 secondAction, String title, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.firstArg = firstAction;
        this.secondArg = secondAction;
        this.thirdArg = title;
        this.changed = changed;
    }
}
