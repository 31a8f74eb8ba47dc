/*
 * Packs many two-argument callbacks into one Function2 class: the constructor's variant picks
 * which body invoke runs, and the captured MutableState is what that body reads or writes. Most
 * variants take a Composer and an int of change bits and emit UI, creating each click or
 * value-change handler only when composer.g() returns the Composer.Companion.a sentinel. Variant 1
 * takes two IntRects and stores a TransformOrigin, and variants 8 and 9 take a String and a
 * Boolean and store a new Set. Each body casts the state to its own type, so a variant given a
 * state of another type fails at runtime.
 */
package unnamed;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.PopupProperties;

import com.welvonia.hkbuseasy.ComposableSingletons$MainActivityKt;
import com.welvonia.hkbuseasy.MainActivityKt;
import com.welvonia.hkbuseasy.ui.favorites.ComposableSingletons$FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.route.ComposableSingletons$RouteDetailScreenKt;
import com.welvonia.hkbuseasy.ui.route.RouteDetailUiState;
import com.welvonia.hkbuseasy.ui.search.ComposableSingletons$SearchScreenKt;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {
    /**
     * Selects the body invoke runs: 0 to 13 each have their own case, and any other value,
     * negative or above 13, falls to the default icon-button body.
     */
    public final int variant;
    /**
     * Shared by every body, and the type it must hold depends on the variant: a Function2 for 0, a
     * String for 3, 6 and 11, a Set for 8 and 9 and a RouteDetailUiState for 13, while 1 only
     * writes a TransformOrigin into it.
     */
    public final MutableState state;

    public ComposeStateLambda(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // variant selects which lambda body runs; all share the captured state
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // The body runs only when composer.J accepts the change bits. The second argument
                // is false exactly when the two lowest bits equal 2, e.g. changed = 6 (binary 110)
                // gives false and changed = 5 gives true. Otherwise the else branch calls
                // composer.A() instead.
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    MutableState content = this.state;
                    Modifier modifier = Modifier.Companion.a;
                    Object remembered = composer.g();
                    Object empty = Composer.Companion.a;
                    // A ViewHolderConfig(18) is built only when composer.g() returned the
                    // sentinel, and it is then passed to composer.L. A pass where composer.g()
                    // returns anything else uses that object instead of building a new one.
                    if (remembered == empty) {
                        remembered = new ViewHolderConfig(18);
                        composer.L(remembered);
                    }
                    // The state must hold a Function2 here, because its value is cast and passed
                    // as the content beside the semantics-wrapped modifier; any other type throws
                    // ClassCastException.
                    AndroidDialog_androidKt.b(SemanticsModifierKt.b(modifier, false, (Function1) remembered), (Function2) content.getValue(), composer, 0);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                IntRect attachedBounds = (IntRect) first;
                IntRect menuBounds = (IntRect) second;
                PopupProperties popupProperties = AndroidMenu_androidKt.a;
                int menuLeft = menuBounds.a;
                int menuBottom = menuBounds.d;
                int menuRight = menuBounds.c;
                int menuTop = menuBounds.b;
                int anchorRight = attachedBounds.c;
                int anchorTop = attachedBounds.b;
                int anchorBottom = attachedBounds.d;
                int anchorLeft = attachedBounds.a;
                // Pivot on the centre of the overlap between menu and anchor, as a fraction of the menu size
                float pivotX;
                // Horizontal pivot is 0 when the menu starts at or right of the anchor's right
                // edge and 1 when the menu ends at or left of the anchor's left edge. It is 0 when
                // menuBounds.d() is zero, so the division never runs with a zero divisor;
                // otherwise it is the overlap centre.
                if (menuLeft < anchorRight) {
                    if (menuRight <= anchorLeft) {
                        pivotX = 1.0f;
                    } else if (menuBounds.d() != 0) {
                        int overlapStart = Math.max(anchorLeft, menuLeft);
                        // Worked example: anchor 100..300 and menu 150..400 give overlapStart 150
                        // and a smaller right edge of 300, so (300 + 150) / 2 - 150 = 75, and with
                        // menuBounds.d() = 250 the pivot is 0.3. The sum is halved in integer
                        // arithmetic, so an odd sum drops its half before the float division.
                        pivotX = (float) ((Math.min(attachedBounds.c, menuRight) + overlapStart) / 2 - menuLeft) / menuBounds.d();
                    } else {
                        pivotX = 0.0f;
                    }
                } else {
                    pivotX = 0.0f;
                }
                // Starts at 1, so a menu whose bottom is at or above the anchor's top keeps a
                // pivot of 1; a menu starting at or below the anchor's bottom gets 0 in the else
                // branch.
                float pivotY = 1.0f;
                if (menuTop < anchorBottom) {
                    if (menuBottom > anchorTop) {
                        if (menuBounds.b() != 0) {
                            int overlapStart = Math.max(anchorTop, menuTop);
                            // Uses the same overlap-centre rule on the vertical edges, e.g. anchor
                            // 0..40 and menu 20..220 give (40 + 20) / 2 - 20 = 10, and with
                            // menuBounds.b() = 200 the pivot is 0.05.
                            pivotY = (float) ((Math.min(anchorBottom, menuBottom) + overlapStart) / 2 - menuTop) / menuBounds.b();
                        } else {
                            pivotY = 0.0f;
                        }
                    }
                } else {
                    pivotY = 0.0f;
                }
                long transformOrigin = TransformOriginKt.a(pivotX, pivotY);
                // The long that TransformOriginKt.a returns for the two fractions is wrapped and
                // written to the state, replacing the previous origin on every call.
                this.state.setValue(new TransformOrigin(transformOrigin));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                RoundedCornerShape shape = FavoriteGroupDialogsKt.dialogShape;
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.g();
                    Object empty = Composer.Companion.a;
                    if (remembered == empty) {
                        // The click handler is a StateToggleLambda with variant 7 over the same
                        // state. It is created only under the same sentinel check used in variant
                        // 0.
                        remembered = new StateToggleLambda(7, this.state);
                        composer.L(remembered);
                    }
                    ButtonKt.c((Function0) remembered, null, false, null, null, null, ComposableSingletons$FavoriteGroupDialogsKt.actionButtonContent, composer, 805306374, 510);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                RoundedCornerShape shape = FavoriteGroupDialogsKt.dialogShape;
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // The field shows whatever String the state holds, and its onValueChange is
                    // the StateUpdater(6) built below over that same state.
                    String text = (String) this.state.getValue();
                    RoundedCornerShape fieldShape = FavoriteGroupDialogsKt.dialogShape;
                    long accentColor = ColorKt.accentColor;
                    long fieldAccentColor = FavoriteGroupDialogsKt.fieldAccentColor;
                    TextFieldColors textFieldColors = OutlinedTextFieldDefaults.c(FavoriteGroupDialogsKt.fieldPrimaryColor, FavoriteGroupDialogsKt.fieldSecondaryColor, 0L, accentColor, accentColor, fieldAccentColor, 0L, 0L, 0L, 0L, 0L, composer, 2147477199);
                    Modifier fillModifier = SizeKt.c(Modifier.Companion.a, 1.0f);
                    Object remembered = composer.g();
                    Object empty = Composer.Companion.a;
                    if (remembered == empty) {
                        remembered = new StateUpdater(6, this.state);
                        composer.L(remembered);
                    }
                    Function1 onValueChange = (Function1) remembered;
                    OutlinedTextFieldKt.a(text, onValueChange, fillModifier, false, false, null, null, ComposableSingletons$FavoriteGroupDialogsKt.fieldLabelContent, ComposableSingletons$FavoriteGroupDialogsKt.fieldPlaceholderContent, null, null, null, null, true, 0, 0, null, fieldShape, textFieldColors, composer, 113246640, 12582912, 48, 1965688);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                RoundedCornerShape shape = FavoriteGroupDialogsKt.dialogShape;
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.g();
                    Object empty = Composer.Companion.a;
                    if (remembered == empty) {
                        // Follows the same steps as variant 2, but with StateToggleLambda variant
                        // 8 and the other action content.
                        remembered = new StateToggleLambda(8, this.state);
                        composer.L(remembered);
                    }
                    ButtonKt.c((Function0) remembered, null, false, null, null, null, ComposableSingletons$FavoriteGroupDialogsKt.otherActionButtonContent, composer, 805306374, 510);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                RoundedCornerShape shape = FavoriteGroupDialogsKt.dialogShape;
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.g();
                    Object empty = Composer.Companion.a;
                    if (remembered == empty) {
                        // Builds an icon button instead of a text button, with StateToggleLambda
                        // variant 4 over the shared state as its handler.
                        remembered = new StateToggleLambda(4, this.state);
                        composer.L(remembered);
                    }
                    IconButtonKt.a((Function0) remembered, null, false, null, null, ComposableSingletons$FavoriteGroupDialogsKt.iconButtonContent, composer, 1572870, 62);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Shows the current length against a fixed 1000, e.g. a state of "hello"
                    // renders "5/1000". The 1000 is only text here, and nothing in this body
                    // limits the length.
                    String counter = ((String) this.state.getValue()).length() + "/1000";
                    long fontSize = TextUnitKt.c(12);
                    long textColor = ColorKt.secondaryTextColor;
                    Modifier.Companion companion = Modifier.Companion.a;
                    TextKt.b(counter, PaddingKt.j(companion, 0.0f, 0.0f, 8.0f, 0.0f, 11), textColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                MutableState appState = MainActivityKt.appState;
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.g();
                    Object empty = Composer.Companion.a;
                    if (remembered == empty) {
                        // The handler is StateToggleLambda variant 25, built under the same
                        // sentinel check as the other buttons.
                        remembered = new StateToggleLambda(25, this.state);
                        composer.L(remembered);
                    }
                    ButtonKt.c((Function0) remembered, null, false, null, null, null, ComposableSingletons$MainActivityKt.buttonContent, composer, 805306374, 510);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                String code = (String) first;
                boolean selected = ((Boolean) second).booleanValue();
                Set defaultSelection = MapScreenKt.defaultSelection;
                MutableState selection = this.state;
                // Replaces the stored Set with the result of SetsKt.d when selected is true, or
                // SetsKt.b when it is false; each call is given the current Set and the code. The
                // state must hold a Set or the cast fails.
                selection.setValue(selected ? SetsKt.d((Set) selection.getValue(), code) : SetsKt.b((Set) selection.getValue(), code));
                return Unit.INSTANCE;
            }
            case 9: {
                String code = (String) first;
                boolean selected = ((Boolean) second).booleanValue();
                Set defaultSelection = MapScreenKt.defaultSelection;
                MutableState selection = this.state;
                // Runs exactly the same steps as variant 8 on its own captured state.
                selection.setValue(selected ? SetsKt.d((Set) selection.getValue(), code) : SetsKt.b((Set) selection.getValue(), code));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.g();
                    Object empty = Composer.Companion.a;
                    if (remembered == empty) {
                        // The handler is a LocaleToggleAction with variant 11 over the shared
                        // state. Variant 12 and the default body build variants 13 and 17 the same
                        // way.
                        remembered = new LocaleToggleAction(11, this.state);
                        composer.L(remembered);
                    }
                    ButtonKt.c((Function0) remembered, null, false, null, null, null, ComposableSingletons$RouteDetailScreenKt.routeDetailLambda11, composer, 805306374, 510);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Renders the state's String as it is, with default text settings; the state
                    // must hold a String.
                    TextKt.b((String) this.state.getValue(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Object remembered = composer.g();
                    Object empty = Composer.Companion.a;
                    if (remembered == empty) {
                        remembered = new LocaleToggleAction(13, this.state);
                        composer.L(remembered);
                    }
                    ButtonKt.c((Function0) remembered, null, false, null, null, null, ComposableSingletons$RouteDetailScreenKt.routeDetailLambda1, composer, 805306374, 510);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Chooses between a progress indicator and a refresh icon from isLoading,
                    // which is read again on each pass; the state must hold a RouteDetailUiState.
                    if (((RouteDetailUiState) this.state.getValue()).isLoading) {
                        // Each branch opens with composer.U and its own integer key and closes
                        // with composer.K. Keep the pair and the distinct keys together when
                        // editing either branch.
                        composer.U(-158959101);
                        ProgressIndicatorKt.a(OffsetKt.c(SizeKt.m(Modifier.Companion.a, 28.0f), -4.0f, 0.0f, 2), ColorKt.accentColor, 2.5f, 0L, 0, 0.0f, composer, 390, 56);
                        composer.K();
                    } else {
                        composer.U(-158665779);
                        IconKt.b(RefreshKt.a(), StringResources_androidKt.a(2131558785, composer), SizeKt.m(Modifier.Companion.a, 36.0f), 0L, composer, 384, 8);
                        composer.K();
                    }
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
            // Reached for every variant not matched above. It shows an icon button whose handler
            // is LocaleToggleAction variant 17.
            default: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                List presetItems = SearchScreenKt.presetItems;
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    Modifier iconModifier = SizeKt.m(PaddingKt.j(Modifier.Companion.a, 0.0f, 0.0f, 8.0f, 0.0f, 11), 48.0f);
                    Object remembered = composer.g();
                    Object empty = Composer.Companion.a;
                    if (remembered == empty) {
                        remembered = new LocaleToggleAction(17, this.state);
                        composer.L(remembered);
                    }
                    IconButtonKt.a((Function0) remembered, iconModifier, false, null, null, ComposableSingletons$SearchScreenKt.searchLambda3, composer, 1572918, 60);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
