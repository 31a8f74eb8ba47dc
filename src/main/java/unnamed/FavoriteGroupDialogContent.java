/*
 * Builds the body of a favorite-group dialog as a Compose lambda that takes a Composer and change
 * flags and returns Unit. An instance with kind 0 draws a rounded Surface and nests a copy of
 * itself with kind 1 inside it, passing every captured value through unchanged. Any other kind
 * draws the content: a gradient header with a title and close icon, a name field with an add
 * button, a labelled header for the group list, a lazy list, a divider and a bottom close button.
 * The name text lives in nameState and is read by the field, its trailing icon, the keyboard
 * action and the add button, while the list's state objects are only handed on to
 * LazyGroupListBuilder. Each layout node is opened by composer2.t() followed by y or H, and is
 * later matched by one composer2.R() call, so the order of those calls decides which node each
 * child lands in.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.icons.filled.FilterListKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.favorites.ComposableSingletons$FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every input as a final field so one class serves both the outer Surface (kind 0) and the
 * inner content (kind 1). The kind-0 path builds the kind-1 instance by copying all fields, so a
 * field added here must also be added to that constructor call.
 */
public final class FavoriteGroupDialogContent implements Function2 {

    /**
     * kind comes last in the parameter list but is the first field set; callers pick the branch of
     * invoke with it. nameState must hold a non-null String, because invoke casts its value and
     * calls length() on it.
     */
    public FavoriteGroupDialogContent(
            Function0 onClose,
            LazyListState listState,
            ArrayList groups,
            Map itemsById,
            SoftwareKeyboardController keyboardController,
            FocusManager focusManager,
            Function1 onItemSelect,
            MutableState nameState,
            boolean isReadOnly,
            boolean isEnabled,
            Function1 onSubmit,
            List options,
            SnapshotStateList selectedItems,
            MutableState selectionState,
            MutableState pageState,
            MutableState colorState,
            MutableState visibilityState,
            MutableState loadingState,
            MutableState errorState,
            int kind) {
        this.kind = kind;
        this.onClose = onClose;
        this.listState = listState;
        this.groups = groups;
        this.itemsById = itemsById;
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
        this.onItemSelect = onItemSelect;
        this.nameState = nameState;
        this.isReadOnly = isReadOnly;
        this.isEnabled = isEnabled;
        this.onSubmit = onSubmit;
        this.options = options;
        this.selectedItems = selectedItems;
        this.selectionState = selectionState;
        this.pageState = pageState;
        this.colorState = colorState;
        this.visibilityState = visibilityState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    /**
     * arg1 must be the Composer and arg2 a boxed Integer of change flags, otherwise the casts
     * throw ClassCastException. Each path returns Unit.a.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        Unit unit = Unit.a;
        Modifier.Companion companion = Modifier.Companion.a;
        // Only 0 is tested. Every other value, including the 1 that the kind-0 path passes, falls
        // through to the content branch.
        switch (kind) {
            case 0: {
                // Outer surface that hosts the dialog content (kind 1)
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                RoundedCornerShape cornerShape = FavoriteGroupDialogsKt.cornerShape;
                // The flags gate the work. For arg2 of 2, bit 0 is 0 and (2 & 3) != 2 is false;
                // for 3, bit 0 is 1 and the test is true. The Surface is emitted only when
                // composer.J returns true; otherwise composer.A() runs and nothing is drawn.
                if (composer.J(intValue & 1, (intValue & 3) != 2)) {
                    // The Surface gets SizeKt.c(companion, 1.0f) with PaddingKt.h at 20.0f,
                    // RoundedCornerShapeKt.a(24.0f) and Color.c. Its content is a new instance
                    // built from all the same fields with kind 1, wrapped by ComposableLambdaKt.c
                    // with 767124398, so the inner branch sees exactly the values this one holds.
                    SurfaceKt.a(PaddingKt.h(SizeKt.c(companion, 1.0f), 20.0f, 0.0f, 2), RoundedCornerShapeKt.a(24.0f), Color.c, 0L, 0.0f, 16.0f, null, ComposableLambdaKt.c(767124398, new FavoriteGroupDialogContent(this.onClose, this.listState, this.groups, this.itemsById, this.keyboardController, this.focusManager, this.onItemSelect, this.nameState, this.isReadOnly, this.isEnabled, this.onSubmit, this.options, this.selectedItems, this.selectionState, this.pageState, this.colorState, this.visibilityState, this.loadingState, this.errorState, 1), composer), composer, 12779910, 88);
                } else {
                    composer.A();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) arg1;
                int intValue2 = ((Integer) arg2).intValue();
                RoundedCornerShape cornerShape2 = FavoriteGroupDialogsKt.cornerShape;
                // This is the same gate as kind 0: the flags from arg2 and the result of
                // composer2.J decide whether content is emitted or composer2.A() runs instead.
                if (composer2.J(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Modifier fillWidth = SizeKt.c(companion, 1.0f);
                    Arrangement.Vertical vertical = Arrangement.c;
                    BiasAlignment.Horizontal horizontal = Alignment.Companion.m;
                    // The outer column takes the fillWidth modifier and stacks the header, body,
                    // divider and close button. Its node stays open until the last composer2.R()
                    // at the end of this branch.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(vertical, horizontal, composer2, 0);
                    // The hash is taken from composer2.C() before the node is opened, then written
                    // into the node below as an Integer through setCompositeKeyHash.
                    int columnHash = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap columnLocals = composer2.F();
                    Modifier columnModifier = ComposedModifierKt.c(composer2, fillWidth);
                    ComposeUiNode.Do.getClass();
                    // If composer2.w() returns null, ComposablesKt.a() is called and then throw
                    // null raises a NullPointerException, so no node is created. The same check
                    // repeats before every node in this method.
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    // composer2.n() chooses between building a node with LayoutNode.U and calling
                    // composer2.H(). The same nodeConstructor and the four setters fetched below
                    // are reused by every later node block.
                    boolean inserting = composer2.n();
                    LayoutNodeConstructor nodeConstructor = LayoutNode.U;
                    if (inserting) {
                        composer2.y(nodeConstructor);
                    } else {
                        composer2.H();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.e;
                    // The properties are set in a fixed order: measure policy, composition locals,
                    // composite key hash, then modifier. Later blocks keep that order but use
                    // ComposeUtils.updateCompositeKeyHash for the hash step in place of Updater.b
                    // followed by Updater.a.
                    Updater.b(composer2, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocals = ComposeUiNode.Companion.d;
                    Updater.b(composer2, columnLocals, setLocals);
                    Integer columnHashKey = columnHash;
                    NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.f;
                    Updater.b(composer2, columnHashKey, setCompositeKeyHash);
                    Updater.a(composer2);
                    NodeSetter setModifier = ComposeUiNode.Companion.c;
                    Updater.b(composer2, columnModifier, setModifier);

                    // Header with a gradient background
                    Modifier headerClip = ClipKt.a(SizeKt.c(companion, 1.0f), RoundedCornerShapeKt.c());
                    // seedGreen and seedBlue, in that order, become the color list handed to
                    // Brush.Companion.a, so reordering the array reverses the brush's color order.
                    Color[] colorArr = new Color[2];
                    long seedGreen = ColorKt.seedGreen;
                    colorArr[0] = new Color(seedGreen);
                    long seedBlue = ColorKt.seedBlue;
                    colorArr[1] = new Color(seedBlue);
                    Modifier headerModifier = BackgroundKt.a(headerClip, Brush.Companion.a(CollectionsKt.H(colorArr)), null, 6);
                    // The header is a Box node. It stays open through the circles and the header
                    // row, and is matched by the second of the two composer2.R() calls after the
                    // close icon button.
                    MeasurePolicy measurePolicy = BoxKt.c(Alignment.Companion.a, false);
                    int headerHash = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap headerLocals = composer2.F();
                    Modifier headerComposed = ComposedModifierKt.c(composer2, headerModifier);
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeConstructor);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, measurePolicy, setMeasurePolicy);
                    Updater.b(composer2, headerLocals, setLocals);
                    ComposeUtils.updateCompositeKeyHash(headerHash, composer2, setCompositeKeyHash, composer2);
                    Updater.b(composer2, headerComposed, setModifier);

                    // Decorative translucent circles
                    Modifier bigCircleOffset = OffsetKt.b(SizeKt.m(companion, 110.0f), 32.0f, -42.0f);
                    // Both decorative boxes share circleShape. Each is a single BoxKt.a call with
                    // no child lambda, so neither needs a matching composer2.R() here.
                    RoundedCornerShape circleShape = RoundedCornerShapeKt.a;
                    Modifier bigCircleClip = ClipKt.a(bigCircleOffset, circleShape);
                    long white = Color.c;
                    // The bigCircle modifier uses 110.0f, an OffsetKt shift of 32.0f and -42.0f,
                    // topEnd alignment and white at 0.07 alpha. The second box uses 64.0f, -18.0f
                    // and 44.0f with white at 0.05 alpha.
                    long bigCircleColor = Color.b(0.07f, white);
                    Shape shape = RectangleShapeKt.a;
                    Modifier bigCircle = BackgroundKt.b(bigCircleClip, bigCircleColor, shape);
                    BiasAlignment topEnd = Alignment.Companion.c;
                    BoxScopeInstance boxScope = BoxScopeInstance.a;
                    BoxKt.a(boxScope.e(bigCircle, topEnd), composer2, 0);
                    BoxKt.a(boxScope.e(BackgroundKt.b(ClipKt.a(OffsetKt.b(SizeKt.m(companion, 64.0f), -18.0f, 44.0f), circleShape), Color.b(0.05f, white), shape), Alignment.Companion.g), composer2, 0);

                    // The header row gets 18.0f, 18.0f, 18.0f and 9.0f through PaddingKt.i and
                    // holds the icon badge, the title column and the close icon button. It is
                    // matched by the first of the two composer2.R() calls after the close button.
                    Modifier headerRowModifier = PaddingKt.i(SizeKt.c(companion, 1.0f), 18.0f, 18.0f, 18.0f, 9.0f);
                    Arrangement.Horizontal horizontal2 = Arrangement.a;
                    BiasAlignment.Vertical vertical2 = Alignment.Companion.k;
                    RowMeasurePolicy headerRowPolicy = RowKt.a(horizontal2, vertical2, composer2, 48);
                    int headerRowHash = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap headerRowLocals = composer2.F();
                    Modifier headerRowComposed = ComposedModifierKt.c(composer2, headerRowModifier);
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeConstructor);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, headerRowPolicy, setMeasurePolicy);
                    Updater.b(composer2, headerRowLocals, setLocals);
                    ComposeUtils.updateCompositeKeyHash(headerRowHash, composer2, setCompositeKeyHash, composer2);
                    Updater.b(composer2, headerRowComposed, setModifier);

                    // Icon badge
                    Modifier iconBoxModifier = BackgroundKt.b(ClipKt.a(SizeKt.m(companion, 42.0f), RoundedCornerShapeKt.a(12.0f)), Color.b(0.2f, white), shape);
                    // The icon badge is built from 42.0f, a 12.0f rounded shape and white at 0.2
                    // alpha. Its only child is the white FilterList icon, and the composer2.R()
                    // right after that icon ends the badge, so the following spacer falls into the
                    // header row.
                    MeasurePolicy measurePolicy2 = BoxKt.c(Alignment.Companion.e, false);
                    int iconBoxHash = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap iconBoxLocals = composer2.F();
                    Modifier iconBoxComposed = ComposedModifierKt.c(composer2, iconBoxModifier);
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeConstructor);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, measurePolicy2, setMeasurePolicy);
                    Updater.b(composer2, iconBoxLocals, setLocals);
                    ComposeUtils.updateCompositeKeyHash(iconBoxHash, composer2, setCompositeKeyHash, composer2);
                    Updater.b(composer2, iconBoxComposed, setModifier);
                    IconKt.b(FilterListKt.a(), null, SizeKt.m(companion, 24.0f), white, composer2, 3504, 0);
                    composer2.R();
                    SpacerKt.a(composer2, SizeKt.r(companion, 12.0f));

                    // Title and subtitle
                    RowScopeInstance rowScopeInstance = RowScopeInstance.a;
                    // The title column gets rowScopeInstance.a(1.0f, true), the same call given to
                    // the name field and the list-header spacer, and sits between the badge spacer
                    // and the 36.0f close button.
                    Modifier titleColumnModifier = rowScopeInstance.a(1.0f, true);
                    ColumnMeasurePolicy titleColumnPolicy = ColumnKt.a(vertical, horizontal, composer2, 0);
                    int titleColumnHash = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap titleColumnLocals = composer2.F();
                    Modifier titleColumnComposed = ComposedModifierKt.c(composer2, titleColumnModifier);
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeConstructor);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, titleColumnPolicy, setMeasurePolicy);
                    Updater.b(composer2, titleColumnLocals, setLocals);
                    ComposeUtils.updateCompositeKeyHash(titleColumnHash, composer2, setCompositeKeyHash, composer2);
                    Updater.b(composer2, titleColumnComposed, setModifier);
                    // The title is white with TextUnitKt.c(18) and FontWeight.h; the string
                    // resource ID is used as given.
                    TextKt.b(StringResources_androidKt.a(2131558595, composer2), null, white, TextUnitKt.c(18), null, FontWeight.h, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    // ComposeUtils.spacedStringResource receives companion, 2.0f and a second
                    // resource ID, and its String result becomes the subtitle text.
                    String spacedStringResource = ComposeUtils.spacedStringResource(companion, 2.0f, composer2, 2131558594, composer2);
                    long subtitleSize = TextUnitKt.c(11);
                    // The subtitle uses white at 0.82 alpha and TextUnitKt.c(11), so it is smaller
                    // and fainter than the title.
                    TextKt.b(spacedStringResource, null, Color.b(0.82f, white), subtitleSize, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer2, 24960, 24576, 245738);
                    // This composer2.R() pairs with the title column, so the close button that
                    // follows is emitted into the header row.
                    composer2.R();
                    Modifier closeButtonModifier = SizeKt.m(companion, 36.0f);
                    Function0 onClose = this.onClose;
                    // The icon button calls the same onClose as the bottom close button, so both
                    // exits share one handler; its icon comes from lambda2.
                    IconButtonKt.a(onClose, closeButtonModifier, false, null, null, ComposableSingletons$FavoriteGroupDialogsKt.lambda2, composer2, 1572912, 60);
                    // The first of these two calls pairs with the header row and the second with
                    // the header box, so the body column below becomes a sibling of the header
                    // inside the outer column.
                    composer2.R();
                    composer2.R();

                    // Body
                    Modifier bodyModifier = PaddingKt.g(SizeKt.c(companion, 1.0f), 16.0f, 16.0f);
                    // The body column is built with PaddingKt.g at 16.0f and 16.0f and holds the
                    // name section, the list header and the lazy list. It is matched by the
                    // composer2.R() after the list.
                    ColumnMeasurePolicy bodyPolicy = ColumnKt.a(vertical, horizontal, composer2, 0);
                    int bodyHash = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap bodyLocals = composer2.F();
                    Modifier bodyComposed = ComposedModifierKt.c(composer2, bodyModifier);
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeConstructor);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, bodyPolicy, setMeasurePolicy);
                    Updater.b(composer2, bodyLocals, setLocals);
                    ComposeUtils.updateCompositeKeyHash(bodyHash, composer2, setCompositeKeyHash, composer2);
                    Updater.b(composer2, bodyComposed, setModifier);
                    // The name section begins with a SectionLabel for one string resource,
                    // followed by a spacer built with 10.0f.
                    FavoriteGroupDialogsKt.SectionLabel(StringResources_androidKt.a(2131558592, composer2), composer2, 0);
                    SpacerKt.a(composer2, SizeKt.e(companion, 10.0f));
                    MutableState nameState = this.nameState;
                    // Trailing icon is only shown once a name has been typed
                    ComposableLambdaImpl trailingIcon;
                    // For an empty name, no trailing icon is built and null is passed to the
                    // field. For "ab", length 2 > 0, so a ComposeStateLambda of kind 5 over
                    // nameState becomes the icon. Each branch wraps its work in a composer2.U call
                    // with its own key, matched by composer2.K().
                    if (((String) nameState.getValue()).length() > 0) {
                        composer2.U(2060275308);
                        trailingIcon = ComposableLambdaKt.c(-752433767, new ComposeStateLambda(5, nameState), composer2);
                        composer2.K();
                    } else {
                        composer2.U(2060761883);
                        composer2.K();
                        trailingIcon = null;
                    }
                    // The input row holds the name field, an 8.0f spacer and the add button, and
                    // is matched by the composer2.R() after the button.
                    RowMeasurePolicy inputRowPolicy = RowKt.a(horizontal2, vertical2, composer2, 48);
                    int inputRowHash = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap inputRowLocals = composer2.F();
                    Modifier inputRowComposed = ComposedModifierKt.c(composer2, companion);
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeConstructor);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, inputRowPolicy, setMeasurePolicy);
                    Updater.b(composer2, inputRowLocals, setLocals);
                    ComposeUtils.updateCompositeKeyHash(inputRowHash, composer2, setCompositeKeyHash, composer2);
                    Updater.b(composer2, inputRowComposed, setModifier);
                    String nameValue = (String) nameState.getValue();
                    boolean isReadOnly = this.isReadOnly;
                    // The field's enabled flag comes only from isReadOnly, while the add button
                    // uses isEnabled. With isReadOnly true and isEnabled true, the field receives
                    // false but the button receives true.
                    boolean fieldEnabled = !isReadOnly;
                    RoundedCornerShape roundedCornerShape3 = FavoriteGroupDialogsKt.cornerShape;
                    KeyboardOptions keyboardOptions = new KeyboardOptions(0, 7, 119);
                    boolean isEnabled = this.isEnabled;
                    // A new ComposeEffectLambda is built when the combined flag from
                    // composer2.d(isEnabled) and composer2.T(onSubmit) is true, or when
                    // composer2.g() returns Composer.Companion.a; otherwise the value from
                    // composer2.g() is used. nameState takes no part in that test.
                    boolean enabledChanged = composer2.d(isEnabled);
                    Function1 onSubmit = this.onSubmit;
                    boolean actionChanged = enabledChanged | composer2.T(onSubmit);
                    Object keyboardActionValue = composer2.g();
                    Object empty = Composer.Companion.a;
                    if (actionChanged || keyboardActionValue == empty) {
                        keyboardActionValue = new ComposeEffectLambda(isEnabled, onSubmit, nameState);
                        composer2.L(keyboardActionValue);
                    }
                    Function1 keyboardAction = (Function1) keyboardActionValue;
                    // keyboardAction is the only function passed into KeyboardActions.
                    KeyboardActions keyboardActions = new KeyboardActions(keyboardAction, null, 62);
                    long paleBlueColor = FavoriteGroupDialogsKt.paleBlueColor;
                    // These colors go into OutlinedTextFieldDefaults.c in the order shown.
                    // seedGreen fills three of the slots and lavender two, so changing the theme's
                    // seedGreen also changes the add button and the close button.
                    long borderGrey = androidx.compose.ui.graphics.ColorKt.d(4293849589L);
                    long textColor = FavoriteGroupDialogsKt.textColor;
                    long lightBlueColor = FavoriteGroupDialogsKt.lightBlueColor;
                    long disabledTextColor = androidx.compose.ui.graphics.ColorKt.d(4294112503L);
                    long translucentGreen = Color.b(0.7f, seedGreen);
                    long lavender = ColorKt.lavender;
                    TextFieldColors textFieldColors = OutlinedTextFieldDefaults.c(textColor, lightBlueColor, disabledTextColor, seedGreen, seedGreen, paleBlueColor, borderGrey, seedGreen, translucentGreen, lavender, lavender, composer2, 1744717455);
                    // The field gets rowScopeInstance.a(1.0f, true) and 52.0f through SizeKt.g;
                    // the add button's SizeKt.e gets the same 52.0f.
                    Modifier textFieldModifier = SizeKt.g(rowScopeInstance.a(1.0f, true), 52.0f, 0.0f, 2);
                    Object valueChangeValue = composer2.g();
                    // The StateUpdateLambda of kind 5 over nameState is built only when
                    // composer2.g() returns the empty marker; no input takes part in that test.
                    if (valueChangeValue == empty) {
                        valueChangeValue = new StateUpdateLambda(5, nameState);
                        composer2.L(valueChangeValue);
                    }
                    // The field shows nameValue as read from nameState on this call, with lambda4
                    // and lambda5, the trailing icon chosen above, keyboardOptions,
                    // keyboardActions and the shared cornerShape.
                    OutlinedTextFieldKt.a(nameValue, (Function1) valueChangeValue, textFieldModifier, fieldEnabled, false, null, null, ComposableSingletons$FavoriteGroupDialogsKt.lambda4, ComposableSingletons$FavoriteGroupDialogsKt.lambda5, trailingIcon, null, keyboardOptions, keyboardActions, true, 0, 0, null, roundedCornerShape3, textFieldColors, composer2, 113246256, 12779520, 48, 1866864);
                    SpacerKt.a(composer2, SizeKt.r(companion, 8.0f));
                    // When isEnabled is false, the label color is the same ColorKt.d value passed
                    // as the fourth color of addButtonColors; when it is true, the label is white.
                    long labelColor = isEnabled ? white : androidx.compose.ui.graphics.ColorKt.d(4288325041L);
                    PaddingValuesImpl buttonPadding = PaddingKt.a(12.0f, 2);
                    PaddingValuesImpl defaultPadding = ButtonDefaults.a;
                    ButtonColors addButtonColors = ButtonDefaults.a(seedGreen, white, androidx.compose.ui.graphics.ColorKt.d(4292732141L), androidx.compose.ui.graphics.ColorKt.d(4288325041L), composer2, 0);
                    Modifier addButtonModifier = SizeKt.e(companion, 52.0f);
                    // This is built like the keyboard action: a new DialogActionLambda of kind 1
                    // over onSubmit, nameState and isEnabled is made when the flags from
                    // composer2.d(isEnabled) and composer2.T(onSubmit) are set, or when the slot
                    // holds the empty marker. Both this button and the keyboard action receive
                    // onSubmit and nameState, so two routes lead to the same submit function.
                    boolean clickChanged = composer2.d(isEnabled) | composer2.T(onSubmit);
                    Object clickValue = composer2.g();
                    if (clickChanged || clickValue == empty) {
                        clickValue = new DialogActionLambda(1, onSubmit, nameState, isEnabled);
                        composer2.L(clickValue);
                    }
                    // The button is enabled by isEnabled and uses the shared corner shape. Its
                    // label, AddFavoriteLabel, gets labelColor and isReadOnly.
                    ButtonKt.a((Function0) clickValue, addButtonModifier, isEnabled, roundedCornerShape3, addButtonColors, null, null, buttonPadding, ComposableLambdaKt.c(-2005811346, new AddFavoriteLabel(labelColor, isReadOnly), composer2), composer2, 817892400, 352);
                    // This call pairs with the input row, so the following spacer and list header
                    // are children of the body column.
                    composer2.R();
                    SpacerKt.a(composer2, SizeKt.e(companion, 18.0f));

                    // Section header for the list
                    RowMeasurePolicy listHeaderPolicy = RowKt.a(horizontal2, vertical2, composer2, 48);
                    int listHeaderHash = Long.hashCode(composer2.C());
                    PersistentCompositionLocalMap listHeaderLocals = composer2.F();
                    Modifier listHeaderComposed = ComposedModifierKt.c(composer2, companion);
                    if (composer2.w() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer2.t();
                    if (composer2.n()) {
                        composer2.y(nodeConstructor);
                    } else {
                        composer2.H();
                    }
                    Updater.b(composer2, listHeaderPolicy, setMeasurePolicy);
                    Updater.b(composer2, listHeaderLocals, setLocals);
                    ComposeUtils.updateCompositeKeyHash(listHeaderHash, composer2, setCompositeKeyHash, composer2);
                    Updater.b(composer2, listHeaderComposed, setModifier);
                    FavoriteGroupDialogsKt.SectionLabel(StringResources_androidKt.a(2131558591, composer2), composer2, 0);
                    SpacerKt.a(composer2, rowScopeInstance.a(1.0f, true));
                    // The badge Surface uses RoundedCornerShapeKt.a(20.0f) and seedGreen at 0.1
                    // alpha.
                    SurfaceKt.a(null, RoundedCornerShapeKt.a(20.0f), Color.b(0.1f, seedGreen), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.c(-899247668, new ListBadgeContent(this.options, 0), composer2), composer2, 12582912, 121);
                    // This call pairs with the list header row.
                    composer2.R();
                    SpacerKt.a(composer2, SizeKt.e(companion, 10.0f));
                    Arrangement.SpacedAligned itemSpacing = Arrangement.g(8.0f);
                    PaddingValuesImpl listPadding = PaddingKt.b(0.0f, 0.0f, 0.0f, 2.0f, 7);
                    // The lazy list gets SizeKt.g with 0.0f and 300.0f, Arrangement.g(8.0f) and
                    // PaddingKt.b with 2.0f. It uses the listState passed into the constructor, so
                    // a caller holding that state shares this list's position.
                    Modifier listModifier = SizeKt.g(companion, 0.0f, 300.0f, 1);
                    ArrayList groups = this.groups;
                    // The builder is rebuilt when a flag from composer2.l (groups, itemsById,
                    // focusManager) or composer2.T (listState, keyboardController, onItemSelect)
                    // is set, or when the slot holds the empty marker. selectedItems and the six
                    // MutableState fields are passed to LazyGroupListBuilder but are not in this
                    // test, so swapping only those objects keeps the earlier builder.
                    boolean groupsChanged = composer2.l(groups);
                    Map map = this.itemsById;
                    boolean mapChanged = groupsChanged | composer2.l(map);
                    LazyListState lazyListState = this.listState;
                    boolean listStateChanged = mapChanged | composer2.T(lazyListState);
                    SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
                    boolean keyboardChanged = listStateChanged | composer2.T(softwareKeyboardController);
                    FocusManager focusManager2 = this.focusManager;
                    boolean focusChanged = keyboardChanged | composer2.l(focusManager2);
                    Function1 function1 = this.onItemSelect;
                    boolean listChanged = focusChanged | composer2.T(function1);
                    Object listContentValue = composer2.g();
                    if (listChanged || listContentValue == empty) {
                        listContentValue = new LazyGroupListBuilder(groups, this.selectedItems, map, this.selectionState, lazyListState, softwareKeyboardController, focusManager2, function1, this.pageState, this.colorState, this.visibilityState, this.loadingState, this.errorState);
                        composer2.L(listContentValue);
                    }
                    // All list contents come from LazyGroupListBuilder, which receives groups and
                    // itemsById along with the keyboard and focus controllers, onItemSelect and
                    // the state fields.
                    LazyDslKt.a(listModifier, lazyListState, listPadding, itemSpacing, null, null, false, null, (Function1) listContentValue, composer2, 24966, 488);
                    // This call pairs with the body column, so the divider and close button are
                    // children of the outer column, outside the body's PaddingKt.g values.
                    composer2.R();
                    // The divider color uses the same ColorKt.d value as borderGrey.
                    DividerKt.b(null, 0.0f, androidx.compose.ui.graphics.ColorKt.d(4293849589L), composer2, 384, 3);
                    RoundedCornerShape closeShape = RoundedCornerShapeKt.a(12.0f);
                    ButtonColors closeButtonColors = ButtonDefaults.a(seedGreen, white, 0L, 0L, composer2, 12);
                    // The bottom button calls onClose, like the header icon button, with a 12.0f
                    // rounded shape, seedGreen and white colors, and lambda6 as its content.
                    ButtonKt.a(onClose, SizeKt.e(PaddingKt.g(SizeKt.c(companion, 1.0f), 16.0f, 12.0f), 44.0f), false, closeShape, closeButtonColors, null, null, null, ComposableSingletons$FavoriteGroupDialogsKt.lambda6, composer2, 805306416, 484);
                    // This last composer2.R() pairs with the outer column. Eight node blocks open
                    // in this branch and eight R calls end them, so adding or dropping one would
                    // misplace every later child.
                    composer2.R();
                } else {
                    composer2.A();
                }
                return unit;
            }
        }
    }

    /**
     * 0 selects the outer Surface branch of invoke; any other value selects the content branch.
     */
    public final int kind;
    public final Function0 onClose;
    /**
     * This is the same state object the lazy list receives, so a caller holding it shares the
     * list's position.
     */
    public final LazyListState listState;
    /**
     * groups and itemsById are read only by LazyGroupListBuilder and are part of the test that
     * decides whether it is rebuilt.
     */
    public final ArrayList groups;
    public final Map itemsById;
    public final SoftwareKeyboardController keyboardController;
    public final FocusManager focusManager;
    public final Function1 onItemSelect;
    /**
     * Holds the name as a String, read by the field, the trailing-icon test, the keyboard action
     * and the add button.
     */
    public final MutableState nameState;
    /**
     * isReadOnly, inverted, sets the field's enabled flag and is passed to AddFavoriteLabel;
     * isEnabled separately drives the add button, its label color and both submit lambdas.
     */
    public final boolean isReadOnly;
    public final boolean isEnabled;
    /**
     * onSubmit is reached only through ComposeEffectLambda and DialogActionLambda and is never
     * called directly in this class.
     */
    public final Function1 onSubmit;
    /**
     * options is read only by ListBadgeContent in the list header.
     */
    public final List options;
    /**
     * selectedItems and the MutableState fields after it are passed only to LazyGroupListBuilder.
     */
    public final SnapshotStateList selectedItems;
    public final MutableState selectionState;
    public final MutableState pageState;
    public final MutableState colorState;
    public final MutableState visibilityState;
    public final MutableState loadingState;
    public final MutableState errorState;
}
