/*
 * Single-argument callback that writes its argument, or a value derived from it, into one
 * MutableState, with caseIndex choosing how. Many cases store layout coordinates, strings or
 * floats directly. Others filter or quantize the input, call a function held in the state, clear
 * the state and post a WebViewAction to a WebView, or return a dispose object that wraps the
 * state. Cases 11, 14 and 20 return something other than Unit.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.welvonia.hkbuseasy.ui.favorites.FavoriteGroupDialogsKt;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt$MapScreen$lambda$28$0$$inlined$onDispose$1;
import com.welvonia.hkbuseasy.ui.map.MapScreenKt$RouteMapScreen$lambda$34$0$$inlined$onDispose$1;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;

public final class StateUpdater implements Function1 {
    /**
     * Selects a branch in invoke; 0 to 23 have their own case, and any other value stores true.
     */
    public final int caseIndex;
    /**
     * Holds a value or, in cases 4, 20 and 22, a Function1 that is called with the argument.
     */
    public final MutableState state;

    public StateUpdater(int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        Float newSpeed;
        List newRouteBounds;
        String newDuration;
        String it;
        switch (this.caseIndex) {
            case 0:
                state.setValue((LayoutCoordinates) obj);
                return unit;
            case 1:
                state.setValue((LayoutCoordinates) obj);
                return unit;
            case 2:
                TextAnnotatedStringNode.TextSubstitutionValue textSubstitutionValue = (TextAnnotatedStringNode.TextSubstitutionValue) obj;
                MutableState textSubstitution = state;
                // Stores field b when c is true and field a otherwise.
                if (textSubstitutionValue.c) {
                    textSubstitution.setValue(textSubstitutionValue.b);
                } else {
                    textSubstitution.setValue(textSubstitutionValue.a);
                }
                return unit;
            case 3:
                newRouteBounds = (List) obj;
                MutableState routeBounds2 = state;
                // A null state is skipped, so the list is dropped rather than causing a
                // NullPointerException.
                if (routeBounds2 != null) {
                    routeBounds2.setValue(newRouteBounds);
                }
                return unit;
            case 4: {
                // The state holds a Function1 that receives the new Float; its result is
                // discarded, unlike in case 20.
                newSpeed = (Float) obj;
                Function3 dragDefaults = DraggableKt.a;
                ((Function1) this.state.getValue()).invoke(newSpeed);
                return unit;
            }
            case 5: {
                newDuration = (String) obj;
                RoundedCornerShape dialogShape = FavoriteGroupDialogsKt.dialogShape;
                state.setValue(newDuration);
                return unit;
            }
            case 6: {
                newDuration = (String) obj;
                RoundedCornerShape dialogShape = FavoriteGroupDialogsKt.dialogShape;
                state.setValue(newDuration);
                return unit;
            }
            case 7:
                it = (String) obj;
                state.setValue(it);
                return unit;
            case 8:
                it = (String) obj;
                state.setValue(it);
                return unit;
            case 9:
                it = (String) obj;
                // Input longer than 1000 characters is ignored
                if (it.length() <= 1000) {
                    // A string of exactly 1000 characters is accepted; at 1001 characters the
                    // state keeps its previous string.
                    state.setValue(it);
                }
                return unit;
            case 10:
                // Snaps the value to steps of 0.05, then clamps it to [0.05, 0.8]. For example,
                // 0.37 gives round(7.4) = 7, so 0.35; 0.01 gives 0 and clamps to 0.05; 0.93 gives
                // 0.95 and clamps to 0.8.
                state.setValue(RangesKt.coerceIn(((float) Math.round(((Number) obj).floatValue() * 20.0f)) / 20.0f, 0.05f, 0.8f));
                return unit;
            case 11: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Set companyCodes = MapScreenKt.companyCodes;
                // The scope argument is not read; the returned dispose object keeps a reference to
                // the state.
                return new MapScreenKt$RouteMapScreen$lambda$34$0$$inlined$onDispose$1(this.state);
            }
            case 12: {
                WebView view = (WebView) obj;
                Set companyCodes = MapScreenKt.companyCodes;
                // The state is cleared before the action is posted, so it is already null when
                // WebViewAction later runs on the view's thread. Cases 13 and 15 do the same with
                // 1 and 0.
                state.setValue(null);
                view.post(new WebViewAction(view, 2));
                return unit;
            }
            case 13: {
                WebView view2 = (WebView) obj;
                Set companyCodes = MapScreenKt.companyCodes;
                state.setValue(null);
                view2.post(new WebViewAction(view2, 1));
                return unit;
            }
            case 14: {
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                Set companyCodes = MapScreenKt.companyCodes;
                return new MapScreenKt$MapScreen$lambda$28$0$$inlined$onDispose$1(this.state);
            }
            case 15: {
                WebView view3 = (WebView) obj;
                Set companyCodes = MapScreenKt.companyCodes;
                state.setValue(null);
                view3.post(new WebViewAction(view3, 0));
                return unit;
            }
            case 16: {
                newSpeed = (Float) obj;
                Set companyCodes = MapScreenKt.companyCodes;
                // Cases 16 to 18 store the Float unchanged.
                state.setValue(newSpeed);
                return unit;
            }
            case 17: {
                newSpeed = (Float) obj;
                Set companyCodes = MapScreenKt.companyCodes;
                state.setValue(newSpeed);
                return unit;
            }
            case 18: {
                newSpeed = (Float) obj;
                Set companyCodes = MapScreenKt.companyCodes;
                state.setValue(newSpeed);
                return unit;
            }
            case 19:
                state.setValue((LayoutCoordinates) obj);
                return unit;
            case 20:
                newSpeed = (Float) obj;
                // Returns the function's result unboxed to float, which Java boxes again as the
                // Object return value; a non-Number result fails the cast.
                return ((Number) ((Function1) this.state.getValue()).invoke(newSpeed)).floatValue();
            case 21:
                state.setValue(RangesKt.coerceIn(((float) Math.round(((Number) obj).floatValue() * 20.0f)) / 20.0f, 0.05f, 0.8f));
                return unit;
            case 22:
                ((Function1) this.state.getValue()).invoke((Offset) obj);
                return unit;
            case 23:
                state.setValue((LayoutCoordinates) obj);
                return unit;
            default: {
                int railDefault = WideNavigationRailKt.a;
                // Any caseIndex without its own case sets the state to true.
                state.setValue(true);
                return unit;
            }
        }
    }
}
