/*
 * Zero-argument action over two MutableState objects whose roles depend on switchingField. The
 * cases set flags, run and clear a pending callback, cycle a three-value mode and push it into a
 * WebView, toggle a company-code selection between all and none, or post a state update to a
 * WebView. In the WebView cases, primaryState holds the WebView or null, and the work is queued on
 * the view through post. Each case returns Unit.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.welvonia.hkbuseasy.ui.favorites.FavoritesScreenKt;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class MapToggleAction implements Function0 {
    public final int switchingField;
    /**
     * Holds a Boolean, a WebView or a Set depending on switchingField; each case casts to the type
     * it expects.
     */
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public MapToggleAction(MutableState primaryState, MutableState secondaryState, int caseIndex) {
        this.switchingField = caseIndex;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.switchingField) {
            case 0: {
                int defaultTab = FavoritesScreenKt.DefaultTab;
                // Case 0 only sets the two flags: primaryState false and secondaryState true.
                this.primaryState.setValue(false);
                this.secondaryState.setValue(true);
                return unit;
            }
            case 1: {
                // The pending Function0 is read and run before secondaryState is cleared, because
                // clearing it first would lose it. A null value just skips the call.
                this.primaryState.setValue(false);
                Function0 function0 = (Function0) this.secondaryState.getValue();
                if (function0 != null) {
                    function0.invoke();
                }
                this.secondaryState.setValue(null);
                return unit;
            }
            case 2:
                // Case 2 and the default clear both states without running anything stored in
                // secondaryState.
                this.primaryState.setValue(false);
                this.secondaryState.setValue(null);
                return unit;
            case 3: {
                Set companyCodes1 = MapScreenKt.companyCodes;
                // Cycles through three modes
                int nextValue = (((Number) this.secondaryState.getValue()).intValue() + 1) % 3;
                // The value advances 0, 1, 2, 0, so 2 becomes (2 + 1) % 3 = 0. The state is
                // updated even when no WebView is present.
                this.secondaryState.setValue(nextValue);
                WebView wv = (WebView) this.primaryState.getValue();
                if (wv != null) {
                    // nextValue is captured in the posted WebViewModeUpdate, so the update uses
                    // the computed mode rather than reading the state later. Cases 5 and 6 differ
                    // only in passing 1 and 2 instead of 3.
                    wv.post(new WebViewModeUpdate(nextValue, this.primaryState, 3));
                }
                return unit;
            }
            case 4: {
                Set companyCodes = MapScreenKt.companyCodes;
                // An empty selection becomes the full MapScreenKt.companyCodes set with
                // secondaryState true. Any non-empty selection, even a partial one, becomes
                // EmptySet with false, so a click with one code selected leaves none.
                if (((Set) this.primaryState.getValue()).isEmpty()) {
                    this.primaryState.setValue(MapScreenKt.companyCodes);
                    this.secondaryState.setValue(true);
                } else {
                    this.primaryState.setValue(EmptySet.INSTANCE);
                    this.secondaryState.setValue(false);
                }
                return unit;
            }
            case 5: {
                Set companyCodes2 = MapScreenKt.companyCodes;
                int nextValue = (((Number) this.secondaryState.getValue()).intValue() + 1) % 3;
                this.secondaryState.setValue(nextValue);
                WebView wv2 = (WebView) this.primaryState.getValue();
                if (wv2 != null) {
                    wv2.post(new WebViewModeUpdate(nextValue, this.primaryState, 1));
                }
                return unit;
            }
            case 6: {
                Set companyCodes3 = MapScreenKt.companyCodes;
                int nextValue = (((Number) this.secondaryState.getValue()).intValue() + 1) % 3;
                this.secondaryState.setValue(nextValue);
                WebView wv3 = (WebView) this.primaryState.getValue();
                if (wv3 != null) {
                    wv3.post(new WebViewModeUpdate(nextValue, this.primaryState, 2));
                }
                return unit;
            }
            case 7: {
                Set companyCodes4 = MapScreenKt.companyCodes;
                if (((Set) this.primaryState.getValue()).isEmpty()) {
                    this.primaryState.setValue(MapScreenKt.companyCodes);
                    this.secondaryState.setValue(true);
                } else {
                    this.primaryState.setValue(EmptySet.INSTANCE);
                    this.secondaryState.setValue(false);
                }
                return unit;
            }
            case 8: {
                Set companyCodes5 = MapScreenKt.companyCodes;
                WebView it = (WebView) this.primaryState.getValue();
                if (it != null) {
                    // Cases 8 to 10 post a WebViewStateUpdate with 3, 1 or 0 and secondaryState.
                    // With no WebView, nothing happens and no state changes.
                    it.post(new WebViewStateUpdate(3, this.secondaryState));
                }
                return unit;
            }
            case 9: {
                Set companyCodes6 = MapScreenKt.companyCodes;
                WebView it2 = (WebView) this.primaryState.getValue();
                if (it2 != null) {
                    it2.post(new WebViewStateUpdate(1, this.secondaryState));
                }
                return unit;
            }
            case 10: {
                Set companyCodes7 = MapScreenKt.companyCodes;
                WebView it3 = (WebView) this.primaryState.getValue();
                if (it3 != null) {
                    it3.post(new WebViewStateUpdate(0, this.secondaryState));
                }
                return unit;
            }
            case 11: {
                // Case 11 follows the same order of steps as case 1.
                this.primaryState.setValue(false);
                Function0 function02 = (Function0) this.secondaryState.getValue();
                if (function02 != null) {
                    function02.invoke();
                }
                this.secondaryState.setValue(null);
                return unit;
            }
            default:
                this.primaryState.setValue(false);
                this.secondaryState.setValue(null);
                return unit;
        }
    }
}
