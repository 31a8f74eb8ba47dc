/*
 * Lazy-list item that shows a header for the home screen's route list: an optional location line,
 * then a route count header. On each composition it reads the location name and radius from the
 * shared UI state and passes the size of items as the count. The two callbacks that act on the
 * dialog and sheet states are created once and kept in the composer's slots, so recompositions
 * reuse the same instances.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.welvonia.hkbuseasy.ui.home.HomeScreenKt;
import com.welvonia.hkbuseasy.ui.home.HomeUiState;
import com.welvonia.hkbuseasy.ui.theme.ColorKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HomeLocationItem implements Function3 {
    public final ArrayList items;
    public final Function0 onAction;
    public final MutableState onShowDialog;
    public final MutableState onShowSheet;
    public final MutableState uiState;

    public HomeLocationItem(ArrayList arrayList, Function0 function0, MutableState state, MutableState state2, MutableState state3) {
        this.items = arrayList;
        this.onAction = function0;
        this.uiState = state;
        this.onShowDialog = state2;
        this.onShowSheet = state3;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        lazyItemScope.getClass();
        // J decides from the change bits whether to compose. Otherwise A() skips the item.
        if (composer.J(iIntValue & 1, (iIntValue & 17) != 16)) {
            State uiState = this.uiState;
            String str = ((HomeUiState) uiState.getValue()).locationName;
            // A null location name still opens and closes a group, with a different key from the
            // shown case. This keeps the slot layout consistent whether or not the label is shown.
            if (str == null) {
                composer.U(1000719058);
                composer.K();
            } else {
                composer.U(1000719059);
                // The label is the fixed prefix plus the name, drawn at 16 sp in the theme's seed
                // green and filling the full width.
                String label = "\ud83d\udccd ".concat(str);
                long fontSize = TextUnitKt.c(16);
                FontWeight fontWeight = FontWeight.g;
                long color = ColorKt.seedGreen;
                TextKt.b(label, PaddingKt.g(SizeKt.c(Modifier.Companion.a, 1.0f), 2.0f, 6.0f), color, fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                composer.K();
            }
            int iSize = this.items.size();
            // The name is read from state again for the header. Both reads see the same state
            // value within this composition.
            String locationName = ((HomeUiState) uiState.getValue()).locationName;
            float radius = ((HomeUiState) uiState.getValue()).radius;
            Object objG = composer.g();
            Object empty = Composer.Companion.a;
            // g() returns the remembered slot value. It equals Composer.Companion.a only when the
            // slot is empty, so the lambda is built and stored with L just once.
            if (objG == empty) {
                objG = new StateToggleLambda(21, this.onShowDialog);
                composer.L(objG);
            }
            Function0 function0 = (Function0) objG;
            Object objG2 = composer.g();
            if (objG2 == empty) {
                objG2 = new StateToggleLambda(22, this.onShowSheet);
                composer.L(objG2);
            }
            Function0 function02 = (Function0) objG2;
            HomeScreenKt.RouteCountHeader(iSize, locationName, radius, this.onAction, function0, function02, composer, 221184);
        } else {
            composer.A();
        }
        return Unit.a;
    }
}
