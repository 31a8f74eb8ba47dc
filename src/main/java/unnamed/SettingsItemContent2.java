/*
 * Wraps one SettingsScreenKt.SettingsItem call as a two-argument Kotlin function: it keeps a
 * title, subtitle, click action, color and size value, and invoke passes them on with the given
 * Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContent2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Color color;
    public final float sizeValue;

    public SettingsItemContent2(String title, String subtitle, Function0 onClick, Color color, float sizeValue, int changed) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.color = color;
        this.sizeValue = sizeValue;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        String title = this.title;
        String subtitle = this.subtitle;
        Function0 onClick = this.onClick;
        Color color = this.color;
        float sizeValue = this.sizeValue;
        // Always built from the constant 1 through RecomposeScopeImplKt.a; no stored field affects
        // this mask.
        int $changed = RecomposeScopeImplKt.a(1);
        // composer must be a Composer, or the cast throws ClassCastException.
        SettingsScreenKt.SettingsItem(title, subtitle, onClick, color, sizeValue, (Composer)composer, $changed);
        return Unit.a;
    }
}
