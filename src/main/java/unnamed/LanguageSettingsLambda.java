/*
 * Two composable bodies share two MutableState fields, and the constructor used picks which one
 * runs. Kind 0, from the three-argument constructor, renders MapScreen with both states. Kind 1,
 * from the two-argument constructor, renders a settings IconCard for the app language. It reads
 * the current LocaleHelper.AppLanguage from primaryState to pick a group key and a string resource
 * for the label. It then builds the Filled.Language icon once, caches it, and gets a click handler
 * that wraps secondaryState.
 */
package unnamed;

import androidx.compose.material.icons.IconsKt;
import androidx.compose.material.icons.filled.LanguageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;
import com.welvonia.hkbuseasy.util.LocaleHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LanguageSettingsLambda implements Function2 {

    public final int kind;

    public final MutableState primaryState;

    public final MutableState secondaryState;

    /**
     * Kind 1: the language settings card.
     */
    public LanguageSettingsLambda(MutableState primaryState, MutableState secondaryState) {
        this.kind = 1;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState secondaryState = this.secondaryState;
        MutableState primaryState = this.primaryState;
        switch (kind) {
            case 0:
                MapScreenKt.MapScreen(primaryState, secondaryState, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(55));
                return unit;
            default:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same bit test as the other composables here: bit 0 of changed, plus whether the
                // low two bits are not 2; when it fails, only composer.A runs.
                if (composer.J(changed & 1, (changed & 3) != 2)) {
                    // Group key and label resource for the selected app language.
                    int groupKey;
                    int labelRes;
                    // Dispatch is by ordinal, so reordering the AppLanguage constants would change
                    // which label shows. Any ordinal above 3 closes the group it just opened and
                    // raises through NoWhenBranch instead of drawing the card.
                    switch (((LocaleHelper.AppLanguage) primaryState.getValue()).ordinal()) {
                        case 0:
                            groupKey = 423451045;
                            labelRes = 2131558636;
                            break;
                        case 1:
                            groupKey = 423454154;
                            labelRes = 2131558637;
                            break;
                        case 2:
                            groupKey = 423457385;
                            labelRes = 2131558635;
                            break;
                        case 3:
                            groupKey = 423460486;
                            labelRes = 2131558634;
                            break;
                        default:
                            composer.U(423448968);
                            composer.K();
                            NoWhenBranch.raise();
                            return null;
                    }
                    String label = ComposeStrings.stringInGroup(composer, groupKey, labelRes, composer);
                    ImageVector imageVector = LanguageKt.a;
                    // The icon is built only when the static field reads null, then stored back in
                    // that same field, so later compositions reuse one ImageVector.
                    if (imageVector == null) {
                        // The viewport is 24 by 24 and named Filled.Language; the path data comes
                        // from IconPathBuilder(4).
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
                        IconsKt.a(builder, new IconPathBuilder(4));
                        imageVector = builder.d();
                        LanguageKt.a = imageVector;
                    }
                    String title = StringResources_androidKt.a(2131558633, composer);
                    // A new LanguageSettingsLogicLambda over secondaryState is built and passed to
                    // composer.L only when the object read from the composer equals
                    // Composer.Companion.a; otherwise that object itself becomes the click
                    // handler.
                    Object onClick = composer.g();
                    if (onClick == Composer.Companion.a) {
                        onClick = new LanguageSettingsLogicLambda(25, secondaryState);
                        composer.L(onClick);
                    }
                    SettingsScreenKt.IconCard(imageVector, title, label, (Function0) onClick, composer, 3072);
                } else {
                    composer.A();
                }
                return unit;
        }
    }

    /**
     * Kind 0: MapScreen with both states.
     */
    public LanguageSettingsLambda(MutableState primaryState, MutableState secondaryState, int marker) {
        this.kind = 0;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }
}
