/*
 * Adapts the settings slider to a two-argument Compose content lambda: invoking it calls
 * SettingsScreenKt.SliderSetting with the stored value, the stored change callback and the
 * composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSliderItem implements Function2 {
    public final float sliderValue;
    public final Function1 onValueChange;

    public SettingsSliderItem(float value, Function1 onValueChange, int flags) {
        this.sliderValue = value;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int changedFlags = RecomposeScopeImplKt.a(1);
        SettingsScreenKt.SliderSetting(this.sliderValue, this.onValueChange, composer, changedFlags);
        return Unit.a;
    }
}
