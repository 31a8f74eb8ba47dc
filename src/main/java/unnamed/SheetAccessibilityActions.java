/*
 * Adds custom accessibility actions for a bottom sheet, and only when isEnabled is true. It always
 * adds one action labelled expandLabel that wraps dismissAction. Depending on the sheet's current
 * value, it may add one more: a collapse-labelled action or a hide-labelled action. Both of these
 * are built from the sheet state and the coroutine scope.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class SheetAccessibilityActions implements Function1 {
    public final boolean isEnabled;
    public final Function0 dismissAction;
    public final String expandLabel;
    public final String collapseLabel;
    public final String hideLabel;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    public SheetAccessibilityActions(boolean z, SheetState sheetState, String str, String str2, String str3, Function0 function0, CoroutineScope coroutineScope) {
        this.isEnabled = z;
        this.sheetState = sheetState;
        this.expandLabel = str;
        this.collapseLabel = str2;
        this.hideLabel = str3;
        this.dismissAction = function0;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        // When isEnabled is false the receiver is left untouched, so none of these actions appear.
        if (isEnabled) {
            KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
            SwitchFunction0 switchFunction0 = new SwitchFunction0(5, dismissAction);
            semanticsPropertyReceiver.a(SemanticsActions.v, new AccessibilityAction<>(this.expandLabel, switchFunction0));
            SheetState sheetState = this.sheetState;
            SheetValue currentValue = sheetState.c();
            SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
            // A partially expanded sheet always gets the collapseLabel action and never the hide
            // one. Other states get the hideLabel action only if the anchor set c.e() contains
            // PartiallyExpanded. For example, a sheet whose anchors lack PartiallyExpanded gets
            // only the first action.
            if (currentValue == partiallyExpanded) {
                androidx.compose.material3.g gVar = new androidx.compose.material3.g(sheetState, scope, sheetState, 2);
                semanticsPropertyReceiver.a(SemanticsActions.t, new AccessibilityAction<>(this.collapseLabel, gVar));
            } else if (sheetState.c.e().e(partiallyExpanded)) {
                androidx.compose.material3.j jVar = new androidx.compose.material3.j(sheetState, scope);
                semanticsPropertyReceiver.a(SemanticsActions.u, new AccessibilityAction<>(this.hideLabel, jVar));
            }
        }
        return Unit.a;
    }
}
