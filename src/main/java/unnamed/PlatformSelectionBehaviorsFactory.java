/*
 * Serves as a four-argument function for two unrelated uses, chosen by id. Id 0 acts as
 * navigation-destination content: it casts its scope, back-stack entry and Composer and calls
 * SettingsScreenKt.SettingsScreen(0, composer). Any other id builds a new
 * PlatformSelectionBehaviorsImpl from a coroutine context, an Android Context, a SelectedTextType
 * and a LocaleList, in argument order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.navigation.NavBackStackEntry;

import com.welvonia.hkbuseasy.ui.settings.SettingsScreenKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

public final class PlatformSelectionBehaviorsFactory implements Function4 {
    public final int id;

    public PlatformSelectionBehaviorsFactory(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.id) {
            case 0:
                // Only the Composer is used, but the scope and entry are still cast, so wrong
                // argument types throw ClassCastException.
                AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                SettingsScreenKt.SettingsScreen(0, composer);
                return Unit.a;
            default:
                // Arguments are taken strictly by position: context first, then the Android
                // Context, the SelectedTextType and the LocaleList.
                CoroutineContext parentContext = (CoroutineContext) obj;
                Context androidContext = (Context) obj2;
                SelectedTextType contextMenuState = (SelectedTextType) obj3;
                LocaleList locale = (LocaleList) obj4;
                StaticProvidableCompositionLocal compositionLocal = PlatformSelectionBehaviors_androidKt.a;
                // Each call with a non-zero id creates a fresh instance, and nothing is kept
                // between calls.
                return new PlatformSelectionBehaviorsImpl(parentContext, androidContext, contextMenuState, locale);
        }
    }
}
