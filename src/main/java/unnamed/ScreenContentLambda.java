/*
 * Holds the captured values for two unrelated composable bodies and picks one per call from
 * variant. The constructor taking a marker list and a StateFlow sets variant 0, which forwards
 * everything to NearbyMapScreen. The constructor taking a title and a subtitle sets variant 1,
 * which hands two composable wrappers to AppBarKt.b. The shared Object fields are cast back to
 * concrete types inside invoke, so each field's type must match the variant that reads it.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.welvonia.hkbuseasy.ui.map.MapScreenKt;
import com.welvonia.hkbuseasy.ui.route.RouteDetailViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;

import kotlinx.coroutines.flow.StateFlow;

public final class ScreenContentLambda implements Function2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int variant;
    // Captured values; their types depend on variant.
    public final Object $first;
    public final Object $second;
    public final boolean $isTracking;
    public final Object $third;
    public final double $longitude;
    public final double $latitude;
    public final Object $fourth;

    /**
     * Longitude precedes latitude in both constructors and in the calls below, the reverse of
     * HomeNavGraphLambda; both are doubles, so a swap compiles silently.
     */
    public ScreenContentLambda(String title, String subtitle, boolean isTracking, RouteDetailViewModel routeDetailViewModel, double longitude, double latitude, MutableState state) {
        this.variant = 1;
        this.$first = title;
        this.$second = subtitle;
        this.$isTracking = isTracking;
        this.$third = routeDetailViewModel;
        this.$longitude = longitude;
        this.$latitude = latitude;
        this.$fourth = state;
    }

    public ScreenContentLambda(List allNearbyMarkers, StateFlow stateFlow, double longitude, double latitude, Function0 function0, boolean isTracking, Function7 function7, int i) {
        this.variant = 0;
        this.$first = allNearbyMarkers;
        this.$second = stateFlow;
        this.$longitude = longitude;
        this.$latitude = latitude;
        this.$third = function0;
        this.$isTracking = isTracking;
        this.$fourth = function7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.a;
        Object fourth = this.$fourth;
        Object third = this.$third;
        Object second = this.$second;
        Object first = this.$first;
        // Any variant other than 0 takes the default branch, not only 1.
        switch (i) {
            case 0:
                List list = (List) first;
                StateFlow stateFlow = (StateFlow) second;
                Function0 function0 = (Function0) third;
                Function7 function7 = (Function7) fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variant 0 null-checks the incoming Integer but passes a value built from a fixed
                // constant instead of it.
                int changed = RecomposeScopeImplKt.a(1);
                MapScreenKt.NearbyMapScreen(list, stateFlow, this.$longitude, this.$latitude, function0, this.$isTracking, function7, composer, changed);
                return unit;
            default:
                String str = (String) first;
                String str2 = (String) second;
                RouteDetailViewModel routeDetailViewModel = (RouteDetailViewModel) third;
                MutableState mutableState = (MutableState) fourth;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low bits of the incoming Integer drive this check: 1 & intValue is the first
                // argument, and the second is false only when the two low bits equal 2. Example:
                // intValue 2 gives 2 & 3 = 2, so false; intValue 3 gives 3, so true.
                if (composer2.J(1 & intValue, (intValue & 3) != 2)) {
                    AppBarKt.b(ComposableLambdaKt.c(75605610, new BusCompanyRowContent(str, str2), composer2), null, null, ComposableLambdaKt.c(476749663, new RouteDetailActionContent(this.$isTracking, routeDetailViewModel, this.$longitude, this.$latitude, mutableState), composer2), 0.0f, null, null, composer2, 3078, 246);
                } else {
                    // Runs when J returns false, in place of the AppBarKt.b call.
                    composer2.A();
                }
                return unit;
        }
    }
}
