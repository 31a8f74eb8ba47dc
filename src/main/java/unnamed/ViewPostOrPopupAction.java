/*
 * A no-argument action whose mode decides how five untyped slots are read. Modes 0 and 1 treat
 * them as a WebView state, two further states, a CoroutineScope and a BusRepository, and post a
 * MapScreenAction with the same mode to the WebView. Any other mode treats them as a popup layout,
 * a callback, popup properties, a string and a layout direction. It then hands the last four to
 * popupLayout.o.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupProperties;

import com.welvonia.hkbuseasy.data.repository.BusRepository;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ViewPostOrPopupAction implements Function0 {
    /**
     * Must match what the slots hold, since each branch casts them without checks and a mismatch
     * throws ClassCastException.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ViewPostOrPopupAction(Object first, Object second, Object third, Object fourth, Object fifth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                MutableState webViewState = (MutableState) this.first;
                MutableState firstState = (MutableState) this.second;
                MutableState secondState = (MutableState) this.third;
                CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                BusRepository busRepository = (BusRepository) this.fifth;
                Set companyCodes = MapScreenKt.companyCodes;
                WebView webView = (WebView) webViewState.getValue();
                // With no WebView in the state, nothing is posted and the call still returns Unit.
                // View.post runs the action later on the UI thread. The action gets the state
                // holders rather than the WebView, so it reads their values when it runs.
                if (webView != null) {
                    // MapScreenAction takes the repository before the scope, the reverse of the
                    // slot order.
                    webView.post(new MapScreenAction(0, webViewState, firstState, secondState, busRepository, coroutineScope));
                }
                return Unit.a;
            }
            case 1: {
                MutableState webViewState = (MutableState) this.first;
                MutableState firstState = (MutableState) this.second;
                MutableState secondState = (MutableState) this.third;
                CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                BusRepository busRepository = (BusRepository) this.fifth;
                Set companyCodes = MapScreenKt.companyCodes;
                WebView webView = (WebView) webViewState.getValue();
                if (webView != null) {
                    // Identical to mode 0 except for the mode handed to MapScreenAction.
                    webView.post(new MapScreenAction(1, webViewState, firstState, secondState, busRepository, coroutineScope));
                }
                return Unit.a;
            }
            default: {
                PopupLayout popupLayout = (PopupLayout) this.first;
                Function0 function0 = (Function0) this.second;
                PopupProperties popupProperties = (PopupProperties) this.third;
                String str = (String) this.fourth;
                LayoutDirection layoutDirection = (LayoutDirection) this.fifth;
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = AndroidPopup_androidKt.a;
                // The popup layout itself is not passed on; only the callback, properties, string
                // and layout direction reach popupLayout.o.
                popupLayout.o(function0, popupProperties, str, layoutDirection);
                return Unit.a;
            }
        }
    }
}
