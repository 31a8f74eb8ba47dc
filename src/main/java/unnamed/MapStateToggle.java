/*
 * Bundles many small no-argument actions over one MutableState, chosen by id. Most ids write TRUE,
 * FALSE or null into the state. Id 3 stores MapScreenKt.companyCodes and id 17 flips a Boolean.
 * Ids 0 and 2 post a WebViewStateRunnable to the WebView held in the state, and id 6 returns the
 * held LayoutCoordinates. Each branch assumes the state holds the type it reads, so the creator
 * must pair the id with a matching state.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.search.SearchScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapStateToggle implements Function0 {
    public final int id;
    /**
     * The value type must suit the id: a WebView for ids 0 and 2, a LayoutCoordinates for id 6 and
     * a Boolean for id 17, because those branches cast what they read.
     */
    public final MutableState state;

    public MapStateToggle(int i, MutableState mutableState) {
        this.id = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.a;
        MutableState mutableState = this.state;
        switch (this.id) {
            case 0:
                Set set = MapScreenKt.companyCodes;
                WebView webView = (WebView) mutableState.getValue();
                // If no WebView is held yet, nothing is posted and the call just returns Unit.
                if (webView != null) {
                    // WebView.post queues the runnable to run later on the view's UI thread, not
                    // during this call. The runnable receives code 5 and the same state, while id
                    // 2 passes code 2.
                    webView.post(new WebViewStateRunnable(5, mutableState));
                    return unit;
                }
                return unit;
            case 1:
                Set set2 = MapScreenKt.companyCodes;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                Set set3 = MapScreenKt.companyCodes;
                WebView webView2 = (WebView) mutableState.getValue();
                if (webView2 != null) {
                    webView2.post(new WebViewStateRunnable(2, mutableState));
                    return unit;
                }
                return unit;
            case 3:
                // Id 3 writes the companyCodes set into the state instead of a Boolean.
                mutableState.setValue(MapScreenKt.companyCodes);
                return unit;
            case 4:
                Set set4 = MapScreenKt.companyCodes;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                Set set5 = MapScreenKt.companyCodes;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                // Id 6 is the only branch whose return value is not Unit; it returns the held
                // coordinates.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) mutableState.getValue();
                // When nothing is held, InlineClassHelperKt.d is called with the message before
                // the branch returns.
                if (layoutCoordinates == null) {
                    InlineClassHelperKt.d("Required value was null.");
                }
                return layoutCoordinates;
            case 7:
                // Ids 7 and 9 clear the state to null.
                mutableState.setValue(null);
                return unit;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                List list = SearchScreenKt.items;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                List list2 = SearchScreenKt.items;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                List list3 = SearchScreenKt.items;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                List list4 = SearchScreenKt.items;
                // Id 17 reads the Boolean, XORs it with true and writes the result back, so true
                // becomes false and false becomes true. A null value throws NullPointerException
                // while unboxing.
                mutableState.setValue(Boolean.valueOf(((Boolean) mutableState.getValue()).booleanValue() ^ true));
                return unit;
            case 18:
                List list5 = SearchScreenKt.items;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 24:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            // Ids above 28, and any negative id, land here and write FALSE.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
