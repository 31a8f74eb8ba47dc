/*
 * Draws a stack of settings cards in a fixed order when the composer does not skip. First comes a
 * clickable card with an icon picked from the icon-style setting, then a ColoredCard titled from a
 * string resource with the label. After that come four cards whose content lambdas get the shared
 * scope, the SettingsManager and the state fields each one needs. Click handlers are cached in
 * composer slots: when composer.g() yields Composer.Companion.a, a new handler is created and
 * stored with composer.L. The last card also gets a flag that is true only when three stored
 * booleans are all true.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.util.SettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsCardsContent implements Function2 {

    public final String label;
    public final MutableState hasPermission;
    public final ManagedActivityResultLauncher pickLauncher;
    /**
     * Read as a String on each composition; the field type is State, although the constructor
     * receives a MutableState.
     */
    public final State iconStyle;
    public final MutableState dialogVisible;
    public final State themeState;
    public final CoroutineScope scope;
    public final SettingsManager settingsManager;
    public final State flagState;
    public final State toggleState;
    public final State valueState;
    public final State sliderState;
    public final MutableState enabledState;
    public final MutableState notificationsEnabled;
    public final MutableState locationEnabled;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final ManagedActivityResultLauncher settingsLauncher;
    public final Context context;
    public final BusRepository busRepository;
    public final MutableState pendingState;
    public final MutableState pendingAction;

    public SettingsCardsContent(String label, MutableState hasPermission,
                                ManagedActivityResultLauncher pickLauncher,
                                MutableState iconStyle,
                                MutableState dialogVisible,
                                MutableState themeState,
                                CoroutineScope scope,
                                SettingsManager settingsManager,
                                MutableState flagState,
                                MutableState toggleState,
                                MutableState valueState,
                                MutableState sliderState,
                                MutableState enabledState,
                                MutableState notificationsEnabled,
                                MutableState locationEnabled,
                                ManagedActivityResultLauncher permissionLauncher,
                                ManagedActivityResultLauncher settingsLauncher,
                                Context context,
                                BusRepository busRepository,
                                MutableState pendingState,
                                MutableState pendingAction) {
        this.label = label;
        this.hasPermission = hasPermission;
        this.pickLauncher = pickLauncher;
        this.iconStyle = iconStyle;
        this.dialogVisible = dialogVisible;
        this.themeState = themeState;
        this.scope = scope;
        this.settingsManager = settingsManager;
        this.flagState = flagState;
        this.toggleState = toggleState;
        this.valueState = valueState;
        this.sliderState = sliderState;
        this.enabledState = enabledState;
        this.notificationsEnabled = notificationsEnabled;
        this.locationEnabled = locationEnabled;
        this.permissionLauncher = permissionLauncher;
        this.settingsLauncher = settingsLauncher;
        this.context = context;
        this.busRepository = busRepository;
        this.pendingState = pendingState;
        this.pendingAction = pendingAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing proceeds when composer.J returns true. Its arguments are bit 0 of the changed
        // value and whether the low two bits differ from 2, so a changed value of 2 passes 0 and
        // false.
        if (composer.J(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
            // Show icon based on the configured icon style
            String iconStyle = (String) this.iconStyle.getValue();
            // Any style string other than the three names falls to the default drawable id.
            int iconResource = switch (iconStyle) {
                case "filled" -> 2131165222;
                case "hand" -> 2131165223;
                case "ring" -> 2131165225;
                default -> 2131165224;
            };

            Modifier fillMaxWidthPadding = PaddingKt.g(SizeKt.c(Modifier.Companion.a, 1.0F), 12.0F, 2.0F);
            RoundedCornerShape CardShape = RoundedCornerShapeKt.a(10.0F);

            // This slot is filled only when it is empty and is never rebuilt, so the CardState
            // keeps the dialogVisible object captured on the first composition.
            Object pictureCardState = composer.g();
            if (pictureCardState == Composer.Companion.a) {
                pictureCardState = new CardState(0, this.dialogVisible);
                composer.L(pictureCardState);
            }
            Function0 pictureCardOnClick = (Function0) pictureCardState;

            ComposableLambdaImpl composableLambdaImpl = ComposableLambdaKt.c(-128503167, new IconTextRowContent(iconResource), composer);
            CardKt.b(pictureCardOnClick, fillMaxWidthPadding, false, CardShape, null, null, null, composableLambdaImpl, composer, 100663350, 244);

            String title = StringResources_androidKt.a(2131558449, composer);

            // Both change checks run as separate statements, so both are evaluated every time. A
            // change in either one rebuilds the handler with the current launcher and state.
            boolean hasPermissionChanged = composer.T(this.hasPermission);
            boolean launcherChanged = composer.l(this.pickLauncher);

            // Slot reads have to happen in the same order on every composition, which this
            // straight-line code keeps: the picture handler first, the pick handler second.
            Object modalCache = composer.g();
            if (hasPermissionChanged || launcherChanged || modalCache == Composer.Companion.a) {
                modalCache = new HandlerWrappedAction(this.pickLauncher, 28, this.hasPermission);
                composer.L(modalCache);
            }

            Function0 pickOnClick = (Function0) modalCache;
            // Passing the cached handler instead of a fresh lambda keeps the same click object
            // across recompositions while its inputs are unchanged.
            SettingsScreenKt.ColoredCard(title, this.label, pickOnClick, null, 0.0F, composer, 0);

            // The next three cards repeat the same full-width modifier with padding arguments 12
            // and 2 and a 10-corner shape, built afresh here; only the content lambda and its key
            // differ.
            CardKt.a(PaddingKt.g(SizeKt.c(Modifier.Companion.a, 1.0F), 12.0F, 2.0F), RoundedCornerShapeKt.a(10.0F), null, null, null, ComposableLambdaKt.c(674298189, new SettingsColumnContent(this.themeState, this.scope, this.settingsManager, this.flagState), composer), composer, 196614, 28);

            CardKt.a(PaddingKt.g(SizeKt.c(Modifier.Companion.a, 1.0F), 12.0F, 2.0F), RoundedCornerShapeKt.a(10.0F), null, null, null, ComposableLambdaKt.c(917835052, new SettingsColumnContent(this.scope, this.settingsManager, this.toggleState, this.valueState), composer), composer, 196614, 28);

            CardKt.a(PaddingKt.g(SizeKt.c(Modifier.Companion.a, 1.0F), 12.0F, 2.0F), RoundedCornerShapeKt.a(10.0F), null, null, null, ComposableLambdaKt.c(1161371915, new SettingsItemContent(this.scope, this.settingsManager, this.sliderState, 3), composer), composer, 196614, 28);

            // Only all three true gives true; for example true, true, false gives false, and the
            // last card receives the result as allGranted.
            boolean allGranted = ((Boolean) this.enabledState.getValue()).booleanValue() && ((Boolean) this.notificationsEnabled.getValue()).booleanValue() && ((Boolean) this.locationEnabled.getValue()).booleanValue();

            // This card gets both launchers, the context, the BusRepository and the two pending
            // states, along with the three toggles whose combined value it already received.
            CardKt.a(PaddingKt.g(SizeKt.c(Modifier.Companion.a, 1.0F), 12.0F, 2.0F), RoundedCornerShapeKt.a(10.0F), null, null, null, ComposableLambdaKt.c(1404908778, new SettingsColumnContent2(this.permissionLauncher, this.settingsLauncher, this.context, this.scope, this.busRepository, allGranted, this.enabledState, this.notificationsEnabled, this.locationEnabled, this.pendingState, this.pendingAction), composer), composer, 196614, 28);

        } else {
            composer.A();
        }
        return Unit.a;
    }
}
